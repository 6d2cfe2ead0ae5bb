/*
 * Holds the Response_CitySelect_City list of a city-selection reply; the field is public, so it
 * can be read or replaced without the accessors.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.Response_CitySelect_City;

import java.util.List;

/**
 * 选择城市-响应
 */
public class Response_CitySelect extends BaseResponse {

	public List<Response_CitySelect_City> getCitys() {
		return citys;
	}
	public void setCitys(List<Response_CitySelect_City> citys) {
		this.citys = citys;
	}
	public List<Response_CitySelect_City> citys;

}
