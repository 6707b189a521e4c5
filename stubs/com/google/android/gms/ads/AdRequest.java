// Stand-in for AdMob (an ad service, not rebuilt here): a request for an ad.
package com.google.android.gms.ads;

public class AdRequest {

  // What a stand-in load answers: no ad to show.
  static final int NO_FILL = 3;

  public static class Builder {

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
