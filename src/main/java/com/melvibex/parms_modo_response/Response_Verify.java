package com.melvibex.parms_modo_response;

/**
 * 获取验证码
 *
 */

public class Response_Verify extends BaseResponse {

}
