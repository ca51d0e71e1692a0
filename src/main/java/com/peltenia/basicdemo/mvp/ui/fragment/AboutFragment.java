/*
 * Shows an about page with the app name and version, two lines of tappable document titles, and a
 * tappable record number. initWidgets fills the views bound by ButterKnife and builds the link
 * lines with SpanUtils, so each title opens its own web page in WebViewActivity. initListener
 * attaches the record-number tap, which copies the text and opens a fixed web address. The other
 * two lifecycle hooks are empty.
 */
package com.peltenia.basicdemo.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.peltenia.basicdemo.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.web.WebViewActivity;
import com.evlavo.commonapi.constant.AppConfig;
import com.jess.arms.di.component.AppComponent;

public class AboutFragment extends MBaseFragment {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_record_num)
    TextView recordNumTv;
    @BindView(R.id.tv_double_list)
    TextView doubleListTv;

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
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    protected void initListener(View view) {
        // The text is read at tap time, so whatever the layout or other code put in the view is
        // what gets copied. Empty text is not copied, but the web page is opened either way.
        recordNumTv.setOnClickListener(v -> {

            String recodeStr = recordNumTv.getText().toString();
            if (ObjectUtils.isNotEmpty(recodeStr)) {
                ClipboardUtils.copyText(recodeStr);
            }

            Uri uri = Uri.parse("https://beian.miit.gov.cn/");
            // If no app on the device can handle this view intent, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

    }

    @Override
    protected void initWidgets(View rootView) {

        // AppUtils reads the name and version name of the running package, so these come from the
        // build and not from any text in the layout.
        tvName.setText(AppUtils.getAppName());
        tvVersion.setText(AppUtils.getAppVersionName() );


        // Each setForegroundColor and setClickSpan call styles the segment appended just before
        // it. The joining '及' ('and') has no setter, so it stays plain and cannot be tapped. The
        // line reads 《用户协议》及《隐私政策》, the user agreement and the privacy policy.
        SpanUtils.with(tvAgreement)
                .append("《用户协议》").setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.start(activity, "用户协议", AppConfig.USER_AGREEMENT_URL);
                    }

                    // Overriding without calling super skips ClickableSpan's default styling,
                    // which would recolour the text with the link colour and underline it. As a
                    // result the colorPrimary colour set above shows and there is no underline.
                    // The other three spans repeat this.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setLinearText(false);
                    }
                })
                .append("及").append("《隐私政策》").setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.start(activity, "隐私政策", AppConfig.PRIVACY_POLICY_URL);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setLinearText(false);
                    }
                })
                .create();

        // Same pattern for the two data lists: the personal information collection list and the
        // third-party sharing list. Each one opens its own address constant in WebViewActivity.
        SpanUtils.with(doubleListTv)
                .append("《个人信息收集清单》").setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.start(activity, "个人信息收集清单", AppConfig.PERSONAL_LISTING_URL);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setLinearText(false);
                    }
                })
                .append("及").append("《三方信息共享清单》").setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        WebViewActivity.start(activity, "三方信息共享清单", AppConfig.TRIPARTITE_LISTING_URL);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setLinearText(false);
                    }
                })
                .create();
    }

    @Override
    protected void initUIData(Bundle savedState) {

    }

    /**
     * 将dagger注入到当前的fragment中
     *
     * @param appComponent
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


}
