/*
 * Pairs a search-type label with a numeric id for a tag-style type selector; both values must be
 * supplied to the only constructor, and setters can change them later.
 */
package com.pririvel.omsapp.model;

/**
 * @Description: 搜索选择标签实体类
 */

public class SearchTypeBean {
    private long id;
    private String searchTypeStr;

    /**
     * The label comes first and the id second, so swapping the arguments is not caught by the
     * compiler when the id is passed as a variable.
     */
    public SearchTypeBean(String searchTypeStr,long id) {
        this.searchTypeStr = searchTypeStr;
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getSearchTypeStr() {
        return searchTypeStr;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSearchTypeStr(String searchTypeStr) {
        this.searchTypeStr = searchTypeStr;
    }
}
