// Stands in for MVPArms (com.jess.arms, not served by the registries): only the members this app calls.
package com.jess.arms.http.log;

/** Only the log level the configuration picks; the app logs HTTP with its own interceptor. */
public class RequestInterceptor {
    public enum Level {
        NONE, REQUEST, RESPONSE, ALL
    }
}
