package com.melvibex.parms_modo_response;

/**
 * 提现结果返回
 */
public class WithdrawCashResponse extends BaseResponse {
}
