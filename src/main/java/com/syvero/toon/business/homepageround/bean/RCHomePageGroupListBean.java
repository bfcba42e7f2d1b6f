/*
 * Wraps the hot-group list that showGroup passes to the group adapter.
 */
package com.syvero.toon.business.homepageround.bean;

import java.util.List;

public class RCHomePageGroupListBean {

    private List<RCHomePageGroupBean> list;

    public List<RCHomePageGroupBean> getList() {
        return list;
    }
}
