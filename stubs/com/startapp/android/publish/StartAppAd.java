// Stand-in for StartApp's interstitial and splash (an ad service, not rebuilt here): it has no ad and shows nothing.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

  public StartAppAd(Context context) {
  }

  public static void showSplash(Activity activity, Bundle savedInstanceState) {
  }

  public boolean showAd() {
    return false;
  }

  public void onPause() {
  }

  public void onResume() {
  }
}
