/*
 * Shows one page in an in-app WebView. start puts the address under the "url" extra, and onCreate
 * loads whatever that extra holds.
 */
package com.jaldatec.notes_app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.base.BaseActivity;

public class WebActivity extends BaseActivity {

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebView web_view = findViewById(R.id.web_view);
        //链接在本页面内打开
        web_view.setWebViewClient(new WebViewClient());
        // The extra is read back under the same "url" key that start writes; an intent without it
        // yields null here.
        web_view.loadUrl(getIntent().getStringExtra("url"));
    }

}
