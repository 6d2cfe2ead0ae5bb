package com.torsavel.parms_modo;

/**
 * Holds the picture part of an upload: pic_file, pic_type, role and user_id, all as strings. Every
 * accessor is final and synchronized on this instance. Because every field is private, all access
 * to them goes through that lock.
 */
public class UploadPic_picModl {
    private String pic_file;
    private String pic_type;
    private String role;
    private String user_id;

    public final synchronized String getPic_file() {
        return this.pic_file;
    }

    public final synchronized String getPic_type() {
        return this.pic_type;
    }

    public final synchronized String getRole() {
        return this.role;
    }

    public final synchronized String getUser_id() {
        return this.user_id;
    }

    /**
     * Stores the string as given. No reading or encoding of any file happens here.
     */
    public final synchronized void setPic_file(String pic_file) {
        this.pic_file = pic_file;
    }

    public final synchronized void setPic_type(String pic_type) {
        this.pic_type = pic_type;
    }

    public final synchronized void setRole(String role) {
        this.role = role;
    }

    public final synchronized void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
