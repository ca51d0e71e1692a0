/*
 * Unchecked exception carrying a message, plus a stock message for an application context that was
 * never set.
 */
package com.evlavo.advert.csj.util;

public class AdException extends RuntimeException {

    public static final String APPLICATION_CONTEXT_IS_NULL = "Application context is null. Maybe you not called Csj.initialize(Context) method.";

    public AdException(String msg) {
        super(msg);
    }
}
