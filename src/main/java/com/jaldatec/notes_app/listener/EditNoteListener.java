/*
 * Forwards clicks from the edit screen to EditActivity: back saves and leaves, trans saves and
 * confirms with a toast, and switchMark flips between the rendered markdown and the plain text.
 */
package com.jaldatec.notes_app.listener;

import android.view.View;
import android.widget.Toast;

import com.jaldatec.notes_app.ui.activity.EditActivity;

public class EditNoteListener {

    EditActivity editActivity;

    /**
     * Starts false, so the first switchMark call shows the rendered view.
     */
    volatile Boolean showMark = false;

    public EditNoteListener(EditActivity activity){
        this.editActivity = activity;
    }

    public void clickBack(View view){
        editActivity.onBackPressed();
    }

    public void trans(View view){
        editActivity.savaData();
        Toast.makeText(editActivity,"保存成功",Toast.LENGTH_SHORT).show();
    }

    public void switchMark(View view){
        showMark = !showMark;
        if (showMark) {
            editActivity.transMark();
        } else {
            editActivity.transNormal();
        }
    }

}
