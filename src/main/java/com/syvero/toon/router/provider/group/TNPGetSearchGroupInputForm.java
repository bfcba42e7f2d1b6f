package com.syvero.toon.router.provider.group;

import java.util.List;

/**
 * A group search: by group numbers, or by keyword and group types, one page from offset.
 */
public class TNPGetSearchGroupInputForm {

    private List<String> groupNoList;
    private String keyword;
    private List<String> typeList;
    private int offset;
    private int limit;

    public void setGroupNoList(List<String> groupNoList) {
        this.groupNoList = groupNoList;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
