/*
 * Holds cmdid, message, orderAmount, order_id, result and token as strings behind plain getters
 * and setters, with nothing parsed or checked.
 */
package com.torsavel.parms_modo_response;

public class Response_9002 {
    String cmdid;
    String message;
    /**
     * orderAmount is camel-case while order_id and the rest use underscores. Any mapping that
     * matches names exactly must use each spelling as written here.
     */
    String orderAmount;
    String order_id;
    String result;
    String token;

    public String getCmdid() {
        return cmdid;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    public void setCmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
