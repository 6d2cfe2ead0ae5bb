/*
 * Groups the data of one order into string fields plus one string array: sender and receiver
 * details, two coordinate pairs, several prices, several times, goods details, and state and type
 * codes. Each field has a plain getter and setter, and nothing is computed, checked or converted
 * here. Prices, times and coordinates therefore stay as text until a caller parses them. The class
 * implements Serializable and every field is a String or String[], so a whole order, pictures
 * array included, can travel through Java object serialization.
 */
package com.torsavel.parms_modo_response;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class's fields and methods. Any
 * change to this class's shape makes previously serialized orders unreadable.
 */
public class Order implements Serializable{

    /**
     * Fields have package access, so other classes in this package can set them directly and skip
     * the setters.
     */
    String bill_no;
    String bill_pic;
    String cargo_type;
    String city_code;
    String comment_state;
    /**
     * dispatch_price, insurance_price, price and real_price are separate texts. This class never
     * derives one from another, so keeping them consistent is up to whoever fills the order.
     */
    String dispatch_price;
    String distance;
    /**
     * Time fields such as distribution_time, pickup_time, reserve_time and submit_time are
     * unformatted text. Compared as strings, "9:00" sorts after "10:00", so they order correctly
     * only if every value shares one fixed-width format.
     */
    String distribution_time;
    /**
     * good_pic is the one array field and is null until set. A null array and an empty one are
     * different cases that a reader must handle separately.
     */
    String[] good_pic;
    String goods_des;
    String goods_volume;
    String goods_weight;
    String insurance_price;
    String invoice;
    String is_support;
    /**
     * latitude/longitude and the r_ prefixed pair are two independent coordinate pairs held as
     * text. Nothing checks that either pair parses or lies in range.
     */
    String latitude;
    String longitude;
    String order_id;
    String pay_mode;
    String pickup_time;
    String price;
    String r_latitude;
    String r_longitude;
    String real_price;
    String receiver;
    String receiver_add;
    String receiver_no;
    String reserve_time;
    String sender;
    String sender_add;
    String sender_no;
    /**
     * state and type are free text, and no allowed set of values is enforced here.
     */
    String state;
    String submit_time;
    String support_value;
    String type;
    String user_id;
    String vehicle_id;
    String vehicle_pic;

    public String getBill_no() {
        return bill_no;
    }

    public String getBill_pic() {
        return bill_pic;
    }

    public String getCargo_type() {
        return cargo_type;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getComment_state() {
        return comment_state;
    }

    public String getDispatch_price() {
        return dispatch_price;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistribution_time() {
        return distribution_time;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into the returned array changes this
     * order.
     */
    public String[] getGood_pic() {
        return good_pic;
    }

    public String getGoods_des() {
        return goods_des;
    }

    public String getGoods_volume() {
        return goods_volume;
    }

    public String getGoods_weight() {
        return goods_weight;
    }

    public String getInsurance_price() {
        return insurance_price;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getIs_support() {
        return is_support;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public String getPickup_time() {
        return pickup_time;
    }

    public String getPrice() {
        return price;
    }

    public String getR_latitude() {
        return r_latitude;
    }

    public String getR_longitude() {
        return r_longitude;
    }

    /**
     * Returns the raw text. If a caller parses it with Double.parseDouble, null raises
     * NullPointerException and an empty string raises NumberFormatException.
     */
    public String getReal_price() {
        return real_price;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiver_add() {
        return receiver_add;
    }

    public String getReceiver_no() {
        return receiver_no;
    }

    public String getReserve_time() {
        return reserve_time;
    }

    public String getSender() {
        return sender;
    }

    public String getSender_add() {
        return sender_add;
    }

    public String getSender_no() {
        return sender_no;
    }

    public String getState() {
        return state;
    }

    public String getSubmit_time() {
        return submit_time;
    }

    public String getSupport_value() {
        return support_value;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getVehicle_pic() {
        return vehicle_pic;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public void setBill_pic(String bill_pic) {
        this.bill_pic = bill_pic;
    }

    public void setCargo_type(String cargo_type) {
        this.cargo_type = cargo_type;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setComment_state(String comment_state) {
        this.comment_state = comment_state;
    }

    public void setDispatch_price(String dispatch_price) {
        this.dispatch_price = dispatch_price;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDistribution_time(String distribution_time) {
        this.distribution_time = distribution_time;
    }

    /**
     * Keeps the caller's array reference as is, so later changes the caller makes to that array
     * show up in this order.
     */
    public void setGood_pic(String[] good_pic) {
        this.good_pic = good_pic;
    }

    public void setGoods_des(String goods_des) {
        this.goods_des = goods_des;
    }

    public void setGoods_volume(String goods_volume) {
        this.goods_volume = goods_volume;
    }

    public void setGoods_weight(String goods_weight) {
        this.goods_weight = goods_weight;
    }

    public void setInsurance_price(String insurance_price) {
        this.insurance_price = insurance_price;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setIs_support(String is_support) {
        this.is_support = is_support;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    public void setPickup_time(String pickup_time) {
        this.pickup_time = pickup_time;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setR_latitude(String r_latitude) {
        this.r_latitude = r_latitude;
    }

    public void setR_longitude(String r_longitude) {
        this.r_longitude = r_longitude;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiver_add(String receiver_add) {
        this.receiver_add = receiver_add;
    }

    public void setReceiver_no(String receiver_no) {
        this.receiver_no = receiver_no;
    }

    public void setReserve_time(String reserve_time) {
        this.reserve_time = reserve_time;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSender_add(String sender_add) {
        this.sender_add = sender_add;
    }

    public void setSender_no(String sender_no) {
        this.sender_no = sender_no;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubmit_time(String submit_time) {
        this.submit_time = submit_time;
    }

    public void setSupport_value(String support_value) {
        this.support_value = support_value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVehicle_id(String vehicle_id) {
        this.vehicle_id = vehicle_id;
    }

    public void setVehicle_pic(String vehicle_pic) {
        this.vehicle_pic = vehicle_pic;
    }
}
