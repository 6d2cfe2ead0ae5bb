/*
 * Holds a list of VehiclesTruckBean entries from a vehicle-info reply; setVehicles stores the list
 * as given and getVehicles returns that same list, null until set.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.VehiclesTruckBean;

import java.util.List;

/**
 * 8013_获取车辆信息
 */
public class Response_8013 extends BaseResponse {

	private List<VehiclesTruckBean> vehicles;

	public List<VehiclesTruckBean> getVehicles() {
		return vehicles;
	}

	public void setVehicles(List<VehiclesTruckBean> vehicles) {
		this.vehicles = vehicles;
	}
}
