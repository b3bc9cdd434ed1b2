/*
 * Provides the system interface through DefaultEverSystem; initSDK only forwards the activity to
 * the inherited version.
 */
package com.dorrevik.open.api;

import android.app.Activity;

import com.weibo.game.eversdk.impl.DefaultEverSystem;
import com.weibo.game.eversdk.interfaces.IEverSystem;

public class DorrevikGeneralApi extends DefaultEverSystem implements IEverSystem {

	@Override
	public void initSDK(Activity act) {
		super.initSDK(act);
	}

}
