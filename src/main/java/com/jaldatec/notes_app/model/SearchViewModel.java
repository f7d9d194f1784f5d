/*
 * Observable holder for the search query; setting it notifies BR.searchText so views bound to it
 * refresh.
 */
package com.jaldatec.notes_app.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jaldatec.notes_app.BR;

public class SearchViewModel extends BaseObservable {

    @Bindable
    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyPropertyChanged(BR.searchText);
    }

    String searchText;

}
