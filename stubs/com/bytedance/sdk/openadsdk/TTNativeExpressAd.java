// Stand-in for the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk: an ad service that is not
// rebuilt. Only the members the app calls; loads answer with a placeholder "AD" view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Map;

public interface TTNativeExpressAd {
    View getExpressAdView();

    int getImageMode();

    DislikeInfo getDislikeInfo();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setExpressInteractionListener(AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    int getInteractionType();

    void render();

    void destroy();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    TTAdDislike getDislikeDialog(Activity activity);

    void showInteractionExpressAd(Activity activity);

    void setSlideIntervalTime(int intervalTime);

    void setVideoAdListener(ExpressVideoAdListener listener);

    void setCanInterruptVideoPlay(boolean canInterrupt);

    Map<String, Object> getMediaExtraInfo();

    MediationNativeManager getMediationManager();

    void win(Double price);

    void loss(Double price, String reason, String winBidder);

    void setAdInteractionListener(TTAdInteractionListener listener);

    void setPrice(Double price);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** Interstitial listener: adds the close of the shown ad. */
    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }
}
