package com.weibo.game.eversdk.http;

import android.os.Handler;
import android.os.Looper;

import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;
import com.weibo.game.network.other.ErrorObject;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts its values as JSON, with the channel id, to the SDK's server that the settings file names,
 * off the main thread. The server's JSON answer reaches the listener on the main thread: as the
 * data object, or as a failure when it holds "error" or the server can't be reached.
 */
abstract class BaseRequest<T> {

	/** Makes the data object from the server's answer. **/
	protected abstract T parse(JSONObject answer) throws JSONException;

	protected void send(final String path, final SinaGameUIHttpListener<T> listener, final Object... keyValues) {
		new Thread() {
			@Override
			public void run() {
				T data = null;
				String error;
				try {
					JSONObject params = new JSONObject().put("channel", Config.CURRENT_CHANEL);
					for (int i = 0; i < keyValues.length; i += 2) {
						params.put((String) keyValues[i], keyValues[i + 1]);
					}
					URLConnection conn = new URL(EverSDK.SETTINGS.getProperty("server") + path).openConnection();
					conn.setDoOutput(true);
					OutputStream out = conn.getOutputStream();
					out.write(params.toString().getBytes("UTF-8"));
					out.close();
					JSONObject answer = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
					error = answer.optString("error", null);
					if (error == null) {
						data = parse(answer);
					}
				} catch (Exception e) {
					error = "网络错误:" + e;
				}
				final T result = data;
				final String failure = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (failure != null) {
							listener.onFailure(new ErrorObject(failure));
						} else {
							listener.onSuccess(result);
						}
					}
				});
			}
		}.start();
	}
}
