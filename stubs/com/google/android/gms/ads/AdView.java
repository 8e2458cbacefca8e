// Stand-in for the Google Mobile Ads SDK (no ad network here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner: there is no ad to show.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Loads nothing, unlike the SDK.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
