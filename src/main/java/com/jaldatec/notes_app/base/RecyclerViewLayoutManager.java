/*
 * A LinearLayoutManager with no changes, so lists using it scroll vertically by default.
 */
package com.jaldatec.notes_app.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RecyclerViewLayoutManager extends LinearLayoutManager {

    public RecyclerViewLayoutManager(Context context) {
        super(context);
    }

}
