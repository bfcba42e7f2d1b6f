/*
 * Plain holder pairing a list of topic beans with a more bean; both fields stay null until their
 * setters are called.
 */
package com.syvero.toon.business.homepageround.bean;

import java.util.List;

public class RCHomePageTopicListBean {
    private RCHomePageMoreBean more;
    private List<RCHomePageTopicBean> list;

    public RCHomePageMoreBean getMore() {
        return more;
    }

    public void setMore(RCHomePageMoreBean more) {
        this.more = more;
    }

    public List<RCHomePageTopicBean> getList() {
        return list;
    }

    public void setList(List<RCHomePageTopicBean> list) {
        this.list = list;
    }

}
