package com.st.tencentutils;

/**
 * QQ 互联配置（占位值，不是真实的应用 id）
 */
public class QqConfig {
    public static String APP_ID = "100000000";
}
