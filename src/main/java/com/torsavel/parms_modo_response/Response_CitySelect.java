/*
 * Holds cmdid, result, message and token strings plus a list of city entries, each behind a plain
 * getter and setter.
 */
package com.torsavel.parms_modo_response;

import java.util.List;

public class Response_CitySelect {
    /**
     * The list is public as well as behind accessors, and it stays null until assigned. getCitys
     * returns this same list, so changes made to it show up here.
     */
    public List<Response_CitySelect_Citys> citys;
    private String cmdid;
    private String message;
    private String result;
    private String token;


    public List<Response_CitySelect_Citys> getCitys() {
        return citys;
    }

    public String getCmdid() {
        return cmdid;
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

    public void setCitys(List<Response_CitySelect_Citys> citys) {
        this.citys = citys;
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

    public void setToken(String token) {
        this.token = token;
    }
}
