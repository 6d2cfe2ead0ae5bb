/*
 * Carries c_amount, cmdid, message, result and token strings and a list of TransactionDetail
 * entries, each with a plain getter and setter.
 */
package com.torsavel.parms_modo_response;

import com.torsavel.bean.TransactionDetail;

import java.util.List;

public class Response_8044 {
    String c_amount;
    String cmdid;
    /**
     * The accessors for this list are named getConsumeDetail and setConsumeDetail. Tools that read
     * bean properties therefore see it under the name consumeDetail, while field-based tools see
     * consumeDetails.
     */
    List<TransactionDetail> consumeDetails;
    String message;
    String result;
    String token;

    public String getC_amount() {
        return c_amount;
    }

    public String getCmdid() {
        return cmdid;
    }

    /**
     * Returns the stored list itself, so callers that modify it modify this object.
     */
    public List<TransactionDetail> getConsumeDetail() {
        return consumeDetails;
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

    public void setC_amount(String c_amount) {
        this.c_amount = c_amount;
    }

    public void setCmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public void setConsumeDetail(List<TransactionDetail> consumeDetails) {
        this.consumeDetails = consumeDetails;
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
