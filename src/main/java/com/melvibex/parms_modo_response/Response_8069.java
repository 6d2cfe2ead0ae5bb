/*
 * Notice summary answer: result, message and a read-only list of ADNotice that stays null unless
 * filled.
 */
package com.melvibex.parms_modo_response;

import java.io.Serializable;
import java.util.List;

/**
 * 8069_通知汇总
 */
public class Response_8069 extends BaseResponse {

	/**
	 * One notice: its id, the page it links to and its text.
	 */
	public static class ADNotice implements Serializable {
		/**
		 * A long primitive, so an absent id reads as 0, never null.
		 */
		private long id;
		private String link;
		private String content;

		public String getContent() {
			return content;
		}

		public long getId() {
			return id;
		}

		public String getLink() {
			return link;
		}
	}

	private List<ADNotice> adNotices;

	public List<ADNotice> getAdNotices() {
		return adNotices;
	}
}
