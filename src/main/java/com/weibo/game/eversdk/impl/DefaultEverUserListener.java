/*
 * Logs each login and logout callback together with its pass-through value, so a game that sets no
 * listener still leaves a trace in the EverSDK log.
 */
package com.weibo.game.eversdk.impl;

import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.general.Log;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;

/**
 * In use until the game sets its own listener: logs each callback.
 */
public class DefaultEverUserListener implements IEverUserListener {

	@Override
	public void onLogout(Object pt) {
		Log.d("onLogout,pt:" + pt);
	}

	@Override
	public void onLoginSuccess(EverUser everuser, Object pt) {
		// The user prints through EverUser.toString, which shows uid and token but not cdata.
		Log.d("onLoginSuccess:" + everuser + ",pt:" + pt);
	}

	@Override
	public void onLoginFailed(String error, Object pt) {
		Log.d("onLoginFailed:" + error + ",pt:" + pt);
	}

	@Override
	public void onLoginCancel(Object pt) {
		Log.d("onLoginCancel,pt:" + pt);
	}
}
