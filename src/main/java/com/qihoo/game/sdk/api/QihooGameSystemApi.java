/*
 * Initialises Matrix and handles the exit dialog, forwarding results to systemListener, which
 * setSystemListener can replace. exit() opens the SDK quit screen and maps its JSON reply: which
 * == 0 reports exit failed with the label, and any other value reports exit success, including -1
 * when which is missing. Parse errors and launch errors report failure.
 */
package com.qihoo.game.sdk.api;

import android.app.Activity;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.weibo.game.eversdk.impl.DefaultEverSystemListener;
import com.weibo.game.eversdk.interfaces.IEverSystem;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;

import org.json.JSONObject;

public class QihooGameSystemApi extends QihooGameBaseApi implements IEverSystem {

	private IEverSystemListener systemListener = new DefaultEverSystemListener();
	
	@Override
	public void initSDK(Activity act) {
		try{
			Matrix.init(act);
			// onInitSuccess fires as soon as Matrix.init returns; no asynchronous result is
			// awaited.
			systemListener.onInitSuccess();
		}catch(Exception e){
			e.printStackTrace();
			systemListener.onInitFailed(e.getMessage());
		}
	}

	@Override
	public void exit(Activity act) {
		try{
			doSdkQuit(act, new IDispatcherCallback() {
				
				@Override
				public void onFinished(String data) {
					try{
						JSONObject json = new JSONObject(data);
						int which = json.optInt("which", -1);//取消退出的用户
						String label = json.optString("label");
						switch(which){
						case 0 :
							systemListener.onExitFailed(label);
							break;
						default:
							systemListener.onExitSuccess();
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
						systemListener.onExitFailed(e.getMessage());
					}
				}
			});
		}catch(Exception e){
			e.printStackTrace();
			systemListener.onExitFailed(e.getMessage());
		}
	}

	@Override
	public void setSystemListener(IEverSystemListener listener) {
		this.systemListener = listener;
	}

}
