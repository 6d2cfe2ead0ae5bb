/*
 * Bundles the values sent for one login-style request: common string fields, a UserLonginModel,
 * and a SystemLonginModle. The system part is built together with this object and picks up the
 * device platform name and release. The user part has to be supplied by the caller.
 */
package com.torsavel.parms_modo;

public class LonginParmsModel {
    private String cmdid;
    private String mac;
    private String timestamp;
    private String token;
    public UserLonginModel user;
    private String version;
    /**
     * Created eagerly, so getSystem returns a filled object unless setSystem(null) is called. user
     * has no such default and is null until it is assigned.
     */
    public SystemLonginModle system = new SystemLonginModle();

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public SystemLonginModle getSystem() {
        return this.system;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public UserLonginModel getUser() {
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

    public void setSystem(SystemLonginModle systemLonginModle) {
        this.system = systemLonginModle;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserLonginModel userLonginModel) {
        this.user = userLonginModel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
