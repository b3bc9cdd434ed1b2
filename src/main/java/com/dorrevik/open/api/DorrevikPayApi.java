/*
 * Implements payment by matching the product name against configured goods, then requesting a
 * server order whose cpext carries the passthrough and the goods code. The server order ID is
 * handed to Dorrevik's pay call. Results flow back through OnPayResultListenerImpl: a reported
 * success triggers queryOrder, and only a paid status reaches onPaySuccess. Every callback reports
 * the game's own order ID, not the server's.
 */
package com.dorrevik.open.api;

import android.app.Activity;

import com.dorrevik.Dorrevik;
import com.dorrevik.OnPayResultListener;
import com.dorrevik.data.to.PayTo;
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
import com.weibo.game.eversdk.general.Log;
import com.weibo.game.network.other.ErrorObject;

import java.util.List;

/**
 * Payment flow: create a server order, open the Dorrevik pay UI with it, then confirm with a server
 * query before reporting success.
 */
public class DorrevikPayApi implements IEverPay{
	/**
	 * Used until setPayListener replaces it; each outcome of pay and queryOrder is reported here.
	 */
	private IEverPaymentListener listener = new DefaultEverPaymentListener();
	
	private PayOrderRequest request = null;
	private QueryOrderRequest queryOrderRequest = null;
	
	/**
	 * Both request objects are created on first use and reused for later payments.
	 */
	private QueryOrderRequest getQueryOrderRequest(){
		if(queryOrderRequest == null){
			queryOrderRequest = new QueryOrderRequest();
		}
		return queryOrderRequest;
	}
	
	private PayOrderRequest getPayOrderRequest(){
		if(request == null){
			request = new PayOrderRequest();
		}
		return request;
	}

	@Override
	public void pay(final Activity act, GameUser gameUser, GameProduct product) {
		final String orderId = product.getOrderId();
		// Narrowed to int for the order request; fractional parts or values outside int range do
		// not survive the cast.
		int amount = (int)product.getAmount();
		String productName = product.getProductName();
		final DorrevikGoods goods = searchGoods(productName);//产品查询
		/**透传cpext**/
		String pt = product.getPt();
		if(goods != null){
			if(pt == null){
				pt = "";
			}
			// For pt "gift" and code "A01" this gives "gift|A01"; a null pt gives "|A01".
			String cpext = pt + "|" + goods.getCode();
			// The order is placed for the current ever user, not the gameUser argument, which this
			// method never reads.
			getPayOrderRequest().getOrder(GameInfo.getCurrentEverUser(), amount, orderId, cpext, new SinaGameUIHttpListener<EverOrder>(act){

				@Override
				public void onFailure(ErrorObject errorObj) {
					super.onFailure(errorObj);
					listener.onPayFailed(orderId,
							errorObj.getError());
				}

				@Override
				public void onSuccess(EverOrder t) {
					super.onSuccess(t);
					
					PayTo payTo = new PayTo();
					// The server order ID, not the game's, becomes the Dorrevik transaction
					// number; the listener keeps both IDs so later callbacks can map back.
					payTo.setTransNo(t.getOrderID());
					
					/**计费点编码取自商品配置**/
					payTo.setDcnPayCode(goods.getCode());
					
					Dorrevik.getInstance().pay(act, payTo, new OnPayResultListenerImpl(act, t.getOrderID(),orderId));
				}
				
			});
		}
		else{
			// No goods entry matched the product name, so payment fails before any server request.
			listener.onPayFailed(orderId, "计费文件丢失，无法支付");
		}
		
		
	}
	
	/**
	 * Returns the first entry whose name equals productName exactly, or null; requires
	 * DorrevikMobileConfig.init to have run.
	 */
	private DorrevikGoods searchGoods(String productName){
		/**查询商品配置,匹配productName**/
		DorrevikGoods goods = null;
		List<DorrevikGoods> dorrevikGoods = DorrevikMobileConfig.getInstance().getGoods();
		for(DorrevikGoods good:dorrevikGoods){
			if(good.getName().equals(productName)){
				goods = good;
				break;
			}
		}
		return goods;
	}
	
	public void queryOrder(final Activity act,final String orderId,final String cpOrderId){
		// Queries by server order ID with the current user's token, but reports results under the
		// game's order ID.
		getQueryOrderRequest().queryOrder(GameInfo.getCurrentEverUser().getToken(), orderId, new SinaGameUIHttpListener<EverOrderStatus>(act){

			@Override
			public void onFailure(ErrorObject errorObj) {
				super.onFailure(errorObj);
				listener.onPayFailed(cpOrderId,
						errorObj.getError());
			}

			@Override
			public void onSuccess(EverOrderStatus t) {
				super.onSuccess(t);
				
				// An unpaid status counts as failure even though the pay UI reported success.
				if(t.isPaid()){
					listener.onPaySuccess(cpOrderId);
				}else{
					listener.onPayFailed(cpOrderId, "订单未支付");
				}
			}
			
		});
	}

	@Override
	public void setPayListener(IEverPaymentListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Bridges Dorrevik pay callbacks to the game listener, carrying the activity and both order
	 * IDs.
	 */
	private class OnPayResultListenerImpl implements OnPayResultListener{
		private Activity act;
		private String orderId;
		private String cpOrderId;
		
		
		
		public OnPayResultListenerImpl(Activity act,String orderId,String cpOrderId) {
			this.act = act;
			this.orderId = orderId;
			this.cpOrderId = cpOrderId;
		}



		@Override
		public void onPaySms(Activity activity, PayTo payTo, String smsNumber,
				int smsMethod) {
			// Only logged; no result is sent to the game listener here.
			Log.d("onPaySms excute");
		}

		@Override
		public void payFailed(PayTo payTo, String reason) {
			Log.d("payFailed excute");
			// A null reason is replaced with a generic failure message before reporting.
			if(reason == null){
				reason = "支付失败";
			}
			
			listener.onPayFailed(cpOrderId, reason);
		}

		@Override
		public void paySuccess(PayTo payTo) {
			Log.d("paySuccess excute");
			// Success from the pay UI is not reported directly; queryOrder confirms it with the
			// server first.
			queryOrder(act,orderId,cpOrderId);
		}
		
	}
}
