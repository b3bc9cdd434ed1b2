/*
 * Carries a failure's text from a request to its listener's onFailure.
 */
package com.weibo.game.network.other;

public class ErrorObject {
	private String error;

	public ErrorObject(String error) {
		this.error = error;
	}

	public String getError() {
		return error;
	}
}
