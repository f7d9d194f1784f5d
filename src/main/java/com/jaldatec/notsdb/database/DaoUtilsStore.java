/*
 * A process-wide holder that builds a CommonDaoUtils for SaveData from the DaoManager session
 * once. Callers share it through getInstance.
 */
package com.jaldatec.notsdb.database;

import com.jaldatec.notsdb.entity.SaveData;
import com.jaldatec.notsdb.gen.SaveDataDao;

public class DaoUtilsStore {
    /**
     * Created at class initialization, so DaoManager's session must be ready before this class is
     * first used.
     */
    private volatile static DaoUtilsStore instance = new DaoUtilsStore();

    private CommonDaoUtils<SaveData> saveDataCommonDaoUtils;

    public static DaoUtilsStore getInstance(){
        return instance;
    }

    private DaoUtilsStore(){
        SaveDataDao dao = DaoManager.getInstance().getDaoSession().getSaveDataDao();
         saveDataCommonDaoUtils =  new CommonDaoUtils<SaveData>(SaveData.class, dao);
    }
    public CommonDaoUtils<SaveData> getSaveDataCommonDaoUtils() {
        return saveDataCommonDaoUtils;
    }
}
