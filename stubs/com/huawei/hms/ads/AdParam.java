// Stand-in for Huawei Ads Kit (HMS Ads SDK), com.huawei.hms.ads: an ad service that is not rebuilt.
// Only the members the app calls; loads answer with a placeholder "AD" view.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
