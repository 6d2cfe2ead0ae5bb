/*
 * Holds platform_type and role as Strings that are stored and returned as given, each null until
 * its setter runs.
 */
package com.melvibex.bean;

public class VersionsUpdate_Update {

	private String platform_type,role;

	public String getPlatform_type() {
		return platform_type;
	}

	public String getRole() {
		return role;
	}

	public void setPlatform_type(String platform_type) {
		this.platform_type = platform_type;
	}

	public void setRole(String role) {
		this.role = role;
	}
	
	
}
