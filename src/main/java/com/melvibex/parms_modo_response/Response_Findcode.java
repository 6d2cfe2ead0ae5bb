package com.melvibex.parms_modo_response;

/**
 * 获取邀请码
 */
public class Response_Findcode extends BaseResponse {
}
