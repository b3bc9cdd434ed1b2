/*
 * The account side of a channel plug-in. Login and logout report to the listener set with
 * setUserListener, passing back the callbackData they were given as the listener's pt argument.
 */
package com.weibo.game.eversdk.interfaces;

import android.app.Activity;

import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;

public interface IEverUser {
	void login(Activity activity, Object callbackData);

	void logout(Activity activity, Object callbackData);

	boolean isLogin(Activity activity);

	void setUserListener(IEverUserListener listener);

	void reportGameUser(Activity act, GameUser user);
}
