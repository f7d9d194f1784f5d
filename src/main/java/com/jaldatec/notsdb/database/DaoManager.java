/*
 * Process-wide holder of the single greenDAO session over notes.db. getInstance returns one shared
 * manager, init opens the database the first time, and getDaoSession hands out the result.
 */
package com.jaldatec.notsdb.database;

import android.app.Application;

import com.jaldatec.notsdb.gen.DaoMaster;
import com.jaldatec.notsdb.gen.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoManager {

    private static final String DB_NAME = "notes.db";

    private static volatile DaoManager instance;

    private DaoSession daoSession;

    public static DaoManager getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // other threads.
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    private DaoManager() {
    }

    //只打开一次数据库，后续调用沿用已有的session
    public synchronized void init(Application application) {
        if (daoSession != null) {
            return;
        }
        Database db = new DaoMaster.DevOpenHelper(application, DB_NAME).getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        // Null until init has run once.
        return daoSession;
    }

}
