package com.weibo.game.eversdk;

import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.core.EverUser;

/**
 * The current user, and the app name and screen orientation from the framework's settings file.
 */
public class GameInfo {
	private static EverUser currentEverUser;

	public static EverUser getCurrentEverUser() {
		return currentEverUser;
	}

	public static void setCurrentEverUser(EverUser user) {
		currentEverUser = user;
	}

	public static String getAppName() {
		return EverSDK.SETTINGS.getProperty("appName", "");
	}

	/** 0 is landscape, as ActivityInfo counts. **/
	public static int getOrientation() {
		return Integer.parseInt(EverSDK.SETTINGS.getProperty("orientation", "0"));
	}
}
