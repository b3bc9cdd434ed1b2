package com.weibo.game.eversdk.core;

/**
 * What the SDK's server answers a query for one of its orders.
 */
public class EverOrderStatus {
	private String orderID;
	private String status;

	public EverOrderStatus(String orderID, String status) {
		this.orderID = orderID;
		this.status = status;
	}

	@Override
	public String toString() {
		return "EverOrderStatus[" + orderID + "," + status + "]";
	}
}
