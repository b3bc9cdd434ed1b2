package com.dorrevik;

import android.app.Activity;

import com.dorrevik.data.to.PayTo;

/**
 * Stand-in for the Dorrevik billing SDK's result callback.
 */
public interface OnPayResultListener {
	void onPaySms(Activity activity, PayTo payTo, String smsNumber, int smsMethod);

	void payFailed(PayTo payTo, String reason);

	void paySuccess(PayTo payTo);
}
