package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.weibo.game.eversdk.core.EverSDK;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Base64;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for the SDK's server, which is no part of this program. It listens on the address of
 * the "server" setting and answers each JSON request with JSON: /order creates an order and answers
 * its id; /query answers the status of an order it created ("created", or "paid" once a billing
 * stand-in has called paid for it, as a channel's notice would), and an error for any other; /verify
 * answers a user whose cdata is Base64 of {"id": ...}, and an error for an empty access token.
 */
public class EverServer {
	private static HttpServer server;
	private static final Map<String, String> orders = new ConcurrentHashMap<String, String>();

	/** Starts the server once per process. **/
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		URL url = new URL(EverSDK.SETTINGS.getProperty("server"));
		server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String answer;
				try {
					JSONObject request = new JSONObject(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
					answer = answer(exchange.getRequestURI().getPath(), request).toString();
				} catch (Exception e) {
					answer = "{\"error\":\"bad request: " + e.getMessage() + "\"}";
				}
				byte[] body = answer.getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
	}

	/** The channel's notice that an order was paid. **/
	public static void paid(String orderId) {
		orders.replace(orderId, "paid");
	}

	private static JSONObject answer(String path, JSONObject request) throws Exception {
		JSONObject answer = new JSONObject();
		if ("/order".equals(path)) {
			String orderId = "EVER" + UUID.randomUUID().toString().replace("-", "");
			orders.put(orderId, "created");
			return answer.put("order_id", orderId);
		}
		if ("/query".equals(path)) {
			String orderId = request.optString("order_id");
			if (!orders.containsKey(orderId)) {
				return answer.put("error", "no such order: " + orderId);
			}
			return answer.put("order_id", orderId).put("status", orders.get(orderId));
		}
		if ("/verify".equals(path)) {
			String accessToken = request.optString("access_token");
			if (accessToken.isEmpty()) {
				return answer.put("error", "empty access token");
			}
			String id = String.valueOf(Math.abs(accessToken.hashCode()));
			String cdata = new JSONObject().put("id", id).toString();
			return answer.put("uid", id).put("token", UUID.randomUUID().toString())
					.put("cdata", Base64.getEncoder().encodeToString(cdata.getBytes("UTF-8")));
		}
		return answer.put("error", "unknown path: " + path);
	}
}
