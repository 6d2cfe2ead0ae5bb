/*
 * Wraps one PictureUpload_pic on top of BaseRequest as a public field, null until setPic runs.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.PictureUpload_pic;

public class PictureUpload extends BaseRequest{
	public PictureUpload_pic pic;

	public PictureUpload_pic getPic() {
		return pic;
	}

	public void setPic(PictureUpload_pic pic) {
		this.pic = pic;
	}

	
}
