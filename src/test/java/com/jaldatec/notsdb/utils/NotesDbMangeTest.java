/*
 * Exercises NotesDbMange against the SQLite table that greenDAO manages under Robolectric. It
 * covers plain save, updateOrSave on new and existing ids, readAll ordering, substring search,
 * delete, and RandomUtils.createRandom. setUp empties the table, and row clears the DAO session
 * before each read so that stored values are what gets checked.
 */
package com.jaldatec.notsdb.utils;

import static org.junit.Assert.*;

import com.jaldatec.notsdb.database.DaoManager;
import com.jaldatec.notsdb.entity.SaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotesDbMangeTest {
    private NotesDbMange db;

    @Before
    public void setUp() {
        db = new NotesDbMange(RuntimeEnvironment.getApplication());
        DaoManager.getInstance().getDaoSession().getSaveDataDao().deleteAll();
    }

    /**
     * Builds a note whose create and update stamps are both stamp, with fixed filler in the other
     * fields; the sequence id is set after construction.
     */
    private static SaveData note(String seq, String info, long stamp, String book) {
        SaveData d = new SaveData(info, stamp, stamp, "img", book, "author", "len", "type", "level");
        d.setSequenceId(seq);
        return d;
    }

    // reads the row from SQLite, not from greenDAO's identity cache
    private SaveData row(String seq) {
        DaoManager.getInstance().getDaoSession().clear();
        return db.getSaveDataById(seq);
    }

    @Test
    public void saveUpdateOrSaveAndRead() {
        assertTrue(db.save(note("a", "first", 1000L, "Dream of the Red Chamber")));
        assertEquals("first", row("a").getSaveInfo());
        // An unknown id gives null rather than throwing.
        assertNull(db.getSaveDataById("missing"));

        assertTrue(db.updateOrSave(note("b", "new", 3000L, "Journey to the West")));
        assertEquals("Journey to the West", row("b").getBookName());

        // Updating the existing note a with stamp 5 and book Other changes only the info. The
        // create stamp stays 1000, and the book name and author stay as stored. The update stamp
        // is set by the save itself and ends up above note b's 3000.
        assertTrue(db.updateOrSave(note("a", "edited", 5L, "Other")));
        SaveData a = row("a");
        assertEquals("edited", a.getSaveInfo());
        assertTrue(a.getUpdateStamp() > 3000L);
        assertEquals(1000L, a.getCreateStamp());
        assertEquals("Dream of the Red Chamber", a.getBookName());
        assertEquals("author", a.getBookAuthor());

        assertTrue(db.save(note("c", "mid", 4000L, "Water Margin")));
        List<SaveData> all = db.readAll();
        assertEquals(3, all.size());
        assertEquals("a", all.get(0).getSequenceId());
        assertEquals("c", all.get(1).getSequenceId());
        // readAll sorts by update stamp, newest first: a comes first, so its refreshed stamp must
        // also top c's 4000, then c at 4000, then b at 3000.
        assertEquals("b", all.get(2).getSequenceId());
    }

    @Test
    public void readAllSortsNotesThatShareStamps() {
        // The stamps cycle through 1000, 1001 and 1002, so many notes tie; only a non-increasing
        // order is checked, not the order within a tie.
        for (int i = 0; i < 32; i++) db.save(note("s" + i, "x", 1000L + i % 3, "book"));
        List<SaveData> all = db.readAll();
        assertEquals(32, all.size());
        for (int i = 1; i < 32; i++) assertTrue(all.get(i - 1).getUpdateStamp() >= all.get(i).getUpdateStamp());
    }

    @Test
    public void searchAndDelete() {
        db.save(note("a", "x", 1L, "Dream of the Red Chamber"));
        db.save(note("b", "y", 2L, "Journey to the West"));
        List<SaveData> found = db.searchLickInfo("Red Cham");
        assertEquals(1, found.size());
        assertEquals("a", found.get(0).getSequenceId());
        assertTrue(db.searchLickInfo("Nowhere").isEmpty());

        assertTrue(db.deleteOne("a"));
        assertNull(row("a"));
        assertNotNull(row("b"));
        // Deleting an id that is already gone still reports true.
        assertTrue(db.deleteOne("a"));
    }

    @Test
    public void createRandomGivesChineseCharacters() {
        String s = RandomUtils.createRandom(4);
        assertEquals(4, s.length());
        // Every character must fall in the CJK Unified Ideographs range U+4E00 to U+9FA5.
        for (char c : s.toCharArray()) assertTrue(s, c >= '\u4e00' && c <= '\u9fa5');
    }
}
