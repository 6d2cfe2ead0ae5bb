/*
 * Serializable record of one drop-off, with only getters, so every field stays null unless filled
 * directly, such as by a deserializer. Coordinates arrive as text and must be parsed before any
 * numeric use.
 */
package com.melvibex.bean;

import java.io.Serializable;

/**
 * One delivery point of an order: receiver, phone, address and position, all text.
 */
public class Receivers implements Serializable {

	private String receiver;
	private String receiver_no;
	private String receiver_add;
	private String r_latitude;
	private String r_longitude;

	public String getR_latitude() {
		return r_latitude;
	}

	public String getR_longitude() {
		return r_longitude;
	}

	public String getReceiver() {
		return receiver;
	}

	public String getReceiver_add() {
		return receiver_add;
	}

	public String getReceiver_no() {
		return receiver_no;
	}
}
