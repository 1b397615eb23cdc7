/*
 * Holds one page of site records together with paging counters and flags. fastjson fills the
 * RecordsBean fields and accepts either of two JSON keys for the site id and for the site name.
 * isSelected has no JSON alias.
 */
package com.pririvel.omsapp.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StartSitePageModel implements BaseModel {
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    /**
     * Paging counters and flags are stored as given. Nothing here checks that current, pages, size
     * and total agree with each other or with records.size().
     */
    private int current;
    private int pages;
    private int size;
    private int total;
    private boolean hitCount;
    private boolean searchCount;
    /**
     * Null until setRecords is called; the getter returns the same list reference.
     */
    private ArrayList<RecordsBean> records;

    public static class RecordsBean {

        private String ecPickUpStationName;
        /**
         * fastjson's alternateNames lets the JSON key "id" or "siteId" fill this field, so
         * payloads using either name map to the same value. If neither key is present, it stays 0.
         */
        @JSONField(alternateNames = {"id", "siteId"})
        private int siteId;
        /**
         * Likewise filled from "addressName" or "siteName"; it stays null if neither key is
         * present.
         */
        @JSONField(alternateNames = {"addressName", "siteName"})
        private String siteName;
        private boolean isSelected;//是否被选中

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getEcPickUpStationName() {
            return ecPickUpStationName;
        }

        public void setEcPickUpStationName(String ecPickUpStationName) {
            this.ecPickUpStationName = ecPickUpStationName;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }
    }
}
