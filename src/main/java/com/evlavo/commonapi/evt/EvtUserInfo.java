package com.evlavo.commonapi.evt;

/**
 * Posted on RxBus when the saved user changed.
 */
public class EvtUserInfo {
}
