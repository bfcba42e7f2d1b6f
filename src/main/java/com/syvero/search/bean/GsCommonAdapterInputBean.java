package com.syvero.search.bean;

/**
 * What the search adapter hands every row: the key being searched.
 */
public class GsCommonAdapterInputBean {

    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
