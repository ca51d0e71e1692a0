/*
 * Signs the user in with QQ and reports the profile to TencentHelper.listener. onCreate starts a
 * login with scope "all", logging out first if a session is still valid. onComplete stores the
 * returned token and openid, then requests the user profile. The profile callbacks become Messages
 * with what 0 (success), 1 (error) or 2 (cancel), which MyHandler handles by building a
 * QQUserInfo, calling the listener and finishing the activity. The activity stays open until the
 * profile request ends, not just until login completes.
 */
package com.st.tencentutils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentLoginActivity extends BaseTencentActivity{

	/**
	 * Set at the end of onCreate; the profile callbacks that use it are only reached after login
	 * completes.
	 */
	private MyHandler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (tencent != null) {
			// A still-valid session is logged out first, so a new login always runs and returns a
			// new token and openid.
			if (!tencent.isSessionValid()) {
				tencent.login(this, "all", this);
			} else {
				tencent.logout(this);
				tencent.login(this, "all", this);
			}
		}
		mHandler = new MyHandler(this);
	}
	
	@Override
	public void onError(UiError uiError) {
		super.onError(uiError);
		TencentHelper.listener.onFailed(new Exception("qq登录失败，错误码："+uiError.errorCode+","+uiError.errorMessage));
		finish();
	}

	@Override
	public void onCancel() {
		super.onCancel();
		TencentHelper.listener.onFailed(new Exception("qq登录取消！"));
		finish();
	}

	@Override
	public void onComplete(Object response) {
		super.onComplete(response);
		try {
			JSONObject jo = new JSONObject(response.toString());
			String accessToken = jo.getString("access_token");
			String expires = jo.getString("expires_in");
			String openId = jo.getString("openid");
			// The token is stored only when all three values are non-empty; the profile request
			// below still runs with whatever token tencent holds.
			if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)){
				tencent.setAccessToken(accessToken, expires);
				tencent.setOpenId(openId);
			}
			UserInfo info = new UserInfo(this, tencent.getQQToken());
			info.getUserInfo(new IUiListener() {

				@Override
				public void onError(UiError e) {
					Message msg = new Message(); 
		            msg.what = 1; 
		            msg.obj= e; 
		            mHandler.sendMessage(msg);
				}

				@Override
				public void onComplete(final Object response) {
					Message msg = new Message(); 
		            msg.obj = response; 
		            msg.what = 0; 
		            mHandler.sendMessage(msg); 
				}

				@Override
				public void onCancel() {
					Message msg = new Message(); 
		            msg.what = 2; 
		            mHandler.sendMessage(msg);
				}
			});;
		} catch (JSONException e) {
			// A missing access_token, expires_in or openid key ends up here: the listener is told
			// and the activity closes without requesting the profile.
			e.printStackTrace();
			TencentHelper.listener.onFailed(e);
			finish();
		}
	}
	
	/**
	 * Holds the activity weakly; if it is gone when a message arrives, the message is dropped and
	 * the listener hears nothing.
	 */
	private static class MyHandler extends Handler{
		
		/** 使用弱引用防止内存泄露 */
		private WeakReference<TencentLoginActivity> reference;
		
		public MyHandler(TencentLoginActivity context){
			reference = new WeakReference<>(context);
		}
		
		@Override
		public void handleMessage(Message msg) {
			TencentLoginActivity context = reference.get();
			if (context == null)
				return;
			if (msg.what == 0){
				JSONObject json;
				try {
					json = new JSONObject(msg.obj.toString());
		            QQUserInfo bean = new QQUserInfo();
		            // is_lost and ret are read as ints and the rest as strings; any missing key
		            // skips onLoginSuccess and goes to onFailed.
		            bean.setCity(json.getString("city"));
		            bean.setProvince(json.getString("province"));
		            bean.setGender(json.getString("gender"));
		            bean.setNickname(json.getString("nickname"));
		            bean.setIs_lost(json.getInt("is_lost"));
		            bean.setFigureurl(json.getString("figureurl"));
		            bean.setFigureurl_1(json.getString("figureurl_1"));
		            bean.setFigureurl_2(json.getString("figureurl_2"));
		            bean.setFigureurl_qq_2(json.getString("figureurl_qq_2"));
		            bean.setFigureurl_qq_1(json.getString("figureurl_qq_1"));
		            bean.setLevel(json.getString("level"));
		            bean.setMsg(json.getString("msg"));
		            bean.setVip(json.getString("vip"));
		            bean.setRet(json.getInt("ret"));
		            bean.setIs_yellow_year_vip(json.getString("is_yellow_year_vip"));
		            bean.setYellow_vip_level(json.getString("yellow_vip_level"));
		            bean.setIs_yellow_vip(json.getString("is_yellow_vip"));
		            TencentHelper.listener.onLoginSuccess(bean,context.tencent.getOpenId());
				} catch (JSONException e) {
					e.printStackTrace();
					TencentHelper.listener.onFailed(e);
				} 
			}else if (msg.what == 1){
				UiError err = (UiError) msg.obj;
				TencentHelper.listener.onFailed(new Exception("qq登录失败，错误码："+err.errorCode+","+err.errorMessage));
			}else if (msg.what == 2){
				TencentHelper.listener.onFailed(new Exception("qq登录取消"));
			}
			// Every handled message, success or failure, ends the activity.
			context.finish();
		}
	}
}
