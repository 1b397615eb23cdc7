/*
 * Pairs a list of records, each a unique code with its creation time, with a total.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class WarehouseStatisticsModel implements BaseModel {

    private ArrayList<RecordsBean> records;
    /**
     * A String that is set on its own, not derived from records.size(), so it can describe more
     * records than the list holds, as with one page of results.
     */
    private String total;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class RecordsBean implements BaseModel {

        /**
         * Kept as text; nothing here parses it into a date.
         */
        private String createTime;
        private String uniqueCode;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }
}
