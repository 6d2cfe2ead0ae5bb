/*
 * Holds four strings, cmdid, result, tn and token, with plain getters and setters and no checks.
 */
package com.torsavel.parms_modo_response;

public class Response_9001 {
    /**
     * Fields have package access, so same-package classes may set them without the setters.
     */
    String cmdid;
    String result;
    String tn;
    String token;

    public String getCmdid() {
        return cmdid;
    }

    public String getResult() {
        return result;
    }

    public String getTn() {
        return tn;
    }

    public String getToken() {
        return token;
    }

    public void setCmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
