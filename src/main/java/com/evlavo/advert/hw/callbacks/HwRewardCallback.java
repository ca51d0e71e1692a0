package com.evlavo.advert.hw.callbacks;

/**
 * Reward videos also report the end of the video and the reward verification.
 */
public interface HwRewardCallback extends HwAdBaseCallback {
    void onVideoComplete();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
}
