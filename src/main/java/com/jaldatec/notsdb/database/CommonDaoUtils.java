/*
 * Generic holder that keeps an entity class together with its greenDAO DAO keyed by Long;
 * construction only stores both.
 */
package com.jaldatec.notsdb.database;

import org.greenrobot.greendao.AbstractDao;

public class CommonDaoUtils<T> {

    private Class<T> entityClass;
    private AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> pEntityClass, AbstractDao<T, Long> pEntityDao) {
        this.entityClass = pEntityClass;
        this.entityDao = pEntityDao;
    }

}
