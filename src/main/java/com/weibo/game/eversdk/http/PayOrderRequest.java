package com.weibo.game.eversdk.http;

import com.weibo.game.eversdk.core.EverOrder;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the SDK's server for an order; the answer is the server's order id.
 */
public class PayOrderRequest extends BaseRequest<EverOrder> {

	public void getOrder(EverUser user, int amount, String cpOrderId, String pt, SinaGameUIHttpListener<EverOrder> listener) {
		send("/order", listener, "token", user.getToken(), "amount", amount, "cp_order_id", cpOrderId, "pt", pt);
	}

	@Override
	protected EverOrder parse(JSONObject answer) throws JSONException {
		return new EverOrder(answer.getString("order_id"));
	}
}
