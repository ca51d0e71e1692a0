/*
 * Shows the monitoring log. initData builds the RecyclerView with dividers and an adapter, fills
 * it from MonitorLogBean.getMonitorLogBeans, shows an ad and writes the entry count.
 */
package com.lanrevo.antipeep.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.lanrevo.antipeep.adapter.MonitorLogAdapter;
import com.lanrevo.antipeep.bean.MonitorLogBean;
import com.lanrevo.antipeep.view.ColorDividerItemDecoration;
import com.selnovel.common.base.MBaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.List;

/**
 * <p>描述：偷拍日志</p>
 */
public class MonitorLogActivity extends MBaseActivity {

    @BindView(R.id.tv_monitor_num)
    TextView monitorNumTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initRecyclerView and null before that call.
     */
    private MonitorLogAdapter adapter;



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_monitor_log;
    }


    @Override
    protected void initListener() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come first because it creates the adapter that replaceData uses next.
        initRecyclerView();
        List<MonitorLogBean> list = MonitorLogBean.getMonitorLogBeans();
        adapter.replaceData(list);
        CommonAdvertHelper.showMainNewPageAdvert(this, null);
        // Count followed by the unit 次; for example, 4 entries shows "4次".
        monitorNumTv.setText(list.size() + "次");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ColorDividerItemDecoration dividerItemDecoration = new ColorDividerItemDecoration();
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new MonitorLogAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Registers layout_monitor_log_empty as the adapter's empty view, for when the list has no
        // entries.
        adapter.setEmptyView(R.layout.layout_monitor_log_empty, recyclerView);
    }

}
