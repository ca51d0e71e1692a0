/*
 * Shares the server's ShareInfo as a web page to the chosen client. WeChat and Moments go through
 * WechatHelper, which supplies an IWXAPI to send a SendMessageToWX request. QQ and QZone get a
 * Bundle that is passed to TencentHelper. Every result from either SDK listener, and the
 * unsupported case, ends in toast.
 */
package com.peltenia.basicdemo.helper;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evlavo.commonapi.bean.ClientTye;
import com.evlavo.commonapi.bean.response.ShareInfo;
import com.st.tencentutils.TencentHelper;
import com.st.tencentutils.TencentListener;
import com.st.wechatutils.WXchatListener;
import com.st.wechatutils.WechatHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares the app's web page (ShareInfo from the server) to WeChat, Moments, QQ or QZone.
 */
public class ShareHelper {

    /** QQ share bundle: a web page with title, summary, link and image. */
    private static final int QQ_REQ_TYPE_DEFAULT = 1;
    /** QQ share bundle cflag: open the QZone page at once. */
    private static final int QQ_FLAG_QZONE_AUTO_OPEN = 1;
    /** QQ share bundle cflag: QQ chat only, QZone hidden. */
    private static final int QQ_FLAG_QZONE_ITEM_HIDE = 2;

    /**
     * @param showToast whether the result (shared, failed, not supported) is toasted
     */
    public static void share(FragmentActivity activity, ClientTye type, ShareInfo info, boolean showToast) {
        // A null activity or info returns silently, with no toast even when showToast is set.
        if (activity == null || info == null) {
            return;
        }
        switch (type) {
            case WeChat:
            case PYQ:
                WechatHelper.toWechatShare(activity.getSupportFragmentManager(), new WXchatListener() {
                    @Override
                    public void toShare(IWXAPI api) {
                        // The WeChat message carries only the url, title and content; the icon is
                        // used only on the QQ path.
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = info.getUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = info.getTitle();
                        msg.description = info.getContent();
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The timestamp suffix gives each request its own transaction id.
                        req.transaction = "webpage" + System.currentTimeMillis();
                        req.message = msg;
                        // WeChat and PYQ share this branch: PYQ posts to the Moments timeline, and
                        // WeChat posts to a chat session.
                        req.scene = type == ClientTye.PYQ ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The toast text means "share succeeded".
                        toast(showToast, "分享成功");
                    }

                    @Override
                    public void onFailed(Exception e) {
                        toast(showToast, e.getMessage());
                    }
                });
                break;
            case QQ:
            case Qzone:
                Bundle params = new Bundle();
                params.putInt("req_type", QQ_REQ_TYPE_DEFAULT);
                params.putString("title", info.getTitle());
                params.putString("summary", info.getContent());
                params.putString("targetUrl", info.getUrl());
                params.putString("imageUrl", info.getIcon());
                params.putString("appName", AppUtils.getAppName());
                // Qzone sets cflag to 1, which opens QZone at once; QQ sets it to 2, which hides
                // the QZone option.
                params.putInt("cflag", type == ClientTye.Qzone ? QQ_FLAG_QZONE_AUTO_OPEN : QQ_FLAG_QZONE_ITEM_HIDE);
                TencentHelper.toTencentShare(activity, params, new TencentListener() {
                    @Override
                    public void onSuccess(String msg) {
                        // The QQ path toasts whatever message the SDK listener passes back.
                        toast(showToast, msg);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        toast(showToast, e.getMessage());
                    }
                });
                break;
            default:
                // Any other client type toasts "this share method is not supported yet".
                toast(showToast, "暂不支持该分享方式");
                break;
        }
    }

    /**
     * Every message passes through here, so showToast=false silences success, failure and
     * unsupported alike.
     */
    private static void toast(boolean showToast, String msg) {
        if (showToast) {
            ToastUtils.showShort(msg);
        }
    }
}
