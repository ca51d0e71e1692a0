package com.lanrevo.antipeep.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.peltenia.basicdemo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrevo.antipeep.helper.LANScanner;

import java.util.List;

/**
 * Rows of the suspicious-device list: the device's IP address.
 */
public class DetectingResultAdapter extends BaseQuickAdapter<LANScanner.Device, BaseViewHolder> {

    Context context;

    public DetectingResultAdapter(int layoutResId, @Nullable List<LANScanner.Device> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LANScanner.Device item) {
        helper.setText(R.id.search_result_ip, item.getIp());
    }
}
