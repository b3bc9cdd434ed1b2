/*
 * The payment side of a channel plug-in: pay starts a purchase for the game's user and product,
 * and its outcome reaches the listener set with setPayListener.
 */
package com.weibo.game.eversdk.interfaces;

import android.app.Activity;

import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;

public interface IEverPay {
	void pay(Activity act, GameUser gameUser, GameProduct product);

	void setPayListener(IEverPaymentListener listener);
}
