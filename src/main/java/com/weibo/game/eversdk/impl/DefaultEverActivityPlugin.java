/*
 * An activity plug-in whose hooks all do nothing. The settings can name it as it is, or a channel
 * can subclass it and override only the hooks it needs.
 */
package com.weibo.game.eversdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.weibo.game.eversdk.interfaces.IEverActivityPlugin;

/**
 * The hooks a channel may override; each does nothing by default.
 */
public class DefaultEverActivityPlugin implements IEverActivityPlugin {

	/**
	 * Reached from EverApplication.onCreate through EverSDK, before any activity exists.
	 */
	@Override
	public void onApplicationInit(Application app) {
	}

	@Override
	public void onCreate(Activity act) {
	}

	@Override
	public void onPause(Activity act) {
	}

	@Override
	public void onRestart(Activity act) {
	}

	@Override
	public void onResume(Activity act) {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onStop(Activity act) {
	}

	@Override
	public void onDestroy(Activity act) {
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
	}
}
