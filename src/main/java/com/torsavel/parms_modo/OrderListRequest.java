/*
 * Holds a list request: the common strings, an extra msg_type string, a QueryOrder, and a
 * UserOrderDetail, with the last two coming from the bean package. Callers fill each part through
 * its setter, and any reader gets the same references back through the getters. Nothing is
 * checked, and every field starts as null.
 */
package com.torsavel.parms_modo;

import com.torsavel.bean.QueryOrder;
import com.torsavel.bean.UserOrderDetail;

public class OrderListRequest {
    private String cmdid;
    private String mac;
    /**
     * msg_type is one more field than most request holders here carry. Like the others, it is
     * plain text with no default, so it stays null if setMsg_type is never called.
     */
    private String msg_type;
    private QueryOrder query;
    private String timestamp;
    private String token;
    private UserOrderDetail user;
    private String version;

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public String getMsg_type() {
        return this.msg_type;
    }

    public QueryOrder getQuery() {
        return this.query;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public UserOrderDetail getUser() {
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

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * The QueryOrder is stored as given, so edits made to it after this call are seen by anyone
     * holding this request.
     */
    public void setQuery(QueryOrder queryOrder) {
        this.query = queryOrder;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserOrderDetail userOrderDetail) {
        this.user = userOrderDetail;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
