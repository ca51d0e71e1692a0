/*
 * Shows the first-run agreement dialog on a splash activity and handles what happens when the user
 * declines it. Accepting saves "show_policy_agree" as true through MmkvMgr and calls
 * goNextPageWithStatus(true). Declining goes to onUserRejectAgreement. The first time, that method
 * shows a confirmation dialog whose OK button reopens the agreement through the
 * ShowAgreementCallBack and whose cancel button exits the app. The static isRejectConfirmShown
 * flag links these calls across dialogs.
 */
package com.evlavo.helper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.evlavo.R;
import com.evlavo.config.mmkv.MmkvMgr;
import com.evlavo.ui.BaseSplashActivity;

public class SecondAgreementHelper {
    /**
     * 显示协议Dialog
     */
    public static void showFirstAgreement(BaseSplashActivity context, int agreementLayout) {
        // The resource is a format string with the app name substituted in, and the result is
        // parsed as HTML below.
        String agreementText = String.format(context.getString(R.string.fhad_app_agreement), context.getString(R.string.app_name));
        // A zero layout id means no layout was supplied; this check runs before any view is
        // inflated.
        if (agreementLayout == 0) {
            throw new NullPointerException("请指定协议样式，重写AdvManagerProxy的getAgreementStyle()方法");
        }
        View view = LayoutInflater.from(context).inflate(agreementLayout, null, false);
        TextView tvLink = view.findViewById(R.id.fhad_tv_agreement);
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        initSpannableString(tvLink, agreementText, context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // Back presses and outside taps can't close the dialog, so only its two buttons decide the
        // outcome.
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        Window window = dialog.getWindow();
        if (null != window) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // The dialog takes 80% of the screen width: on a display 1080 pixels wide that is 864
            // pixels.
            layoutParams.width = (int) (dm.widthPixels * 0.8);
            window.setAttributes(layoutParams);
            // The transparent window background lets the inflated layout's own background show
            // instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        btnOk.setOnClickListener(v -> {
            // The flag is written before navigation, so it is already stored when the next page
            // starts.
            MmkvMgr.get().setBooleanValue("show_policy_agree", true);
            context.goNextPageWithStatus(true);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user backs out of declining, the callback rebuilds the whole agreement
                // dialog with the same layout.
                onUserRejectAgreement(context, new ShowAgreementCallBack() {
                    @Override
                    public void showAgreement() {
                        showFirstAgreement(context, agreementLayout);
                    }
                });
                dialog.dismiss();
            }
        });
    }

    private static void initSpannableString(TextView tvLink, String agreementText, BaseSplashActivity context) {
        // Spans are placed on the plain text of the parsed HTML, so the offsets are found in that
        // text and not in the raw markup.
        Spannable spannable = new SpannableString(Html.fromHtml(agreementText));
        // indexOf finds the first occurrence of the four-character phrase, and the span covers
        // exactly those characters. If the phrase is absent, indexOf gives -1 and the start passed
        // to setSpan is negative.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.onUserAgreementClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorUtils.getColor(R.color.colorPrimary));
                // Links are drawn in the primary color and without an underline.
                ds.setUnderlineText(false);
            }
        },spannable.toString().indexOf("用户协议"),(spannable.toString().indexOf("用户协议")+4),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.onPrivacyPolicyClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ColorUtils.getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        },spannable.toString().indexOf("隐私政策"),(spannable.toString().indexOf("隐私政策")+4),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLink.setText(spannable);
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        tvLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //是否已经显示过二次确认弹窗
    private static boolean isRejectConfirmShown = false;

    private static boolean isNeedExitApp() {
        return true;
    }

    /**
     * 用户拒绝协议的事件处理
     */
    public static void onUserRejectAgreement(BaseSplashActivity context, ShowAgreementCallBack agreementCallBack) {
        // isRejectConfirmShown is static and never reset, so the confirmation dialog appears at most once per
        // process. Every later rejection takes the else branch.
        if (!isRejectConfirmShown) {
            isRejectConfirmShown = true;
            View view = LayoutInflater.from(context).inflate(R.layout.fhad_advert_helper_dialog_agreement_again, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(view);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            Window window = dialog.getWindow();
            if (null != window) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = (int) (dm.widthPixels * 0.8);
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            Button btnOk = view.findViewById(R.id.btn_ok);
            Button btnCancel = view.findViewById(R.id.btn_cancel);
            TextView tvLink = view.findViewById(R.id.fhad_tv_agreement);
            // The confirmation text is also HTML, but no clickable spans are added to it.
            tvLink.setText(Html.fromHtml(context.getString(R.string.fhad_helper_app_agreement_again)));
            btnOk.setOnClickListener(v -> {
                // The dialog is dismissed before the callback runs, so the reopened agreement
                // dialog is not stacked on top of this one.
                dialog.dismiss();
                //重新显示协议对话框
                if (agreementCallBack != null) {
                    agreementCallBack.showAgreement();
                }
            });
            btnCancel.setOnClickListener(v -> {
                dialog.dismiss();
                AppUtils.exitApp();
            });
        } else {
            // isNeedExitApp returns true, so a repeated rejection exits the app.
            if (isNeedExitApp()) {
                AppUtils.exitApp();
            } else {
                MmkvMgr.get().setBooleanValue("show_policy_agree", true);
                context.goNextPageWithStatus(true);
            }
        }
    }

    public interface ShowAgreementCallBack {
        void showAgreement();
    }
}
