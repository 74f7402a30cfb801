/* Stand-in for Google Mobile Ads, which no reachable registry serves: there is no ad network here, so nothing loads and no callback fires by itself. */
package com.google.android.gms.ads;

public class VideoController {
  public abstract static class VideoLifecycleCallbacks {
    public void onVideoEnd() {}
  }

  public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}

  /**
   * Always false here. The library returns true when the loaded ad has video.
   */
  public boolean hasVideoContent() {
    return false;
  }
}
