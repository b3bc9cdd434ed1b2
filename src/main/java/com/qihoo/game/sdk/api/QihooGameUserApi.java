/*
 * Implements login and logout on top of the SDK screens from QihooGameBaseApi. Login runs in
 * stages: the SDK login dialog returns JSON, and a cancel check can end the flow there. Otherwise
 * the access token goes to the server through VerifyUserRequest, and the returned EverUser's
 * Base64 cdata is decoded into the shared static mQihooUserInfo. Only then is isLogin set and the
 * user published through GameInfo and userListener. Logout reports onLogout both when the SDK
 * callback finishes and when launching it throws.
 */
package com.qihoo.game.sdk.api;

import android.app.Activity;
import android.util.Base64;

import com.qihoo.game.sdk.model.QihooUserInfo;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.general.Log;
import com.weibo.game.eversdk.http.VerifyUserRequest;
import com.weibo.game.eversdk.impl.DefaultEverUserListener;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;
import com.weibo.game.eversdk.interfaces.IEverUser;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.weibo.game.network.other.ErrorObject;

public class QihooGameUserApi extends QihooGameBaseApi implements IEverUser {

	private IEverUserListener userListener = new DefaultEverUserListener();
	
	/**
	 * Set to true only after a successful verify and decode; nothing in this class sets it back to
	 * false.
	 */
	private boolean isLogin = false;
	
	private VerifyUserRequest request = null;
	private VerifyUserRequest getRequest(){
		if(request == null){
			request = new VerifyUserRequest();
		}
		return request;
	}
	
	@Override
	public void login(final Activity activity,final Object callbackData) {
		try{
			doSdkLogin(activity, new IDispatcherCallback() {
				
				@Override
				public void onFinished(String data) {
					if(isCancelLogin(activity, data)){
						userListener.onLoginCancel(callbackData);
						return;
					}
					// May be null when the result lacks data.access_token; it is passed to verify
					// unchanged.
					String accessToken = parseAccessTokenFromLoginResult(data);
					getRequest().verify("0", accessToken, new SinaGameUIHttpListener<EverUser>(activity){

						@Override
						public void onSuccess(EverUser user) {
							super.onSuccess(user);
							try{
								// A decode or parse failure here reports onLoginFailed and returns
								// before isLogin or the current user change.
								String json = new String(Base64.decode(user.getCdata(), Base64.DEFAULT));
								Log.d("cdata is " + json);
								mQihooUserInfo = QihooUserInfo.parseJson(json);
							}catch(Exception e){
								e.printStackTrace();
								userListener.onLoginFailed(e.getMessage(), callbackData);
								return;
							}
							isLogin = true;
							// mQihooUserInfo is set first, so the listener may pay at once.
							GameInfo.setCurrentEverUser(user);
							userListener.onLoginSuccess(user, callbackData);
						} 	

						@Override
						public void onFailure(ErrorObject errorObj) {
							super.onFailure(errorObj);
							userListener.onLoginFailed(errorObj.getError(), callbackData);
						}
					});
				}
			});
		}catch(Exception e){
			e.printStackTrace();
			userListener.onLoginFailed(e.getMessage(),callbackData);
		}
	}

	@Override
	public void logout(final Activity activity,final Object callbackData) {
		try{
			doSdkLogout(activity, new IDispatcherCallback() {
				
				@Override
				public void onFinished(String data) {
					userListener.onLogout(callbackData);
				}
			});
		}catch(Exception e){
			e.printStackTrace();
			userListener.onLogout(callbackData);
		}
	}

	@Override
	public boolean isLogin(Activity activity) {
		// Needs both a valid stored user and a completed login; checkLoginInfo also shows a toast
		// when no valid user is stored.
		return checkLoginInfo(activity) && isLogin;
	}

	@Override
	public void setUserListener(IEverUserListener listener) {
		this.userListener = listener;
	}

	@Override
	public void reportGameUser(Activity act, GameUser user) {
		// Only logs the user; nothing is sent.
		Log.d("360 none impl,reportGameUser:" + user.toString());
	}
}
