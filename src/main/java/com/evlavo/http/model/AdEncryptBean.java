package com.evlavo.http.model;

/**
 * An ad API request body, encrypted.
 */
public class AdEncryptBean {
    private String data;

    public AdEncryptBean(String data) {
        this.data = data;
    }
}
