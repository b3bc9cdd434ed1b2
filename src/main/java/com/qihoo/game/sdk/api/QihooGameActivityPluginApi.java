/*
 * Hooks the DefaultEverActivityPlugin lifecycle callbacks. Application start sets
 * Config.CURRENT_CHANEL and initialises QihooGameUtils, and activity destruction tears down
 * Matrix.
 */
package com.qihoo.game.sdk.api;

import android.app.Activity;
import android.app.Application;

import com.qihoo.game.sdk.utils.QihooGameUtils;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.general.Log;
import com.weibo.game.eversdk.impl.DefaultEverActivityPlugin;

public class QihooGameActivityPluginApi extends DefaultEverActivityPlugin {
	
	@Override
	public void onApplicationInit(Application application) {
		Log.d("onApplicationInit");
		// Assigned before QihooGameUtils.init runs, so the value is in place for anything that
		// init does.
		Config.CURRENT_CHANEL = "10961005";
		QihooGameUtils.init(application);
	}
	
	@Override
	public void onDestroy(Activity act) {
		// Exceptions from Matrix.destroy are printed and swallowed, so activity teardown
		// continues.
		try{
			Log.d("onDestroy");
			Matrix.destroy(act);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
