package com.weibo.game.eversdk.impl;

import android.content.Context;
import android.widget.Toast;

import com.weibo.game.eversdk.general.Log;
import com.weibo.game.network.other.ErrorObject;

/**
 * A request's answer, called back on the main thread; a failure is also shown to the user.
 */
public class SinaGameUIHttpListener<T> {
	private Context context;

	public SinaGameUIHttpListener(Context context) {
		this.context = context;
	}

	public void onSuccess(T t) {
		Log.d("onSuccess:" + t);
	}

	public void onFailure(ErrorObject errorObj) {
		Log.d("onFailure:" + errorObj.getError());
		Toast.makeText(context, errorObj.getError(), Toast.LENGTH_LONG).show();
	}
}
