// Stand-in for the Google Mobile Ads SDK (no ad network here): only the members this app calls.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

    private AdRequest() {
    }

    /**
     * With no ad network, nothing reads the extras or the request agent.
     */
    public static class Builder {

        /**
         * Drops extras; the SDK keeps them.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
