// Stand-in for AdMob's banner (an ad service, not rebuilt here): an empty View;
// every load answers "no ad" through the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

  private AdListener listener;

  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /**
   * Fails at once here; AdMob answers asynchronously.
   */
  public void loadAd(AdRequest request) {
    if (listener != null) {
      listener.onAdFailedToLoad(AdRequest.NO_FILL);
    }
  }

  public void pause() {
  }

  public void resume() {
  }

  public void destroy() {
  }
}
