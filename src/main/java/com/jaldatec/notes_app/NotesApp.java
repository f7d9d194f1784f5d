/*
 * Application entry point that hands its context to ToastUtils before any activity starts, so
 * static toasts work app-wide.
 */
package com.jaldatec.notes_app;

import android.app.Application;

import com.jaldatec.notes_app.utils.ToastUtils;

public class NotesApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
    }

}
