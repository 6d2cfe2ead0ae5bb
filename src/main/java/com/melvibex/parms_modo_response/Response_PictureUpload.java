/*
 * Holds the Response_PictureUpload_Pic returned for a picture upload; setPic stores it and getPic
 * returns it, null until set.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_PictureUpload_Pic;

/**
 * 图片上传
 */
public class Response_PictureUpload extends BaseResponse {

    public Response_PictureUpload_Pic getPic() {
        return pic;
    }
    public void setPic(Response_PictureUpload_Pic pic) {
        this.pic = pic;
    }
    public Response_PictureUpload_Pic pic;

}
