/*
 * Wraps the SaveData DAO taken from the DaoManager singleton with note operations keyed by
 * sequenceId. The constructor must initialise DaoManager with the application before fetching the
 * session's DAO, and every later method goes through that one DAO. When several rows share a
 * sequenceId, updateOrSave and deleteOne return false, while getSaveDataById returns the first
 * row.
 */
package com.jaldatec.notsdb.utils;

import android.app.Application;

import com.jaldatec.notsdb.database.DaoManager;
import com.jaldatec.notsdb.entity.SaveData;
import com.jaldatec.notsdb.gen.SaveDataDao;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class NotesDbMange {
    DaoManager mManager;
    SaveDataDao saveDataDao;

    public NotesDbMange(Application application) {
        mManager = DaoManager.getInstance();
        mManager.init(application);

        saveDataDao = mManager.getDaoSession().getSaveDataDao();
    }

    public boolean save(SaveData data) {
        // Success is decided by comparing the inserted row id with -1.
        return saveDataDao.insert(data) != -1;
    }

    public SaveData getSaveDataById(String sequenceId) {
        if (sequenceId == null) return null;

        List<SaveData> saveData = saveDataDao.queryBuilder().where(SaveDataDao.Properties.SequenceId.eq(sequenceId)).list();
        if (saveData.size() == 0) return null;
        return saveData.get(0);
    }

    public boolean updateOrSave(SaveData data) {
        List<SaveData> saveData = saveDataDao.queryBuilder().where(SaveDataDao.Properties.SequenceId.eq(data.getSequenceId())).list();
        // With no match, data is inserted as a new row that keeps the stamps it already carries.
        if (saveData.size() == 0) return saveDataDao.insert(data) != -1;

        // An existing match keeps its own id and other fields. Only saveInfo, plus a fresh
        // updateStamp, is applied to it before the update.
        if (saveData.size() == 1) {
            SaveData oldData = saveData.get(0);
            oldData.setSaveInfo(data.getSaveInfo());
            oldData.setUpdateStamp(System.currentTimeMillis());
            saveDataDao.update(oldData);
            return true;
        }
        return false;
    }

    public List<SaveData> readAll() {
        List<SaveData> all = saveDataDao.loadAll();
        // Sorts so the newest updateStamp comes first. For example, stamps 100, 300, 200 come back
        // as 300, 200, 100, and equal stamps compare as 0.
        all = all.stream().sorted(new Comparator<SaveData>() {
            @Override
            public int compare(SaveData o1, SaveData o2) {
                //按更新时间倒序，最新的在前
                if (o1.getUpdateStamp() > o2.getUpdateStamp()) {
                    return -1;
                }
                if (o1.getUpdateStamp() == o2.getUpdateStamp()) {
                    return 0;
                }
                return 1;
            }
        }).collect(Collectors.toList());
        return all;
    }

    public List<SaveData> searchLickInfo(String key) {
        // The key is wrapped in % wildcards, so any book name containing it matches. A % or _
        // inside key also acts as a wildcard.
        return saveDataDao.queryBuilder().where(SaveDataDao.Properties.BookName.like("%" + key + "%")).list();
    }

    public boolean deleteOne(String data) {
        List<SaveData> all = saveDataDao.queryBuilder().where(SaveDataDao.Properties.SequenceId.eq(data)).list();
        // A sequenceId with no row counts as a successful delete.
        if (all.size() == 0) return true;
        if (all.size() == 1) {
            saveDataDao.delete(all.get(0));
            return true;
        }
        return false;
    }
}
