/*
 * Maps SaveData objects to rows of the SAVE_DATA table and back. The Properties ordinals fix the
 * column order used in three places: the CREATE TABLE statement, the bind positions in both
 * bindValues overloads (ordinal plus one), and the cursor offsets in the read methods. A change in
 * one of these must be mirrored in all of them. On insert, an entity's fields are bound, then
 * updateKeyAfterInsert writes the new row id back into the entity. On read, entities are rebuilt
 * from cursor columns starting at an offset the caller gives.
 */
package com.jaldatec.notsdb.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jaldatec.notsdb.entity.SaveData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SAVE_DATA".
 */
public class SaveDataDao extends AbstractDao<SaveData, Long> {

    public static final String TABLENAME = "SAVE_DATA";

    /**
     * Properties of entity SaveData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes _id the key column. Its ordinal is the cursor
         * offset used by readKey and readEntity, and ordinal plus one is its bind position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column is UNIQUE in createTable, so SQLite refuses a second row with the same
         * non-null sequenceId. Several NULLs are still allowed.
         */
        public final static Property SequenceId = new Property(1, String.class, "sequenceId", false, "SEQUENCE_ID");
        public final static Property SaveInfo = new Property(2, String.class, "saveInfo", false, "SAVE_INFO");
        /**
         * The two stamps are declared as primitive long to match their NOT NULL columns, which is
         * why readEntity reads them without a null check.
         */
        public final static Property UpdateStamp = new Property(3, long.class, "updateStamp", false, "UPDATE_STAMP");
        public final static Property CreateStamp = new Property(4, long.class, "createStamp", false, "CREATE_STAMP");
        public final static Property ImgPath = new Property(5, String.class, "imgPath", false, "IMG_PATH");
        public final static Property BookName = new Property(6, String.class, "bookName", false, "BOOK_NAME");
        public final static Property BookAuthor = new Property(7, String.class, "bookAuthor", false, "BOOK_AUTHOR");
        public final static Property BookLeng = new Property(8, String.class, "bookLeng", false, "BOOK_LENG");
        public final static Property BookType = new Property(9, String.class, "bookType", false, "BOOK_TYPE");
        public final static Property Level = new Property(10, String.class, "level", false, "LEVEL");
    }


    public SaveDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this constructor, which ties the DAO to that session's cloned config and
     * identity scope.
     */
    public SaveDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table already exists. With
        // false, creating an existing table makes SQLite fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // When the id is left unbound, AUTOINCREMENT makes SQLite pick an _id above any used
        // before, so ids of deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEQUENCE_ID\" TEXT UNIQUE ," + // 1: sequenceId
                "\"SAVE_INFO\" TEXT," + // 2: saveInfo
                "\"UPDATE_STAMP\" INTEGER NOT NULL ," + // 3: updateStamp
                "\"CREATE_STAMP\" INTEGER NOT NULL ," + // 4: createStamp
                "\"IMG_PATH\" TEXT," + // 5: imgPath
                "\"BOOK_NAME\" TEXT," + // 6: bookName
                "\"BOOK_AUTHOR\" TEXT," + // 7: bookAuthor
                "\"BOOK_LENG\" TEXT," + // 8: bookLeng
                "\"BOOK_TYPE\" TEXT," + // 9: bookType
                "\"LEVEL\" TEXT);"); // 10: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveData entity) {
        // Bindings are cleared first because a statement is reused across rows. A null field then
        // leaves its parameter unbound, which SQLite treats as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT column gets a fresh row
            // id on insert.
            stmt.bindLong(1, id);
        }
 
        String sequenceId = entity.getSequenceId();
        if (sequenceId != null) {
            stmt.bindString(2, sequenceId);
        }
 
        String saveInfo = entity.getSaveInfo();
        if (saveInfo != null) {
            stmt.bindString(3, saveInfo);
        }
        // Both stamps are primitive longs and are always bound, so an entity whose stamps were
        // never set stores 0 rather than NULL.
        stmt.bindLong(4, entity.getUpdateStamp());
        stmt.bindLong(5, entity.getCreateStamp());
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(6, imgPath);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(7, bookName);
        }
 
        String bookAuthor = entity.getBookAuthor();
        if (bookAuthor != null) {
            stmt.bindString(8, bookAuthor);
        }
 
        String bookLeng = entity.getBookLeng();
        if (bookLeng != null) {
            stmt.bindString(9, bookLeng);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(10, bookType);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(11, level);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveData entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        // Positions 1 to 11 must stay in step with that overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sequenceId = entity.getSequenceId();
        if (sequenceId != null) {
            stmt.bindString(2, sequenceId);
        }
 
        String saveInfo = entity.getSaveInfo();
        if (saveInfo != null) {
            stmt.bindString(3, saveInfo);
        }
        stmt.bindLong(4, entity.getUpdateStamp());
        stmt.bindLong(5, entity.getCreateStamp());
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(6, imgPath);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(7, bookName);
        }
 
        String bookAuthor = entity.getBookAuthor();
        if (bookAuthor != null) {
            stmt.bindString(8, bookAuthor);
        }
 
        String bookLeng = entity.getBookLeng();
        if (bookLeng != null) {
            stmt.bindString(9, bookLeng);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(10, bookType);
        }
 
        String level = entity.getLevel();
        if (level != null) {
            stmt.bindString(11, level);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 0 the key
        // is column 0. A NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SaveData readEntity(Cursor cursor, int offset) {
        // Columns are read in Properties order, counted from offset: with offset 5, updateStamp is
        // cursor column 8. Nullable text columns become null when NULL.
        SaveData entity = new SaveData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sequenceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // saveInfo
            cursor.getLong(offset + 3), // updateStamp
            cursor.getLong(offset + 4), // createStamp
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bookName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bookAuthor
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bookLeng
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bookType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // level
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SaveData entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity. Every field is overwritten, including being set to null
        // where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSequenceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSaveInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateStamp(cursor.getLong(offset + 3));
        entity.setCreateStamp(cursor.getLong(offset + 4));
        entity.setImgPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBookName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBookAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBookLeng(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBookType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLevel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SaveData entity, long rowId) {
        // Runs after an insert so the entity carries the row id SQLite assigned. Later getKey,
        // hasKey, update and delete calls rely on that id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SaveData entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SaveData entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // An entity with no id set reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to write changed entities back to this table.
        return true;
    }
    
}
