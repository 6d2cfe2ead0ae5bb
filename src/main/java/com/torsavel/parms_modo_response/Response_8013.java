/*
 * Holds cmdid, result, message and token strings together with a list of vehicle entries, exposed
 * through plain getters and setters.
 */
package com.torsavel.parms_modo_response;

import java.util.List;

public class Response_8013 {
    private String cmdid;
    private String message;
    private String result;
    private String token;
    /**
     * The list is public as well as behind accessors. getVehicles returns this very list, not a
     * copy, so callers that add or remove entries change this object. Both null and an empty list
     * must be handled.
     */
    public List<Response_8013_Vehicles> vehicles;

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

    public List<Response_8013_Vehicles> getVehicles() {
        return vehicles;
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

    public void setVehicles(List<Response_8013_Vehicles> vehicles) {
        this.vehicles = vehicles;
    }
}
