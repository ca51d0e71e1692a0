package com.lanrevo.antipeep.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;

/**
 * Binds the entry count and the list into MonitorLogActivity.
 */
public class MonitorLogActivity_ViewBinding implements Unbinder {
  private MonitorLogActivity target;

  public MonitorLogActivity_ViewBinding(MonitorLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonitorLogActivity_ViewBinding(MonitorLogActivity target, View source) {
    this.target = target;

    target.monitorNumTv = Utils.findRequiredViewAsType(source, R.id.tv_monitor_num, "field 'monitorNumTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonitorLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monitorNumTv = null;
    target.recyclerView = null;
  }
}
