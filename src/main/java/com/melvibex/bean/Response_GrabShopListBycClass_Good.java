/*
 * One points-shop goods item: id, name, picture, description, rule, score cost and stock, all
 * text, serializable, with a getter and setter for each. Values pass through unchecked in both
 * directions, so any parsing, defaulting or stock check happens in the caller; ShopAdapter, for
 * one, prints name and score exactly as stored.
 */
package com.melvibex.bean;

import java.io.Serializable;

/**
 * One goods item. score and stock are strings, so parse them before comparing, since text order
 * puts "100" before "99". Nothing here checks stock.
 */
public class Response_GrabShopListBycClass_Good implements Serializable {
    private String des;
    private String pro_id;
    private String pro_name;
    private String pro_pic;
    private String rule;
    /**
     * Read by ShopAdapter right after the name; a null score concatenates to the text null
     * followed by 积分.
     */
    private String score;
    private String stock;

    public String getDes() {
        return des;
    }

    public String getPro_id() {
        return pro_id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public String getPro_pic() {
        return pro_pic;
    }

    public String getRule() {
        return rule;
    }

    public String getScore() {
        return score;
    }

    public String getStock() {
        return stock;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setPro_id(String pro_id) {
        this.pro_id = pro_id;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public void setPro_pic(String pro_pic) {
        this.pro_pic = pro_pic;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
