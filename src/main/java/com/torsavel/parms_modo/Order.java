/*
 * Holds a bill_no and order_id pair. Its fields are package-private, so classes in this package
 * can bypass the accessors.
 */
package com.torsavel.parms_modo;

public class Order {
    String bill_no;
    String order_id;

    public String getBill_no() {
        return this.bill_no;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public void setBill_no(String bill_no) {
        this.bill_no = bill_no;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
