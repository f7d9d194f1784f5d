/*
 * Shows the app version on the about screen and closes on back.
 */
package com.jaldatec.notes_app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.base.BaseActivity;
import com.jaldatec.notes_app.utils.AppUtils;

/**
 * 关于我
 */
public class  AboutMeActivity extends BaseActivity {

    private TextView tv_version;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_me);
        tv_version=findViewById(R.id.tv_version);
        // Prefixes the version name with V, so a version name of 1.2 displays as V1.2.
        tv_version.setText("V"+AppUtils.getVersionName(this));

    }

    /**
     * Takes a View so it fits an android:onClick handler in the layout.
     */
    public void back(View view){
        finish();
    }


}
