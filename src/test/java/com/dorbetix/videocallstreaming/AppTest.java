/*
 * Robolectric tests that start the app from its manifest launcher, follow the splash to
 * MainActivity and check the menu: toolbar, four buttons, ad logging, the exit dialog and where
 * each button leads. openMenu() is the shared entry path; pressBack() and logged() read the shadow
 * dialog and captured log. MainActivity keeps its ad flags in static state shared across tests, so
 * a test that checks them resets them first.
 */
package com.dorbetix.videocallstreaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The app as it starts: the launcher's SplashAct, then the menu with its buttons, ads and exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

  /** Starts the manifest's launcher activity and follows it, after its wait, to the screen it opens. */
  static ActivityController<MainActivity> openMenu() throws Exception {
    // The launcher is looked up from the manifest rather than named, so this follows whatever
    // activity the package declares as its entry point.
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity splash = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    // The splash opens the next screen only after a wait, so this polls up to 50 times at 100 ms,
    // about 5 seconds, and stops at the first started intent.
    Intent next = null;
    for (int i = 0; i < 50 && next == null; i++) {
      Thread.sleep(100);
      next = shadowOf(splash).getNextStartedActivity();
    }
    assertNotNull("the splash opened nothing", next);
    // The splash must finish itself as it hands off, and the hand-off must target MainActivity.
    assertTrue(splash.isFinishing());
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // MainActivity is built from the splash's own intent, so anything it put in the intent reaches
    // the menu.
    return Robolectric.buildActivity(MainActivity.class, next).setup();
  }

  @Test
  public void splashClosesAndOpensTheMenu() throws Exception {
    assertEquals(SplashAct.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.dorbetix.videocallstreaming").getComponent().getClassName());
    // After setup the menu is still open, which means it reached a stable first screen.
    assertFalse(openMenu().get().isFinishing());
  }

  /** SplashAct under settings with the AdMob banner off and its interstitial still on. */
  public static class SplashWithoutBanner extends SplashAct {
    /**
     * Built once on first use, so every later getResources() call returns the same wrapper.
     */
    private Resources settings;

    @Override
    public Resources getResources() {
      if (settings == null) {
        Resources base = super.getResources();
        settings = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
          @Override
          public int getInteger(int id) {
            // Only admob_ban reads as 0; every other integer comes from the real resources.
            return id == R.integer.admob_ban ? 0 : super.getInteger(id);
          }
        };
      }
      return settings;
    }
  }

  @Test
  public void splashTurnsOnTheInterstitialWithoutTheBanner() {
    // The interstitial flag is static and may still hold a value from another test, so it is
    // cleared first; a 1 afterwards can only come from this splash.
    MainActivity.setadmob_inter(0);
    Robolectric.buildActivity(SplashWithoutBanner.class).setup();
    // With the banner setting at 0, the splash records the banner as off and switches the
    // interstitial on.
    assertEquals(0, MainActivity.getAdmob_Ban());
    assertEquals(1, MainActivity.getAdmob_Inter());
  }

  @Test
  public void menuShowsToolbarButtonsAndAdsThenAsksBeforeExit() throws Exception {
    // Clears earlier tests' lines so logged() sees only what this run writes.
    ShadowLog.clear();
    ActivityController<MainActivity> controller = openMenu();
    MainActivity menu = controller.get();

    assertNotNull(menu.getActionBar());
    assertEquals("Video Call Streaming", ((Toolbar) menu.findViewById(R.id.toolbar)).getTitle());
    for (int id : new int[] {R.id.button, R.id.button2, R.id.button3, R.id.button4}) {
      assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
    }
    // The AdView class in this build reports onAdFailedToLoad on every load, so the menu is
    // expected to hide the banner.
    assertEquals(View.GONE, menu.findViewById(R.id.adView).getVisibility());
    assertTrue(logged("Status: Load Ads Request"));
    assertTrue(logged("Status: Banner onAdFailedToLoad"));
    // StartAppSDK.init logs "init " followed by the app id, so this line checks which id the menu
    // passed in.
    assertTrue(logged("init 000000000"));
    // A pause and resume cycle runs the menu's ad pause and resume hooks.
    controller.pause().resume();

    AlertDialog exit = pressBack(menu);
    assertEquals("Are you sure to Exit?", shadowOf(exit).getMessage());
    exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Idling the main looper runs any work the button click posted before the dialog and activity
    // state are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(exit.isShowing());
    // Choosing the negative button only closes the dialog; the menu stays open.
    assertFalse(menu.isFinishing());

    // A second back press shows a new dialog; its positive button finishes the menu.
    pressBack(menu).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(menu.isFinishing());
    controller.pause().stop().destroy();
  }

  @Test
  public void menuButtonsOpenTheirScreensAndPages() throws Exception {
    MainActivity menu = openMenu().get();
    // Each row gives a button id, the activity it must start and the asset page that activity must
    // load.
    Object[][] screens = {
      {R.id.button, Wv_main.class, "tab1.html"},
      {R.id.button2, Wv_main_web.class, "tab2.html"},
      {R.id.button3, Wv_main_webview.class, "tab3.html"},
      {R.id.button4, Wv_termos.class, "termos.html"},
    };
    for (Object[] screen : screens) {
      menu.findViewById((Integer) screen[0]).performClick();
      // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
      // from its own click.
      Intent started = shadowOf(menu).getNextStartedActivity();
      assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
      Activity opened = Robolectric.buildActivity(
          ((Class<?>) screen[1]).asSubclass(Activity.class), started).setup().get();
      WebView web = opened.findViewById(R.id.webView);
      assertEquals("file:///android_asset/" + screen[2], shadowOf(web).getLastLoadedUrl());
    }
  }

  private static AlertDialog pressBack(Activity activity) {
    // Only an ACTION_DOWN event is sent, straight to onKeyDown, which is enough for the menu to
    // show its exit dialog.
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    // The newest alert dialog is taken to be the exit prompt, and it must already be showing.
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  private static boolean logged(String text) {
    // Substring match over every message captured since the last ShadowLog.clear().
    return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
  }
}
