/*
 * Write-only client system name and version, both text and unchecked; unset ones stay null.
 */
package com.melvibex.bean;

/**
 * Client system name and version sent with 8002.
 */
public class SystemRegisterModle {

	private String name;
	private String version;

	public void setName(String name) {
		this.name = name;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
