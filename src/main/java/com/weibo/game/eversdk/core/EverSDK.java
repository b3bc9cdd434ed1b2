/*
 * Builds a single lazily created facade that, on first use, loads one plug-in for each of the keys
 * user, pay, system and activity, using the class names in the settings, and then forwards every
 * game call to one of them unchanged. The settings load once, when the class initialises. If the
 * settings file is missing, the properties are empty, so every plug-in lookup fails. Each plug-in
 * class needs a no-argument constructor and must implement its interface, or getInstance throws.
 */
package com.weibo.game.eversdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.weibo.game.eversdk.interfaces.IEverActivityPlugin;
import com.weibo.game.eversdk.interfaces.IEverPay;
import com.weibo.game.eversdk.interfaces.IEverSystem;
import com.weibo.game.eversdk.interfaces.IEverUser;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.weibo.game.eversdk.utils.PropertyUtils;

import java.util.Properties;

/**
 * The facade the game calls: each call is handed on to the channel's plug-in that implements it.
 * The plug-ins are the classes that the framework's settings file names.
 */
public class EverSDK {
	private static final String CONFIGPATH = "/assets/eversdk.properties";// 框架配置路径
	/** 框架配置：插件类名、应用名、屏幕方向、服务器地址 **/
	public static final Properties SETTINGS = PropertyUtils
			.createFromInputstream(EverSDK.class.getResourceAsStream(CONFIGPATH));
	/**
	 * Assigned only after the constructor finishes, so a failed attempt leaves it null and the
	 * next getInstance call tries again.
	 */
	private static EverSDK instance = null;

	private IEverUser user;
	private IEverPay pay;
	private IEverSystem system;
	private IEverActivityPlugin plugin;

	public synchronized static EverSDK getInstance() {
		if (instance == null) {
			instance = new EverSDK();
		}
		return instance;
	}

	/**
	 * The plug-ins are created in this order; the first missing or bad key stops the rest.
	 */
	private EverSDK() {
		user = (IEverUser) createPlugin("user");
		pay = (IEverPay) createPlugin("pay");
		system = (IEverSystem) createPlugin("system");
		plugin = (IEverActivityPlugin) createPlugin("activity");
	}

	private Object createPlugin(String key) {
		try {
			// A key that is absent gives Class.forName a null name, which throws and ends up in
			// the catch below.
			return Class.forName(SETTINGS.getProperty(key)).newInstance();
		} catch (Exception e) {
			// The message names the failing key and the settings path, so a bad settings entry is
			// easy to locate.
			throw new IllegalStateException("plug-in '" + key + "' in " + CONFIGPATH, e);
		}
	}

	/**
	 * EverApplication.onCreate calls this, so the facade and all four plug-ins exist before any
	 * activity starts.
	 */
	public void onApplicationInit(Application app) {
		plugin.onApplicationInit(app);
	}

	public void initSDK(Activity act) {
		system.initSDK(act);
	}

	public void exit(Activity act) {
		system.exit(act);
	}

	public void setSystemListener(IEverSystemListener listener) {
		system.setSystemListener(listener);
	}

	public void login(Activity act, Object callbackData) {
		user.login(act, callbackData);
	}

	public void logout(Activity act, Object callbackData) {
		user.logout(act, callbackData);
	}

	public boolean isLogin(Activity act) {
		return user.isLogin(act);
	}

	public void setUserListener(IEverUserListener listener) {
		user.setUserListener(listener);
	}

	public void reportGameUser(Activity act, GameUser gameUser) {
		user.reportGameUser(act, gameUser);
	}

	public void pay(Activity act, GameUser gameUser, GameProduct product) {
		pay.pay(act, gameUser, product);
	}

	public void setPayListener(IEverPaymentListener listener) {
		pay.setPayListener(listener);
	}

	/**
	 * The game calls each of these hooks from its own activity callbacks, and the facade passes
	 * them on as they are.
	 */
	public void onCreate(Activity act) {
		plugin.onCreate(act);
	}

	public void onPause(Activity act) {
		plugin.onPause(act);
	}

	public void onRestart(Activity act) {
		plugin.onRestart(act);
	}

	public void onResume(Activity act) {
		plugin.onResume(act);
	}

	public void onNewIntent(Intent intent) {
		plugin.onNewIntent(intent);
	}

	public void onStop(Activity act) {
		plugin.onStop(act);
	}

	public void onDestroy(Activity act) {
		plugin.onDestroy(act);
	}

	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		plugin.onActivityResult(act, requestCode, resultCode, data);
	}
}
