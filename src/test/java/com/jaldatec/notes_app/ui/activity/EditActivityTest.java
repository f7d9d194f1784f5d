/*
 * Exercises the note editor end to end against the real notes database. Each test empties the
 * table, starts EditActivity from a bare host activity through its static start helpers, then
 * checks what the screen shows and what is stored. The tests cover editing an existing note
 * through save and back, toggling the markdown preview, and inserting a new note that carries book
 * fields from a SaveData passed at start.
 */
package com.jaldatec.notes_app.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldatec.notes_app.R;
import com.jaldatec.notsdb.database.DaoManager;
import com.jaldatec.notsdb.entity.SaveData;
import com.jaldatec.notsdb.utils.NotesDbMange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {
    private NotesDbMange db;
    private Activity host;

    @Before
    public void setUp() {
        db = new NotesDbMange(RuntimeEnvironment.getApplication());
        // NotesDbMange is built first because the DAO is reached through DaoManager right after;
        // the delete gives each test an empty table.
        DaoManager.getInstance().getDaoSession().getSaveDataDao().deleteAll();
        // A plain Activity serves only as the context whose startActivity calls are recorded for
        // open().
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private EditActivity open() {
        // Takes the intent the static start helper just recorded on the host, so open must follow
        // exactly one start call.
        EditActivity a = Robolectric.buildActivity(EditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // reads the row from SQLite, not from greenDAO's identity cache
    private SaveData row(String seq) {
        // Emptying the session's identity scope makes the next load build a new object, so edits
        // held only in memory cannot mask what was written.
        DaoManager.getInstance().getDaoSession().clear();
        return db.getSaveDataById(seq);
    }

    private static SaveData book(String info, long stamp) {
        // Both stamps get the same value. The remaining arguments are image path, book name,
        // author, length, type and level, as the third test's assertions map them.
        return new SaveData(info, stamp, stamp, "img.png", "Red Chamber", "Cao", "long", "novel", "good");
    }

    @Test
    public void savedNoteShowsTextAndSaveAndBackStoreEdits() {
        SaveData seed = book("old text", 1000L);
        seed.setSequenceId("n1");
        db.save(seed);
        EditActivity.startEditActivity(host, "n1");
        EditActivity a = open();
        EditText et = a.findViewById(R.id.et_note);
        assertEquals("old text", et.getText().toString());

        et.setText("new text");
        a.findViewById(R.id.tv_save).performClick();
        // The toast confirms the save, and the stored row is then checked directly.
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        SaveData r = row("n1");
        assertEquals("new text", r.getSaveInfo());
        // Saving moved the update stamp past the seeded 1000 and left the book fields untouched.
        assertTrue(r.getUpdateStamp() > 1000L);
        assertEquals("Red Chamber", r.getBookName());

        et.setText("after back");
        // Back also writes the current text before finishing, without pressing save.
        a.findViewById(R.id.tv_back).performClick();
        assertEquals("after back", row("n1").getSaveInfo());
        assertTrue(a.isFinishing());
    }

    @Test
    public void previewRendersMarkdownAndTogglesBack() {
        EditActivity.startEditActivity(host, "n2");
        EditActivity a = open();
        EditText et = a.findViewById(R.id.et_note);
        TextView md = a.findViewById(R.id.id_my_markdown_text);
        // The preview starts hidden; clicking tv_preview swaps which of the editor and the
        // rendered view is visible.
        assertEquals(View.GONE, md.getVisibility());
        et.setText("# Title\n\n**bold**");

        a.findViewById(R.id.tv_preview).performClick();
        idle();
        assertEquals(View.VISIBLE, md.getVisibility());
        assertEquals(View.GONE, et.getVisibility());
        Spanned s = (Spanned) md.getText();
        String text = s.toString();
        int title = text.indexOf("Title"), bold = text.indexOf("bold");
        assertTrue(text, title >= 0 && bold > title);
        // Rendering must consume the markdown markers rather than show them as text.
        assertFalse(text, text.contains("#") || text.contains("*"));
        boolean boldStyled = false, titleSized = false;
        // A bold StyleSpan has to cover all four letters of "bold".
        for (StyleSpan sp : s.getSpans(bold, bold + 4, StyleSpan.class))
            boldStyled |= sp.getStyle() == Typeface.BOLD && s.getSpanStart(sp) <= bold && s.getSpanEnd(sp) >= bold + 4;
        // Any relative or absolute size span on the heading counts, as long as it starts by
        // "Title" and ends before "bold", so the heading size does not leak into the paragraph.
        for (Object sp : s.getSpans(title, title + 5, Object.class))
            titleSized |= (sp instanceof RelativeSizeSpan || sp instanceof AbsoluteSizeSpan)
                    && s.getSpanStart(sp) <= title && s.getSpanEnd(sp) < bold;
        assertTrue(boldStyled);
        assertTrue(titleSized);

        a.findViewById(R.id.tv_preview).performClick();
        idle();
        assertEquals(View.VISIBLE, et.getVisibility());
        assertEquals(View.GONE, md.getVisibility());
        // Toggling back shows the raw source unchanged, so the preview never rewrites the text.
        assertEquals("# Title\n\n**bold**", et.getText().toString());
    }

    @Test
    public void newNoteFromBookInfoIsInsertedWithBookFields() {
        SaveData info = book("", 1000L);
        info.setSequenceId("n3");
        EditActivity.startEditActivity(host, info.getSequenceId(), info);
        EditActivity a = open();
        // Opening with a SaveData inserts nothing; the row appears only on save.
        assertNull(row("n3"));
        ((EditText) a.findViewById(R.id.et_note)).setText("note body");
        a.findViewById(R.id.tv_save).performClick();
        SaveData r = row("n3");
        // The saved row combines the typed text with every book field from the SaveData handed to
        // the start helper.
        assertEquals("note body", r.getSaveInfo());
        assertEquals("Red Chamber", r.getBookName());
        assertEquals("Cao", r.getBookAuthor());
        assertEquals("long", r.getBookLeng());
        assertEquals("novel", r.getBookType());
        assertEquals("good", r.getLevel());
        assertEquals("img.png", r.getImgPath());
    }
}
