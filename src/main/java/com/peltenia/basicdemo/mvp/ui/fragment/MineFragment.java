/*
 * Drives a personal-center page: a header shows the name, avatar, VIP text and login status, and a
 * click handler sends each menu tap to another page, a web page or an account action. initUIData
 * draws the header once, and initListener subscribes to EvtUserInfo on the RxBus so that each
 * event redraws it. All header data is read from the UserInfoHelper and BaseContent singletons
 * rather than from fragment arguments, so redrawing at any time picks up the latest cached user.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.PersonalCenterHelper;
import com.peltenia.basicdemo.util.DateUtils;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.common.web.WebViewActivity;
import com.evlavo.commonapi.bean.base.BaseContent;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.commonapi.constant.AppConfig;
import com.evlavo.commonapi.evt.EvtUserInfo;
import com.evlavo.commonapi.evt.RxBus;
import com.evlavo.helper.UserAgreementHelper;
import com.jess.arms.di.component.AppComponent;

public class MineFragment extends MBaseFragment {

    @BindView(R.id.avatarView)
    ImageView avatarImg;
    @BindView(R.id.tv_name)
    TextView nameTextView;
    @BindView(R.id.tv_open_vip)
    TextView openVipTv;
    @BindView(R.id.tv_vip)
    TextView vipTv;

    @BindView(R.id.tv_login_status)
    TextView loginStatusTv;
    /**
     * The logout and cancel-account items are shown only while the header sees a logged-in user
     * with cached info.
     */
    @BindView(R.id.menu_login_out)
    SuperTextView loginOut;

    @BindView(R.id.menu_cancel_account)
    SuperTextView cancelAccount;

    /**
     * Returns a new instance with no arguments, because the fragment reads all its state from
     * shared singletons.
     */
    public static Fragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected void initWidgets(View rootView) {

    }

    @Override
    protected void initListener(View view) {
        // Each EvtUserInfo event triggers a full header redraw, and the subscription is handed to
        // addSubscription rather than kept here.
        addSubscription(RxBus.getInstance().toObserverable(EvtUserInfo.class).subscribe(evt -> {
            initHeader();
        }));
    }

    /**
     * Works in two independent passes: the first picks the name, avatar and account-menu
     * visibility from the login state, and the second picks the VIP texts. Because the second pass
     * runs last, its loginStatusTv text replaces whatever the first pass set.
     */
    private void initHeader() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        // A login needs both the global flag and non-null cached info; if the flag is set but
        // userInfo is null, the guest branch runs.
        if (BaseContent.getInstance().isLogin() && userInfo != null) {
            nameTextView.setText(userInfo.getNickname());
            Glide.with(this)
                    .load(userInfo.getAvatar())
                    .error(R.mipmap.mine_icon_touxiang)
                    .into(avatarImg);
            cancelAccount.setVisibility(View.VISIBLE);
            loginOut.setVisibility(View.VISIBLE);
        } else {
            nameTextView.setText("欢迎使用" + getResources().getString(R.string.app_name));
            loginStatusTv.setText("登录使用更多功能");
            // Loading the placeholder resource itself, rather than just leaving the view alone,
            // replaces an avatar left over from a previous user.
            Glide.with(this)
                    .load(R.mipmap.mine_icon_touxiang)
                    .error(R.mipmap.mine_icon_touxiang)
                    .into(avatarImg);
            cancelAccount.setVisibility(View.GONE);
            loginOut.setVisibility(View.GONE);
        }
        // This test looks only at userInfo and ignores the BaseContent flag, so a cached VIP user
        // still gets VIP text even when the guest branch ran above.
        if (userInfo != null && userInfo.isVip()) {
            // DateUtils.isLongVip judges the expiry-date string, choosing between the permanent
            // label and a label that shows that date.
            if (DateUtils.isLongVip(userInfo.getVipExpireDate())) {
                vipTv.setText("永久VIP至尊用户");
            } else {
                vipTv.setText("有效期至：" + userInfo.getVipExpireDate());
            }
            openVipTv.setText("查看");
            loginStatusTv.setText("已开通会员");
        } else {
            vipTv.setText("开通享会员免广告功能");
            openVipTv.setText("开通");
            // This branch asks userInfo.isLogin() rather than BaseContent, so the two login checks
            // in this method can disagree.
            if (userInfo != null && userInfo.isLogin()) {
                loginStatusTv.setText("未开通会员");
            } else {
                loginStatusTv.setText("登录使用更多功能");
            }
        }

    }

    @OnClick({R.id.userLayout, R.id.rl_open_vip, R.id.menu_contact_service, R.id.menu_about_me,
            R.id.item_suggestion, R.id.item_setting, R.id.item_share, R.id.item_agreement, R.id.item_privacy,
            R.id.menu_login_out,R.id.menu_withdraw_privacy, R.id.menu_cancel_account})
    public void onViewClicked(View view) {
        // Taps that come too soon after the last one are dropped before any navigation starts.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // For a logged-in user, tapping the header does nothing.
            case R.id.userLayout:
                // Only users who are not logged in are sent to the login page
                if (!BaseContent.getInstance().isLogin()) {
                    PageUtils.openGroupActivity(activity, LoginFragment.class);
                }
                break;
            case R.id.item_suggestion:
                PageUtils.openGroupActivity(activity, FeedBackFragment.class);
                break;
            case R.id.item_setting:
                PageUtils.openGroupActivity(activity, MoreFragment.class);
                break;
            case R.id.rl_open_vip:
                PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                break;
            case R.id.item_agreement:
                WebViewActivity.start(activity, "用户协议", AppConfig.USER_AGREEMENT_URL);
                break;
            case R.id.item_privacy:
                WebViewActivity.start(activity, "隐私政策", AppConfig.PRIVACY_POLICY_URL);
                break;
            case R.id.item_share:
                PersonalCenterHelper.share(activity);
                break;
            case R.id.menu_about_me:
                PageUtils.openGroupActivity(activity, AboutFragment.class);
                break;
            case R.id.menu_contact_service:
                PersonalCenterHelper.startSerViceActivity(activity);
                break;
            case R.id.menu_login_out:
                PersonalCenterHelper.loginOut(activity);
                break;
            case R.id.menu_withdraw_privacy:
                // Unlike the other cases, this one casts getContext(), so the host context must be
                // an AppCompatActivity.
                UserAgreementHelper.revokeUserAgreementAuthorize((AppCompatActivity) getContext());
                break;
            case R.id.menu_cancel_account:
                PersonalCenterHelper.quitUser(activity);
                break;
        }
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {


    }

    @Override
    protected void initUIData(Bundle savedState) {
        initHeader();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }
}
