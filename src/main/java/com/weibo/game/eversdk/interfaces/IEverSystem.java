/*
 * Channel setup and quit: initSDK and exit report their results to the listener set with
 * setSystemListener.
 */
package com.weibo.game.eversdk.interfaces;

import android.app.Activity;

import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;

public interface IEverSystem {
	void initSDK(Activity act);

	void exit(Activity act);

	void setSystemListener(IEverSystemListener listener);
}
