package com.weibo.game.eversdk.impl;

import com.weibo.game.eversdk.general.Log;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;

/**
 * In use until the game sets its own listener: logs each callback.
 */
public class DefaultEverPaymentListener implements IEverPaymentListener {

	@Override
	public void onPaySuccess(String orderID) {
		Log.d("onPaySuccess:" + orderID);
	}

	@Override
	public void onPayFailed(String orderID, String error) {
		Log.d("onPayFailed:" + orderID + ",error:" + error);
	}

	@Override
	public void onPayCancel(String orderID) {
		Log.d("onPayCancel:" + orderID);
	}
}
