package com.qihoo.game.sdk.model;

import org.json.JSONObject;

/**
 * The Qihoo account behind the verified user, read from its cdata.
 */
public class QihooUserInfo {
	private String id;

	/** Text that is no JSON, or lacks "id", gives a user that is not valid. **/
	public static QihooUserInfo parseJson(String json) {
		QihooUserInfo info = new QihooUserInfo();
		try {
			info.id = new JSONObject(json).optString("id", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	public boolean isValid() {
		return id != null && id.length() > 0;
	}

	public String getId() {
		return id;
	}
}
