package com.evlavo.commonapi.constant;

/**
 * App server settings. BASE_URL is the one setting that says where the server is: the system
 * property "app.base.url", else this machine; the server replacement's start sets it.
 */
public class AppConfig {
    public static String BASE_URL = System.getProperty("app.base.url", "http://127.0.0.1:8960/");

    /** Request content and response data are AES-encrypted (BaseReq, the converters). */
    public static final boolean API_ENCRYPTION = true;

    /** Key of the response data (the same text that CommonApiServiceHelper uses). */
    public static final String DATA_DEC_KEY = "YOUR_AES_KEY";
    /** The app key, kept encrypted with APP_KEY_DEC_KEY; sent encrypted with APP_KEY_ENC_KEY. */
    public static final String APP_KEY_DEC_KEY = "YOUR_APP_KEY_DEC";
    public static final String APP_KEY_ENC_KEY = "YOUR_APP_KEY_ENC";
    public static final String APP_KEY = "WaNbmeQZNOreJo+SmTP9hA==";

    public static final String USER_AGREEMENT_URL = BASE_URL + "h5/user_agreement.html";
    public static final String PRIVACY_POLICY_URL = BASE_URL + "h5/privacy_policy.html";
    public static final String PERSONAL_LISTING_URL = BASE_URL + "h5/personal_listing.html";
    public static final String TRIPARTITE_LISTING_URL = BASE_URL + "h5/tripartite_listing.html";
    public static final String VIP_URL = BASE_URL + "h5/vip_agreement.html";
    /** Customer-service page: service id, then the user id encrypted. */
    public static final String CONTACT_SERVICE_URL = BASE_URL + "h5/customer_service.html?sid=%s&uid=%s";
}
