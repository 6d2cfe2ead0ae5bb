/*
 * Holds the fields of one payment-style request as flat strings, with no nested objects. The
 * fields are package-private, so classes in this package can read or write them directly as well
 * as through the accessors. Every value is null until set.
 */
package com.torsavel.parms_modo;

public class Params9001 {
    String cmdid;
    String mac;
    /**
     * Kept as text. Nothing here parses it or checks that it is a number, so whatever string is
     * given, including null, is stored and returned unchanged.
     */
    String orderAmount;
    String payType;
    String timestamp;
    String token;
    String user_id;
    String version;

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public String getOrderAmount() {
        return this.orderAmount;
    }

    public String getPayType() {
        return this.payType;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getVersion() {
        return this.version;
    }

    public void setCmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
