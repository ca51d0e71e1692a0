/*
 * Each constant carries one date pattern string, and getValue returns it.
 */
package com.evlavo.commonapi.util;

/**
 * Date patterns.
 */
public enum DateStyle {
    YYYY_MM_DD_HH_MM_EN("yyyy-MM-dd HH:mm");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
