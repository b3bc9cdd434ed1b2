package com.qihoo.gamecenter.sdk.common;

/**
 * Stand-in for the Qihoo SDK's callback: data is the JSON answer of one function.
 */
public interface IDispatcherCallback {
	void onFinished(String data);
}
