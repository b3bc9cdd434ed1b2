/*
 * Receives the outcome of initSDK and exit, with error text on failure.
 */
package com.weibo.game.eversdk.interfaces.listener;

public interface IEverSystemListener {
	void onInitSuccess();

	void onInitFailed(String error);

	void onExitSuccess();

	void onExitFailed(String error);
}
