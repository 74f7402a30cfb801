/* Stand-in for Google Mobile Ads, which no reachable registry serves: there is no ad network here, so nothing loads and no callback fires by itself. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
  public InterstitialAd(Context context) {}

  public void setAdUnitId(String adUnitId) {}

  public void loadAd(AdRequest request) {}

  public void setAdListener(AdListener listener) {}

  /**
   * Always false here. The library's isLoaded returns true once an ad has loaded.
   */
  public boolean isLoaded() {
    return false;
  }

  public void show() {}
}
