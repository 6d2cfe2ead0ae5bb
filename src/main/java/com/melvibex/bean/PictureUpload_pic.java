/*
 * Holds four text values describing an uploaded picture (the file, its type, a role and a user id)
 * as a plain mutable bean, where each setter stores its argument unchanged and the matching getter
 * returns it.
 */
package com.melvibex.bean;

/**
 * Same four fields as UploadPic_picModl but without synchronization. All start null, and any
 * string is accepted.
 */
public class PictureUpload_pic {
    private String pic_file;
    private String pic_type;
    private String role;
    private String user_id;

    public String getPic_file() {
        return this.pic_file;
    }

    public String getPic_type() {
        return this.pic_type;
    }

    public String getRole() {
        return this.role;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public void setPic_file(String pic_file) {
        this.pic_file = pic_file;
    }

    public void setPic_type(String pic_type) {
        this.pic_type = pic_type;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * The id is kept as text, so a numeric id keeps any leading zeros or formatting the caller
     * gave.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
