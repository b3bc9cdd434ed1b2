/*
 * Receives login and logout outcomes; pt is the callbackData the game passed to login or logout.
 */
package com.weibo.game.eversdk.interfaces.listener;

import com.weibo.game.eversdk.core.EverUser;

public interface IEverUserListener {
	void onLogout(Object pt);

	void onLoginSuccess(EverUser everuser, Object pt);

	void onLoginFailed(String error, Object pt);

	void onLoginCancel(Object pt);
}
