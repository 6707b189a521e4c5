// Stand-in for AdMob's interstitial (an ad service, not rebuilt here):
// every load answers "no ad" through the listener, so it is never loaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

  private AdListener listener;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    if (listener != null) {
      listener.onAdFailedToLoad(AdRequest.NO_FILL);
    }
  }

  /**
   * Always false, even after loadAd.
   */
  public boolean isLoaded() {
    return false;
  }

  public void show() {
  }
}
