// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: an ad service that is not
// rebuilt. Only the members the app calls; loads answer with a placeholder "AD" view.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId;

    private TTAdConfig(Builder b) {
        appId = b.appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
