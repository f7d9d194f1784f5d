/*
 * Drives MainActivity against a real, emptied notes table. It covers the privacy dialog's refuse
 * and agree paths, the home list's order, empty view and card tap, and the full add flow from the
 * name prompt through AddBookInfoActivity and EditActivity back to the home list. Rows are read by
 * forcing a RecyclerView layout and flattening each row's texts into one string.
 */
package com.jaldatec.notes_app.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.flags.IntentFlags;
import com.jaldatec.notes_app.view.MainPagOrdinaryItemView;
import com.jaldatec.notes_app.view.YinSiDialog;
import com.jaldatec.notsdb.database.DaoManager;
import com.jaldatec.notsdb.entity.SaveData;
import com.jaldatec.notsdb.gen.SaveDataDao;
import com.jaldatec.notsdb.utils.NotesDbMange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SaveDataDao dao;

    @Before
    public void clearDb() {
        // The instance is discarded; it is built before the DAO is fetched through DaoManager.
        new NotesDbMange(RuntimeEnvironment.getApplication());
        dao = DaoManager.getInstance().getDaoSession().getSaveDataDao();
        dao.deleteAll();
    }

    @Test
    public void privacyDialogRefuseFinishesAgreeIsRemembered() {
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh launch with no stored agreement shows YinSiDialog at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof YinSiDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        // Refusing dismisses the dialog and finishes the activity without storing agreement.
        assertTrue(refused.isFinishing());

        MainActivity agreed = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog again = ShadowDialog.getLatestDialog();
        // Because refusal stored nothing, the next launch shows a new dialog.
        assertNotSame(dialog, again);
        again.findViewById(R.id.tv_yes).performClick();
        assertFalse(again.isShowing());
        assertFalse(agreed.isFinishing());

        Robolectric.buildActivity(MainActivity.class).setup();
        // After agreeing, a third launch creates no dialog, so the latest dialog is still the one
        // that was agreed to.
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeListsNotesNewestFirstAndCardOpensEditor() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_empty).getVisibility());
        assertTrue(rows(main.get()).isEmpty());

        // A null key lets the database assign one. The other arguments are sequence id, note text,
        // two stamps, image, book name, author, length, type and level, matching the row text
        // checked below.
        dao.insert(new SaveData(null, "old", "旧笔记", 1000L, 1000L, "", "活着", "余华", "长", "小说", "好"));
        dao.insert(new SaveData(null, "new", "新笔记", 2000L, 2000L, "", "三体", "刘慈欣", "长", "科幻", "佳"));
        // Pause and resume make the home list reload from the database.
        main.pause().resume();
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_empty).getVisibility());
        List<View> rows = rows(main.get());
        assertEquals(2, rows.size());
        // The note with stamp 2000 comes first. Each row reads book, author, level and note text
        // in that order, joined by the separators text() adds.
        assertTrue(text(rows.get(0)), text(rows.get(0)).contains("《三体》|作者：刘慈欣|备注：佳|内容摘要：新笔记"));
        assertTrue(text(rows.get(1)).contains("《活着》"));

        ((ViewGroup) rows.get(1)).getChildAt(0).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // The card hands the note's sequence id to EditActivity under INTENT_ID.
        assertEquals("old", edit.getStringExtra(IntentFlags.INTENT_ID));

        dao.deleteAll();
        main.pause().resume();
        assertTrue(rows(main.get()).isEmpty());
        // Emptying the table and resuming brings the empty view back.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void addBookThroughInfoAndEditorShowsNoteOnHome() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tv_add).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText(" 三体 ");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent info = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddBookInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("三体", info.getStringExtra("bookName"));
        // The empty second argument of AddBookInfoActivity.start arrives as bookImg.
        assertEquals("", info.getStringExtra("bookImg"));

        AddBookInfoActivity add = Robolectric.buildActivity(AddBookInfoActivity.class, info).setup().get();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写书籍作者", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Saving without an author only toasts: no activity starts and no row is written.
        assertEquals(0, dao.count());
        ((EditText) add.findViewById(R.id.author)).setText("刘慈欣");
        ((EditText) add.findViewById(R.id.book_length)).setText("长篇");
        ((EditText) add.findViewById(R.id.book_type)).setText("科幻");
        ((EditText) add.findViewById(R.id.book_beizhu)).setText("必读");
        add.findViewById(R.id.btn_save).performClick();
        // A complete form finishes the info screen and opens the editor with a new id.
        assertTrue(add.isFinishing());
        Intent editIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editIntent.getComponent().getClassName());
        String id = editIntent.getStringExtra(IntentFlags.INTENT_ID);
        assertNotNull(id);

        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editIntent).setup().get();
        ((EditText) edit.findViewById(R.id.et_note)).setText("黑暗森林");
        edit.findViewById(R.id.tv_back).performClick();
        assertTrue(edit.isFinishing());
        // Leaving the editor with back stores the note under the id the info screen chose.
        assertEquals(id, dao.loadAll().get(0).getSequenceId());

        main.pause().resume();
        List<View> rows = rows(main.get());
        assertEquals(1, rows.size());
        assertTrue(text(rows.get(0)), text(rows.get(0)).contains("《三体》|作者：刘慈欣|备注：必读|内容摘要：黑暗森林"));
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_empty).getVisibility());
    }

    private static List<View> rows(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.id_main_recycler_view);
        // RecyclerView creates row views only during layout, so the test measures and lays it out
        // at 1080 by 1920 before reading children; only rows that fit are returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every child must be a home card view; any other row type fails the test.
            assertTrue(rv.getChildAt(i) instanceof MainPagOrdinaryItemView);
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static String text(View v) {
        // Each text is followed by "|", and groups join their children in order. For example, a
        // row with texts 《三体》 and 作者：刘慈欣 yields 《三体》|作者：刘慈欣|.
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }
}
