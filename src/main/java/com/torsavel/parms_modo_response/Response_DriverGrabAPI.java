/*
 * Holds four strings, Message, cmdid, result and token, with plain getters and setters.
 */
package com.torsavel.parms_modo_response;

public class Response_DriverGrabAPI {
    /**
     * The capital-M field name differs from the message property its accessors expose, so
     * field-based and accessor-based mapping use different names.
     */
    private String Message;
    private String cmdid;
    private String result;
    private String token;

    public String getCmdid() {
        return cmdid;
    }

    public String getMessage() {
        return Message;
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

    public void setResult(String result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
