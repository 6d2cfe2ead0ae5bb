package com.torsavel.parms_modo;

/**
 * Holds a picture upload request: the common strings and an UploadPic_picModl. Each accessor is
 * synchronized on this instance and final, so calls from different threads are serialized and
 * subclasses cannot override them. All fields start as null.
 */
public class UploadPicModel {
    private String cmdid;
    private String mac;
    /**
     * pic is public, so a direct read or write of this field skips the lock that getPic and setPic
     * take. Only accesses made through the accessors are serialized with each other.
     */
    public UploadPic_picModl pic;
    private String timestamp;
    private String token;
    private String version;

    public final synchronized String getCmdid() {
        return this.cmdid;
    }

    public final synchronized String getMac() {
        return this.mac;
    }

    public final synchronized UploadPic_picModl getPic() {
        return this.pic;
    }

    public final synchronized String getTimestamp() {
        return this.timestamp;
    }

    public final synchronized String getToken() {
        return this.token;
    }

    public final synchronized String getVersion() {
        return this.version;
    }

    public final synchronized void setCmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public final synchronized void setMac(String mac) {
        this.mac = mac;
    }

    public final synchronized void setPic(UploadPic_picModl uploadPic_picModl) {
        this.pic = uploadPic_picModl;
    }

    public final synchronized void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public final synchronized void setToken(String token) {
        this.token = token;
    }

    public final synchronized void setVersion(String version) {
        this.version = version;
    }
}
