/*
 * Holds nine strings for a single entry: cmdid, dispatch_price, distance, order_id, real_price,
 * both addresses, submit_time and type, behind plain getters and setters. Nothing is parsed or
 * derived, so every value reads back exactly as it was set, null included.
 */
package com.torsavel.parms_modo_response;

public class Response_DriverGainList {
    private String cmdid;
    /**
     * dispatch_price and real_price are separate texts. This class does not compute one from the
     * other or check that either is numeric.
     */
    private String dispatch_price;
    /**
     * distance carries no unit or numeric type, so units and parsing are the reader's job.
     */
    private String distance;
    private String order_id;
    private String real_price;
    private String receiver_add;
    private String sender_add;
    /**
     * submit_time is raw text. String comparison orders times correctly only when all values share
     * one fixed-width format.
     */
    private String submit_time;
    private String type;

    public String getCmdid() {
        return cmdid;
    }

    public String getDispatch_price() {
        return dispatch_price;
    }

    public String getDistance() {
        return distance;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getReal_price() {
        return real_price;
    }

    public String getReceiver_add() {
        return receiver_add;
    }

    public String getSender_add() {
        return sender_add;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public String getType() {
        return type;
    }

    public void setCmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public void setDispatch_price(String dispatch_price) {
        this.dispatch_price = dispatch_price;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setReceiver_add(String receiver_add) {
        this.receiver_add = receiver_add;
    }

    public void setSender_add(String sender_add) {
        this.sender_add = sender_add;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
