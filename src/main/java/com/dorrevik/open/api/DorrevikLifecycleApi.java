package com.dorrevik.open.api;

import android.app.Application;

import com.dorrevik.Dorrevik;
import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.impl.DefaultEverActivityPlugin;
import com.weibo.game.eversdk.interfaces.IEverActivityPlugin;

public class DorrevikLifecycleApi extends DefaultEverActivityPlugin implements
		IEverActivityPlugin {

	@Override
	public void onApplicationInit(Application app) {
		super.onApplicationInit(app);
		/**自有渠道商重新配置渠道者ID**/
		Config.CURRENT_CHANEL = "10961034";
		/**初始化配置信息**/
		DorrevikMobileConfig.init(app);
		// Must run after DorrevikMobileConfig.init, because getInstance() returns null until then
		// and the three IDs come from the loaded properties file.
		Dorrevik.init(app,
				DorrevikMobileConfig.getInstance().getAppID(),
				DorrevikMobileConfig.getInstance().getAppkey(),
				DorrevikMobileConfig.getInstance().getMerchantID());
	}

}
