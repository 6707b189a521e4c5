/*
 * Home screen with four buttons; each one starts a different activity and then tries to show an
 * interstitial. Ad behaviour is driven by static int flags, where 1 means on, which SplashAct sets
 * before this activity opens. onCreate reads the flags to initialise the StartApp SDK and its
 * optional splash, load an AdMob banner that stays hidden until it loads, and add a StartApp
 * banner. Pause, resume and destroy are forwarded to the ad objects under the same flags, and
 * pressing back shows an interstitial along with an exit confirmation dialog.
 */
package com.dorbetix.videocallstreaming;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
	
	/**
	 * Static flags read by every activity; each stays 0 (off) until SplashAct sets it, and only
	 * the value 1 turns a feature on.
	 */
	private static int startAppAdOn = 0;
	private static int startApp_ban = 0;
	private static int startApp_inter = 0;
	private static int startApp_in = 0;
	private static int startApp_out = 0;

	private static int admob_inter = 0;
	private static int admob_ban = 0;

	/**
	 * Its onPause and onResume are forwarded only while the StartApp flag is 1.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private AdView adView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The SDK is initialised only when StartApp is on, and the splash also needs startApp_in
		// to be 1; both run before setContentView.
		if (MainActivity.getStartApp() == 1) {
			StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);
			if (MainActivity.startApp_in == 1) {
				StartAppAd.showSplash(this, savedInstanceState);
			}
		};

		setContentView(R.layout.activity_main);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		adView = this.findViewById(R.id.adView);
		// Hidden first; only onAdLoaded makes it visible, so a failed or skipped load leaves no
		// empty banner area.
		adView.setVisibility(AdView.GONE);
		Log.d("Admob BANNER", "Status: " + MainActivity.getAdmob_Ban());
		if (MainActivity.getAdmob_Ban() == 1) {
			Log.d("Admob BANNER", "Status: Setup Listener");
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					Log.d("Admob BANNER", "Status: Banner onAdClosed");
					super.onAdClosed();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad " + errorCode);
					super.onAdFailedToLoad(errorCode);
				}

				@Override
				public void onAdLoaded() {
					adView.setVisibility(AdView.VISIBLE);
					Log.d("Admob BANNER", "Status: Banner onAdLoaded");
					super.onAdLoaded();
				}

				@Override
				public void onAdOpened() {
					Log.d("Admob BANNER", "Status: Banner onAdOpened");
					super.onAdOpened();
				}

				@Override
				public void onAdLeftApplication() {
					Log.d("Admob BANNER", "Status: Banner onAdLeftApplication");
					super.onAdLeftApplication();
				}
			});

			adView.loadAd(new AdRequest.Builder().build());
			Log.d("Admob BANNER", "Status: Load Ads Request");
		}

		// The StartApp banner is built in code and added to the frame with layout params asking
		// for bottom, horizontally centred placement.
		if (MainActivity.getStartApp_Ban() == 1) {
			FrameLayout stapLayout = findViewById(R.id.frame_startapp);
			Banner startAppBanner = new Banner(this);
			RelativeLayout.LayoutParams bannerParameters =
					new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
			bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			stapLayout.addView(startAppBanner, bannerParameters);
		}

		findViewById(R.id.button).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);
		findViewById(R.id.button4).setOnClickListener(this);
	}

	/**
	 * With the flags as SplashAct sets them, at most one of these two checks passes, because
	 * enabling either AdMob option sets the StartApp interstitial flag to 0.
	 */
	private void showInter(){
		Log.d("INTERS","VOID SHOW");
		if (MainActivity.getAdmob_Inter()==1) {
      AdmInters.show();
    }
	  if (MainActivity.getStartApp_inter()==1) {
		  startAppAd.showAd();
	  }
	}

	@Override
	protected void onPause() {
		if (adView != null && MainActivity.getAdmob_Ban() == 1) {
			adView.pause();
		}
		super.onPause();
		if (MainActivity.getStartApp() == 1) {
			startAppAd.onPause();
		};
	}

	@Override
	public void onResume() {
		super.onResume();
		if (MainActivity.getStartApp() == 1) {
			startAppAd.onResume();
		};
		if (adView != null && MainActivity.getAdmob_Ban() == 1) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null && MainActivity.getAdmob_Ban() == 1) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Plain static accessors: SplashAct writes the flags and the activities read them.
	 */
	public static void setStartApp(int stat) {
		MainActivity.startAppAdOn = stat;
	}

	public static int getStartApp () {
		return MainActivity.startAppAdOn;
	}
	public static void setStartApp_Ban(int stat) {
		MainActivity.startApp_ban= stat;
	}

	public static int getStartApp_Ban () {
		return MainActivity.startApp_ban;
	}
	public static void setStartApp_Inter(int stat) {
		MainActivity.startApp_inter = stat;
	}

	public static int getStartApp_inter () {
		return MainActivity.startApp_inter;
	}
	public static void setStartApp_In(int stat) {
		MainActivity.startApp_in= stat;
	}

	public static void setStartApp_Out(int stat) {
		MainActivity.startApp_out= stat;
	}

	public static void setadmob_ban(int stat) {
		MainActivity.admob_ban= stat;
	}

	public static int getAdmob_Ban() {
		return MainActivity.admob_ban;
	}

	public static void setadmob_inter(int stat) {
		MainActivity.admob_inter= stat;
	}
	public static int getAdmob_Inter() {
		return MainActivity.admob_inter;
	}

	@Override
	public void onClick(View v) {
		// Each case starts its target activity first and calls showInter right after, whether or
		// not an ad is ready.
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.button:
				intent.setClass(this, Wv_main.class);
				startActivity(intent);
				showInter();
				break;

			case R.id.button2:
				intent.setClass(this, Wv_main_web.class);
				startActivity(intent);
				showInter();
				break;

			case R.id.button3:
				intent.setClass(this, Wv_main_webview.class);
				startActivity(intent);
				showInter();
				break;

			case R.id.button4:
				intent.setClass(this, Wv_termos.class);
				startActivity(intent);
				showInter();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = false;

		switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:

				// Back first attempts an interstitial and then shows the dialog; "Yes" finishes
				// this activity, while "No" only closes the dialog.
				showInter();

				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						switch (which){
							case DialogInterface.BUTTON_POSITIVE:
								MainActivity.this.finish();
								break;

							case DialogInterface.BUTTON_NEGATIVE:

								break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("Are you sure to Exit?").setPositiveButton("Yes", dialogClickListener)
						.setNegativeButton("No", dialogClickListener).show();

				// For back, as for every other key, the default handling's result is what gets
				// returned.
				ret = super.onKeyDown(keyCode, event);

				break;

			default:

				ret = super.onKeyDown(keyCode, event);

				break;
		}

		return ret;
	}
}
