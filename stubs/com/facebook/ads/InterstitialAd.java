/* Stand-in for Facebook Audience Network, whose dependencies no reachable registry serves: there is no ad network here, so nothing loads and no callback fires by itself. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
  public InterstitialAd(Context context, String placementId) {}

  public void setAdListener(InterstitialAdListener listener) {}

  /**
   * Does nothing here. The library's loadAd requests an ad and then calls onAdLoaded or onError.
   */
  public void loadAd() {}

  public void show() {}

  public void destroy() {}
}
