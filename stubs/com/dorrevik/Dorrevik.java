package com.dorrevik;

import android.app.Activity;
import android.content.Context;

import com.dorrevik.data.to.PayTo;

import server.EverServer;

/**
 * Stand-in for the Dorrevik billing SDK, which no registry serves. It charges nothing: pay answers
 * unpaid, unless a test has called setPaid(true); then it pays and tells the SDK's stand-in server.
 */
public class Dorrevik {
	private static Dorrevik instance;
	private static boolean paid = false;

	private Dorrevik() {
	}

	/** Until init has run, getInstance() returns null. **/
	public static void init(Context context, String appID, String appKey, String merchantID) {
		instance = new Dorrevik();
	}

	public static Dorrevik getInstance() {
		return instance;
	}

	/** For tests only. **/
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public void pay(Activity activity, PayTo payTo, OnPayResultListener listener) {
		if (paid) {
			EverServer.paid(payTo.getTransNo());
			listener.paySuccess(payTo);
		} else {
			listener.payFailed(payTo, "未支付");
		}
	}
}
