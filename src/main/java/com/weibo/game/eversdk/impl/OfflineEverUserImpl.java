/*
 * Keeps login state only in GameInfo's static current user. Login stores a new guest and reports
 * success at once, logout clears that user, and isLogin checks whether it is set.
 */
package com.weibo.game.eversdk.impl;

import android.app.Activity;

import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.general.Log;
import com.weibo.game.eversdk.interfaces.IEverUser;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;

import java.util.UUID;

/**
 * For a channel without accounts: login makes a local guest user.
 */
public class OfflineEverUserImpl implements IEverUser {
	private IEverUserListener listener = new DefaultEverUserListener();

	@Override
	public void login(Activity activity, Object callbackData) {
		// The uid is "guest" followed by the current time in milliseconds, the token is a random
		// UUID, and cdata is empty.
		EverUser user = new EverUser("guest" + System.currentTimeMillis(), UUID.randomUUID().toString(), "");
		GameInfo.setCurrentEverUser(user);
		listener.onLoginSuccess(user, callbackData);
	}

	@Override
	public void logout(Activity activity, Object callbackData) {
		// Clears the shared user even when no one was logged in, and calls onLogout regardless.
		GameInfo.setCurrentEverUser(null);
		listener.onLogout(callbackData);
	}

	@Override
	public boolean isLogin(Activity activity) {
		return GameInfo.getCurrentEverUser() != null;
	}

	@Override
	public void setUserListener(IEverUserListener listener) {
		this.listener = listener;
	}

	@Override
	public void reportGameUser(Activity act, GameUser user) {
		// Only logs, because this channel has nowhere to send the game user.
		Log.d("reportGameUser:" + user);
	}
}
