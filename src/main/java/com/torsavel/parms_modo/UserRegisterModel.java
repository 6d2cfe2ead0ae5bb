/*
 * Holds the user part of a registration: vehicle details, city_code, code, mobile_no, name, role,
 * source and userpass, all as strings. Each field has one getter and one setter, with no
 * validation, and every field is null until set.
 */
package com.torsavel.parms_modo;

public class UserRegisterModel {
    private String car_name;
    private String car_no;
    private String city_code;
    private String code;
    private String mobile_no;
    private String name;
    private String role;
    private String source;
    private String userpass;
    private String vehicle_id;

    /**
     * Only the car_name, name and source accessors are non-final, so a subclass can override those
     * six methods. Every other accessor is final and always reads or writes its field directly.
     */
    public String getCar_name() {
        return this.car_name;
    }

    public final String getCar_no() {
        return this.car_no;
    }

    public final String getCity_code() {
        return this.city_code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getMobile_no() {
        return this.mobile_no;
    }

    public String getName() {
        return this.name;
    }

    public final String getRole() {
        return this.role;
    }

    public String getSource() {
        return this.source;
    }

    public final String getUserpass() {
        return this.userpass;
    }

    public final String getVehicle_id() {
        return this.vehicle_id;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public final void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public final void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public final void setUserpass(String userpass) {
        this.userpass = userpass;
    }

    public final void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }
}
