package com.jaldatec.notes_app.model;

import android.text.Spanned;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class MarkTextModel extends BaseObservable {

    @Bindable
    public String getNormalText() {
        return normalText;
    }

    @Bindable
    public Spanned getMarkText() {
        return markText;
    }
    @Bindable
    public boolean isShowMark() {
        return showMark;
    }

    public void setNormalText(String normalText) {
        this.normalText = normalText;
        notifyPropertyChanged(5);
    }

    public void setMarkText(Spanned markText) {
        this.markText = markText;
        notifyPropertyChanged(3);
    }

    public void setShowMark(boolean showMark) {
        this.showMark = showMark;
        notifyPropertyChanged(10);
    }

    String normalText;

    Spanned markText;

    boolean showMark;

}
