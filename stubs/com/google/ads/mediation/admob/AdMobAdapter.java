// Stand-in for the Google Mobile Ads SDK (no ad network here): only the members this app calls.
package com.google.ads.mediation.admob;

/**
 * Used only as the key of the AdMob network extras bundle.
 */
public class AdMobAdapter {
}
