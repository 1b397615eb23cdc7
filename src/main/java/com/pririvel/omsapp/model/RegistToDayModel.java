/*
 * Holds a total and a list of groups. Each group names a logistics company and has a number, an
 * open flag and its own list of entries. Each entry carries a creation time and a logistics number
 * as text. The three levels nest as static classes and are plain mutable holders with no checks.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RegistToDayModel implements BaseModel {

    private ArrayList<RegistToDayVOSBean> registToDayVOS;
    /**
     * Set independently of the list, so nothing here keeps it equal to the number of groups.
     */
    private int total;

    public ArrayList<RegistToDayVOSBean> getRegistToDayVOS() {
        return registToDayVOS;
    }

    public void setRegistToDayVOS(ArrayList<RegistToDayVOSBean> registToDayVOS) {
        this.registToDayVOS = registToDayVOS;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RegistToDayVOSBean implements BaseModel {

        private ArrayList<DetailListBean> detailList;
        private String logisticsCompany;
        /**
         * Also stored apart from detailList; no code here ties it to that list's size.
         */
        private int num;
        /**
         * Starts false and changes only through setOpen.
         */
        private boolean open;

        public ArrayList<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(ArrayList<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public static class DetailListBean implements BaseModel {

            /**
             * Kept as text, so any ordering by time needs parsing first.
             */
            private String createTime;
            private String logisticsNo;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getLogisticsNo() {
                return logisticsNo;
            }

            public void setLogisticsNo(String logisticsNo) {
                this.logisticsNo = logisticsNo;
            }
        }
    }
}
