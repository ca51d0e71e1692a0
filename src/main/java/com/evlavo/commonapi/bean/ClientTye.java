package com.evlavo.commonapi.bean;

/**
 * Where to share to.
 */
public enum ClientTye {
    WeChat, PYQ, QQ, Qzone, WEIBO, UNKNOWN
}
