/*
 * Holds Message, cmdid, result and token strings and one nested instance of this same class under
 * orders, each with a getter and setter.
 */
package com.torsavel.parms_modo_response;

public class Response_DriverGainList_orders {
    /**
     * The field is spelled Message, capitalised, while its accessors use the property name
     * message. Field-based and accessor-based mappers therefore see different names.
     */
    private String Message;
    private String cmdid;
    /**
     * The field's type is this class itself, so instances can nest to any depth; a null orders
     * ends the chain.
     */
    public Response_DriverGainList_orders orders;
    private String result;
    private String token;

    public String getCmdid() {
        return cmdid;
    }

    public String getMessage() {
        return Message;
    }

    public Response_DriverGainList_orders getOrders() {
        return orders;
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
        Message = message;
    }

    public void setOrders(Response_DriverGainList_orders orders) {
        this.orders = orders;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
