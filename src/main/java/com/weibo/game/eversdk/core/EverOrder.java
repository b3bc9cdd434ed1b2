package com.weibo.game.eversdk.core;

/**
 * An order that the SDK's server created.
 */
public class EverOrder {
	private String orderID;

	public EverOrder(String orderID) {
		this.orderID = orderID;
	}

	public String getOrderID() {
		return orderID;
	}

	@Override
	public String toString() {
		return "EverOrder[" + orderID + "]";
	}
}
