/*
 * Carries a registration-style request: the common strings, a SystemRegisterModle, and a
 * UserRegisterModel. Both nested parts are public fields and start as null. The caller therefore
 * has to supply each one before a reader can use it through getSystem or getUser.
 */
package com.torsavel.parms_modo;

public class RegisterParmsModel {
    private String cmdid;
    private String mac;
    /**
     * Unlike system in LonginParmsModel, this field has no initializer. getSystem returns null
     * until setSystem is called or the field is assigned.
     */
    public SystemRegisterModle system;
    private String timestamp;
    private String token;
    public UserRegisterModel user;
    private String version;

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public SystemRegisterModle getSystem() {
        return this.system;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public UserRegisterModel getUser() {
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

    public void setSystem(SystemRegisterModle systemRegisterModle) {
        this.system = systemRegisterModle;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(UserRegisterModel userRegisterModel) {
        this.user = userRegisterModel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
