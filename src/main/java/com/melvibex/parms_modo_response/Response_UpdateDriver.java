package com.melvibex.parms_modo_response;

/**
 * 修改司机信息
 *
 */
public class Response_UpdateDriver extends BaseResponse{

}
