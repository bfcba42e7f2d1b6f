package com.syvero.search.bean;

/**
 * The key as it stands in a text, in the text's own letter case.
 */
public class CheckHasKeyBean {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
