package com.evlavo.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A URL that the H5 pages intercept (table; registered, not yet read or written).
 */
public class UrlInterceptBean extends LitePalSupport {
    private long id;
    private String url;
}
