package com.melvibex.parms_modo_response;

/**
 * 司机应聘申请返回; only result and message.
 */
public class DriverApplyResponse extends BaseResponse {

}
