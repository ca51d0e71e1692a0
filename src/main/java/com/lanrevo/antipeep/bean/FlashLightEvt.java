package com.lanrevo.antipeep.bean;

/**
 * EventBus event for the flashlight screens; index 1 switches everything off.
 */
public class FlashLightEvt {

    private int index;

    public FlashLightEvt(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
