/*
 * Drives the search flow end to end under Robolectric: seeded notes go into the SaveData table,
 * and MainActivity's search icon opens SearchActivity. A query there filters the list, a row opens
 * EditActivity with its note id, and the back control finishes the screen. Robolectric records
 * started Intents without launching them, so each Intent is read back from the application shadow
 * and the next activity is built from it.
 */
package com.jaldatec.notes_app.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.flags.IntentFlags;
import com.jaldatec.notes_app.view.SearchItemView;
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

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void clearDb() {
        // The NotesDbMange instance is not kept; it is created before the DaoManager session is
        // used, as NotesDbMangeTest also does, and the table is emptied so each test starts with
        // no notes.
        new NotesDbMange(RuntimeEnvironment.getApplication());
        DaoManager.getInstance().getDaoSession().getSaveDataDao().deleteAll();
    }

    @Test
    public void searchListsOnlyMatchingBookAndRowOpensEditor() {
        SaveDataDao dao = DaoManager.getInstance().getDaoSession().getSaveDataDao();
        // Two of the three seeded notes have the book name 三体 (a1, a2); b1 has no 体 in any field,
        // so it must not appear in the results.
        dao.insert(new SaveData(null, "a1", "面壁者", 1L, 1L, "", "三体", "刘慈欣", "长", "科幻", "好"));
        dao.insert(new SaveData(null, "b1", "福贵", 2L, 2L, "", "活着", "余华", "中", "小说", "好"));
        dao.insert(new SaveData(null, "a2", "水滴", 3L, 3L, "", "三体", "刘慈欣", "长", "科幻", "好"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        // getNextStartedActivity pops the Intent recorded by the click; it must name
        // SearchActivity and becomes that activity's launch Intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();

        ((EditText) search.findViewById(R.id.et_search)).setText("体");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView rv = search.findViewById(R.id.rv_search);
        // RecyclerView attaches no row views until it is measured and laid out, so a fixed 1080 by
        // 1920 px pass is forced before getChildCount is checked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        assertEquals(2, rv.getChildCount());
        // The ids go into a set because the test does not fix the order of the two matching rows.
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            SearchItemView row = (SearchItemView) rv.getChildAt(i);
            assertTrue(MainActivityTest.text(row), MainActivityTest.text(row).startsWith("《三体》|内容摘要："));
            ids.add(row.getData().sequenceId);
        }
        assertEquals(new HashSet<>(Arrays.asList("a1", "a2")), ids);

        SearchItemView first = (SearchItemView) rv.getChildAt(0);
        // The click goes to the row's first child view, which must start EditActivity with that
        // row's sequenceId as INTENT_ID.
        first.getChildAt(0).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(first.getData().sequenceId, edit.getStringExtra(IntentFlags.INTENT_ID));

        search.findViewById(R.id.tv_back).performClick();
        assertTrue(search.isFinishing());
    }
}
