/*
 * Bank list answer: result, message and a read-only list of BankList entries, null unless filled.
 */
package com.melvibex.parms_modo_response;

import java.io.Serializable;
import java.util.List;

/**
 * 银行名称列表
 */
public class Response_Bank extends BaseResponse {

	/**
	 * One bank; toString gives the name, which the choice list shows.
	 */
	public static class BankList implements Serializable {
		private String id;
		private String name;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			// An ArrayAdapter shows each item's toString, so the list displays names while the id
			// stays on the object.
			return name;
		}
	}

	private List<BankList> list;

	public List<BankList> getList() {
		return list;
	}
}
