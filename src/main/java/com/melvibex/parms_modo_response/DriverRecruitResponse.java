/*
 * Models a recruit-list reply: a success string plus a list of Recruit entries, each holding ids,
 * times, a title, a url and two id arrays. Recruit is an inner class, so every entry is bound to
 * an enclosing response and is created as response.new Recruit(). Getters hand back the stored
 * references, including the arrays themselves, so a caller that changes an array changes the
 * entry.
 */
package com.melvibex.parms_modo_response;

import java.io.Serializable;
import java.util.List;

/**
 * 司机招募返回数据
 */
public class DriverRecruitResponse extends BaseResponse {


	/**
	 * One recruit of the obj list. Each instance needs an enclosing response.
	 */
	public class Recruit implements Serializable {
		String city_code;
		String create_time;
		/**
		 * Driver ids are int values while vehicle ids are strings; the two arrays are set
		 * separately and nothing here ties their lengths together.
		 */
		int[] driverIds;
		String end_time;
		String id;
		String modify_time;
		String num;
		String start_time;
		String title;
		String url;
		String user_id;
		String[] vehicleIds;

		public String getCity_code() {
			return city_code;
		}

		public String getCreate_time() {
			return create_time;
		}

		public int[] getDriverIds() {
			return driverIds;
		}

		public String getEnd_time() {
			return end_time;
		}

		public String getId() {
			return id;
		}

		public String getModify_time() {
			return modify_time;
		}

		public String getNum() {
			return num;
		}

		public String getStart_time() {
			return start_time;
		}

		public String getTitle() {
			return title;
		}

		public String getUrl() {
			return url;
		}

		public String getUser_id() {
			return user_id;
		}

		public String[] getVehicleIds() {
			return vehicleIds;
		}

		public void setCity_code(String city_code) {
			this.city_code = city_code;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public void setDriverIds(int[] driverIds) {
			this.driverIds = driverIds;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setModify_time(String modify_time) {
			this.modify_time = modify_time;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public void setStart_time(String start_time) {
			this.start_time = start_time;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setVehicleIds(String[] vehicleIds) {
			this.vehicleIds = vehicleIds;
		}

	}
	/**
	 * Null until setObj runs, so a caller must check it before iterating.
	 */
	private List<Recruit> obj;
	/**
	 * Kept as a string, not a boolean, so any test of it is a text comparison.
	 */
	String success;

	public List<Recruit> getObj() {
		return obj;
	}

	public String getSuccess() {
		return success;
	}

	public void setObj(List<Recruit> obj) {
		this.obj = obj;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

}
