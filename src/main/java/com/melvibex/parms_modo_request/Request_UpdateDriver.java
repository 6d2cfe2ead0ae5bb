/*
 * Carries a driver-update request: the outer object holds one nested UpdateDriver whose five
 * string fields are written through setters and read back through getters. UpdateDriver is an
 * inner class, so each instance is tied to an enclosing request and is built as request.new
 * UpdateDriver() before being passed to setDriver.
 */
package com.melvibex.parms_modo_request;

import java.io.Serializable;

/**
 * 修改司机信息
 *
 */
public class Request_UpdateDriver extends BaseRequest {

	public class UpdateDriver implements Serializable{
		private String bank_card_no;
		private String bank_id;
		private String id;
		private String state;
		private String subbranch;
		public String getBank_card_no() {
			return bank_card_no;
		}
		public String getBank_id() {
			return bank_id;
		}
		public String getId() {
			return id;
		}
		public String getState() {
			return state;
		}
		public String getSubbranch() {
			return subbranch;
		}

		public void setBank_card_no(String bank_card_no) {
			this.bank_card_no = bank_card_no;
		}

		public void setBank_id(String bank_id) {
			this.bank_id = bank_id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setState(String state) {
			this.state = state;
		}

		public void setSubbranch(String subbranch) {
			this.subbranch = subbranch;
		}
		
	}
	public UpdateDriver getDriver() {
		return driver;
	}
	public void setDriver(UpdateDriver driver) {
		this.driver = driver;
	}
	/**
	 * Stays null until setDriver is called; getDriver then returns that same object.
	 */
	private UpdateDriver driver;

}
