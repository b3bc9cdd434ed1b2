package com.test.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Toast;

import com.weibo.game.maruko.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.EverServer;

/**
 * The start, with Robolectric as the app's host: brings up the stand-in server, creates the
 * Application and TestActivity from the manifest, taps the buttons that -Dtaps names in order
 * (login, pay, exit, logout), waits after each tap for its callbacks, and prints every toast.
 * mvn -q test -Dtest=AppStart -Dtaps=login,pay,exit,logout
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	private static final List<String> TAPS = Arrays.asList("login", "pay", "exit", "logout");
	private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};

	@Test
	public void run() throws Exception {
		EverServer.start();
		final TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.trim().isEmpty()) {
				continue;
			}
			final int button = BUTTONS[TAPS.indexOf(tap.trim())];
			settle(new Runnable() {
				@Override
				public void run() {
					activity.findViewById(button).performClick();
				}
			}, TOAST_COUNT);
		}
		for (String toast : toasts()) {
			System.out.println(toast);
		}
	}

	public static final Callable<Integer> TOAST_COUNT = new Callable<Integer>() {
		@Override
		public Integer call() {
			return ShadowToast.shownToastCount();
		}
	};

	/**
	 * Runs action, then the main looper, where the requests post their answers from their own
	 * threads, until count grows, or for 5 s.
	 */
	public static void settle(Runnable action, Callable<Integer> count) throws Exception {
		int before = count.call();
		action.run();
		for (int i = 0; i < 250 && count.call() == before; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** The text of every toast shown so far, in order. **/
	public static List<String> toasts() {
		List<String> texts = new ArrayList<String>();
		for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
			texts.add((String) ReflectionHelpers.getField(shadowOf(toast), "text"));
		}
		return texts;
	}
}
