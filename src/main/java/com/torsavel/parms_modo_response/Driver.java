/*
 * Carries eleven string fields about one driver, including a coordinate pair and an order count,
 * through plain getters and setters with no conversion. The class implements Serializable, so an
 * instance can be written and read back through Java object serialization with all its fields.
 */
package com.torsavel.parms_modo_response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and streams written before such a change no longer read back.
 */
public class Driver implements Serializable{
    /**
     * Fields have package access, so classes in the same package can read or overwrite them
     * directly without going through the setters.
     */
    String car_no;
    String driver_auth;
    String driver_id;
    String driver_name;
    String face_pic;
    String grade_id;
    String grade_name;
    /**
     * Coordinates are text, not numbers, and nothing here checks that they parse or fall in valid
     * latitude and longitude ranges.
     */
    String latitude;
    String longitude;
    String mobile_no;
    String order_count;

    public String getCar_no() {
        return car_no;
    }

    public String getDriver_auth() {
        return driver_auth;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getFace_pic() {
        return face_pic;
    }

    public String getGrade_id() {
        return grade_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public void setDriver_auth(String driver_auth) {
        this.driver_auth = driver_auth;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setFace_pic(String face_pic) {
        this.face_pic = face_pic;
    }

    public void setGrade_id(String grade_id) {
        this.grade_id = grade_id;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }
}
