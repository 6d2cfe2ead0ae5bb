/*
 * Holds user identification fields as strings: code_type, mobile_no, role and user_id. It is set
 * and read through plain accessors, with no validation, and each field is null until set.
 */
package com.torsavel.parms_modo;

public class User {
    private String code_type;
    private String mobile_no;
    private String role;
    private String user_id;

    public String getCode_type() {
        return this.code_type;
    }

    public String getMobile_no() {
        return this.mobile_no;
    }

    public String getRole() {
        return this.role;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
