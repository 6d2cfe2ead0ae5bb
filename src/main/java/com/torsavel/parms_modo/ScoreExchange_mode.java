package com.torsavel.parms_modo;

/**
 * Wraps one ScoreExchange_Score_Order together with the common request strings. The caller builds
 * the order object, passes it to setScore_order, and fills the other fields through their setters.
 * All fields are private and start as null.
 */
public class ScoreExchange_mode {
    private String cmdid;
    private String mac;
    private ScoreExchange_Score_Order score_order;
    private String timestamp;
    private String token;
    private String version;

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public ScoreExchange_Score_Order getScore_order() {
        return this.score_order;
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

    /**
     * Keeps the caller's reference, so the order's fields can still be changed through that object
     * after it is stored.
     */
    public void setScore_order(ScoreExchange_Score_Order scoreExchange_Score_Order) {
        this.score_order = scoreExchange_Score_Order;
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
