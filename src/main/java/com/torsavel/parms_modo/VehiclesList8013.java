/*
 * Carries a request whose only field beyond the common cmdid, mac, timestamp, token and version
 * strings is city_code. There is no nested object. All six fields are private strings, null until
 * set, and stored without checks.
 */
package com.torsavel.parms_modo;

public class VehiclesList8013 {
    private String city_code;
    private String cmdid;
    private String mac;
    private String timestamp;
    private String token;
    private String version;

    public String getCity_code() {
        return this.city_code;
    }

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public String getVersion() {
        return this.version;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
