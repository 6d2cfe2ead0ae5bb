/*
 * Holds one request as a flat set of strings plus a nested HisGoodsList_8039_Query and
 * HisGoodsList_8039_User. Every value is set and read through plain accessors, with no checks or
 * conversion. Each field stays null until it is assigned, and no method depends on another having
 * been called first.
 */
package com.torsavel.parms_modo;

public class HisGoodsList_8039 {
    private String cmdid;
    private String mac;
    /**
     * query and user are public, so code can assign them directly instead of calling setQuery or
     * setUser. The getters return whatever was stored last by either route, and the setters store
     * the given reference without copying it.
     */
    public HisGoodsList_8039_Query query;
    private String timestamp;
    private String token;
    public HisGoodsList_8039_User user;
    private String version;

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public HisGoodsList_8039_Query getQuery() {
        return this.query;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public HisGoodsList_8039_User getUser() {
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

    public void setQuery(HisGoodsList_8039_Query hisGoodsList_8039_Query) {
        this.query = hisGoodsList_8039_Query;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(HisGoodsList_8039_User hisGoodsList_8039_User) {
        this.user = hisGoodsList_8039_User;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
