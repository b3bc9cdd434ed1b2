package com.weibo.game.eversdk;

import android.app.Application;

import com.weibo.game.eversdk.core.EverSDK;

/**
 * Named in the manifest: hands the Application to the channel's plug-in before any screen starts.
 */
public class EverApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		EverSDK.getInstance().onApplicationInit(this);
	}
}
