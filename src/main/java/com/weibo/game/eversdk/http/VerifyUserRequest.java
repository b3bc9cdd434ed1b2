package com.weibo.game.eversdk.http;

import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has the SDK's server verify a channel's access token; the answer is the game's user.
 */
public class VerifyUserRequest extends BaseRequest<EverUser> {

	public void verify(String uid, String accessToken, SinaGameUIHttpListener<EverUser> listener) {
		send("/verify", listener, "uid", uid, "access_token", accessToken);
	}

	@Override
	protected EverUser parse(JSONObject answer) throws JSONException {
		return new EverUser(answer.getString("uid"), answer.getString("token"), answer.getString("cdata"));
	}
}
