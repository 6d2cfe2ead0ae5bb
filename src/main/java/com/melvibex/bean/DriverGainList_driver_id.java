/*
 * Holds one driver id as text, with no accessor methods.
 */
package com.melvibex.bean;

/**
 * The driver whose orders DriverGainList asks for.
 */
public class DriverGainList_driver_id {

	private String driver_id;
}
