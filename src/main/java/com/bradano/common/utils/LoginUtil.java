/*
 * Keeps the login session in ShareUtil storage: LoginOK stores the user id, a login flag and the
 * login time in epoch seconds; isLogin and CheckLoginOutTime read them back; and Logout wipes all
 * stored content. A login also runs the one-shot callback set by openLoginActivity and sends a
 * "com.bradano.login" broadcast so other components can react.
 */
package com.bradano.common.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class LoginUtil {
	public static onLoginListener onLoginLisetener;
	public static onLoginAfterToDoListener onLoginAfterToDoListener;
    public static void setOnLoginLisetener(onLoginListener onLoginLisetener) {
		LoginUtil.onLoginLisetener = onLoginLisetener;
	}
	public interface onLoginListener{
		public void login(String userid);
	}
	public interface onLoginAfterToDoListener{
		public void login();
	}
	/**
	 * Logged in means a non-empty stored userid. Otherwise the login keys are cleared; the rest
	 * (a scanned referral kept for registration, the category cache) stays.
	 */
	public static Boolean isLogin(Context context){
		ShareUtil shareUtil=new ShareUtil(context);
		String userid=shareUtil.GetContent("userid");
		if (userid==null||userid.equals("")) {
			clearLogin(shareUtil);
		}
		if (TextUtils.isEmpty(userid)) {
			clearLogin(shareUtil);
		}
		return !TextUtils.isEmpty(userid);
	}
	private static void clearLogin(ShareUtil shareUtil){
		shareUtil.SetContent("userid", "");
		shareUtil.SetContent("userName", "");
		shareUtil.SetStatus("Login", false);
		shareUtil.SetIntContent("Logintime", 0);
	}
	public static void LoginOK(Context context,String userid){
		ShareUtil shareUtil=new ShareUtil(context);
		shareUtil.SetStatus("Login", true);
		shareUtil.SetIntContent("Logintime", (int) MyTime.getStringToDate(MyTime.getTime()));
		shareUtil.SetContent("userid", userid);
		// The pending callback is cleared before it runs, so it fires once even if it starts
		// another login.
		if (onLoginAfterToDoListener!=null) {
			onLoginAfterToDoListener listener=onLoginAfterToDoListener;
			onLoginAfterToDoListener=null;
			listener.login();
		}
		Intent intent=new Intent();
		intent.setAction("com.bradano.login");
		context.sendBroadcast(intent);
	}
	public static void Logout(Context context){
		ShareUtil shareUtil=new ShareUtil(context);
		// Unlike clearLogin, this erases every key in the store, not only the login keys.
		shareUtil.ClearContent();
	}
	public static boolean CheckLoginOutTime(Context context){
		ShareUtil shareUtil=new ShareUtil(context);
		//未登录或登录时长已达上限(秒)时返回true
		if (!shareUtil.GetStatus("Login")) {
			return true;
		}
		int nowtime=(int) MyTime.getStringToDate(MyTime.getTime());
		// 864000 seconds is 10 days, so a login stored at time t counts as expired from t + 864000
		// on.
		return (nowtime-shareUtil.GetIntContent("Logintime"))>=864000;
	}

	//用户中心跳转
	@Deprecated
	public static void openLoginActivity(Context context,Class Act,onLoginAfterToDoListener listener){
		// Static; LoginOK runs it once on the next login and then clears it.
		onLoginAfterToDoListener = listener;
		Intent intent = new Intent(context, Act);
		context.startActivity(intent);
	}



}
