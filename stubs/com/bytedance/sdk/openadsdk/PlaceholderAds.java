// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: an ad service that is not
// rebuilt. The manager, the loader and the ads behind the SDK's interfaces: every load answers with
// placeholder ads (see AdPlaceholder); nothing here chooses an ad or a slot.
package com.bytedance.sdk.openadsdk;

import standin.AdPlaceholder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class PlaceholderAds {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static class Manager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new Loader(context);
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
            // The placeholder ads need no permission.
        }
    }

    static class Loader implements TTAdNative {
        private final Context context;

        Loader(Context context) {
            this.context = context;
        }

        private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
            // Every load succeeds in a task posted to the main looper, with max(1, adCount) ads,
            // so an adCount of 0 still gives one ad. The SDK's loaders can call onError instead.
            MAIN.post(() -> {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                    ads.add(new ExpressAd(context, slot));
                }
                listener.onNativeExpressAdLoad(ads);
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener);
        }

        @Override
        public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener);
        }

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            loadExpress(slot, listener);
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            // Load and both cached callbacks fire together in one posted task, and onError is
            // never called, unlike the SDK, where a load can fail.
            MAIN.post(() -> {
                RewardAd ad = new RewardAd();
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            MAIN.post(() -> listener.onFullScreenVideoAdLoad(new FullScreenAd()));
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
            // timeoutMs is ignored and the splash always loads. In the SDK the listener gets
            // onTimeout when the time runs out.
            MAIN.post(() -> listener.onSplashAdLoad(new SplashAd(context)));
        }
    }

    /** Banner, feed, draw and interstitial ad. */
    static class ExpressAd implements TTNativeExpressAd {
        private final AdSlot slot;
        private final View view;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislike;

        ExpressAd(Context context, AdSlot slot) {
            this.slot = slot;
            // In a container the corner button is the dislike button.
            view = new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void clicked() {
                    if (listener != null) listener.onAdClicked(view, getInteractionType());
                }

                @Override
                public void skipped() {
                    if (dislike != null) dislike.onSelected(0, "不感兴趣", false);
                }
            }).adWithButton(context, "×");
            // A banner, feed or draw ad shows when its view is put on screen; an interstitial
            // shows when its page opens (showInteractionExpressAd).
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow(view, getInteractionType());
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public int getImageMode() {
            return 0;
        }

        @Override
        public DislikeInfo getDislikeInfo() {
            return Collections::emptyList;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public int getInteractionType() {
            // Fixed at 2 for every ad here. The SDK reports each ad's own interaction type.
            return 2;
        }

        @Override
        public void render() {
            // Rendering always succeeds and reports the slot's accepted width and height. The SDK
            // can call onRenderFail instead.
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onRenderSuccess(view, slot.width, slot.height);
                }
            });
        }

        @Override
        public void destroy() {
            listener = null;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            dislike = callback;
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            // Always null here, where the SDK returns a dislike dialog object.
            return null;
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    if (listener != null) listener.onAdShow(view, getInteractionType());
                }

                @Override
                public void clicked() {
                    if (listener != null) listener.onAdClicked(view, getInteractionType());
                }

                @Override
                public void skipped() {
                    closed();
                }

                @Override
                public void closed() {
                    if (listener instanceof AdInteractionListener) {
                        ((AdInteractionListener) listener).onAdDismiss();
                    }
                }
            }).showPage(activity);
        }

        @Override
        public void setSlideIntervalTime(int intervalTime) {
        }

        @Override
        public void setVideoAdListener(ExpressVideoAdListener listener) {
        }

        @Override
        public void setCanInterruptVideoPlay(boolean canInterrupt) {
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return Collections.emptyMap();
        }

        @Override
        public MediationNativeManager getMediationManager() {
            return null;
        }

        @Override
        public void win(Double price) {
        }

        @Override
        public void loss(Double price, String reason, String winBidder) {
        }

        @Override
        public void setAdInteractionListener(TTAdInteractionListener listener) {
        }

        @Override
        public void setPrice(Double price) {
        }
    }

    static class RewardAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public int getRewardVideoAdType() {
            return 0;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customSceneName) {
            RewardAdInteractionListener l = listener;
            new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    l.onAdShow();
                }

                @Override
                public void clicked() {
                    l.onAdVideoBarClick();
                }

                @Override
                public void played() {
                    l.onVideoComplete();
                    l.onRewardVerify(true, 1, "reward", 0, "");
                    l.onRewardArrived(true, 0, new Bundle());
                }

                @Override
                public void skipped() {
                    l.onSkippedVideo();
                    l.onAdClose();
                }

                @Override
                public void closed() {
                    l.onAdClose();
                }
            }).showPage(activity);
        }
    }

    static class FullScreenAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            FullScreenVideoAdInteractionListener l = listener;
            new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    l.onAdShow();
                }

                @Override
                public void clicked() {
                    l.onAdVideoBarClick();
                }

                @Override
                public void played() {
                    l.onVideoComplete();
                }

                @Override
                public void skipped() {
                    l.onSkippedVideo();
                    l.onAdClose();
                }

                @Override
                public void closed() {
                    l.onAdClose();
                }
            }).showPage(activity);
        }
    }

    static class SplashAd implements TTSplashAd {
        private final View view;
        private AdInteractionListener listener;

        SplashAd(Context context) {
            view = new AdPlaceholder(new AdPlaceholder.Events() {
                @Override
                public void shown() {
                    if (listener != null) listener.onAdShow(view, 0);
                }

                @Override
                public void clicked() {
                    if (listener != null) listener.onAdClicked(view, 0);
                }

                @Override
                public void played() {
                    if (listener != null) listener.onAdTimeOver();
                }

                @Override
                public void skipped() {
                    if (listener != null) listener.onAdSkip();
                }
            }).splashView(context);
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }
    }
}
