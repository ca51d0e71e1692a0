package com.st.tencentutils;

/**
 * 回调接口
 */
public abstract class TencentListener {
	/** 登录成功 */
	public void onLoginSuccess(QQUserInfo bean,String openId){};
	/** 分享成功 */
	public void onSuccess(String msg){};
	/** 操作失败 */
	public abstract void onFailed(Exception e);
}
