// Stand-in for Google's ads SDK (an ad service, not served by the registry): a request that
// carries nothing, so the screens that ask for an ad can run. No ad is ever fetched.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
