/*
 * Routes the search screen's click handlers to SearchActivity: one runs the search and the other
 * closes the screen; each takes a View so a layout can bind it.
 */
package com.jaldatec.notes_app.listener;

import android.view.View;

import com.jaldatec.notes_app.ui.activity.SearchActivity;

public class SearchNoteListener {

    SearchActivity searchActivity;

    public SearchNoteListener(SearchActivity activity){
        this.searchActivity = activity;
    }

    public void searchByInfo(View view){
        searchActivity.searchByInfo();
    }

    public void back(View view){
        searchActivity.finish();
    }

}
