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

	/** Only "paid" means the channel's payment for the order has reached the server. **/
	public boolean isPaid() {
		return "paid".equals(status);
	}

	@Override
	public String toString() {
		return "EverOrderStatus[" + orderID + "," + status + "]";
	}
}
