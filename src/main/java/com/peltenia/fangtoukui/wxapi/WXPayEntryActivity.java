package com.peltenia.fangtoukui.wxapi;

/**
 * WeChat answers pay requests here; like WXEntryActivity, the answer goes on to WXResultHandler.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
