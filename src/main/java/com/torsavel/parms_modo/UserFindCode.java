/*
 * Holds the values used with a code: the code itself, mobile_no, role and userpass. Every field is
 * a plain string with a getter and a setter, and nothing is checked or transformed.
 */
package com.torsavel.parms_modo;

public class UserFindCode {
    private String code;
    private String mobile_no;
    private String role;
    private String userpass;

    public String getCode() {
        return this.code;
    }

    public String getMobile_no() {
        return this.mobile_no;
    }

    public String getRole() {
        return this.role;
    }

    public String getUserpass() {
        return this.userpass;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * The value is stored and later returned exactly as passed in, with no hashing or masking.
     */
    public void setUserpass(String userpass) {
        this.userpass = userpass;
    }
}
