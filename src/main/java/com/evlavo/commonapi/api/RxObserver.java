/*
 * Base RxJava Observer that reduces a request's outcome to onSuccess for the value and
 * onError(int, String) for a numeric code and readable message. For an Activity context it can
 * show a progress dialog whose cancellation disposes the subscription. The final onNext and
 * onError(Throwable) both end by calling onComplete, which closes the dialog once. Network
 * exceptions map to codes 1 to 5, MHttpException to its own code, Retrofit HttpException to its
 * HTTP status, and anything else to -1. The default onError(int, String) shows a short toast.
 */
package com.evlavo.commonapi.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.utils.MLogUtil;
import com.evlavo.commonapi.view.MProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class RxObserver <T>        implements Observer<T> {

    private static final String TAG = "RxObserver";

    /**
     * Any Context is accepted, but a dialog appears only for an Activity; null, as
     * CommonApiServiceHelper passes, means no dialog.
     */
    private Context activity;
    private MProgressDialog progressDialog;
    /**
     * Defaults to true, so the dialog can be cancelled unless the four-argument constructor passes
     * false.
     */
    private boolean isClose = true;
    /**
     * Left null by the first two constructors, in which case setMessage receives null.
     */
    private String messageTip;
    private boolean isShowDialog;
    /**
     * Guards onComplete, which may be reached several times: from onNext, from onError, and from
     * the upstream itself.
     */
    private boolean isComplete;
    private Disposable disposable;

    public RxObserver(Context context) {
        activity = context;
    }

    public RxObserver(Context context,boolean isShowDialog) {
        activity = context;
        this.isShowDialog = isShowDialog;
    }

    public RxObserver(Context context,boolean isShowDialog,String messageTip){
        activity = context;
        this.isShowDialog = isShowDialog;
        this.messageTip = messageTip;
    }

    public RxObserver(Context context,boolean isShowDialog,boolean isShowMessage){
        activity = context;
        this.isShowDialog = isShowDialog;
        // isShowMessage chooses between a fixed loading text and an empty message.
        this.messageTip = isShowMessage?"正在加载中...":"";
    }

    public RxObserver(Context context,boolean isShowDialog,boolean isShowMessage,boolean isClose){
        activity = context;
        this.isShowDialog = isShowDialog;
        this.messageTip = isShowMessage?"正在加载中...":"";
        this.isClose = isClose;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        MLogUtil.d(TAG, "onSubscribe: 订阅线程：" + Thread.currentThread());
        if (activity != null && activity instanceof Activity) {
            // The dialog is created at most once per observer, because progressDialog stays
            // non-null after the first creation.
            if (progressDialog == null && isShowDialog) {
                progressDialog = new MProgressDialog(activity);
                progressDialog.setCancelable(isClose);
                progressDialog.setCanceledOnTouchOutside(isClose);
                progressDialog.setMessage(messageTip);
                progressDialog.show();
                // Cancelling via back key or outside touch, possible only when isClose is true,
                // disposes the subscription taken above.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if( disposable != null && !disposable.isDisposed()) {
                            disposable.dispose();
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void onNext(T t) {
        MLogUtil.i(TAG, "onNext: ~~");
        onSuccess(t);
        onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        MLogUtil.i(TAG, "onError: ～～～");
        if (e instanceof SocketTimeoutException) {//请求超时
            onError(1, "请求超时");
        } else if (e instanceof ConnectException) {//网络连接超时
            onError(2, "网络连接超时");
        } else if (e instanceof SocketException) {//网络连接异常，请检查您的网络状态
            onError(3, "网络异常，请稍后重试");
        } else if (e instanceof UnknownHostException) {//请检查网络
            onError(4, "请检查网络");
        } else if (e instanceof SSLHandshakeException) {//安全证书异常
            onError(5, "安全证书异常");
        } else if (e instanceof MHttpException) { //服务器返回的错误信息
            MHttpException httpException = (MHttpException) e;
            String errorMessage = httpException.getErrorMsg();
            String apiUrl = httpException.getApiUrl();
            int code = httpException.getCode();
            onError(code, errorMessage);
            // apiUrl goes only to the log, since the int-and-String callback cannot carry it.
            MLogUtil.e(TAG, "onError~~~ code:" + code + "  errorMessage:" + errorMessage + "  apiUrl:" + apiUrl);
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status becomes the error code, and msg stays null unless a case sets it.
            // For example, 702 always ends as the unknown-error text followed by 702.
            int code = httpException.code();
            String msg = null;
            switch (code) {
                case 400:
                    try {
                        // Reads message from the JSON error body; if reading or parsing fails, the
                        // exception's text becomes the message.
                        ResponseBody body = httpException.response().errorBody();
                        if (body != null) {
                            JSONObject errorJsonObject = new JSONObject(body.string());
                            if (errorJsonObject.has("message")) {
                                msg = errorJsonObject.getString("message");
                            }
                        }
                    } catch (Exception ex) {
                        MLogUtil.i("okHttpError", ex.getMessage());
                        msg = ex.getMessage();
                    }
                    break;
                case 402:
                    try {
                        ResponseBody body = httpException.response().errorBody();
                        if (body != null) {
                            JSONObject errorJsonObject = new JSONObject(body.string());
                            if (errorJsonObject.has("message")) {
                                msg = errorJsonObject.getString("message");
                            }

                            // When message is missing or empty, 402 falls back to msg.
                            if (TextUtils.isEmpty(msg) && errorJsonObject.has("msg")) {
                                msg = errorJsonObject.getString("msg");
                            }
                        }
                    } catch (Exception ex) {
                        MLogUtil.i("okHttpError", ex.getMessage());
                        msg = ex.getMessage();
                    }
                    break;
                case 403:
                    msg = "没有权限";
                    break;
                case 404:
                case 503:
                case 504:
                    msg = "服务暂时无法使用。请稍后再尝试！";
                    break;
                case 405:
                    msg = "请求行中指定的 HTTP 方法不能被用于请求相应的资源";
                    break;
                case 406: // Unacceptable
                    msg = "无效的签名,请稍后重试";
                    break;
                case 409:
                    msg = "客服端版本过低";
                    break;
                case 422: // 提供的数据格式不正确 Unprocessable Entity，其中一个常见的使用场景就是表单提交错误。
                    try {
                        ResponseBody body = httpException.response().errorBody();
                        if (body != null) {
                            JSONObject errorJsonObject = new JSONObject(body.string());
                            // Shows the first message of the first key from keys(), e.g.
                            // {"errors":{"email":["taken"]}} yields taken. An empty errors object
                            // makes next() throw, so the exception text is shown.
                            JSONObject dataObject = errorJsonObject.getJSONObject("errors");
                            Iterator iterator = dataObject.keys();
                            String key = (String) iterator.next();// 获取一个key
                            JSONArray array = dataObject.getJSONArray(key);
                            if (ObjectUtils.isNotEmpty(array)) {
                                msg = array.get(0).toString();
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        msg = ex.getMessage();
                    }
                    break;
                case 500:
                    try {
                        ResponseBody body = httpException.response().errorBody();
                        if (body != null) {
                            JSONObject errorJsonObject = new JSONObject(body.string());
                            // Any failure, such as a missing data object, falls back to the same
                            // fixed text used for 404, 503 and 504.
                            JSONObject dataObject = errorJsonObject.getJSONObject("data");
                            msg = dataObject.getString("message");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        msg = "服务暂时无法使用。请稍后再尝试！";
                    }
                    break;
                case 702:
                    break;
                default:
                    // Retrofit's HttpException message includes the status code and reason phrase.
                    msg = e.getMessage();
                    break;
            }
            onError(code, TextUtils.isEmpty(msg) ? "未知错误 " + code : msg);
        } else {
            MLogUtil.e(TAG, "未处理的异常", e);
            // The raw message may be null; the default onError(int, String) then replaces it with
            // the unknown-error text.
            onError(-1, e.getMessage());
        }
        // RxJava never calls onComplete after onError, so calling it here is what dismisses the
        // dialog on failure.
        onComplete();
    }

    /**
     * 成功后的回调方法
     *
     * @param data 返回的数据
     */
    public abstract void onSuccess(T data);


    /**
     * 错误回调，子类可根据错误的类型进行相应的数据处理
     *
     * @param errorCode    错误码
     * @param errorMessage 错误信息
     */
    public void onError(int errorCode, String errorMessage) {
        // A null or empty message becomes the unknown-error text with its code, e.g. code 4 with
        // no message shows that text followed by 4.
        MLogUtil.e(TAG, "onError~~~ code:" + errorCode + "  errorMessage:" + errorMessage);
        if (TextUtils.isEmpty(errorMessage)){
            errorMessage = "未知错误 " + errorCode;
        }
        // Two mail-server error texts are replaced with a fixed message about the email account;
        // all other messages are shown as received.
        ToastUtils.showShort(errorMessage.contains("550 Mailbox not found or access denied") || errorMessage.contains("SMTPAddressFailedException") ? "输入的邮箱账号不正确" : errorMessage);

    }

    @Override
    public void onComplete() {
        if (isComplete){
            return;
        }
        isComplete = true;
        // Dismissal is skipped when no dialog was created, e.g. for a null or non-Activity
        // context.
        if (isShowDialog && progressDialog != null) {
            progressDialog.dismiss();
        }
        MLogUtil.i(TAG, "onComplete: ～～～");
    }

}
