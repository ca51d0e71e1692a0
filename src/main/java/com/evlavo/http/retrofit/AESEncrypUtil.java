package com.evlavo.http.retrofit;

/**
 * The ad API's names for the app's one AES cipher (apache.rio.kluas_update.AESEncrypUtil).
 */
public class AESEncrypUtil {

    public static String encrypt(String content, String key) {
        return apache.rio.kluas_update.AESEncrypUtil.Encrypt(content, key);
    }

    public static String decrypt(String content, String key) {
        return apache.rio.kluas_update.AESEncrypUtil.Decrypt(content, key);
    }
}
