/*
 * Shows a second bundled HTML page in a WebView. Banner setup and lifecycle forwarding follow
 * MainActivity's static ad flags. Its WebViewClient keeps http, https and file links in the
 * WebView, but sends any link ending in the path segment "blank" to an external viewer with that
 * segment removed. A progress dialog is shown while each page loads. Back goes through WebView
 * history, and at its start finishes the activity and shows a StartApp interstitial.
 */
package com.dorbetix.videocallstreaming;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class Wv_main_web extends AppCompatActivity {
	
	private WebView mwebView;
	ProgressDialog prDialog;
	private StartAppAd startAppAd = new StartAppAd(this);
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_wv_main);

		adView = this.findViewById(R.id.adView);
		// Stays hidden until onAdLoaded fires, so a banner that never loads takes no space.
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

		// Adds a code-built StartApp banner to the frame, positioned at the bottom centre.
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

		mwebView=findViewById(R.id.webView);
		mwebView.setWebViewClient( new MyWebViewClient());
		mwebView.setClickable(false);
		mwebView.setHorizontalScrollBarEnabled(true);
    mwebView.setVerticalScrollBarEnabled(true);

		// Settings are applied before the first loadUrl. LOAD_CACHE_ELSE_NETWORK prefers any
		// cached copy, even an expired one, over the network.
		WebSettings settings = mwebView.getSettings();
		settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		mwebView.getSettings().setSupportZoom(true);
		mwebView.getSettings().setBuiltInZoomControls(true);
		mwebView.getSettings().setJavaScriptEnabled(true);
		mwebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		// The page URL is fixed here rather than taken from an overridable method.
		mwebView.loadUrl("file:///android_asset/tab2.html");
		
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
	
	
	private class MyWebViewClient extends WebViewClient
	   {
	       @Override
	       public boolean shouldOverrideUrlLoading(WebView view, String url) 
	       {
	       	boolean answer=false;
	       	   // true means this client dealt with the URL; a null URL or another scheme returns
	       	   // false and loads normally.
	       	   if ((url != null) && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:///")))
	           {
	       		   //Check for a link ending in /blank, which is opened outside the app
	           	String xurl   = url.substring(url.lastIndexOf("/") + 1);    		   	   	
	       		  
	           	if( xurl.equals("blank")){
	           		// When no app handles the intent, the ActivityNotFoundException is caught and
	           		// nothing is loaded.
	           		try{
	           			String newurl = url.replace("/" + xurl, "");	           			
	           			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(newurl));
		       			startActivity(intent);
		       			}
		       		catch (ActivityNotFoundException e) {
						}
	           		}
	           	else
	           		{mwebView.loadUrl(url);}	       		   
	           	   
	     		   answer=true;
	           }
	           
	           return answer;
	       }
	       
	       public void onPageStarted(WebView view, String url, Bitmap favicon) {
	        	
      			super.onPageStarted(view, url, favicon);
      			// The previous dialog is dismissed before a new one is created, so redirects never
      			// leave several dialogs open.
      			if (prDialog != null){prDialog.dismiss();}
      			prDialog=new ProgressDialog(Wv_main_web.this);
      			prDialog.setMessage("Please wait ...");
      			prDialog.show();
			}
	       @Override
	      	public void onPageFinished(WebView view, String url) {
	      		super.onPageFinished(view, url);
	      		if (prDialog != null){prDialog.dismiss();}
	      	}		
	   }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   // Consumes only the back key-down; all other input reaches the default handler.
	   if (event.getAction() == KeyEvent.ACTION_DOWN) {
	       switch (keyCode)
	       { 
	       case KeyEvent.KEYCODE_BACK:
	           if (mwebView.canGoBack() == true){
	               mwebView.goBack();
	           }
	           else{
	        	   // With no history left, the activity finishes and a StartApp interstitial is
	        	   // requested regardless of the StartApp flag.
	        	   finish();
	        	   startAppAd.showAd();
	           }	
	           return true;
	       }

	   }
	   return super.onKeyDown(keyCode, event);
	}
	}
