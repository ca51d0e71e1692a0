/*
 * One shared instance holds the contact. update copies qq into it, so any reference taken from
 * getInstance stays valid and sees the new value.
 */
package com.evlavo.commonapi.bean.response;

/**
 * Customer-service contact; the last one fetched is kept in getInstance().
 */
public class CustomerServiceInfo {
    private static final CustomerServiceInfo INSTANCE = new CustomerServiceInfo();
    private String qq;

    public static CustomerServiceInfo getInstance() {
        return INSTANCE;
    }

    /**
     * info must not be null, and a null qq in it clears the kept value.
     */
    public static void update(CustomerServiceInfo info) {
        INSTANCE.qq = info.qq;
    }

    public String getQq() {
        return qq;
    }

    @Override
    public String toString() {
        return "CustomerServiceInfo{qq='" + qq + "'}";
    }
}
