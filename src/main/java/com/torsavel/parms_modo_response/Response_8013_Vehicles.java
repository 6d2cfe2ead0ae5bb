/*
 * Holds one vehicle option as ten string fields: high, length, width, weight, name, sort, two
 * prices, vehicle_id and vehicle_pic. Values are stored and returned untouched, with no parsing or
 * checks.
 */
package com.torsavel.parms_modo_response;

public class Response_8013_Vehicles {
    /**
     * high, length, width and weight carry no unit and no numeric type. Any unit and parsing
     * belong to the code that reads them.
     */
    private String high;
    private String length;
    private String name;
    /**
     * sort is text, so ordering by it as a string is lexicographic: "10" comes before "9" unless
     * the values are parsed as numbers first.
     */
    private String sort;
    /**
     * starting_price and unit_price are kept separately, and no fare is computed from them here.
     */
    private String starting_price;
    private String unit_price;
    private String vehicle_id;
    private String vehicle_pic;
    private String weight;
    private String width;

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

    public String getUnit_price() {
        return unit_price;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getVehicle_pic() {
        return vehicle_pic;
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

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setVehicle_pic(String vehicle_pic) {
        this.vehicle_pic = vehicle_pic;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
