/*
 * Shares content to QQ using a parameter bundle from the launching Intent and reports the result
 * to TencentHelper.listener. Each callback (success, error or cancel) sends one message to the
 * listener and finishes the activity.
 */
package com.st.tencentutils;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class TencentShareActivity extends BaseTencentActivity implements IUiListener{

	public static final String KEY_SHARE_PARAMS = "key_share_params";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// tencent is null when the base class found no listener and already called finish.
		if (tencent == null)
			return;
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra(KEY_SHARE_PARAMS);
		tencent.shareToQQ(this, bundle, this);
	}

	@Override
	public void onComplete(Object response) {
		super.onComplete(response);
		TencentHelper.listener.onSuccess("qq分享成功！");
		finish();
	}

	@Override
	public void onError(UiError uiError) {
		super.onError(uiError);
		TencentHelper.listener.onFailed(new Exception("qq分享失败，错误码："+uiError.errorCode+","+uiError.errorMessage));
		finish();
	}

	@Override
	public void onCancel() {
		super.onCancel();
		TencentHelper.listener.onFailed(new Exception("qq分享取消！"));
		finish();
	}
	
	/** 分享网页 */
	public void shareWebPage(String appName,String title,String openUrl,String description ,String imgUrl, int shareScene){
		// Builds the share bundle here and shares at once, instead of taking it from the Intent as
		// onCreate does; req_type is fixed and cflag takes shareScene as given.
		Bundle params = new Bundle();
		params.putInt("req_type", 1);// 类型
        params.putString("title", title);// 标题
        params.putString("summary", description);// 摘要
        params.putString("targetUrl", openUrl);// 内容地址
        params.putString("imageUrl", imgUrl);// 网络图片地址 
        params.putString("appName", appName);// 应用名称
        params.putInt("cflag", shareScene);// 分享类型
		tencent.shareToQQ(this, params, this);
	}
}
