/*
 * Checks the reward screen, which needs three watched items before it unlocks a web page; a
 * MockWebServer posing as an HTTP proxy answers its network lookups. Each tap on a look image
 * makes one request, and the JSON flag in the answer decides whether the image turns checked or a
 * retry toast appears. The end button unlocks only after all three are checked. Further tests
 * cover the double-back exit and the lookup repeated on a second resume.
 */
package com.jaldatec.notes_app.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.jaldatec.notes_app.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LookThreeAdvActivityTest {
    private final MockWebServer server = new MockWebServer();
    private ActivityController<LookThreeAdvActivity> controller;
    private LookThreeAdvActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // With these properties, plain HTTP requests go to the mock server as a proxy, so the real
        // host is never contacted and each request line carries the absolute URL.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // setup runs create, start and resume; the controller is kept for the later pause and
        // resume.
        controller = Robolectric.buildActivity(LookThreeAdvActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.shutdown();
    }

    @Test
    public void threeRewardsUnlockTheVodPage() throws Exception {
        activity.findViewById(R.id.btn_look_end).performClick();
        // Before any item is checked, the end button only toasts.
        assertEquals("您还没有观看完视频", ShadowToast.getTextOfLatestToast());
        for (int id : new int[] {R.id.iv_look_one, R.id.iv_look_two, R.id.iv_look_three}) {
            assertFalse(activity.isFinishing());
            // One queued answer per tap, since each tap issues one request.
            server.enqueue(new MockResponse().setBody("{\"huawei\":true}"));
            activity.findViewById(id).performClick();
            ImageView iv = activity.findViewById(id);
            // The answer arrives off the main thread, so the test polls until the image changes.
            await(() -> checked(iv));
            assertTrue(checked(iv));
            // Pressing end after the first and second checks must leave the activity running,
            // which the loop's next assertFalse confirms.
            activity.findViewById(R.id.btn_look_end).performClick();
        }
        // takeRequest returns the first request received, whose proxy-style line includes the full
        // address.
        assertTrue(server.takeRequest().getRequestLine().contains("http://api.adserver.example/dsxd-102.version"));
        assertTrue(activity.isFinishing());
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // Unlocking starts WebActivity, which loads the page address carried in its url extra.
        assertEquals("https://www.1905.com/vod/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void adsOffTapToastsRetryAndStaysUnchecked() {
        server.enqueue(new MockResponse().setBody("{\"huawei\":false}"));
        activity.findViewById(R.id.iv_look_one).performClick();
        await(() -> "请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请稍后重试", ShadowToast.getTextOfLatestToast());
        // A false flag leaves the image on its unchecked drawable.
        assertFalse(checked(activity.findViewById(R.id.iv_look_one)));
    }

    @Test
    public void backTwiceWithinThreeSecondsFinishes() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Three seconds pass, so the next press counts as a first press again and shows a second
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // A press right after that one falls within the window and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondResumeAsksAgainAndShowsInterstitial() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"huawei\":true}"));
        controller.pause().resume();
        await(() -> loaded());
        // Exactly one request after pause and resume means the first resume sent none and the
        // second sent one.
        assertEquals(1, server.getRequestCount());
        assertTrue(loaded());
    }

    private boolean loaded() {
        // Success is detected by the log line the activity writes under this tag when the
        // interstitial loads.
        return ShadowLog.getLogsForTag("AdvUtils---->").stream().anyMatch(l -> "插屏广告加载成功--->".equals(l.msg));
    }

    private static boolean checked(ImageView iv) {
        // Checked means the image's drawable was created from look_pre.
        return shadowOf(iv.getDrawable()).getCreatedFromResId() == R.mipmap.look_pre;
    }

    private static void await(BooleanSupplier done) {
        // Polls every 20 ms for up to 5 s, idling the main looper between checks. A timeout
        // returns silently, so callers assert afterwards.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
