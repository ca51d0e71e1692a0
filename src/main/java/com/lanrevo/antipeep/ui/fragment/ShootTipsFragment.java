/*
 * Shows a static tips page inflated from fragment_shoot_tips. Its one click handler, on rl_tip5,
 * opens ShootTipsCameraFragment through PageUtils. Five content text views are bound, and
 * setShowOrHide can collapse or expand any of them together with an arrow image.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.jess.arms.di.component.AppComponent;

public class ShootTipsFragment extends MBaseFragment {

    @BindView(R.id.tv_content1)
    TextView contentTv1;
    @BindView(R.id.tv_content2)
    TextView contentTv2;
    @BindView(R.id.tv_content3)
    TextView contentTv3;
    @BindView(R.id.tv_content4)
    TextView contentTv4;
    @BindView(R.id.tv_content6)
    TextView contentTv6;

    public static Fragment getInstance() {
        return new ShootTipsFragment();
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {

    }

    @Override
    protected void initWidgets(View view) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    public View initView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shoot_tips, container, false);
    }

    @OnClick({R.id.rl_tip5})
    public void onViewClicked(View view) {
        // The id check keeps this handler correct if more ids are added to the @OnClick list.
        if (view.getId() == R.id.rl_tip5) {
            PageUtils.openGroupActivity(activity, ShootTipsCameraFragment.class);
        }
    }

    /**
     * Toggles the given text between shown and gone and swaps the arrow: right arrow when
     * collapsed, down arrow when expanded.
     */
    private void setShowOrHide(TextView contentTv, ImageView imgTip) {
        // Visibility alone holds the expanded state, so the arrow stays in step only while both
        // are changed through this method.
        if (contentTv.getVisibility() == View.VISIBLE) {
            contentTv.setVisibility(View.GONE);
            imgTip.setImageResource(R.mipmap.mnagement_icon_right_a);
        } else {
            contentTv.setVisibility(View.VISIBLE);
            imgTip.setImageResource(R.mipmap.mnagement_icon_below_a);
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
