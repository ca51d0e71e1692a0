/*
 * Drives a two-step flow for withdrawing consent to the user agreement and then wiping the app's
 * data, built on a reusable bottom-sheet OK/cancel dialog. revokeUserAgreementAuthorize shows a
 * first dialog whose confirm button stays locked during a countdown, then a second dialog with no
 * delay. Confirming the second dialog runs an AsyncTask that shows a progress dialog, waits two
 * seconds off the main thread and then calls clearApplicationUserData. Cancel in either dialog
 * does nothing further.
 */
package com.evlavo.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.R;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class UserAgreementHelper {

    /**
     * 撤销用户协议授权
     */
    public static void revokeUserAgreementAuthorize(AppCompatActivity context){
        // needDelay is true here, so the confirm button of the first dialog stays disabled until
        // the countdown ends.
        showOkCancelDialog(context, "撤回同意", context.getString(R.string.fhad_revoke_agreement_1), "取消", "确定", true
                , new OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        showOkCancelDialog(context, "无法继续使用应用", context.getString(R.string.fhad_revoke_agreement_2)
                                , "取消", "确定", false, new OnDialogClickListener() {
                                    @Override
                                    public void onConfirmClick(Dialog dialog) {
                                        // AsyncTask calls onPreExecute on the main thread, runs
                                        // doInBackground on a worker thread, and then calls
                                        // onPostExecute on the main thread with its result.
                                        new AsyncTask<Void, Void, Boolean>(){

                                            ProgressDialog loadingDialog;

                                            @Override
                                            protected Boolean doInBackground(Void... voids) {
                                                try {
                                                    // The two-second pause keeps the progress dialog on
                                                    // screen before data is cleared. An interrupt only
                                                    // prints the trace, and clearing still goes ahead.
                                                    Thread.sleep(2000);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                                return clearApplicationUserData(context);
                                            }

                                            @Override
                                            protected void onPreExecute() {
                                                loadingDialog = new ProgressDialog(context);
                                                loadingDialog.setMessage("清除中，请稍后。。。");
                                                loadingDialog.show();
                                            }

                                            @Override
                                            protected void onPostExecute(Boolean cleared) {
                                                if(loadingDialog != null) {
                                                    loadingDialog.dismiss();
                                                }
                                            }
                                        }.execute();
                                    }

                                    @Override
                                    public void onCancelClick(Dialog dialog) {

                                    }
                                });
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {

                    }
                });
    }

    public static void showOkCancelDialog(Activity activity, String titleStr, String contentStr
            , String cancelStr, String okStr, boolean needDelay, OnDialogClickListener listener) {
        Dialog dialog = new Dialog(activity, R.style.CustomBottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.fhad_ok_cancel_dialog, null);
        dialog.setContentView(view);
        // The dialog is not cancelable, so it closes only through its two buttons.
        dialog.setCancelable(false);
        TextView tvTitle = view.findViewById(R.id.fhad_tv_title);
        TextView tvContent = view.findViewById(R.id.fhad_tv_content);
        TextView tvOk = view.findViewById(R.id.fhad_tv_confirm);
        TextView tvCancel = view.findViewById(R.id.fhad_tv_cancel);
        tvOk.findViewById(R.id.fhad_tv_confirm).setOnClickListener(v -> {
            // Each button dismisses the dialog first and then notifies the listener, so the
            // listener can open the next dialog without overlap.
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirmClick(dialog);
            }
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancelClick(dialog);
            }
        });
        tvTitle.setText(titleStr);
        tvContent.setText(contentStr);
        tvOk.setText(okStr);
        tvCancel.setText(cancelStr);
        Window window = dialog.getWindow();
        // The dialog is docked to the bottom at full width, with its height fitted to the content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.show();
        if (needDelay) {
            // 确认按钮倒计时10秒后才可点击
            tvOk.setEnabled(false);
            // The timer fires on its own thread immediately and then every second. Each tick posts
            // to the button's UI thread, because views may only be changed there.
            Timer timer  = new Timer();
            timer.schedule(new TimerTask() {
                // The count lives in the task and is decremented only inside the posted runnable,
                // on the main thread.
                private int count = 10;
                @Override
                public void run() {
                    // The timer stops once the activity is going away, so no more updates are
                    // posted to its views.
                    if (activity.isFinishing()||activity.isDestroyed()){
                        timer.cancel();
                        return;
                    }
                    tvOk.post(()->{
                        if (count > 0) {
                            // Quoted parentheses are literal in MessageFormat. With okStr "确定" and
                            // count 10 this shows "确定(10)", then 9 down to 1 on later ticks. The
                            // eleventh tick, about ten seconds in, restores the plain label and
                            // enables the button.
                            tvOk.setText(MessageFormat.format("{0}'('{1}')'", okStr, count--));
                        } else {
                            timer.cancel();
                            tvOk.setText(okStr);
                            tvOk.setEnabled(true);
                            tvOk.setBackgroundResource(R.drawable.shape_circle_main_bg);
                        }
                    });
                }
            }, 0L, 1000L);
        } else {
            // Without the countdown, the button is enabled from the start and gets its active
            // background at once.
            tvOk.setBackgroundResource(R.drawable.shape_circle_main_bg);
        }
    }

    /**
     * 清除APP数据
     */
    public static boolean clearApplicationUserData(Context context){
        // Uses the ActivityManager from the application context; the boolean from
        // clearApplicationUserData is returned straight to the caller.
        ActivityManager activityManager = (ActivityManager)context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager.clearApplicationUserData();
    }

    public interface OnDialogClickListener {
        void onConfirmClick(Dialog dialog);
        void onCancelClick(Dialog dialog);
    }
}
