package com.evlavo.bean;

/**
 * Banner size of an ad placement ("weight" is the width).
 */
public class AdvBannerBean {
    private int height;
    private int weight;

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        return "AdvBannerBean{height=" + height + ", weight=" + weight + "}";
    }
}
