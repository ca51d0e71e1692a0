/*
 * One shared instance is updated field by field from a fetched copy, so holders of getInstance
 * keep the same object and see the latest values. Before any update, all four fields are null.
 */
package com.evlavo.commonapi.bean.response;

/**
 * What the app shares (title, text, link, image); the last one fetched is kept in getInstance().
 */
public class ShareInfo {
    private static final ShareInfo INSTANCE = new ShareInfo();
    private String title;
    private String content;
    private String url;
    private String icon;

    public static ShareInfo getInstance() {
        return INSTANCE;
    }

    /**
     * All four fields are overwritten, so a fetched copy with a missing field clears that field
     * here.
     */
    public static void update(ShareInfo info) {
        INSTANCE.title = info.title;
        INSTANCE.content = info.content;
        INSTANCE.url = info.url;
        INSTANCE.icon = info.icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public String toString() {
        return "ShareInfo{title='" + title + "', content='" + content + "', url='" + url + "', icon='" + icon + "'}";
    }
}
