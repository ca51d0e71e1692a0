/*
 * Shows the membership screen: a header with the user's VIP state, a three-column grid of
 * purchasable goods fetched from the server, and a pay button whose label tracks the selected
 * goods. initUIData drives setup. It subscribes to user-info events that redraw the header and
 * builds the grid. When the goods arrive, it may move a permanent plan to the front before filling
 * the adapter and preselecting the first item. Tapping a goods cell updates selectGoods through
 * payClickedListener. Tapping pay runs createOrderInfo, which checks login, agreement and
 * selection, then creates an Alipay or WeChat order and hands it to that SDK. After a reported
 * payment success the screen calls for user info and closes its group activity.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.adapter.VipPayAdapter1;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.peltenia.basicdemo.util.DateUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.ClickUtil;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.common.web.WebViewActivity;
import com.selnovel.library.view.CToolBar;
import com.evlavo.commonapi.api.CommonApiServiceHelper;
import com.evlavo.commonapi.api.RxObserver;
import com.evlavo.commonapi.bean.base.BaseContent;
import com.evlavo.commonapi.bean.request.CreateOrderReq;
import com.evlavo.commonapi.bean.response.AliPayOrderInfo;
import com.evlavo.commonapi.bean.response.Goods;
import com.evlavo.commonapi.bean.response.UserInfo;
import com.evlavo.commonapi.bean.response.UserInfoHelper;
import com.evlavo.commonapi.bean.response.WxPayOrderInfo;
import com.evlavo.commonapi.constant.AppConfig;
import com.evlavo.commonapi.constant.GlobalInfo;
import com.evlavo.commonapi.evt.EvtUserInfo;
import com.evlavo.commonapi.evt.RxBus;
import com.jess.arms.di.component.AppComponent;
import com.rxjava.rxlife.RxLife;
import com.st.alipay.AlipayHelper;
import com.st.alipay.OnAliPayListener;
import com.st.helper.PayClient;
import com.st.wechatutils.WXchatListener;
import com.st.wechatutils.WechatHelper;
import com.st.wechatutils.bean.WxPayInfo;

import java.util.List;

import per.goweii.anylayer.Layer;

public class VIPCentreFragment extends MBaseFragment {

    /**
     * These fields are written and cleared by VIPCentreFragment_ViewBinding, which assigns them
     * directly, so they cannot be private.
     */
    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.tv_vip)
    TextView vipTv;
    @BindView(R.id.tv_open_vip)
    TextView openVipTv;
    @BindView(R.id.recyclerView_vip_pay)
    RecyclerView recyclerView;
    /**
     * Created in initUIData with payClickedListener, through which it reports taps on a goods cell
     * back to this fragment.
     */
    private VipPayAdapter1 vipPayAdapter;
    /**
     * The goods the next order is created for: the first item once the list arrives, then
     * whichever cell the user taps. It stays null until the goods request succeeds, which
     * createOrderInfo checks.
     */
    Goods selectGoods;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.rb_check_vip)
    CheckBox checkBoxVip;
    @BindView(R.id.cb_weixin)
    RadioButton wxCheckBox;
    /**
     * The channel for the next order; createOrderInfo sets it again from wxCheckBox before each
     * request, so the default set in initUIData does not decide the channel by itself.
     */
    private PayClient curPayClient;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vip_center, container, false);
    }

    @Override
    protected void initWidgets(View rootView) {
        // statusBarDarkFont(false) asks for light status-bar text and icons on this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Reads the cached user, not the server, so it shows whatever UserInfoHelper holds at call
     * time; a null user is shown as not subscribed.
     */
    private void initHeader() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (userInfo != null && userInfo.isVip()) {
            // DateUtils.isLongVip decides from the expiry date whether the membership counts as
            // permanent; otherwise the raw date string is shown followed by the expiry wording.
            if (DateUtils.isLongVip(userInfo.getVipExpireDate())) {
                vipTv.setText("永久VIP至尊用户");
            } else {
                vipTv.setText(userInfo.getVipExpireDate() + " 到期");
            }
            openVipTv.setText("已开通");
        } else {
            vipTv.setText("开通会员，享受特权");
            openVipTv.setText("未开通");
        }
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedState) {

        // Every EvtUserInfo posted on the RxBus redraws the header, so a login or a refreshed
        // profile elsewhere updates this screen; the direct call below covers the state present
        // right now.
        addSubscription(
                RxBus.getInstance().toObserverable(EvtUserInfo.class).subscribe(evt -> {
                    initHeader();
                }));
        initHeader();
        setPayType(PayClient.WeChat);
        vipPayAdapter = new VipPayAdapter1(mContext, payClickedListener);
        // Three columns; the span lookup set later can widen the first cell to a full row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(vipPayAdapter);
        // RxLife.as(this) ties the request to this fragment's lifecycle, so the callbacks do not
        // run after it is gone.
        CommonApiServiceHelper.getInstance().getAllGoods().as(RxLife.as(this))
                .subscribe(new RxObserver<List<Goods>>(activity, false) {
                    @Override
                    public void onSuccess(List<Goods> goods) {
                        // judgeForever both detects and reorders: when it returns true the
                        // permanent plan is already at index 0, and the lookup gives that position
                        // all 3 spans and every other cell 1. Example: [monthly, yearly,
                        // permanent] becomes [permanent, monthly, yearly]; the permanent plan
                        // fills the first row and the other two share the next row.
                        if (judgeForever(goods)) {
                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    if (position == 0) {
                                        return 3;
                                    }
                                    return 1;
                                }
                            });
                        }
                        // Runs whether or not a permanent plan was found, so the first item in the
                        // final order becomes the default selection.
                        initGoods(goods);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        super.onError(errorCode, errorMessage);
                    }
                });
    }

    /**
     * Mutates the caller's list in place. Only the first item with validity type 3 is moved, and
     * later ones keep their positions. A null or empty list returns false untouched.
     */
    private boolean judgeForever(List<Goods> goods) {
        if (goods == null || goods.size() == 0) return false;
        for (int i = 0; i < goods.size(); i++) {
            Goods good = goods.get(i);
            if (good.getValidityType() == 3) {
                //3 永久 ，put first index
                goods.remove(i);
                goods.add(0, good);
                return true;
            }
        }
        return false;
    }


    private void initGoods(List<Goods> nGoods) {
        // An empty list leaves the previous selection, button text and adapter data as they were.
        if (nGoods.size() <= 0 || !ObjectUtils.isNotEmpty(nGoods)) return;
        if (nGoods.get(0) == null) return;
        // Preselects the first cell so the pay button shows a price before the user taps anything.
        selectGoods = nGoods.get(0);
        setBtnPay();
        // The list is also stored in the shared static GlobalInfo.goods, and the adapter is fed
        // from that same list object.
        GlobalInfo.goods = nGoods;
        vipPayAdapter.replaceData(GlobalInfo.goods);
    }


    /**
     * 设置底部按钮
     */
    private void setBtnPay() {
        // Example: for a non-VIP and a disPrice of 68 the text is "¥68.0立即开通"; a VIP sees the
        // renewal wording after the price instead.
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (selectGoods != null) {
            String payAction = "立即开通";
            if (userInfo != null && userInfo.isVip()) {
                payAction = "立即续费";
            }
            btnPay.setText("¥" + selectGoods.getDisPrice() + payAction);
        } else {
            // Without a selected goods item the button shows the plain action with no price.
            btnPay.setText("立即开通");
        }
    }


    /**
     * goods 的点击回调
     */

    private VipPayAdapter1.IPayClickedListener payClickedListener = selectGoods -> {
        // The lambda's parameter shadows the field, hence this.selectGoods below; a null selection
        // is ignored and leaves the current one in place.
        if (selectGoods == null) {
            return;
        }
        this.selectGoods = selectGoods;
        setBtnPay();
    };


    private void setPayType(PayClient payType) {
        curPayClient = payType;
    }

    @OnClick({R.id.btn_pay, R.id.rl_open_vip, R.id.vip_privacy})
    public void onViewClicked(View view) {
        // Dispatches the three views wired by the binding class by their ids.
        switch (view.getId()) {
            case R.id.btn_pay:
                createOrderInfo();
                break;
            case R.id.rl_open_vip:
                // When the user is already logged in, tapping this row does nothing.
                if (!BaseContent.getInstance().isLogin()) {
                    PageUtils.openGroupActivity(activity, LoginFragment.class);
                }
                break;
            case R.id.vip_privacy:
                WebViewActivity.start(activity, "会员服务协议", AppConfig.VIP_URL);
                break;
        }
    }

    /**
     * 生成订单信息
     */
    private void createOrderInfo() {
        // The checks run in a fixed order and each returns early: login first (with a dialog
        // offering the login page), then the agreement checkbox, then a selected goods item, then
        // the fast-click guard. The guard comes last, so repeated taps on an incomplete form still
        // show their prompt every time.
        if (!BaseContent.getInstance().isLogin()) {
            DialogHelper.showCommonDialog(activity, "登录提示", "为避免您的数据丢失，请您立即登录！", "立即登录", "我再想想", new DialogHelper.OnDialogClickListener<Integer>() {
                @Override
                public void onConfirm(Integer params, Layer anyLayer) {
                    PageUtils.openGroupActivity(activity, LoginFragment.class);
                }
            });
            return;
        }
        if (!checkBoxVip.isChecked()) {
            ToastUtils.showShort("请阅读并同意会员服务协议");
            return;
        }
        if (selectGoods == null) {
            ToastUtils.showShort("未获取订单信息");
            return;
        }
        if (ClickUtil.isFastClickForPay()) {
            return;
        }
        // The channel follows the radio button at tap time: checked means WeChat, and anything
        // else means Alipay.
        if(wxCheckBox.isChecked()) {
            curPayClient = PayClient.WeChat;
        }else{
            curPayClient = PayClient.AliPay;
        }
        switch (curPayClient) {
            case AliPay:
                // The server creates the order from the goods id and channel; the returned payment
                // string is passed unchanged to the Alipay helper.
                CommonApiServiceHelper.getInstance().createAliPayOrderInfo(new CreateOrderReq(selectGoods.getId(), curPayClient))
                        .as(RxLife.as(this))
                        .subscribe(new RxObserver<AliPayOrderInfo>(activity, true) {
                            @Override
                            public void onSuccess(AliPayOrderInfo aliPayOrderInfo) {
                                String orderStr = aliPayOrderInfo.getAlipayParam();
                                AlipayHelper alipayHelper = new AlipayHelper(activity, new OnAliPayListener() {
                                    @Override
                                    public void paySuccess() {
                                        ToastUtils.showShort("支付成功！");
                                        // After the success toast, it calls the API helper's
                                        // getUserInfo and then leaves the screen through
                                        // checkLoginStatus; a failure only shows a toast and keeps
                                        // the screen open.
                                        CommonApiServiceHelper.getInstance().getUserInfo();
                                        checkLoginStatus();
                                    }

                                    @Override
                                    public void payFailure(Exception e) {
                                        ToastUtils.showShort("支付宝支付失败！");
                                    }
                                });
                                alipayHelper.startAliPay(orderStr);
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        });
                break;
            case WeChat:
                CommonApiServiceHelper.getInstance().createWxOrderInfo(new CreateOrderReq(selectGoods.getId(), curPayClient))
                        .as(RxLife.as(this))
                        .subscribe(new RxObserver<WxPayOrderInfo>(activity, true) {
                            @Override
                            public void onSuccess(WxPayOrderInfo wxPayOrderInfo) {
                                // The server's WeChat parameters are converted to the SDK's
                                // WxPayInfo, which is handed to WechatHelper along with the child
                                // fragment manager.
                                WxPayInfo wxPayInfo = wxPayOrderInfo.getWechatPayParam().convert2WxPayInfo();
                                WechatHelper.toWechatPay(getChildFragmentManager(), wxPayInfo, new WXchatListener() {
                                    @Override
                                    public void onFailed(Exception e) {
                                        ToastUtils.showShort("微信支付失败！");
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        ToastUtils.showShort("支付成功！");
                                        // Same success path as Alipay: toast, user-info call, then
                                        // checkLoginStatus.
                                        CommonApiServiceHelper.getInstance().getUserInfo();
                                        checkLoginStatus();
                                    }
                                });
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        });
                break;
        }

    }

    /**
     * Opens the login page when the cached user is not logged in, then calls finishGroupActivity
     * in both cases, so this screen closes after every reported payment success.
     */
    private void checkLoginStatus() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (!userInfo.isLogin()) {
            PageUtils.openGroupActivity(activity, LoginFragment.class);
        }
        finishGroupActivity();
    }
}
