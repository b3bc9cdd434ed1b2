/*
 * Drives the Qihoo channel's plug-in classes directly and checks the callbacks recorded by one
 * proxy listener. Before each test, the server is started and Matrix is given, per function code,
 * either a scripted answer or none. setUp clears the shared Qihoo user and the answers for the
 * codes that the login, pay and exit tests script, so each test starts logged out with no scripted
 * answers. It then wires the proxy into all three listener slots and runs application init and
 * initSDK, which is why every event list starts with onInitSuccess.
 */
package com.qihoo.game.sdk.api;

import static com.test.activity.AppStart.settle;
import static com.test.activity.AppStart.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qihoo.game.sdk.utils.QihooGameUtils;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.EverServer;

/**
 * The Qihoo channel's jobs, through its plug-in classes.
 */
@RunWith(RobolectricTestRunner.class)
public class QihooChannelTest {
	/**
	 * The proxy appends to this list, while await waits for its size to grow and then reads the
	 * last entry.
	 */
	private final List<String> events = new ArrayList<String>();
	/** Records each callback as its name and arguments. **/
	private final Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] {IEverUserListener.class, IEverPaymentListener.class, IEverSystemListener.class},
			new InvocationHandler() {
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) {
					// An entry is the method name followed by Arrays.toString of the arguments;
					// for example, onLogout with "out" becomes onLogout[out]. A no-argument call
					// such as onInitSuccess has null args and is recorded bare.
					events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
					// Every listener method returns void, so null is the only value the proxy
					// needs to return.
					return null;
				}
			});
	private final QihooGameActivityPluginApi plugin = new QihooGameActivityPluginApi();
	private final QihooGameSystemApi system = new QihooGameSystemApi();
	private final QihooGameUserApi user = new QihooGameUserApi();
	private final QihooGamePayApi pay = new QihooGamePayApi();
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		EverServer.start();
		// Static and shared across tests, so it is cleared before any login assertion reads it.
		QihooGameBaseApi.mQihooUserInfo = null;
		for (int functionCode : new int[] {257, 1025, 2050}) {
			Matrix.setAnswer(functionCode, null);
		}
		system.setSystemListener((IEverSystemListener) listener);
		user.setUserListener((IEverUserListener) listener);
		pay.setPayListener((IEverPaymentListener) listener);
		// The activity must exist before initSDK runs in the next steps.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		plugin.onApplicationInit(RuntimeEnvironment.getApplication());
		system.initSDK(activity);
	}

	/** Runs the action and waits for its callback; returns the last one. **/
	private String await(Runnable action) throws Exception {
		// Waits on the event count rather than on toasts, because these callbacks come through the
		// listener. If none arrives within settle's limit, the older last event is returned and
		// the assertion fails on it.
		settle(action, new Callable<Integer>() {
			@Override
			public Integer call() {
				return events.size();
			}
		});
		return events.get(events.size() - 1);
	}

	private String login() throws Exception {
		return await(new Runnable() {
			@Override
			public void run() {
				user.login(activity, "pt");
			}
		});
	}

	@Test
	public void startSetsTheChannelAndInits() {
		assertEquals("10961005", Config.CURRENT_CHANEL);
		assertEquals("http://127.0.0.1:18631/qihoo/notify", QihooGameUtils.getNotifyUri());
		assertEquals("[onInitSuccess]", events.toString());
	}

	@Test
	public void loginVerifiesAndParsesCdata() throws Exception {
		assertTrue(login().startsWith("onLoginSuccess[EverUser[uid="));
		assertTrue(user.isLogin(activity));
		// The second event is the first login's success; the uid that EverUser prints must equal
		// the id read from that user's cdata.
		assertTrue(events.get(1).contains("uid=" + QihooGameBaseApi.mQihooUserInfo.getId() + ","));

		// An answer without errno ends in a cancel, while errno 0 with no access token fails with
		// that message; both report pt back.
		Matrix.setAnswer(257, "{\"data\":{}}");
		assertEquals("onLoginCancel[pt]", login());

		Matrix.setAnswer(257, "{\"errno\":0,\"data\":{}}");
		assertEquals("onLoginFailed[empty access token, pt]", login());
	}

	@Test
	public void payErrorCodes() throws Exception {
		login();
		final GameProduct product = new GameProduct();
		product.setOrderId("cp1");
		product.setAmount(6);
		product.setProductName("60钻石");
		product.setPt("pt");
		// Each row pairs a scripted error_code with the callback it must produce: 0 succeeds, -1
		// cancels, and every other code fails with its own text or, as with the unlisted 7, a
		// generic one.
		String[][] cases = {{"0", "onPaySuccess[cp1]"}, {"-2", "onPayFailed[cp1, 订单未支付]"}, {"1", "onPayFailed[cp1, 支付失败]"},
				{"-1", "onPayCancel[cp1]"}, {"4009911", "onPayFailed[cp1, QT已失效，请重新登录]"},
				{"4010201", "onPayFailed[cp1, AccessToken已失效，请重新登录]"}, {"7", "onPayFailed[cp1, 未知错误]"}};
		for (String[] c : cases) {
			Matrix.setAnswer(1025, "{\"error_code\":" + c[0] + ",\"error_msg\":\"m\"}");
			// c[0] is the assertion message, so a failing row names its code.
			assertEquals(c[0], c[1], await(new Runnable() {
				@Override
				public void run() {
					pay.pay(activity, new GameUser(), product);
				}
			}));
		}
		// At least one row also shows the scripted error_msg "m" to the user in a toast.
		assertTrue(toasts().contains("支付进行中，错误描述：m"));
	}

	@Test
	public void exitByWhich() throws Exception {
		// A which of 0 turns into onExitFailed carrying the label, whereas with no scripted answer
		// the exit succeeds.
		Matrix.setAnswer(2050, "{\"which\":0,\"label\":\"返回游戏\"}");
		system.exit(activity);
		Matrix.setAnswer(2050, null);
		system.exit(activity);
		assertEquals("[onInitSuccess, onExitFailed[返回游戏], onExitSuccess]", events.toString());
	}

	@Test
	public void logoutNeedsLogin() throws Exception {
		// Before login, logout only shows a toast; after login, it reports onLogout with its pt.
		user.logout(activity, "out");
		assertEquals("[需要登录才能执行此操作]", toasts().toString());
		login();
		user.logout(activity, "out");
		assertEquals("onLogout[out]", events.get(events.size() - 1));
	}

	@Test
	public void onDestroyReachesMatrixDestroy() throws Exception {
		// After onDestroy, the next login fails with the message that Matrix.init has not run.
		plugin.onDestroy(activity);
		assertEquals("onLoginFailed[Matrix.init has not run, pt]", login());
	}
}
