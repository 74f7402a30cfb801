/* Stand-in for Facebook Audience Network, whose dependencies no reachable registry serves: there is no ad network here, so nothing loads and no callback fires by itself. */
package com.facebook.ads;

/**
 * Carries no error code or message here, unlike the library's AdError.
 */
public class AdError {
}
