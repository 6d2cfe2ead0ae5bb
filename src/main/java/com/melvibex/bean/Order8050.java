/*
 * Represents one delivery point with coordinates, receiver data and a distance, all stored as
 * strings. Instances are ordered by that distance parsed as a number, so Collections.sort puts the
 * smallest distance first.
 */
package com.melvibex.bean;

import java.io.Serializable;

public class Order8050 implements Serializable ,Comparable<Order8050>{
    String id;
    String latitude;
    String longitude;
    String parent_id;
    String distance;
    String receiver;
    String receiver_mobileno;
    String delivery_address;
    String state;
    
	public String getDelivery_address() {
		return delivery_address;
	}
	public String getDistance() {
		return distance;
	}
	public String getId() {
		return id;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public String getParent_id() {
		return parent_id;
	}
	public String getReceiver() {
		return receiver;
	}
	public String getReceiver_mobileno() {
		return receiver_mobileno;
	}
	public String getState() {
		return state;
	}
	public void setDelivery_address(String delivery_address) {
		this.delivery_address = delivery_address;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
	public void setReceiver_mobileno(String receiver_mobileno) {
		this.receiver_mobileno = receiver_mobileno;
	}
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * Parses both distances with Double.valueOf, so "10" compares greater than "9" even though it
	 * comes first as text. A negative difference gives -1, exactly zero gives 0, and anything
	 * else, including NaN, gives 1. A null distance throws NullPointerException and non-numeric
	 * text throws NumberFormatException, so every element needs a numeric distance before sorting.
	 */
	@Override
	public int compareTo(Order8050 another) {
		 return  Double.valueOf(this.getDistance()) -Double.valueOf(another.getDistance())<0 ? -1 : (Double.valueOf(this.getDistance()) -Double.valueOf(another.getDistance())==0 ? 0 : 1);
	}
	
	
}
