package com.torsavel.parms_modo;

/**
 * Groups the common request strings with an Order and a User into one object. Every field is
 * private, so the getters and setters are the only way to read or change it. Every field starts as
 * null, and the setters accept any value, including null.
 */
public class OrderDetailRequestParams {
    private String cmdid;
    private String mac;
    /**
     * Holds the caller's Order reference, not a copy, so changing bill_no or order_id on that
     * object later also changes what getOrder returns here.
     */
    private Order order;
    private String timestamp;
    private String token;
    private User user;
    private String version;

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public Order getOrder() {
        return this.order;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public User getUser() {
        return this.user;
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

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
