// Stand-in for the Kuaishou (KS) ad SDK, com.kwad.sdk.api: an ad service that is not rebuilt. The
// load manager and the ads behind the SDK's interfaces: every load answers with placeholder ads (see
// AdPlaceholder); nothing here chooses an ad or a slot.
package com.kwad.sdk.api;

import standin.AdPlaceholder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class PlaceholderAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static class LoadManager implements KsLoadManager {
        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            MAIN.post(() -> {
                List<KsFeedAd> ads = new ArrayList<>();
                // Unlike the SDK, which requests ads over the network and can call onError, every
                // load here succeeds on the main thread. Feed loads give as many ads as the
                // scene's adNum, with a minimum of one: adNum 0 gives 1 ad and adNum 3 gives 3.
                // The listener's onError is never called.
                for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                    ads.add(new FeedAd());
                }
                listener.onFeedAdLoad(ads);
            });
        }

        @Override
        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            MAIN.post(() -> {
                // The result callback and the load callback both fire in the same posted task,
                // with the same single ad.
                List<KsFullScreenVideoAd> ads = Collections.singletonList(new FullScreenAd());
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            });
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            MAIN.post(() -> {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new InterstitialAd()));
            });
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            MAIN.post(() -> {
                List<KsRewardVideoAd> ads = Collections.singletonList(new RewardAd());
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            });
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            MAIN.post(() -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new SplashAd());
            });
        }
    }

    static class FeedAd implements KsFeedAd {
        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        /** The corner button is the dislike button. */
        @Override
        public View getFeedView(Context context) {
            View view = new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void clicked() {
                    if (listener != null) listener.onAdClicked();
                }

                @Override
                public void skipped() {
                    if (listener != null) listener.onDislikeClicked();
                }
            }).adWithButton(context, "×");
            MAIN.post(() -> {
                if (listener != null) listener.onAdShow();
            });
            return view;
        }
    }

    static class FullScreenAd implements KsFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public boolean isAdEnable() {
            // This is always true here. In the SDK it reports whether the loaded ad can still be
            // shown.
            return true;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            FullScreenVideoAdInteractionListener l = listener;
            new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    l.onVideoPlayStart();
                }

                @Override
                public void clicked() {
                    l.onAdClicked();
                }

                @Override
                public void played() {
                    l.onVideoPlayEnd();
                }

                @Override
                public void skipped() {
                    // Skipping reports onSkippedVideo and then also closes the page with
                    // onPageDismiss.
                    l.onSkippedVideo();
                    l.onPageDismiss();
                }

                @Override
                public void closed() {
                    l.onPageDismiss();
                }
            }).showPage(activity);
        }
    }

    static class InterstitialAd implements KsInterstitialAd {
        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            AdInteractionListener l = listener;
            new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    l.onAdShow();
                    l.onVideoPlayStart();
                }

                @Override
                public void clicked() {
                    l.onAdClicked();
                }

                @Override
                public void played() {
                    l.onVideoPlayEnd();
                }

                @Override
                public void skipped() {
                    l.onSkippedAd();
                    // Skipping reuses closed(), so onSkippedAd is followed by onAdClosed and then
                    // onPageDismiss.
                    closed();
                }

                @Override
                public void closed() {
                    l.onAdClosed();
                    l.onPageDismiss();
                }
            }).showPage(activity);
        }
    }

    static class RewardAd implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public boolean isAdEnable() {
            return true;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            RewardAdInteractionListener l = listener;
            new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    l.onVideoPlayStart();
                }

                @Override
                public void clicked() {
                    l.onAdClicked();
                }

                @Override
                public void played() {
                    l.onVideoPlayEnd();
                    // The reward is granted only when the placeholder reports that it played to
                    // the end; a skip just dismisses. onVideoSkipToEnd, onRewardStepVerify and
                    // onExtraRewardVerify are never called by this stub.
                    l.onRewardVerify();
                }

                @Override
                public void skipped() {
                    l.onPageDismiss();
                }

                @Override
                public void closed() {
                    l.onPageDismiss();
                }
            }).showPage(activity);
        }
    }

    static class SplashAd implements KsSplashScreenAd {
        @Override
        public View getView(Context context, SplashScreenAdInteractionListener listener) {
            return new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    listener.onAdShowStart();
                }

                @Override
                public void clicked() {
                    listener.onAdClicked();
                }

                @Override
                public void played() {
                    listener.onAdShowEnd();
                }

                @Override
                public void skipped() {
                    listener.onSkippedAd();
                }
            }).splashView(context);
        }
    }
}
