package com.jaldatec.notes_app.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class SearchViewModel extends BaseObservable {

    @Bindable
    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        notifyPropertyChanged(8);
    }

    String searchText;

}
