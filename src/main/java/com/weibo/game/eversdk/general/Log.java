/*
 * Writes debug lines to the Android log under the single tag EverSDK.
 */
package com.weibo.game.eversdk.general;

public class Log {
	private static final String TAG = "EverSDK";

	public static void d(String msg) {
		android.util.Log.d(TAG, msg);
	}
}
