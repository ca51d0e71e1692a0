/*
 * Feedback form with a required message field and a contact phone field. The confirm button hides
 * the keyboard, checks that the message is not empty and sends both values through
 * CommonApiServiceHelper. On success it shows a tip dialog whose confirm button calls
 * finishGroupActivity. The other lifecycle hooks are empty.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.DialogHelper;
import com.allen.library.SuperButton;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.RxTool;
import com.evlavo.commonapi.api.CommonApiServiceHelper;
import com.evlavo.commonapi.api.RxObserver;
import com.evlavo.commonapi.bean.base.Optional;
import com.jess.arms.di.component.AppComponent;
import com.rxjava.rxlife.RxLife;

import per.goweii.anylayer.Layer;

public class FeedBackFragment extends MBaseFragment {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.btn_ok)
    SuperButton btnOk;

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

        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedState) {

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

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        
        // The keyboard is hidden first, so it is gone on every path, both before the empty-message
        // toast and before the request.
        KeyboardUtils.hideSoftInput(activity);

        String content = RxTool.getEditTextContent(edtContent);
        String phone = RxTool.getEditTextContent(edtPhone);
        // Only the message is required; the phone is sent as read, even when empty. The toast asks
        // the user to enter an opinion or suggestion.
        if (ObjectUtils.isEmpty(content)) {

            ToastUtils.showShort("请输入您的意见或建议");
            return;
        }

        // The request is bound to the fragment's lifecycle with RxLife, so no dialog appears after
        // the fragment is gone. Only onSuccess is overridden, so failures go to RxObserver's own
        // handling.
        CommonApiServiceHelper.getInstance().sendFeedBackMessage(phone, content)
                .as(RxLife.as(this))
                .subscribe(new RxObserver<Optional<Object>>(activity, true) {
                    @Override
                    public void onSuccess(Optional<Object> objectOptional) {
                        // The Optional payload is ignored; success alone shows the 'feedback
                        // succeeded' dialog with its 'got it' button.
                        DialogHelper.showTipDialog(FeedBackFragment.this.activity, R.layout.dialog_feedback_succeed, "反馈成功", "根据您提出的问题，我们会尽快给\n您解决，感谢您的支持！", "知道了", null,true,
                                new DialogHelper.OnDialogClickListener() {

                                    @Override
                                    public void onConfirm(Object dialog, Layer layer) {

                                        // The page closes only when the user confirms the dialog,
                                        // not as soon as the request succeeds.
                                        finishGroupActivity();
                                    }
                                });
                    }
                });
    }
}
