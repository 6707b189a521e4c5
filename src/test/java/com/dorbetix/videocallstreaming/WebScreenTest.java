/*
 * Robolectric test that runs the same checks against Wv_main and Wv_main_web. It feeds links of
 * three kinds to the WebViewClient, starts and finishes page loads to follow the wait dialog, then
 * presses back with and without history. Each screen is built fresh, so neither class's state
 * reaches the other's checks.
 */
package com.dorbetix.videocallstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** A web screen's rules for links, its wait dialog and back; Wv_main_web holds its own copy of them. */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {

  @Test
  public void linksWaitDialogAndBack() {
    // Both classes are checked with the same steps because each holds its own copy of the rules.
    for (Class<? extends Activity> screen : java.util.Arrays.asList(Wv_main.class, Wv_main_web.class)) {
      Activity activity = Robolectric.buildActivity(screen).setup().get();
      WebView web = activity.findViewById(R.id.webView);
      ShadowWebView shadow = shadowOf(web);
      WebViewClient client = shadow.getWebViewClient();

      // A bundled asset link is handled by loading it into the same WebView, and the call returns
      // true.
      assertTrue(client.shouldOverrideUrlLoading(web, "file:///android_asset/tab2.html"));
      assertEquals("file:///android_asset/tab2.html", shadow.getLastLoadedUrl());

      assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/terms/blank"));
      Intent outside = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, outside.getAction());
      assertEquals("https://example.com/terms", outside.getDataString());
      assertEquals("file:///android_asset/tab2.html", shadow.getLastLoadedUrl());

      // A mailto link is not handled here: false leaves it to the WebView.
      assertFalse(client.shouldOverrideUrlLoading(web, "mailto:help@example.com"));

      client.onPageStarted(web, "file:///android_asset/tab2.html", null);
      ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
      assertEquals("Please wait ...", shadowOf(wait).getMessage());
      assertTrue(wait.isShowing());
      // A second page start before any finish must not leave an extra dialog open: after
      // onPageFinished neither the first dialog nor the latest one is showing.
      client.onPageStarted(web, "file:///android_asset/tab3.html", null);
      client.onPageFinished(web, "file:///android_asset/tab3.html");
      assertFalse(wait.isShowing());
      assertFalse(ShadowDialog.getLatestDialog().isShowing());

      KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
      shadow.setCanGoBack(true);
      // With history, back steps the WebView back once, returns true and keeps the screen open.
      assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
      assertEquals(1, shadow.getGoBackInvocations());
      assertFalse(activity.isFinishing());
      shadow.setCanGoBack(false);
      // Without history, back finishes the activity.
      activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
      assertTrue(activity.isFinishing());
    }
  }
}
