package com.weibo.game.eversdk;

public class Config {
	/** The channel id, set by the channel's plug-ins and sent with every server request. **/
	public static String CURRENT_CHANEL = "";
}
