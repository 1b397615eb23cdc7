/*
 * Holds one page of owner records and a total. Each RecordsBean has an int id, the owner account
 * and short name, and two counts. The list and the total have separate setters, so nothing here
 * ties the total to the list size.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class OutOfUserListModel implements BaseModel {

    private ArrayList<RecordsBean> records;
    /**
     * total is kept as a String, so a caller needing a number must parse it and handle null or
     * non-numeric text.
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

        private int omsUuid;
        private String ownerAccount;
        private String ownerShortName;
        /**
         * packNumber and totalNumber are separate ints, with no check here that one does not
         * exceed the other.
         */
        private int packNumber;
        private int totalNumber;

        public int getOmsUuid() {
            return omsUuid;
        }

        public void setOmsUuid(int omsUuid) {
            this.omsUuid = omsUuid;
        }

        public String getOwnerAccount() {
            return ownerAccount;
        }

        public void setOwnerAccount(String ownerAccount) {
            this.ownerAccount = ownerAccount;
        }

        public String getOwnerShortName() {
            return ownerShortName;
        }

        public void setOwnerShortName(String ownerShortName) {
            this.ownerShortName = ownerShortName;
        }

        public int getPackNumber() {
            return packNumber;
        }

        public void setPackNumber(int packNumber) {
            this.packNumber = packNumber;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }
    }
}
