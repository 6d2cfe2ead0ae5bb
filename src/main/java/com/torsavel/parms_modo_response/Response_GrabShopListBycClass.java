/*
 * Holds cmdid, result, message and token strings plus a list of goods entries, each with a plain
 * getter and setter.
 */
package com.torsavel.parms_modo_response;

import java.util.List;

public class Response_GrabShopListBycClass {
    private String cmdid;
    /**
     * The list is public as well as behind accessors. getGoods returns the same list object, so
     * edits made through it change this one. Both null and an empty list must be handled.
     */
    public List<Response_GrabShopListBycClass_Good> goods;
    private String message;
    private String result;
    private String token;

    public String getCmdid() {
        return cmdid;
    }

    public List<Response_GrabShopListBycClass_Good> getGoods() {
        return goods;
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

    public void setGoods(List<Response_GrabShopListBycClass_Good> goods) {
        this.goods = goods;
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
