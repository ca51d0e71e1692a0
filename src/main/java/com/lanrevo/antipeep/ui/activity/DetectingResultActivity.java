/*
 * Lists the devices found by a scan. initData shows an ad, reads the data_list JSON extra, parses
 * it into Device objects, writes the count into deviceNumTv and binds the list to a vertical
 * RecyclerView. With no intent, or an empty string, only the ad is shown.
 */
package com.lanrevo.antipeep.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lanrevo.antipeep.adapter.DetectingResultAdapter;
import com.lanrevo.antipeep.helper.LANScanner;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnovel.common.base.MBaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Type;
import java.util.List;

public class DetectingResultActivity extends MBaseActivity {

    @BindView(R.id.search_recyclerview)
    RecyclerView recyclerViewSearchResult;

    @BindView(R.id.tv_device_num)
    TextView deviceNumTv;

    /**
     * 适配器
     */
    public DetectingResultAdapter adapter;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_detecting_result;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Placed before the intent check, so the ad runs even when no data follows.
        CommonAdvertHelper.showMainNewPageAdvert(this, null);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String devicesJson = intent.getStringExtra("data_list");
        if (ObjectUtils.isNotEmpty(devicesJson)) {
            // The TypeToken subclass keeps the generic element type, which Gson needs to build
            // Device objects rather than untyped maps.
            Type type = new TypeToken<List<LANScanner.Device>>() {
            }.getType();
            List<LANScanner.Device> devices = new Gson().fromJson(devicesJson, type);
            SpanUtils.with(deviceNumTv).append("发现").append(devices.size() + "")
                    .setForegroundColor(Color.parseColor("#F23C23"))
                    .append("台设备").create();
            //初始化适配器
            initRecyclerView(devices);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Binds the parsed list with the item_detecting_result row layout; called once from initData.
     */
    private void initRecyclerView(List<LANScanner.Device> devices) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerViewSearchResult.setLayoutManager(linearLayoutManager);
        adapter = new DetectingResultAdapter(R.layout.item_detecting_result, devices, activity);
        recyclerViewSearchResult.setAdapter(adapter);
    }

}
