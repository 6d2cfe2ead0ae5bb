/*
 * Adds orderAmount, payType and user_id to BaseRequest as package-private Strings. orderAmount is
 * text, so a value like "10.00" is never parsed or range-checked here.
 */
package com.melvibex.parms_modo_request;

public class Params9001 extends BaseRequest
{
	String orderAmount;
	String payType;
	String user_id;
	public String getOrderAmount()
	{
		return orderAmount;
	}
	public String getPayType()
	{
		return payType;
	}
	public String getUser_id()
	{
		return user_id;
	}
	public void setOrderAmount(String orderAmount)
	{
		this.orderAmount = orderAmount;
	}
	public void setPayType(String payType)
	{
		this.payType = payType;
	}
	public void setUser_id(String user_id)
	{
		this.user_id = user_id;
	}
	
}
