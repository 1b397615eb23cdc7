/*
 * Pairs an overall total with per-user counts, one UserItemsBean per user holding the user id,
 * short name and number.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class TransferTaskTotalModel implements BaseModel {

    /**
     * Set on its own and not computed from the entries in userItems, so it need not equal the sum
     * of their num values.
     */
    private int totalNum;
    private List<TransferTaskTotalModel.UserItemsBean> userItems;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<TransferTaskTotalModel.UserItemsBean> getUserItems() {
        return userItems;
    }

    public void setUserItems(List<TransferTaskTotalModel.UserItemsBean> userItems) {
        this.userItems = userItems;
    }

    /**
     * One user's line in the totals: userId and num are ints that read 0 when unset.
     */
    public static class UserItemsBean implements BaseModel {

        private int num;
        private String shortName;
        private int userId;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
