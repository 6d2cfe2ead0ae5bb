/*
 * Holds cmdid, result, message and token strings together with a list of scoreOrderList entries,
 * each behind a plain getter and setter.
 */
package com.torsavel.parms_modo_response;

import java.util.List;

public class Response_HisGoodsList_8039 {
    private String cmdid;
    private String message;
    private String result;
    /**
     * The list is public as well as behind accessors, so it can be set without setScoreOrderList.
     * getScoreOrderList returns this same list, which is null until assigned.
     */
    public List<Response_HisGoodsList_8039_scoreOrderList> scoreOrderList;
    private String token;

    public String getCmdid() {
        return cmdid;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public List<Response_HisGoodsList_8039_scoreOrderList> getScoreOrderList() {
        return scoreOrderList;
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

    public void setResult(String result) {
        this.result = result;
    }

    public void setScoreOrderList(List<Response_HisGoodsList_8039_scoreOrderList> scoreOrderList) {
        this.scoreOrderList = scoreOrderList;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
