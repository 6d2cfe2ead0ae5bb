/*
 * Describes one vehicle with twelve String values and matching getters and setters. Sizes, weight
 * and prices are all text, so no unit, sign or number format is enforced here.
 */
package com.melvibex.bean;

public class VehiclesTruckBean {

	/**
	 * Stored as text, so a value like "2.5" is never parsed. A caller that compares or sorts sizes
	 * must convert first, and null means the setter was never called.
	 */
	private String width, high, length;
	private String weight, vehicle_id, sort;
	/**
	 * These three price values are kept side by side without any arithmetic. Nothing here combines
	 * starting_price and unit_price into a total.
	 */
	private String starting_price, starting_unit, unit_price;

	/**
	 * Two separate picture values; either may be null while the other is set.
	 */
	private String vehicle_pic1, vehicle_pic2;

	private String name;

	public String getHigh() {
		return high;
	}

	public String getLength() {
		return length;
	}

	public String getName() {
		return name;
	}

	public String getSort() {
		return sort;
	}

	public String getStarting_price() {
		return starting_price;
	}

	public String getStarting_unit() {
		return starting_unit;
	}

	public String getUnit_price() {
		return unit_price;
	}

	public String getVehicle_id() {
		return vehicle_id;
	}

	public String getVehicle_pic1() {
		return vehicle_pic1;
	}

	public String getVehicle_pic2() {
		return vehicle_pic2;
	}

	public String getWeight() {
		return weight;
	}

	public String getWidth() {
		return width;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setStarting_price(String starting_price) {
		this.starting_price = starting_price;
	}

	public void setStarting_unit(String starting_unit) {
		this.starting_unit = starting_unit;
	}

	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}

	public void setVehicle_id(String vehicle_id) {
		this.vehicle_id = vehicle_id;
	}

	public void setVehicle_pic1(String vehicle_pic1) {
		this.vehicle_pic1 = vehicle_pic1;
	}

	public void setVehicle_pic2(String vehicle_pic2) {
		this.vehicle_pic2 = vehicle_pic2;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setWidth(String width) {
		this.width = width;
	}

}
