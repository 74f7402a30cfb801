/* Stand-in for Facebook Audience Network, whose dependencies no reachable registry serves: there is no ad network here, so nothing loads and no callback fires by itself. */
package com.facebook.ads;

public interface InterstitialAdListener {
  void onInterstitialDisplayed(Ad ad);

  void onInterstitialDismissed(Ad ad);

  void onError(Ad ad, AdError adError);

  void onAdLoaded(Ad ad);

  void onAdClicked(Ad ad);

  void onLoggingImpression(Ad ad);
}
