/*
 * Base activity for the QQ login and share screens. It creates the Tencent instance and forwards
 * SDK activity results to its own IUiListener callbacks, which here only log and which subclasses
 * override.
 */
package com.st.tencentutils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class BaseTencentActivity extends Activity implements IUiListener{
	protected Tencent tencent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The callbacks report through the static TencentHelper.listener. Without one the screen
		// closes and tencent stays null, which subclasses check for.
		if (TencentHelper.listener == null){
			Toast.makeText(getApplicationContext(), "请设置回调监听方法", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		tencent = Tencent.createInstance(QqConfig.APP_ID, getApplicationContext());
		
	}

	@Override
	public void onComplete(Object response) {
		Log.d("==============", "onComplete");
	}

	@Override
	public void onError(UiError uiError) {
		Log.d("==============", "onError");
	}

	@Override
	public void onCancel() {
		Log.d("==============", "onCancel");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("==============", "BaseTencentActivity-onActivityResult");
		Tencent.onActivityResultData(requestCode, resultCode, data, this);
	}
}
