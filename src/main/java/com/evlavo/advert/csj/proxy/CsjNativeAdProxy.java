/*
 * Wraps an existing TTNativeExpressAd and presents it as a TTNativeExpressAd itself, so code that
 * expects the SDK type can be handed the wrapper. Most interface calls are passed straight to the
 * wrapped instance, and their results come back unchanged. Rendering, listeners, dislike handling
 * and teardown therefore all act on that one ad. The wrapper holds no state of its own beyond the
 * reference given at construction.
 */
package com.evlavo.advert.csj.proxy;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.Map;

public class CsjNativeAdProxy implements TTNativeExpressAd {
    /**
     * The only state: assigned once in the constructor and never replaced, so every forwarding
     * method acts on this same instance. No null check is made, so a null argument makes each
     * forwarding call throw NullPointerException.
     */
    private TTNativeExpressAd mTTNativeExpressAd;

    public CsjNativeAdProxy(TTNativeExpressAd rawTTNativeExpressAd) {
        mTTNativeExpressAd = rawTTNativeExpressAd;
    }

    /**
     * Exposes the wrapped ad so a caller can reach the SDK object directly instead of going
     * through this wrapper.
     */
    public TTNativeExpressAd getTTNativeExpressAd() {
        return mTTNativeExpressAd;
    }

    @Override
    public View getExpressAdView() {
        return mTTNativeExpressAd.getExpressAdView();
    }

    @Override
    public int getImageMode() {
        return mTTNativeExpressAd.getImageMode();
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        return mTTNativeExpressAd.getDislikeInfo();
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener expressAdInteractionListener) {
        // This overload and the next each forward to the wrapped ad's overload with the same
        // parameter type. Java picks which one runs from the static type of the listener argument
        // at the call site.
        mTTNativeExpressAd.setExpressInteractionListener(expressAdInteractionListener);
    }

    @Override
    public void setExpressInteractionListener(AdInteractionListener adInteractionListener) {
        mTTNativeExpressAd.setExpressInteractionListener(adInteractionListener);
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener ttAppDownloadListener) {
        mTTNativeExpressAd.setDownloadListener(ttAppDownloadListener);
    }

    @Override
    public int getInteractionType() {
        return mTTNativeExpressAd.getInteractionType();
    }

    @Override
    public void render() {
        mTTNativeExpressAd.render();
    }

    @Override
    public void destroy() {
        // Destroys the wrapped ad, but the field keeps its reference, so later calls through this
        // wrapper still reach the destroyed instance.
        mTTNativeExpressAd.destroy();
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback dislikeInteractionCallback) {
        mTTNativeExpressAd.setDislikeCallback(activity, dislikeInteractionCallback);
    }

    @Override
    public void setDislikeDialog(TTDislikeDialogAbstract ttDislikeDialogAbstract) {
        mTTNativeExpressAd.setDislikeDialog(ttDislikeDialogAbstract);
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return mTTNativeExpressAd.getDislikeDialog(activity);
    }

    @Override
    public void showInteractionExpressAd(Activity activity) {
        mTTNativeExpressAd.showInteractionExpressAd(activity);
    }

    @Override
    public void setSlideIntervalTime(int intervalTime) {
        mTTNativeExpressAd.setSlideIntervalTime(intervalTime);
    }

    @Override
    public void setVideoAdListener(ExpressVideoAdListener expressVideoAdListener) {
        mTTNativeExpressAd.setVideoAdListener(expressVideoAdListener);
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterruptVideoPlay) {
        mTTNativeExpressAd.setCanInterruptVideoPlay(canInterruptVideoPlay);
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return mTTNativeExpressAd.getMediaExtraInfo();
    }

    @Override
    public MediationNativeManager getMediationManager() {
        return mTTNativeExpressAd.getMediationManager();
    }

    @Override
    public void win(Double price) {

    }

    @Override
    public void loss(Double price, String reason, String winBidder) {

    }

    @Override
    public void setAdInteractionListener(TTAdInteractionListener ttAdInteractionListener) {

    }

    @Override
    public void setPrice(Double price) {

    }
}
