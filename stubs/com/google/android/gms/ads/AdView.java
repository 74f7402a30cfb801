/* Stand-in for Google Mobile Ads, which no reachable registry serves: there is no ad network here, so nothing loads and no callback fires by itself. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  public AdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The request is ignored here. The library's AdView fetches and shows an ad.
   */
  public void loadAd(AdRequest request) {}
}
