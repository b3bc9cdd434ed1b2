package com.dorrevik.data.to;

/**
 * Stand-in for the Dorrevik billing SDK's payment: the transaction number and the pay code.
 */
public class PayTo {
	private String transNo;
	private String dcnPayCode;

	public void setTransNo(String transNo) {
		this.transNo = transNo;
	}

	public String getTransNo() {
		return transNo;
	}

	public void setDcnPayCode(String dcnPayCode) {
		this.dcnPayCode = dcnPayCode;
	}
}
