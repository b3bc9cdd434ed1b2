/*
 * Holds one goods entry (name, price and code), either left unset or read from a JSON object.
 */
package com.dorrevik.open.api;

import org.json.JSONObject;

public class DorrevikGoods {
	private String name;//商品名
	private long money;//商品价格
	private String code;//商品编码
	
	
	public DorrevikGoods(){
		
	}
	
	/**
	 * optString and optLong fill missing keys with an empty string and 0 instead of throwing.
	 */
	public DorrevikGoods(JSONObject jobj) {
		this.name = jobj.optString("name");//商品名
		this.money = jobj.optLong("money");//商品价格
		this.code = jobj.optString("code");//商品编码
	}
	
	public String getName(){
		return this.name;
	}
	
	public long getMoney(){
		return this.money;
	}
	
	public String getCode(){
		return this.code;
	}
}
