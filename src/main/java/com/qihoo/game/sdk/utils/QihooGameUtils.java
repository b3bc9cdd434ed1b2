/*
 * Reads a notify URI from a bundled properties resource into one shared instance, created by the
 * first init call and read afterwards through static getters.
 */
package com.qihoo.game.sdk.utils;

import android.content.Context;

import com.weibo.game.eversdk.utils.PropertyUtils;

import java.util.Properties;

public class QihooGameUtils {
	private static final String CONFIGPATH = "/assets/qihoo_sdk.properties";
	private static final String NOTIFYURI = "notifyUri";
	private String notifyUri;
	
	private static QihooGameUtils config = null;
	
	public QihooGameUtils(Context ctx){
		Properties properties = PropertyUtils.createFromInputstream(ctx.getClass().getResourceAsStream(CONFIGPATH));
		// A missing key gives an empty string.
		notifyUri = properties.getProperty(NOTIFYURI, "");
	}

	
	public synchronized static void init(Context ctx){
		// Only the first call reads the file, and later contexts are ignored.
		if (config == null) {
			config = new QihooGameUtils(ctx);
		}
	}

	/**
	 * 请不要在第一次开始初始化之前调用此方法
	 */
	public static QihooGameUtils getInstance(){
		return config;
	}


	public static String getNotifyUri() {
		// Before init, getInstance returns null, so this throws NullPointerException.
		return getInstance().notifyUri;
	}


}
