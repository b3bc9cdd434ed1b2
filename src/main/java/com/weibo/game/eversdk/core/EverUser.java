package com.weibo.game.eversdk.core;

/**
 * The user that the SDK's server (or the offline channel) hands the game after login.
 */
public class EverUser {
	private String uid;
	private String token;
	private String cdata;// 渠道数据，Base64

	public EverUser(String uid, String token, String cdata) {
		this.uid = uid;
		this.token = token;
		this.cdata = cdata;
	}

	public String getToken() {
		return token;
	}

	public String getCdata() {
		return cdata;
	}

	@Override
	public String toString() {
		return "EverUser[uid=" + uid + ",token=" + token + "]";
	}
}
