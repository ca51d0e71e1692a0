/*
 * Drives a settings page. It shows the logout and cancel-account items only for a logged-in user
 * with cached info, puts the combined size of three cache directories on the clear item, and sends
 * taps to update checks, sharing, feedback, about, customer service, cache clearing and account
 * actions. initUIData fills in both the menu visibility and the cache size. An EvtUserInfo
 * subscription refreshes only the visibility. The size is worked out again each time the page
 * becomes visible to the user and after a cache clear succeeds.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.AppUpdateHelper;
import com.peltenia.basicdemo.helper.CacheHelper;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.peltenia.basicdemo.helper.PersonalCenterHelper;
import com.peltenia.basicdemo.helper.ShareHelper;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.evlavo.commonapi.api.RxObserver;
import com.evlavo.commonapi.bean.ClientTye;
import com.evlavo.commonapi.bean.base.BaseContent;
import com.evlavo.commonapi.bean.response.ShareInfo;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.commonapi.evt.EvtUserInfo;
import com.evlavo.commonapi.evt.RxBus;
import com.evlavo.helper.UserAgreementHelper;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.tools.PictureFileUtils;

import per.goweii.anylayer.Layer;

public class MoreFragment extends MBaseFragment {

    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.item_clear)
    SuperTextView itemClear;
    @BindView(R.id.menu_login_out)
    SuperTextView loginOut;
    @BindView(R.id.menu_cancel_account)
    SuperTextView cancelAccount;

    @Override
    protected void initWidgets(View rootView) {

    }

    @Override
    protected void initListener(View view) {

        // Each EvtUserInfo event only re-applies the menu visibility; the cache size shown is left
        // as it was.
        addSubscription(RxBus.getInstance().toObserverable(EvtUserInfo.class).subscribe(evt -> {
            initLoginData();

        }));

    }

    @Override
    protected void initUIData(Bundle savedState) {
        initLoginData();
        // A page added by MGroupActivity gets no visibility change, so the size is also set here.
        setCacheSize();
    }

    /**
     * Both the BaseContent login flag and non-null cached user info are needed before the logout
     * and cancel-account items are shown.
     */
    private void initLoginData() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (BaseContent.getInstance().isLogin() && userInfo != null) {
            cancelAccount.setVisibility(View.VISIBLE);
            loginOut.setVisibility(View.VISIBLE);
        } else {
            cancelAccount.setVisibility(View.GONE);
            loginOut.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRealVisibleToUser(boolean firstVisible) {
        super.onRealVisibleToUser(firstVisible);
        // The size is computed again on every real visibility change, so caches changed on other
        // pages are reflected when the user returns.
        setCacheSize();
    }

    private void setCacheSize() {
        // Adds the byte lengths of the app's internal cache directory, its external cache
        // directory and the picture library's disk cache, then has byte2FitMemorySize pick a unit
        // that fits the total.
        String size = ConvertUtils.byte2FitMemorySize(FileUtils.getLength(activity.getCacheDir())
                + FileUtils.getLength(activity.getExternalCacheDir())
                + FileUtils.getLength(PictureFileUtils.getDiskCacheDir(activity)))
                ;
        itemClear.setRightString(size);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {


    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @OnClick({R.id.item_update, R.id.item_share, R.id.item_about, R.id.item_service,
            R.id.item_clear, R.id.menu_cancel_account, R.id.item_suggestion, R.id.menu_login_out,
            R.id.menu_withdraw_privacy})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.item_update:
                AppUpdateHelper.getInstance()
                        .checkUpdate(activity, true)
                ;
                break;
            case R.id.item_suggestion:
                PageUtils.openGroupActivity(activity, FeedBackFragment.class);
                break;
            case R.id.item_share:
                // The client type picked in the dialog is passed to ShareHelper together with the
                // ShareInfo singleton.
                DialogHelper.showShareDialog(activity, new DialogHelper.OnDialogClickListener<ClientTye>() {
                    @Override
                    public void onItemClick(ClientTye clientTye, Layer anyLayer) {
                        ShareHelper.share(activity, clientTye, ShareInfo.getInstance(), true);
                    }
                });
                break;
            case R.id.item_about:
                PageUtils.openGroupActivity(activity, AboutFragment.class);
                break;
            case R.id.item_service:
                PersonalCenterHelper.startSerViceActivity(activity);
                break;
            case R.id.menu_cancel_account:
                PersonalCenterHelper.quitUser(activity);
                break;
            case R.id.item_clear:
                // Only onSuccess is overridden here, so the toast appears and the size is computed
                // again only when the clear succeeds.
                CacheHelper.getInstance().clearCache(activity)
                        .subscribe(new RxObserver<Boolean>(activity, true) {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                ToastUtils.showShort("清除完成");
                                setCacheSize();
                            }
                        });
                break;
            case R.id.menu_login_out:
                PersonalCenterHelper.loginOut(activity);
                break;
            case R.id.menu_withdraw_privacy:
                // The cast requires the host context to be an AppCompatActivity.
                UserAgreementHelper.revokeUserAgreementAuthorize((AppCompatActivity) getContext());
                break;
        }
    }
}
