/*
 * Drives TestActivity's four buttons with the plug-ins named in the shipped settings, and asserts
 * on the toast texts. setUp starts the server, marks Dorrevik unpaid and clears the static current
 * user, because both outlive a single test. Creating the activity runs init, which shows the first
 * toast.
 */
package com.test.activity;

import static com.test.activity.AppStart.TOAST_COUNT;
import static com.test.activity.AppStart.settle;
import static com.test.activity.AppStart.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrevik.Dorrevik;
import com.weibo.game.eversdk.Config;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.maruko.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.EverServer;

/**
 * The Dorrevik channel's jobs, through TestActivity's buttons, on the settings that ship.
 */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
	private TestActivity activity;

	@Before
	public void setUp() throws Exception {
		EverServer.start();
		Dorrevik.setPaid(false);
		GameInfo.setCurrentEverUser(null);
		activity = Robolectric.buildActivity(TestActivity.class).setup().get();
	}

	/**
	 * Waits for a new toast, not a callback, and returns the latest one; if none appears in time,
	 * it returns an older toast and the caller's match fails.
	 */
	private String tap(final int button) throws Exception {
		settle(new Runnable() {
			@Override
			public void run() {
				activity.findViewById(button).performClick();
			}
		}, TOAST_COUNT);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void startHandsInitToTheConfiguredPlugins() {
		assertEquals("10961034", Config.CURRENT_CHANEL);
		assertEquals("[执行onInitSuccess]", toasts().toString());
	}

	@Test
	public void loginMakesAGuestUser() throws Exception {
		String toast = tap(R.id.button1);
		assertTrue(toast, toast.matches("执行onLoginSuccess,user:EverUser\\[uid=guest\\d+,token=.+\\],透传参数:登入透传参数:pt"));
	}

	@Test
	public void payIsUnpaidByDefault() throws Exception {
		tap(R.id.button1);
		String toast = tap(R.id.button2);
		assertTrue(toast, toast.matches("执行onPayFailed，订单号：orderID:\\d+,error:未支付"));
	}

	@Test
	public void payBranches() throws Exception {
		// Paying while logged out first shows the log-in notice as the second toast and then logs
		// in, so the latest toast is a login success.
		assertEquals("执行onLoginSuccess", tap(R.id.button2).split(",")[0]);
		assertEquals("请先登入", toasts().get(1));

		Dorrevik.setPaid(true);
		assertTrue(tap(R.id.button2).matches("执行onPaySuccess，订单号：orderID:\\d+"));

		GameProduct unknown = new GameProduct();
		unknown.setOrderId("orderID:1");
		unknown.setProductName("不存在的商品");
		// Goes through the facade rather than a button to pass a product name the plug-in can't
		// pay for; the failure toast is read at once, without settle.
		EverSDK.getInstance().pay(activity, new GameUser(), unknown);
		assertEquals("执行onPayFailed，订单号：orderID:1,error:计费文件丢失，无法支付", ShadowToast.getTextOfLatestToast());

		String server = EverSDK.SETTINGS.getProperty("server");
		// Nothing is expected to answer on port 1, so the order request fails in BaseRequest with
		// its network-error text; the finally block restores the shared settings for later tests.
		EverSDK.SETTINGS.setProperty("server", "http://127.0.0.1:1");
		try {
			assertTrue(tap(R.id.button2).matches("执行onPayFailed，订单号：orderID:\\d+,error:网络错误:.*"));
		} finally {
			EverSDK.SETTINGS.setProperty("server", server);
		}
	}

	@Test
	public void exitAndBackExit() throws Exception {
		assertEquals("执行onExitSuccess", tap(R.id.button3));
		// The back press must end in the same exit success as the exit button.
		activity.onBackPressed();
		assertEquals("执行onExitSuccess", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logout() throws Exception {
		tap(R.id.button1);
		assertEquals("执行onLogout,透传参数:登出透传参数:pt", tap(R.id.button4));
	}
}
