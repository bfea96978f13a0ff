/*
 * Robolectric tests that walk the app's real path, from splash screen to main screen to guide, by
 * passing each screen's started intent into the next activity they build. The ad switches in
 * NewActivity are static, so a value one test leaves behind carries into the next; any test that
 * depends on the banner flag either sets it or runs the splash, which sets it to 1.
 */
package com.cymetro.anata.desu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final String GUIDE = "http://webguide.example/guidefordreamleaguesoccer/soccer_2/index.html";

    /**
     * Moves the main looper's fake clock ahead by 200 ms so the splash's delayed launch runs;
     * without this, getNextStartedActivity is still null.
     */
    private static Intent afterSplash(SsActivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity();
    }

    // the app's own path: splash, main screen, its button
    private static Sc_wv_two openGuide() {
        // Starting from the splash's own intent mirrors a real launch and runs the splash's flag
        // setup first.
        NewActivity main = Robolectric.buildActivity(NewActivity.class,
                afterSplash(Robolectric.setupActivity(SsActivity.class))).setup().get();
        main.findViewById(R.id.button_guide).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Sc_wv_two.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Sc_wv_two.class, intent).setup().get();
    }

    @Test
    public void splashReadsAdSettingsThenOpensMainScreen() {
        // Cleared first, so reading 1 afterwards proves the splash wrote it and not an earlier
        // test.
        NewActivity.setStartApp_Ban(0);
        SsActivity splash = Robolectric.setupActivity(SsActivity.class);
        assertEquals(1, NewActivity.getStartApp_Ban());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(NewActivity.class.getName(), afterSplash(splash).getComponent().getClassName());
        // The splash finishes itself, so back from the main screen does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainButtonOpensGuideWithBannerAtBottomOnlyWhenOn() {
        Sc_wv_two guide = openGuide();
        assertEquals(GUIDE, shadowOf((WebView) guide.findViewById(R.id.webView2)).getLastLoadedUrl());
        RelativeLayout frame = (RelativeLayout) guide.findViewById(R.id.frame_2);
        // The banner is the frame's second child and is pinned to the bottom edge.
        assertTrue(frame.getChildAt(1) instanceof Banner);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) frame.getChildAt(1).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));

        // Built without the splash, which would set the flag back to 1; with the flag off, the
        // frame keeps only one child.
        NewActivity.setStartApp_Ban(0);
        guide = Robolectric.setupActivity(Sc_wv_two.class);
        assertEquals(1, ((RelativeLayout) guide.findViewById(R.id.frame_2)).getChildCount());
    }

    @Test
    public void linksLoadInPlaceOrOpenTheBrowserWithLoadingDialog() {
        Sc_wv_two guide = openGuide();
        WebView webView = (WebView) guide.findViewById(R.id.webView2);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(webView, "file:///android_asset/page.html"));
        assertEquals("file:///android_asset/page.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://site.example/blank"));
        Intent browser = shadowOf(guide).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://site.example", browser.getDataString());
        // Returning false leaves mailto and null URLs to the WebView's default handling.
        assertFalse(client.shouldOverrideUrlLoading(webView, "mailto:a@site.example"));
        assertFalse(client.shouldOverrideUrlLoading(webView, (String) null));

        client.onPageStarted(webView, GUIDE, null);
        // Each start opens a loading dialog; after onPageFinished both the first and the latest
        // are dismissed, so a redirect leaves none showing.
        client.onPageStarted(webView, GUIDE, null); // a redirect
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(webView, GUIDE);
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backGoesBackInGuideThenClosesIt() {
        Sc_wv_two guide = openGuide();
        WebView webView = (WebView) guide.findViewById(R.id.webView2);
        shadowOf(webView).pushEntryToHistory(GUIDE);
        shadowOf(webView).pushEntryToHistory("http://webguide.example/next.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // With two history entries, the first back key steps back to GUIDE and is consumed; the
        // second, with no history left, finishes the guide.
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(GUIDE, webView.getOriginalUrl());
        assertFalse(guide.isFinishing());
        assertTrue(guide.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(guide.isFinishing());
    }
}
