/*
 * Request object that carries paging parameters and driver parameters on top of BaseRequest; both
 * fields are public, so they can be read or set without these accessors.
 */
package com.melvibex.parms_modo_request;

import com.melvibex.bean.DriverGainList_driver_id;
import com.melvibex.bean.PageParams;

/**
 * 车主相关的请求参数
 * */
public class DriverGainList extends BaseRequest {

    //分页参数
    public PageParams query;

    //车主的参数
    public DriverGainList_driver_id driver;


    public DriverGainList_driver_id getDriver() {
        return driver;
    }

    public PageParams getQuery() {
        return query;
    }

    /**
     * Stores the reference as given, with no null check, so passing null clears the driver part.
     */
    public void setDriver(DriverGainList_driver_id driver) {
        this.driver = driver;
    }

    public void setQuery(PageParams query) {
        this.query = query;
    }
}
