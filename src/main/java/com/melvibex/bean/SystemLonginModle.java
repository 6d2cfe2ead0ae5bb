/*
 * Pairs a name that starts as "Android" with a version that stays null until setVersion is called.
 */
package com.melvibex.bean;

public class SystemLonginModle {
	public String name = "Android";
	private String version;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	

}
