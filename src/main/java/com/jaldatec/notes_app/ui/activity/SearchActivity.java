/*
 * Search screen. Data binding wires a SearchViewModel holding the query text and a
 * SearchNoteListener given this activity, and a RecyclerView shows results through
 * NoteListRecyclerViewAdapter. searchByInfo reads the query, asks the activity's NotesDbMange for
 * matching notes and rebuilds the result list in place.
 */
package com.jaldatec.notes_app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.base.BaseActivity;
import com.jaldatec.notes_app.base.RecyclerViewLayoutManager;
import com.jaldatec.notes_app.databinding.ActivitySearchBinding;
import com.jaldatec.notes_app.listener.SearchNoteListener;
import com.jaldatec.notes_app.model.SearchViewModel;
import com.jaldatec.notes_app.notelist.NoteListRecyclerViewAdapter;
import com.jaldatec.notsdb.entity.SaveData;
import com.jaldatec.views.ordinary.SearchItemModel;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    SearchViewModel searchViewModel;
    NoteListRecyclerViewAdapter adapter;
    /**
     * The one list object handed to the adapter; searchByInfo clears and refills this same
     * instance instead of assigning a new list.
     */
    List<SearchItemModel> searchItemModels = new ArrayList<>();

    public static void startSearchActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySearchBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        searchViewModel = new SearchViewModel();
        binding.setSearchViewModel(searchViewModel);
        binding.setSearchNoteListener(new SearchNoteListener(this));

        binding.rvSearch.setLayoutManager(new RecyclerViewLayoutManager(this));
        adapter = new NoteListRecyclerViewAdapter(searchItemModels);
        binding.rvSearch.setAdapter(adapter);
    }

    public void searchByInfo() {
        String text = searchViewModel.getSearchText();
        // A null query becomes the empty string before reaching the database helper.
        List<SaveData> list = notesDbMange.searchLickInfo(text == null ? "" : text);
        searchItemModels.clear();
        for (SaveData saveData : list) {
            // Each match becomes a row. For example, book 三体 with text 黑暗森林 gives title 《三体》 and
            // content 内容摘要：黑暗森林.
            searchItemModels.add(new SearchItemModel(
                    saveData.getSequenceId(),
                    "《" + saveData.getBookName() + "》",
                    "内容摘要：" + saveData.getSaveInfo()));
        }
        // A full refresh, because the list was rebuilt as a whole.
        adapter.notifyDataSetChanged();
    }

}
