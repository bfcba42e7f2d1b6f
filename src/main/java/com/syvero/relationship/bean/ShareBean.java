package com.syvero.relationship.bean;

import java.util.List;
import java.util.Map;

/**
 * What is shared: one map per item, with shareContentTitle, shareContentDescribe,
 * shareContentUrl, shareContentImageUrl and shareChannel.
 */
public class ShareBean {

    private List<Map<String, Object>> list;

    public List<Map<String, Object>> getList() {
        return list;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }
}
