package com.st.wechatutils;

/**
 * 微信开放平台配置（占位值，不是真实的 id 和密钥）
 */
public class WxConfig {
    public static String APP_ID = "wx0000000000000000";
    public static String APP_SECRET = "00000000000000000000000000000000";
    /**
     * Scheme, host and port (no trailing "/") of the WeChat sign-in web API
     * (/sns/oauth2/access_token, /sns/userinfo). It points at this machine, where the server
     * replacement answers for it; the system property "wx.api.base.url" sets it.
     */
    public static String API_BASE_URL = System.getProperty("wx.api.base.url", "http://127.0.0.1:8960");
}
