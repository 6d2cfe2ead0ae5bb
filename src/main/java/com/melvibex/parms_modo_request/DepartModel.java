/*
 * Bundles a driver value and a system value on top of BaseRequest.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.Depart_Driver_Model;
import com.melvibex.bean.SystemLonginModle;

public class DepartModel extends BaseRequest {
	public Depart_Driver_Model driver;
	public SystemLonginModle system;

	/**
	 * Only the driver accessors lock the instance. The system accessors and direct use of the
	 * public fields do not.
	 */
	public synchronized Depart_Driver_Model getDriver() {
		return driver;
	}

	public SystemLonginModle getSystem() {
		return system;
	}

	public synchronized void setDriver(Depart_Driver_Model driver) {
		this.driver = driver;
	}

	public void setSystem(SystemLonginModle system) {
		this.system = system;
	}

}
