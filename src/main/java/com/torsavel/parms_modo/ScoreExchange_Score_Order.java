package com.torsavel.parms_modo;

/**
 * Holds the seven string fields of one score-exchange order: delivery details plus the pro_id,
 * role and user_id values. Every field is private and has one getter and one setter. Nothing is
 * validated or defaulted, so each value is null until set.
 */
public class ScoreExchange_Score_Order {
    private String address;
    private String city_code;
    private String mobile_no;
    private String pro_id;
    private String receiver;
    private String role;
    /**
     * Like the other fields, user_id is stored as given, with no check that it is non-empty or
     * numeric.
     */
    private String user_id;

    public String getAddress() {
        return this.address;
    }

    public String getCity_code() {
        return this.city_code;
    }

    public String getMobile_no() {
        return this.mobile_no;
    }

    public String getPro_id() {
        return this.pro_id;
    }

    public String getReceiver() {
        return this.receiver;
    }

    public String getRole() {
        return this.role;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
