/*
 * Runs a two-stage payment. pay() first asks the game server for an order through PayOrderRequest;
 * on success it fills a QihooPayInfo and launches the SDK payment through doSdkPay. The SDK's
 * error_code decides the next step: success and in-progress results call queryOrder, which asks
 * the server for the order status and reports paid or unpaid. Results go to payListener keyed by
 * the product's own order id, while the server's order id is used for the SDK and the status
 * query. Both request objects are created lazily and reused.
 */
package com.qihoo.game.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo.game.sdk.model.QihooPayInfo;
import com.qihoo.game.sdk.utils.QihooGameUtils;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.weibo.game.eversdk.GameInfo;
import com.weibo.game.eversdk.core.EverOrder;
import com.weibo.game.eversdk.core.EverOrderStatus;
import com.weibo.game.eversdk.core.GameProduct;
import com.weibo.game.eversdk.core.GameUser;
import com.weibo.game.eversdk.http.PayOrderRequest;
import com.weibo.game.eversdk.http.QueryOrderRequest;
import com.weibo.game.eversdk.impl.DefaultEverPaymentListener;
import com.weibo.game.eversdk.impl.SinaGameUIHttpListener;
import com.weibo.game.eversdk.interfaces.IEverPay;
import com.weibo.game.eversdk.interfaces.listener.IEverPaymentListener;
import com.weibo.game.network.other.ErrorObject;

import org.json.JSONException;
import org.json.JSONObject;

public class QihooGamePayApi extends QihooGameBaseApi implements IEverPay {

	/**
	 * Callbacks read this field when they fire, so a listener set mid-payment receives the
	 * remaining results.
	 */
	private IEverPaymentListener payListener = new DefaultEverPaymentListener();
	
	private PayOrderRequest request =null;
	
	private QueryOrderRequest queryOrderRequest = null;
	/**
	 * Lazily builds one PayOrderRequest that later payments on this instance reuse.
	 */
	private PayOrderRequest getPayOrderRequest(){
		if(request == null){
			request = new PayOrderRequest();
		}
		return request;
	}
	
	private QueryOrderRequest getQueryOrderRequest(){
		if(queryOrderRequest == null){
			queryOrderRequest = new QueryOrderRequest();
		}
		return queryOrderRequest;
	}
	
	@Override
	public void pay(final Activity act,final GameUser gameUser, final GameProduct product) {
		final String orderId = product.getOrderId();
		final String pt = product.getPt();
		// The (int) cast drops any fraction, so if getAmount() returned 6.9 the server order would
		// carry 6. QihooPayInfo below receives String.valueOf of the uncast amount.
		int amount = (int)product.getAmount();
		getPayOrderRequest().getOrder(GameInfo.getCurrentEverUser(),amount,orderId,pt,new SinaGameUIHttpListener<EverOrder>(act){
			@Override
			public void onSuccess(final EverOrder t) {
				super.onSuccess(t);
				try{
					QihooPayInfo qihooPay = new QihooPayInfo();
					// mQihooUserInfo is the static user saved at login; if it is null this throws,
					// and the outer catch reports a pay failure.
					qihooPay.setQihooUserId(mQihooUserInfo.getId());
					qihooPay.setMoneyAmount(String.valueOf(product.getAmount()));
					qihooPay.setExchangeRate("1");
					qihooPay.setProductName(product.getProductName());
					qihooPay.setProductId(product.getProductId());
					qihooPay.setNotifyUri(QihooGameUtils.getNotifyUri());
					qihooPay.setAppName(GameInfo.getAppName());
					qihooPay.setAppUserName(gameUser.getName());
					qihooPay.setAppUserId(gameUser.getUid());
					// pt is sent in both extension fields.
					qihooPay.setAppExt1(pt);
					qihooPay.setAppExt2(pt);
					// The server's order id, not the product's, becomes the SDK app order id and
					// is later used for the status query.
					qihooPay.setAppOrderId(t.getOrderID());
					doSdkPay(act, qihooPay, new IDispatcherCallback() {
						
						@Override
						public void onFinished(String data) {
							// An empty result returns without notifying payListener, so that
							// payment gets no callback at all.
							if(TextUtils.isEmpty(data)){
								return ;
							}
							JSONObject jsonRes;
							try {
								jsonRes = new JSONObject(data);
								// optInt gives 0 when error_code is absent or not numeric, so such
								// a result takes the success path into queryOrder.
								int errorCode = jsonRes.optInt("error_code");
								switch (errorCode) {
								// SDK success is not final; the server status query decides
								// between onPaySuccess and onPayFailed.
								case 0:
									queryOrder(act, orderId, t.getOrderID());
									break;
								case 1:
									payListener.onPayFailed(orderId, "支付失败");
									break;
								case -1:
									payListener.onPayCancel(orderId);
									break;
								// After error_msg is shown in a toast, this result is checked with
								// the server the same way as success.
								case -2:
									String errorMsg = jsonRes.optString("error_msg");
									Toast.makeText(act, "支付进行中，错误描述：" +errorMsg, Toast.LENGTH_LONG).show();
									queryOrder(act, orderId, t.getOrderID());
									break;
								case 4009911:
									payListener.onPayFailed(orderId, "QT已失效，请重新登录");
									break;
								case 4010201:
									payListener.onPayFailed(orderId, "AccessToken已失效，请重新登录");
									break;
								default:
									payListener.onPayFailed(orderId, "未知错误");
									break;
								}
							} catch (JSONException e) {
								e.printStackTrace();
								payListener.onPayFailed(orderId, e.getMessage());
							}
						}
					});
				}catch(Exception e){
					e.printStackTrace();
					payListener.onPayFailed(orderId, e.getMessage());
				}
			}
			
			@Override
			public void onFailure(ErrorObject errorObj) {
				super.onFailure(errorObj);
				payListener.onPayFailed(orderId, errorObj.getError());
			}
		});
	}

	/**
	 * cpOrderId is reported to the listener, orderId is queried. Only a paid status counts as paid;
	 * any other status is reported as a failure.
	 */
	private void queryOrder(final Context act,final String cpOrderId,final String orderId){
		// Needs the current user that login stores in GameInfo; its token authorises the status
		// query for the server order id.
		getQueryOrderRequest().queryOrder(GameInfo.getCurrentEverUser().getToken(),orderId, new SinaGameUIHttpListener<EverOrderStatus>(act){
			@Override
			public void onFailure(ErrorObject errorObj) {
				super.onFailure(errorObj);
				payListener.onPayFailed(cpOrderId, errorObj.getError());
			}
			
			@Override
			public void onSuccess(EverOrderStatus t) {
				super.onSuccess(t);
				if(t.isPaid()){
					payListener.onPaySuccess(cpOrderId);
				}else{
					payListener.onPayFailed(cpOrderId, "订单未支付");
				}
			}
		});
	}
	
	@Override
	public void setPayListener(IEverPaymentListener listener) {
		this.payListener = listener;
	}

}
