/*
 * Wraps a VersionsUpdate_Update together with the common request strings. update is a public field
 * and the rest are private, so callers can fill update either directly or through setUpdate. Every
 * field is null until set, and getters return what was stored last.
 */
package com.torsavel.parms_modo;

public class VersionsUpdate {
    private String cmdid;
    private String mac;
    private String timestamp;
    private String token;
    /**
     * Has no default, so getUpdate returns null unless a VersionsUpdate_Update has been assigned
     * first.
     */
    public VersionsUpdate_Update update;
    private String version;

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

    public VersionsUpdate_Update getUpdate() {
        return this.update;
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

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUpdate(VersionsUpdate_Update versionsUpdate_Update) {
        this.update = versionsUpdate_Update;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
