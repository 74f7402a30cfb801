/* Stand-in for Google Mobile Ads, which no reachable registry serves: there is no ad network here, so nothing loads and no callback fires by itself. */
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}

  public void onAdClosed() {}
}
