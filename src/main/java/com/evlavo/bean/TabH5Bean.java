/*
 * A LitePal row whose values are only read here, through getters.
 */
package com.evlavo.bean;

import org.litepal.crud.LitePalSupport;

/**
 * An H5 tab of the main screen (table), in "sort" order.
 */
public class TabH5Bean extends LitePalSupport {
    private long id;
    private String name;
    private String url;
    private int sort;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getSort() {
        return sort;
    }

    /**
     * Leaves out id, so two rows with the same name, url and sort print the same.
     */
    @Override
    public String toString() {
        return "TabH5Bean{name='" + name + "', url='" + url + "', sort=" + sort + "}";
    }
}
