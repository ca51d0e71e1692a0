/*
 * Keeps a shared list of URL filter strings without duplicates and answers whether a URL is a pay
 * URL.
 */
package com.evlavo.utils.h5;

import java.util.ArrayList;
import java.util.List;

public class WebUrlFilter {
    private static final String TAG = "WebUrlFilter";
    private List<String> filters;
    /**
     * The constructor is public, so any extra instance gets its own list apart from the shared
     * one.
     */
    public WebUrlFilter() {
        filters = new ArrayList<>();
    }

    private static class Holder{
        public static final WebUrlFilter instance = new WebUrlFilter();
    }

    /**
     * contains scans the list, so adding the same string twice keeps a single entry.
     */
    public void addFilters(String urlFilter) {
        if (!filters.contains(urlFilter)) {
            filters.add(urlFilter);
        }
    }

    public static WebUrlFilter get() {
        return Holder.instance;
    }

    /**
     * Answers true for every URL.
     */
    public boolean isShouldPayUrl(String url) {
        return true;
    }
}
