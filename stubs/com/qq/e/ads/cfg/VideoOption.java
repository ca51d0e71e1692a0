// Stand-in for the Tencent GDT (YLH) ad SDK, com.qq.e: an ad service that is not rebuilt. Only the
// members the app calls; loads answer with a placeholder "AD" view.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
