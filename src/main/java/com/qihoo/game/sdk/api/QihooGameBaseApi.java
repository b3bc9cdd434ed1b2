/*
 * Builds the intents and bundles that open ContainerActivity for login, quit and pay, and
 * dispatches them through Matrix with a caller-supplied IDispatcherCallback. It also has helpers
 * that read the login result JSON. Pay and logout first require the static mQihooUserInfo to be
 * set and valid; QihooGameUserApi fills it in after the server verifies a login, and every
 * subclass shares it. Screen orientation is passed as a boolean from GameInfo.getOrientation() ==
 * 0.
 */
package com.qihoo.game.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.qihoo.game.sdk.model.QihooPayInfo;
import com.qihoo.game.sdk.model.QihooUserInfo;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.weibo.game.eversdk.GameInfo;

import org.json.JSONObject;

class QihooGameBaseApi {
	
	/**
	 * Static, so the user stored by the login subclass is seen by pay and system instances too; it
	 * is null until a login is verified.
	 */
	protected static QihooUserInfo mQihooUserInfo;
	
	protected void doSdkLogin(Context context, IDispatcherCallback mLoginCallback) {
		
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtra("screen_orientation", GameInfo.getOrientation() == 0);
		// 257: login
		intent.putExtra("function_code", 257);
		intent.putExtra("show_autologin_switch", true);
		intent.putExtra("hide_wellcom", false);
		Matrix.execute(context, intent, mLoginCallback);
	}
	
	protected boolean isCancelLogin(Context context, String data) {
		boolean isCancel = false;
		try {
			// A missing or non-integer errno yields -1, which counts as cancel: {"errno":-1} and
			// {} both cancel, while {"errno":0} does not. Unparseable data throws, is swallowed,
			// and returns false.
			int errno = new JSONObject(data).optInt("errno", -1);
			if( -1 == errno){
				Toast.makeText(context,data,Toast.LENGTH_LONG).show();
				isCancel = true;
			}
		} catch (Exception e) {
		}
		return isCancel;
	}
	
	protected String parseAccessTokenFromLoginResult(String loginRes) {
		// Stays null when the JSON cannot be parsed or lacks data.access_token; callers receive
		// that null unchanged.
		String accessToken = null;

		try {
			JSONObject jsonRes = new JSONObject(loginRes);
			JSONObject dataJson = jsonRes.getJSONObject("data");
			// getString throws on a missing key, so the catch turns any shape mismatch into a null
			// return.
			accessToken = dataJson.getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return accessToken;
	}

	protected void doSdkQuit(Context context, IDispatcherCallback mQuitCallback) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", GameInfo.getOrientation() == 0);
		// 2050: quit
		bundle.putInt("function_code", 2050);			
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		Matrix.invokeActivity(context, intent, mQuitCallback);		
	}
	
	protected void doSdkPay(Context context,QihooPayInfo pay,IDispatcherCallback mPayCallback) {
		// Returns after only a toast, so mPayCallback is never invoked when no valid user is
		// stored.
		if(!checkLoginInfo(context)){
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", GameInfo.getOrientation() == 0);
		bundle.putString("qihoo_user_id", pay.getQihooUserId());
		bundle.putString("amount", pay.getMoneyAmount());
		bundle.putString("product_name", pay.getProductName());
		bundle.putString("product_id", pay.getProductId());
		bundle.putString("notify_uri", pay.getNotifyUri());
		bundle.putString("app_name", pay.getAppName());
		bundle.putString("app_user_name", pay.getAppUserName());
		bundle.putString("app_user_id", pay.getAppUserId());
		bundle.putString("app_ext_1", pay.getAppExt1());
		bundle.putString("app_ext_2", pay.getAppExt2());
		bundle.putString("app_order_id", pay.getAppOrderId());
		
		// 1025: pay
		bundle.putInt("function_code", 1025);
		Intent intent = new Intent(context, ContainerActivity.class);
		intent.putExtras(bundle);
		intent.putExtra("function_code", 1025);
		Matrix.invokeActivity(context, intent, mPayCallback);
	}
	
	protected void doSdkLogout(Context context, IDispatcherCallback mLogoutCallback) {
		if(!checkLoginInfo(context)){
			return;
		}
		// Unlike login, quit and pay, this intent names no target component; Matrix.execute
		// receives only the function code.
		Intent intent = new Intent();
		intent.putExtra("function_code", 265);
		Matrix.execute(context, intent, mLogoutCallback);
	}
	
	protected boolean checkLoginInfo(Context context){
		// A null user, or one whose isValid() is false, shows a toast and makes pay and logout
		// return early.
		if(mQihooUserInfo == null || !mQihooUserInfo.isValid()){
			Toast.makeText(context, "需要登录才能执行此操作", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
