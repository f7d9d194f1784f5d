/*
 * Base for the app's activities. Each instance builds its own NotesDbMange from the application in
 * onCreate, so subclasses may use notesDbMange only after calling super.onCreate.
 */
package com.jaldatec.notes_app.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldatec.notsdb.utils.NotesDbMange;

public class BaseActivity extends AppCompatActivity {

    protected NotesDbMange notesDbMange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notesDbMange = new NotesDbMange(getApplication());
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
