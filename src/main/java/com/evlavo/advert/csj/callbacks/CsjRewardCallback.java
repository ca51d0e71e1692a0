package com.evlavo.advert.csj.callbacks;

/**
 * Reward videos also report the end of the video and the reward verification.
 */
public interface CsjRewardCallback extends CsjAdBaseCallback {
    void onVideoComplete();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
}
