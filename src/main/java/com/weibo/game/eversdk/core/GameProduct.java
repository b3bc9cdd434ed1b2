/*
 * A plain holder for one purchase that the game hands to the pay plug-in: its own order id, the
 * amount, the product fields and a pass-through value. Nothing is validated, and amount defaults
 * to 0.
 */
package com.weibo.game.eversdk.core;

/**
 * What the game sells in one payment.
 */
public class GameProduct {
	private String orderId;// 游戏订单号
	/**
	 * A double, whereas PayOrderRequest.getOrder takes an int, so a caller passing the amount
	 * there has to convert it.
	 */
	private double amount;
	private String productDesc;
	private String productId;
	private String productName;
	private String pt;// 透传参数

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getPt() {
		return pt;
	}

	public void setPt(String pt) {
		this.pt = pt;
	}
}
