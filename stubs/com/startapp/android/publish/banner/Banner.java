// Stand-in for StartApp's banner (an ad service, not rebuilt here): an empty View.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

  public Banner(Context context) {
    super(context);
  }
}
