/*
 * Builds the session's DAO for SaveData. The constructor copies the shared SaveData config, gives
 * the copy an identity scope of the requested type, and registers the DAO under the SaveData class
 * so the base session can route entity calls to it.
 */
package com.jaldatec.notsdb.gen;

import com.jaldatec.notsdb.entity.SaveData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig saveDataDaoConfig;

    private final SaveDataDao saveDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The clone gives this session its own identity scope, so the scope set up on the next
        // line does not touch the shared map entry.
        saveDataDaoConfig = daoConfigMap.get(SaveDataDao.class).clone();
        saveDataDaoConfig.initIdentityScope(type);

        saveDataDao = new SaveDataDao(saveDataDaoConfig, this);

        registerDao(SaveData.class, saveDataDao);
    }
    
    /**
     * Empties only the entity cache held in this session's identity scope. Rows in the database
     * are untouched.
     */
    public void clear() {
        saveDataDaoConfig.clearIdentityScope();
    }

    public SaveDataDao getSaveDataDao() {
        return saveDataDao;
    }

}
