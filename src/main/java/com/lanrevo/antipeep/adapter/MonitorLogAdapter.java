package com.lanrevo.antipeep.adapter;

import android.content.Context;

import com.peltenia.basicdemo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevo.antipeep.bean.MonitorLogBean;

/**
 * Rows of the monitor log: the time of each entry.
 */
public class MonitorLogAdapter extends BaseQuickAdapter<MonitorLogBean, BaseViewHolder> {

    Context context;

    public MonitorLogAdapter(Context context) {
        super(R.layout.item_monitor_log, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorLogBean item) {
        helper.setText(R.id.tv_monitor_time, item.getMonitorTime());
    }
}
