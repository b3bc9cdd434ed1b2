package com.weibo.game.eversdk.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * The application and activity hooks that the game forwards to the channel.
 */
public interface IEverActivityPlugin {
	void onApplicationInit(Application app);

	void onCreate(Activity act);

	void onPause(Activity act);

	void onRestart(Activity act);

	void onResume(Activity act);

	void onNewIntent(Intent intent);

	void onStop(Activity act);

	void onDestroy(Activity act);

	void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);
}
