// Stand-in for the StartApp SDK (an ad service, not rebuilt here): setting it up only logs the app id.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

  public static void init(Context context, String appId, boolean returnAds) {
    Log.d("StartApp", "init " + appId);
  }
}
