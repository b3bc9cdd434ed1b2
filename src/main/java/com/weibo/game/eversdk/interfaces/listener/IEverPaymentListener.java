/*
 * Receives the outcome of a payment, keyed by the game's own order id.
 */
package com.weibo.game.eversdk.interfaces.listener;

public interface IEverPaymentListener {
	void onPaySuccess(String orderID);

	void onPayFailed(String orderID, String error);

	void onPayCancel(String orderID);
}
