/*
 * Demo screen that routes the SDK's user, system and payment callbacks to log lines and toasts,
 * and drives login, payment, exit and logout from four buttons. onCreate registers the listeners
 * before initSDK, then forwards each lifecycle and activity-result event to EverSDK. The payment
 * button builds a product from the second configured goods entry, so that entry's name is what the
 * pay flow matches.
 */
package com.test.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dorrevik.open.api.DorrevikGoods;
import com.dorrevik.open.api.DorrevikMobileConfig;
import com.weibo.game.eversdk.core.EverSDK;
import com.weibo.game.eversdk.core.EverUser;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.eversdk.interfaces.listener.IEverSystemListener;
import com.weibo.game.eversdk.interfaces.listener.IEverUserListener;
import com.weibo.game.maruko.R;

public class TestActivity extends Activity implements View.OnClickListener{
	/**
	 * Set at the start of onCreate; every listener uses it as the toast context.
	 */
	private Activity act;
	private static final String TAG = "TEST_ACT";
	/**
	 * Each callback logs and toasts what happened, together with the passthrough object given at
	 * login or logout.
	 */
	private IEverUserListener userListener = new IEverUserListener() {

		@Override
		public void onLogout(Object pt) {
			Log.i(TAG, "onLogout:pt:"+pt);
			Toast.makeText(act,"执行onLogout,透传参数:"+pt.toString(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onLoginSuccess(EverUser everuser, Object pt) {
			Log.i(TAG,"onLoginSuccess:"+everuser.toString()+",pt:"+pt);
			Toast.makeText(act, "执行onLoginSuccess,user:"+everuser+",透传参数:"+pt, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onLoginFailed(String error, Object pt) {
			Log.i(TAG,"onLoginFailed:"+error+",pt:"+pt);
			Toast.makeText(act, "执行onLoginFailed：error"+error+",透传参数:"+pt, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onLoginCancel(Object pt) {
			Log.i(TAG,"onLoginCancel:"+",pt:"+pt);
			Toast.makeText(act, "执行onLoginCancel,透传参数:"+pt, Toast.LENGTH_LONG).show();
		}

		
	};
	private IEverSystemListener systemListener = new IEverSystemListener() {

		@Override
		public void onInitSuccess() {
			Log.i(TAG, "onInitSuccess");
			Toast.makeText(act, "执行onInitSuccess", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onInitFailed(String error) {
			Log.i(TAG, "onInitFailed："+error);
			Toast.makeText(act, "执行onInitFailed"+error, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onExitSuccess() {
			Log.i(TAG, "onExitSuccess");
			Toast.makeText(act, "执行onExitSuccess", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onExitFailed(String error) {
			Log.i(TAG, "onExitFailed："+error);
			Toast.makeText(act, "onExitFailed:"+error, Toast.LENGTH_LONG).show();
		}

	};
	
	/**
	 * Toasts each payment outcome with the game's order ID.
	 */
	private IEverPaymentListener payListener = new IEverPaymentListener() {

		@Override
		public void onPaySuccess(String orderID) {
			Toast.makeText(act, "执行onPaySuccess，订单号："+orderID, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onPayFailed(String orderID, String error) {
			Toast.makeText(act, "执行onPayFailed，订单号："+orderID+",error:"+error, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onPayCancel(String orderID) {
			Toast.makeText(act, "执行onPayCancel，订单号："+orderID, Toast.LENGTH_LONG).show();
		}
		
		
	};
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.act = this;
		// Listeners are registered before initSDK so results of initialisation reach
		// systemListener.
		EverSDK.getInstance().setUserListener(userListener);
		EverSDK.getInstance().setSystemListener(systemListener);
		EverSDK.getInstance().setPayListener(payListener);
		
		//初始化sdk
		EverSDK.getInstance().initSDK(this);
	    
		// super.onCreate runs after SDK init here, and the views are set up only after that.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.button1).setOnClickListener(this);
		findViewById(R.id.button2).setOnClickListener(this);
		findViewById(R.id.button3).setOnClickListener(this);
		findViewById(R.id.button4).setOnClickListener(this);
		
		// Forwarded last, after the content view and click handlers exist.
		EverSDK.getInstance().onCreate(this);
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		// button1 logs in, button2 pays, button3 exits and button4 logs out; login and logout pass
		// passthrough strings that the listeners echo back.
		if(id == R.id.button1){
			//登录
			EverSDK.getInstance().login(act, "登入透传参数:pt");
		}else if(id == R.id.button2){
			if(EverSDK.getInstance().isLogin(act)){
				// Index 1 is the second goods entry, so the goods resource must list at least two
				// entries or get throws.
				final DorrevikGoods goods = DorrevikMobileConfig.getInstance().getGoods().get(1);
				/** 支付 **/
				GameUser user = new GameUser();
				GameProduct product = new GameProduct();
				// Prefix plus current milliseconds: for currentTimeMillis 1234 the ID is
				// "orderID:1234".
				product.setOrderId("orderID:"+System.currentTimeMillis());
				product.setAmount(goods.getMoney());
				product.setProductDesc("物品描述");
				product.setProductId("-1");
				// Taking the name from the same entry lets searchGoods find a match.
				product.setProductName(goods.getName());
				// Becomes the prefix of cpext, followed by "|" and the goods code.
				product.setPt("透传参数");
				
				EverSDK.getInstance().pay(act, user, product);
			}else{
				// When not logged in, a toast is shown and login starts instead of payment.
				Toast.makeText(act, "请先登入", Toast.LENGTH_LONG).show();
				EverSDK.getInstance().login(act, "登入透传参数:pt");
			}
		}else if(id == R.id.button3){
			EverSDK.getInstance().exit(act);
		}else if(id == R.id.button4){
			//注销
			EverSDK.getInstance().logout(act, "登出透传参数:pt");
		}
	}
	
	/**
	 * super is not called, so back does not finish the activity directly; the SDK exit flow
	 * handles it.
	 */
	@Override
	public void onBackPressed() {
		//退出
		EverSDK.getInstance().exit(act);
	}

	@Override
	protected void onPause() {
		// Each lifecycle hook calls super first and then forwards the same event to EverSDK.
		super.onPause();
		EverSDK.getInstance().onPause(this);
	}


	@Override
	protected void onRestart() {
		super.onRestart();
		EverSDK.getInstance().onRestart(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		EverSDK.getInstance().onResume(this);
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		EverSDK.getInstance().onNewIntent(intent);
	}


	@Override
	protected void onStop() {
		super.onStop();
		EverSDK.getInstance().onStop(this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EverSDK.getInstance().onDestroy(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		EverSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
}
