/* Stand-in for Google Mobile Ads, which no reachable registry serves: there is no ad network here, so nothing loads and no callback fires by itself. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  /**
   * Does nothing here. The library initializes the Mobile Ads SDK.
   */
  public static void initialize(Context context, String applicationCode) {}
}
