package com.melvibex.parms_modo_request;

/**
 * 获取城市编号
 */
public class CitySelect_Model extends BaseRequest {
}
