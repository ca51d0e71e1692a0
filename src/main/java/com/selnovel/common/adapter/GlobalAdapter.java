/*
 * Supplies the status view for Gloading wrappers. It reuses a passed GlobalLoadingStatusView or
 * builds one bound to the holder's retry task, then sets the requested status. It hides the
 * message text only when the holder's data equals HIDE_LOADING_STATUS_MSG; any other data, null
 * included, leaves the message visible.
 */
package com.selnovel.common.adapter;

import android.view.View;

import com.billy.android.loading.Gloading;
import com.selnovel.common.view.GlobalLoadingStatusView;

public class GlobalAdapter implements Gloading.Adapter {

    //不显示加载中（错误状态） 提示信息变通方案
    public static final String HIDE_LOADING_STATUS_MSG = "hide_loading_status_msg";

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GlobalLoadingStatusView statusView = (convertView instanceof GlobalLoadingStatusView) ?
                (GlobalLoadingStatusView) convertView : null;
        // A convertView of any other type is not reused, and the new view gets the holder's retry
        // task.
        if (statusView == null) {
            // init status view here
            statusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }

        // do __NOT__ forget to this. important!
        statusView.setStatus(status);


        //是否需要显示提示信息

        statusView.setMsgViewVisibility(!HIDE_LOADING_STATUS_MSG.equals(holder.getData()));


        return statusView;
    }
}
