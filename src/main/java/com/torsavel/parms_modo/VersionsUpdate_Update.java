package com.torsavel.parms_modo;

/**
 * Holds platform_type and role as plain strings, set and read through unchecked accessors, and
 * each is null until set.
 */
public class VersionsUpdate_Update {
    private String platform_type;
    private String role;

    public String getPlatform_type() {
        return this.platform_type;
    }

    public String getRole() {
        return this.role;
    }

    public void setPlatform_type(String platform_type) {
        this.platform_type = platform_type;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
