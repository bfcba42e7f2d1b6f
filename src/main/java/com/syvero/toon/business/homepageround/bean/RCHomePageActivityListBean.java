/*
 * Plain holder pairing a list of activity beans with a more bean; both fields stay null until
 * their setters are called.
 */
package com.syvero.toon.business.homepageround.bean;

import java.util.List;

public class RCHomePageActivityListBean {

    private RCHomePageMoreBean more;
    private List<RCHomePageActivityBean> list;

    public RCHomePageMoreBean getMore() {
        return more;
    }

    public void setMore(RCHomePageMoreBean more) {
        this.more = more;
    }

    public List<RCHomePageActivityBean> getList() {
        return list;
    }

    public void setList(List<RCHomePageActivityBean> list) {
        this.list = list;
    }
}
