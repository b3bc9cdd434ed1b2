package com.weibo.game.eversdk.impl;

import android.app.Activity;

import com.weibo.game.eversdk.interfaces.IEverSystem;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;

/**
 * For a channel with nothing to set up and no quit dialog: init and exit both succeed at once.
 */
public class DefaultEverSystem implements IEverSystem {
	private IEverSystemListener listener = new DefaultEverSystemListener();

	@Override
	public void initSDK(Activity act) {
		listener.onInitSuccess();
	}

	@Override
	public void exit(Activity act) {
		listener.onExitSuccess();
	}

	@Override
	public void setSystemListener(IEverSystemListener listener) {
		this.listener = listener;
	}
}
