/*
 * Posts the token and order id to /query and turns the answer's order_id and status into an
 * EverOrderStatus. If either field is missing, parse throws, and the base request reports that to
 * the listener as a failure.
 */
package com.weibo.game.eversdk.http;

import com.weibo.game.eversdk.core.EverOrderStatus;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the SDK's server for the status of one of its orders.
 */
public class QueryOrderRequest extends BaseRequest<EverOrderStatus> {

	public void queryOrder(String token, String orderId, SinaGameUIHttpListener<EverOrderStatus> listener) {
		send("/query", listener, "token", token, "order_id", orderId);
	}

	@Override
	protected EverOrderStatus parse(JSONObject answer) throws JSONException {
		return new EverOrderStatus(answer.getString("order_id"), answer.getString("status"));
	}
}
