/*
 * Runs an Alipay payment for an order string on a background thread and reports the outcome to an
 * OnAliPayListener. startAliPay passes the order to PayTask.payV2 and posts the returned result
 * map as a Message to mHandler. The handler wraps the map in AliPayResult and picks a success or
 * failure callback by its status code. mHandler uses the no-argument Handler constructor when the
 * helper is created, so the helper must be constructed on a thread with a Looper, and the listener
 * callbacks run on that thread.
 */
package com.st.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.st.alipay.result.AliPayResult;
import com.st.alipay.result.ResultBean;

import java.util.Map;

public class AlipayHelper {

    private Activity activity;
    private OnAliPayListener payListener;

    public AlipayHelper(Activity activity, OnAliPayListener payListener) {
        this.activity = activity;
        this.payListener = payListener;
    }

    /**
     * 启动支付宝
     *
     * @param orderInfo
     */
    public void startAliPay(final String orderInfo) {
        // payV2 waits for the payment flow to finish, so it runs on its own thread rather than the
        // caller's, and the result map goes back through msg.obj.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 处理支付结果
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            AliPayResult result = new AliPayResult((Map<String, String>) msg.obj);
            //获取resultStatus对应的错误
            int resultStatus = result.getResultStatus();
            // With no listener the result is dropped without any callback.
            if (payListener != null) {
                if (resultStatus == 9000) {
                    payListener.paySuccess();
                } else if (resultStatus == 6001) {//用户取消
                    payListener.payFailure(new Exception("支付取消"));
                } else if (resultStatus == 6002) {
                    payListener.payFailure(new Exception("网络连接出错"));
                } else if (resultStatus == 5000) {//重复请求
                    payListener.payFailure(new Exception("重复请求"));
                } else {
                    // Any status other than the four above ends here; the message includes the
                    // response code only when AliPayResult produced a parsed trade response.
                    ResultBean bean = result.getResult();
                    String errorMsg = "支付失败";
                    if (bean != null && bean.getAlipay_trade_app_pay_response() != null)
                        errorMsg = "," + "错误码：" + bean.getAlipay_trade_app_pay_response().code + "，请联系平台解决！";
                    payListener.payFailure(new Exception(errorMsg));
                }
            }
        }
    };
}
