/*
 * Pairs the cmdid, result, message and token strings with one nested driver object, each behind a
 * plain getter and setter.
 */
package com.torsavel.parms_modo_response;

public class Response_8012 {
    private String cmdid;
    /**
     * The driver field is public as well as having accessors, so other code can replace it
     * directly. getDriver returns that same object, so changes made through it show up here.
     */
    public Response_8012_driver driver;
    private String message;
    private String result;
    private String token;

    public String getCmdid() {
        return cmdid;
    }

    public Response_8012_driver getDriver() {
        return driver;
    }

    public String getMessage() {
        return message;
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

    public void setDriver(Response_8012_driver driver) {
        this.driver = driver;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
