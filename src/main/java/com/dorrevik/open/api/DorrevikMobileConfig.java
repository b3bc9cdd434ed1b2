/*
 * Loads app keys from a properties resource and a goods list from a JSON resource into one shared
 * instance. Only the first init call builds it; later calls do nothing. getInstance returns null
 * until init has run. Both resources are read through the classpath by absolute path, and a
 * missing goods resource yields an empty list.
 */
package com.dorrevik.open.api;

import android.content.Context;

import com.weibo.game.eversdk.utils.PropertyUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide holder, loaded once, for the keys in dorrevik.properties and the goods list in
 * goods.res.json.
 */
public class DorrevikMobileConfig {
	private static final String CONFIGPATH = "/assets/dorrevik.properties";// 配置路径
	private static final String GOODSPATH = "/assets/goods.res.json";// 商品信息路径
	private static DorrevikMobileConfig config = null;// 配置
	private static final String APPKEY = "appKey";
	private static final String APPID = "appID";
	private static final String MERCHANTID = "merchant_id";
    private static final String PAYMENTKEY = "payment_key";
    
	/**配置信息**/
    private String appkey;//app_key
    private String appID;//	app_id
    private String merchantID;//merchant_id  
    private String paymentKey;//payment_key  
    /**商品信息**/
    private List<DorrevikGoods> goods;//商品列表
    
    
	/** 获取配置单例 **/
	public static DorrevikMobileConfig getInstance() {
		return config;
	}

	/**
	 * Synchronized so two first callers cannot both construct; the context of the first call wins
	 * and later contexts are ignored.
	 */
	public synchronized static void init(Context context) {
		if (config == null)
			config = new DorrevikMobileConfig(context);
	}
    
	/** 初始化参数 **/
	private DorrevikMobileConfig(Context context) {
		// The leading slash makes the path absolute from the classpath root, so the lookup does
		// not depend on the context class's package.
		Properties p = PropertyUtils
				.createFromInputstream(context.getClass().getResourceAsStream(CONFIGPATH));
		// Missing keys become empty strings rather than null.
		appkey = p.getProperty(APPKEY, "");
		appID = p.getProperty(APPID, "");
		merchantID = p.getProperty(MERCHANTID, "");
		paymentKey = p.getProperty(PAYMENTKEY, "");
		
		goods = loadGoodsResource(context);
	}
	
    private List<DorrevikGoods> loadGoodsResource(Context context){
    	List<DorrevikGoods> goods = new ArrayList<DorrevikGoods>();
    	
        InputStream in = context.getClass().getResourceAsStream(GOODSPATH);
        // No goods resource means an empty, non-null list, so searches simply find nothing.
        if(in == null){
            return goods;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 2048-byte chunks until read returns -1, collecting the whole file before
        // parsing.
        byte[] buffer = new byte[2048];
        int len = 0;
        try {
        	while((len = in.read(buffer)) != -1){
        		out.write(buffer, 0, len);
        	}
        	byte[] data = out.toByteArray();
        	// Decodes as UTF-8 and expects a top-level object whose payinfo array holds one object
        	// per goods entry; without payinfo the list stays empty.
        	JSONObject json = new JSONObject(new String(data,"UTF-8"));
        	JSONArray payinfos = json.optJSONArray("payinfo");
        	if(payinfos != null){
        		int size = payinfos.length();
				for(int i = 0;i < size;i++){
					JSONObject obj = payinfos.optJSONObject(i);
					DorrevikGoods good = new DorrevikGoods(obj);
					goods.add(good);
				}
        	}
        } catch (Exception e) {
            // Any read or parse error is only logged; entries added before the error stay in the
            // returned list.
            e.printStackTrace();
        }finally{
            // The streams are closed in separate try blocks, so a failure closing one still lets
            // the other close.
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }            
        }
        
    	return goods;
    }

	public String getAppkey() {
		return appkey;
	}

	public String getAppID() {
		return appID;
	}

	public String getMerchantID() {
		return merchantID;
	}	

	public String getPaymentKey() {
		return paymentKey;
	}

	public List<DorrevikGoods> getGoods() {
		return goods;
	}

	
}
