/*
 * Carries the fields of one request as strings, plus an IndentList_query and an IndentList_User.
 * Callers fill it through setters or the public fields and read it back through getters. Nothing
 * is validated, and every field is null until set.
 */
package com.torsavel.parms_modo;

public class IndentList {
    private String cmdid;
    private String mac;
    public IndentList_query query;
    private String timestamp;
    private String token;
    public IndentList_User user;
    private String version;

    public String getCmdid() {
        return this.cmdid;
    }

    public String getMac() {
        return this.mac;
    }

    public IndentList_query getQuery() {
        return this.query;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getToken() {
        return this.token;
    }

    public IndentList_User getUser() {
        return this.user;
    }

    public String getVersion() {
        return this.version;
    }

    public void setCmdid(String cmdid) {
        this.cmdid = cmdid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Stores the reference itself, so later changes made to that IndentList_query object also show
     * through getQuery, and through the public query field.
     */
    public void setQuery(IndentList_query indentList_query) {
        this.query = indentList_query;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser(IndentList_User indentList_User) {
        this.user = indentList_User;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
