/*
 * Keeps a single app-wide interstitial ad in a static field. setInters creates it for a context
 * and ad unit and attaches a listener, load requests an ad only when none is ready, and show
 * displays it only when it has loaded. setInters must run before load or show, because both use
 * the field without a null check.
 */
package com.dorbetix.videocallstreaming;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmInters {

  private static InterstitialAd inters;

  public static void setInters(Context ctx, String adID){
      inters = new InterstitialAd(ctx);
      inters.setAdUnitId(adID);
      try {
          inters.setAdListener(new AdListener() {
              @Override
              public void onAdLoaded() {
              }

              @Override
              public void onAdOpened() {
                  super.onAdOpened();
              }

              @Override
              public void onAdLeftApplication() {
                  super.onAdLeftApplication();
              }

              @Override
              public void onAdClosed() {
                  super.onAdClosed();
                  // Requests the next ad as soon as the shown one is dismissed, so a later show
                  // call has one ready.
                  load();

              }

              @Override
              public void onAdFailedToLoad(int code) {
                  Log.e("INTERS", "onAdFailedToLoad - code:" + code);
                  super.onAdFailedToLoad(code);
              }
          });
      } catch (Exception e) {
      }
  }

  public static void load(){
      if (!inters.isLoaded()) {
          AdRequest intReq = new AdRequest.Builder().build();
          inters.loadAd(intReq);
          Log.d("INTERS", "LOADED & SHOW");
      }
  }

  public static void show(){
    if (inters.isLoaded()) {
      inters.show();
    }
  }
}
