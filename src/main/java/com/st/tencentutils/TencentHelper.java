/*
 * Starts the QQ login or share activity after storing the caller's listener in a static field,
 * which those activities read when they report results.
 */
package com.st.tencentutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TencentHelper {

	/** 监听回调 */
	public static TencentListener listener = null;
	
	/**
	 * 前往登录页面，并获取回调接口
	 * @param context
	 * @param listener
	 */
	public static void toTencentlogin(Activity context,TencentListener listener){
		// A null listener launches nothing; each call replaces the listener left by an earlier
		// one.
		if (listener == null)
			return;
		TencentHelper.listener = listener;
		Intent intent = new Intent(context,TencentLoginActivity.class);
		context.startActivity(intent);
	}
	
	/**
	 * 前往分享页面，并获取回调接口
	 * @param context
	 * @param listener
	 */
	public static void toTencentShare(Activity context,Bundle params, TencentListener listener){
		if (listener == null)
			return;
		TencentHelper.listener = listener;
		Intent intent = new Intent(context,TencentShareActivity.class);
		// The share bundle travels as an extra under KEY_SHARE_PARAMS, where TencentShareActivity
		// reads it.
		intent.putExtra(TencentShareActivity.KEY_SHARE_PARAMS, params);
		context.startActivity(intent);
	}
}
