package com.lanrevo.antipeep.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltenia.basicdemo.R;
import com.selnovel.library.view.CToolBar;

/**
 * Binds cToolBar and btn_detect into AntiCandidFragment and routes detect clicks to onViewClicked.
 */
public class AntiCandidFragment_ViewBinding implements Unbinder {
  private AntiCandidFragment target;

  private View detectBtnView;

  public AntiCandidFragment_ViewBinding(final AntiCandidFragment target, View source) {
    this.target = target;

    View view;
    target.cToolBar = Utils.findRequiredViewAsType(source, R.id.cToolBar, "field 'cToolBar'", CToolBar.class);
    view = Utils.findRequiredView(source, R.id.btn_detect, "field 'detectBtn' and method 'onViewClicked'");
    target.detectBtn = Utils.castView(view, R.id.btn_detect, "field 'detectBtn'", Button.class);
    detectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AntiCandidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolBar = null;
    target.detectBtn = null;

    detectBtnView.setOnClickListener(null);
    detectBtnView = null;
  }
}
