package com.qihoo.gamecenter.sdk.matrix;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import server.EverServer;

/**
 * Stand-in for the Qihoo sign-in and billing SDK, which no registry serves. Between init and
 * destroy it answers each function_code at once, without a screen: login (257) signs in with a
 * fresh access token, logout (265) succeeds, quit (2050) quits, pay (1025) answers unpaid
 * (error_code 1). Only a test's call to setAnswer makes it answer otherwise; a paid answer
 * (error_code 0) tells the SDK's stand-in server that app_order_id is paid.
 */
public class Matrix {
	private static boolean initialized = false;
	private static final Map<Integer, String> answers = new HashMap<Integer, String>();

	public static void init(Context context) {
		initialized = true;
	}

	public static void destroy(Context context) {
		initialized = false;
	}

	/** For tests only: the JSON to answer a function_code with; null gives the default back. **/
	public static void setAnswer(int functionCode, String json) {
		answers.put(functionCode, json);
	}

	public static void execute(Context context, Intent intent, IDispatcherCallback callback) {
		if (!initialized) {
			throw new IllegalStateException("Matrix.init has not run");
		}
		int functionCode = intent.getIntExtra("function_code", 0);
		String answer = answers.get(functionCode);
		if (answer == null) {
			switch (functionCode) {
			case 257:
				answer = "{\"errno\":0,\"data\":{\"access_token\":\"" + UUID.randomUUID() + "\"}}";
				break;
			case 2050:
				answer = "{\"which\":2,\"label\":\"退出游戏\"}";
				break;
			case 1025:
				answer = "{\"error_code\":1,\"error_msg\":\"未支付\"}";
				break;
			default:
				answer = "{\"errno\":0}";
			}
		}
		try {
			if (functionCode == 1025 && new JSONObject(answer).optInt("error_code", -1) == 0) {
				EverServer.paid(intent.getStringExtra("app_order_id"));
			}
		} catch (JSONException e) {
			// An answer that is no JSON pays nothing.
		}
		callback.onFinished(answer);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		execute(context, intent, callback);
	}
}
