/*
 * Checks the mine tab and the first-run dialog of MainActivity under Robolectric. setUp builds a
 * fresh MainActivity for each test. After each tap, click and confirmFeedback run any work posted
 * to the main looper. loadedUrl pops the next started Intent, checks that it targets WebActivity,
 * builds that activity and returns the URL its WebView last loaded.
 */
package com.jaldatec.notes_app.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaldatec.notes_app.R;
import com.jaldatec.notes_app.ui.activity.AboutMeActivity;
import com.jaldatec.notes_app.ui.activity.MainActivity;
import com.jaldatec.notes_app.ui.activity.WebActivity;
import com.jaldatec.notes_app.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void mineTabOpensAboutWebPagesAndFeedbackMail() {
        click(R.id.tv_mine);
        click(R.id.tvAboutMe);
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutMeActivity.class.getName(), about.getComponent().getClassName());
        AboutMeActivity aboutMe = Robolectric.buildActivity(AboutMeActivity.class, about).setup().get();
        assertEquals("V1.0", ((TextView) aboutMe.findViewById(R.id.tv_version)).getText().toString());
        // The content frame's first child is the layout root; a click on that root's first child
        // must finish AboutMeActivity.
        ViewGroup root = (ViewGroup) ((ViewGroup) aboutMe.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        assertTrue(aboutMe.isFinishing());

        click(R.id.tvMineYinsi);
        // The privacy and user-agreement entries must open WebActivity on exactly the URLs that
        // AppUtils returns.
        assertEquals(AppUtils.getYinSiUrl(app), loadedUrl());
        click(R.id.tvMineYOnghu);
        assertEquals(AppUtils.getServerUrl(app), loadedUrl());

        click(R.id.tvMineFeedback);
        // Feedback asks for confirmation first; the positive button of the latest AlertDialog is
        // what sends the mailto Intent.
        confirmFeedback();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@notes.example", mail.getDataString());

        // From here on, Robolectric resolves started Intents against registered activities. No
        // mail app is registered, so the mailto Intent throws ActivityNotFoundException, nothing
        // is recorded, and the app must show the toast instead.
        shadowOf(app).checkActivities(true);
        click(R.id.tvMineFeedback);
        confirmFeedback();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("您的手机没有安装邮箱程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yinSiDialogLinksOpenPrivacyAndUserPages() {
        // No click is needed: the dialog holding tv_yinsi is already showing once setUp has built
        // MainActivity.
        TextView tv = ShadowDialog.getLatestDialog().findViewById(R.id.tv_yinsi);
        Spanned text = (Spanned) tv.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two ClickableSpans are expected, with the privacy span first; each must cover
        // its bracketed title before it is clicked.
        assertEquals(2, spans.length);
        String[] words = {"《隐私政策》", "《用户协议》"};
        String[] urls = {AppUtils.getYinSiUrl(app), AppUtils.getServerUrl(app)};
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(tv);
            assertEquals(urls[i], loadedUrl());
        }
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling runs everything the click posted to the main looper before the test looks at the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void confirmFeedback() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String loadedUrl() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
