/*
 * Wraps a list of store records, each with a store id, a store name and a check flag. The list
 * stays null until set, and the getter returns the stored list itself.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FuzzyQueryPageModel implements BaseModel {

    private ArrayList<FuzzyQueryPageModel.RecordsBean> records;

    public ArrayList<FuzzyQueryPageModel.RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<FuzzyQueryPageModel.RecordsBean> records) {
        this.records = records;
    }

    /**
     * A separate type from the nested RecordsBean in NewTakeGoodsCarInfoModel, which has other
     * fields, so code using both must qualify the names.
     */
    public static class RecordsBean implements BaseModel {

        private int storeId;
        private String storeName;
        /**
         * Starts false for each new record, and nothing in the class resets it.
         */
        private boolean check;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
