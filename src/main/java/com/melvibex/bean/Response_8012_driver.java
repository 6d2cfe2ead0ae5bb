/*
 * Holds sixteen string fields about a driver, each with a getter, and setters that copy a value in
 * unchanged. No field is parsed, validated or derived from another. The object is therefore only
 * as consistent as the code that fills it, and every field reads null until something assigns it.
 */
package com.melvibex.bean;

public class Response_8012_driver {
    /**
     * Amount-, count- and score-like values are kept as text, the same as names and identifiers. A
     * caller that wants arithmetic must parse them and must expect null or non-numeric content.
     */
    private String c_amount;
    private String c_number;
    private String c_score;
    private String car_no;
    private String driver_id;
    private String driver_name;
    /**
     * driving_state and state are two independent fields, and nothing in this class keeps them in
     * step with each other.
     */
    private String driving_state;
    private String face_pic;
    private String grade_id;
    private String grade_name;
    private String mobile_no;
    private String msg_unread;
    private String role;
    private String state;
    private String t_number;
    private String a_score;

    /**
     * Each getter hands back the stored String reference directly. Because String is immutable, a
     * caller cannot alter this object through the returned value.
     */
    public String getC_amount() {
        return c_amount;
    }

    public String getC_number() {
        return c_number;
    }

    public String getC_score() {
        return c_score;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriving_state() {
        return driving_state;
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

    public String getMobile_no() {
        return mobile_no;
    }

    public String getMsg_unread() {
        return msg_unread;
    }

    public String getRole() {
        return role;
    }

    public String getState() {
        return state;
    }

    public String getT_number() {
        return t_number;
    }

    /**
     * Each setter stores its argument as given and replaces any earlier value. Null and empty
     * strings are stored too, with no trimming or checking.
     */
    public void setC_amount(String c_amount) {
        this.c_amount = c_amount;
    }

    public void setC_number(String c_number) {
        this.c_number = c_number;
    }

    public void setC_score(String c_score) {
        this.c_score = c_score;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public void setDriving_state(String driving_state) {
        this.driving_state = driving_state;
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

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setMsg_unread(String msg_unread) {
        this.msg_unread = msg_unread;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setT_number(String t_number) {
        this.t_number = t_number;
    }

    public String getA_score() {
        return a_score;
    }
}
