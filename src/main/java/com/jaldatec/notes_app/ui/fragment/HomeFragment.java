/*
 * Shows the saved notes as a vertical list and opens the search screen from a search icon.
 * onCreateView inflates the layout, creates the database helper and wires the list in initView.
 * Each onResume then rebuilds the item list through readDataBase and tells the adapter to redraw,
 * so the list shows any edits made on other screens when the fragment comes back. The adapter
 * holds the same list object that readDataBase clears and refills, so the data is changed in place
 * rather than replaced.
 */
package com.jaldatec.notes_app.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.base.RecyclerViewLayoutManager;
import com.jaldatec.notes_app.notelist.NoteListRecyclerViewAdapter;
import com.jaldatec.notes_app.ui.activity.SearchActivity;
import com.jaldatec.notes_app.utils.TimeUtil;
import com.jaldatec.notsdb.entity.SaveData;
import com.jaldatec.notsdb.utils.NotesDbMange;
import com.jaldatec.views.ordinary.MainPagOrdinaryItemModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends Fragment {


    RecyclerView recyclerView;
    RecyclerViewLayoutManager layoutManager;
    NoteListRecyclerViewAdapter noteListRecyclerViewAdapter;
    /**
     * The adapter holds this same object, so it must be changed in place and never reassigned, or
     * the adapter would keep drawing the old list.
     */
    List<MainPagOrdinaryItemModel> mainPagOrdinaryItemModels = new ArrayList();
    protected NotesDbMange notesDbMange;
    private View mRootView, iv_Search;
    private TextView tv_empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_home, null);
        // requireNonNull throws if the fragment has no activity yet; the helper is built from the
        // application context, not the activity.
        notesDbMange = new NotesDbMange(Objects.requireNonNull(getActivity()).getApplication());
        initView();
        return mRootView;
    }

    private void initView() {
        recyclerView = mRootView.findViewById(R.id.id_main_recycler_view);
        layoutManager = new RecyclerViewLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the list object itself, so clear and add in readDataBase show up after
        // notifyDataSetChanged.
        noteListRecyclerViewAdapter = new NoteListRecyclerViewAdapter(mainPagOrdinaryItemModels);
        recyclerView.setAdapter(noteListRecyclerViewAdapter);
        iv_Search = mRootView.findViewById(R.id.iv_search);
        tv_empty = mRootView.findViewById(R.id.tv_empty);
        iv_Search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newSearch(view);
            }
        });
    }

    @Override
    public void onResume() {
        if (mainPagOrdinaryItemModels != null) {
            // The reload runs before notifyDataSetChanged so that the adapter redraws from the new
            // contents.
            readDataBase();

            noteListRecyclerViewAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    public void readDataBase() {
        List<SaveData> list = notesDbMange.readAll();
        // Logs the whole query result as JSON at error level on every read.
        Log.e("data---->", new Gson().toJson(list));
        // Cleared on every read, then refilled in the order readAll returns them.
        mainPagOrdinaryItemModels.clear();
        // A null or empty result leaves the list empty and shows the empty-state text. Otherwise
        // each SaveData becomes one item: fixed label prefixes go on the summary, note and author,
        // the book name is wrapped in title marks, and the update stamp is formatted by TimeUtil.
        if (list != null && !list.isEmpty()) {
            for (SaveData saveData : list) {
                mainPagOrdinaryItemModels.add(new MainPagOrdinaryItemModel(
                        saveData.getSequenceId(),
                        "内容摘要：" + saveData.getSaveInfo(),
                        saveData.getImgPath(),
                        "《" + saveData.getBookName() + "》",
                        "备注：" + saveData.getLevel(),
                        "作者：" + saveData.getBookAuthor(),
                        TimeUtil.transTime(saveData.getUpdateStamp())
                ));

            }
            tv_empty.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }

    }

    public void newSearch(View view) {
        // getActivity returns null once the fragment is detached, so this relies on the click
        // arriving while it is attached.
        SearchActivity.startSearchActivity(getActivity());
    }
}
