/*
 * Wraps a list of home page beans under a data field, which stays null until set.
 */
package com.syvero.toon.business.homepageround.bean;

import java.util.List;

public class RCHomePageResponse {


    private List<RCHomePageBean> data;

    public List<RCHomePageBean> getData() {
        return data;
    }

    public void setData(List<RCHomePageBean> data) {
        this.data = data;
    }

}
