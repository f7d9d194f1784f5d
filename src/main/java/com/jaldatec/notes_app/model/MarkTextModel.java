/*
 * Observable state for the note editor: the raw text, its rendered markdown form and a flag for
 * which one is shown. Each setter stores the value and then fires notifyPropertyChanged with the
 * generated BR id, so data-bound views refresh.
 */
package com.jaldatec.notes_app.model;

import android.text.Spanned;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jaldatec.notes_app.BR;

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
        notifyPropertyChanged(BR.normalText);
    }

    public void setMarkText(Spanned markText) {
        this.markText = markText;
        notifyPropertyChanged(BR.markText);
    }

    public void setShowMark(boolean showMark) {
        this.showMark = showMark;
        notifyPropertyChanged(BR.showMark);
    }

    String normalText;

    Spanned markText;

    boolean showMark;

}
