/*
 * Wraps a single UserRecommendBean; the private field is reached only through the getter and
 * setter and stays null until setUserRecommendBean runs.
 */
package com.melvibex.parms_modo_response;

import com.melvibex.bean.UserRecommendBean;

public class Response_8062 extends BaseResponse {

    public UserRecommendBean getUserRecommendBean() {
        return userRecommendBean;
    }

    public void setUserRecommendBean(UserRecommendBean userRecommendBean) {
        this.userRecommendBean = userRecommendBean;
    }

    private UserRecommendBean userRecommendBean;


}
