/*
 * Home screen that loads a feed advert into a container and routes four menu taps to their
 * features. ButterKnife binds feedAd and the click handler through HomeFragment_ViewBinding, and
 * initUIData loads the advert. onViewClicked dispatches on the tapped view's id: three targets are
 * started as activities and the protection tool fragment opens through
 * PageUtils.openGroupActivity.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.lanrevo.antipeep.ui.activity.AntiCandidActivity;
import com.lanrevo.antipeep.ui.activity.PreventListenActivity;
import com.lanrevo.antipeep.ui.activity.RedDotTestActivity;
import com.lanrevo.antipeep.ui.fragment.ProtectToolFragment;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.jess.arms.di.component.AppComponent;

public class HomeFragment extends MBaseFragment {

    @BindView(R.id.feed_ad)
    FrameLayout feedAd;

    /**
     * Returns a new fragment on every call, with no arguments set.
     */
    public static Fragment getInstance() {
        return new HomeFragment();
    }


    /**
     * 当前fragment的布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedState) {

        // The host activity must be an AppCompatActivity, or the cast throws ClassCastException.
        // feedAd must already be bound, because the advert is loaded into it.
        CommonAdvertHelper.loadFeedAd((AppCompatActivity) activity, feedAd);
    }

    @Override
    protected void initWidgets(View rootView) {

    }

    /**
     * 将dagger注入到当前的fragment中
     *
     * @param appComponent
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


     /**
      * The ids listed here must match the cases below; a view id with no case does nothing.
      */
     @OnClick({R.id.menu_anti_candid, R.id.ll_prevent_listen, R.id.menu_protect_tool, R.id.menu_red_dot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_anti_candid:
                PageUtils.startActivity(activity, AntiCandidActivity.class);
                break;
            case R.id.ll_prevent_listen:
                PageUtils.startActivity(activity, PreventListenActivity.class);
                break;
            case R.id.menu_protect_tool:
                // Unlike the other entries, this target is a fragment class, so it opens through
                // openGroupActivity instead of being started as an activity.
                PageUtils.openGroupActivity(activity, ProtectToolFragment.class);
                break;
            case R.id.menu_red_dot:
                PageUtils.startActivity(activity, RedDotTestActivity.class);
                break;
        }
    }


}
