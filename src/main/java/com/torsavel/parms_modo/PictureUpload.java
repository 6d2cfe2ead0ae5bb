/*
 * Wraps a PictureUpload_pic together with the common request strings: cmdid, mac, timestamp, token
 * and version. It has no user part. pic is public, while the string fields can only be reached
 * through their accessors.
 */
package com.torsavel.parms_modo;

public class PictureUpload {
    private String cmdid;
    private String mac;
    /**
     * Can be assigned directly, bypassing setPic. getPic returns the last value stored by either
     * route, or null if none was stored.
     */
    public PictureUpload_pic pic;
    private String timestamp;
    private String token;
    private String version;

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public PictureUpload_pic getPic() {
        return this.pic;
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

    public void setCmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPic(PictureUpload_pic pictureUpload_pic) {
        this.pic = pictureUpload_pic;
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
