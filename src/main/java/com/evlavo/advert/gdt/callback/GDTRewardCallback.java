package com.evlavo.advert.gdt.callback;

import java.util.Map;

/**
 * Reward videos also report the end of the video and the reward with its data.
 */
public interface GDTRewardCallback extends GDTAdBaseCallback {
    void onVideoComplete();

    void onReward(Map map);
}
