/*
 * Stocktake history for one supplier: a list of HistoryCountingDetailsBean rows plus an inventory
 * count, an open flag, a date string and a total amount. The two money getters, getTotalAmount and
 * the nested getPurchasePrice, never return null and always return scale 2, rounding away from
 * zero. Every other getter returns its field as stored.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * @describe 盘点历史实体类
 */

public class InventoryRecordListModel implements BaseModel {
    private List<HistoryCountingDetailsBean> historyCountingDetails;
    private int inventoryNumber;
    /**
     * The field is named isOpen, but its accessors are isOpen() and setOpen(boolean), so
     * bean-style tools see a property called open.
     */
    private boolean isOpen;
    private String supplierName;
    private String today;
    private BigDecimal totalAmount;

    public List<HistoryCountingDetailsBean> getHistoryCountingDetails() {
        return historyCountingDetails;
    }

    public int getInventoryNumber() {
        return inventoryNumber;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getToday() {
        return today;
    }

    /**
     * A null field gives 0.00. Otherwise the result is a new value with scale 2 using
     * RoundingMode.UP, so 12.001 reads as 12.01 and 12.5 reads as 12.50. The field itself keeps
     * its full scale.
     */
    public BigDecimal getTotalAmount() {
        if (totalAmount == null) {
            return new BigDecimal("0.00");
        } else {
            return totalAmount.setScale(2, RoundingMode.UP);
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setHistoryCountingDetails(List<HistoryCountingDetailsBean> historyCountingDetails) {
        this.historyCountingDetails = historyCountingDetails;
    }

    public void setInventoryNumber(int inventoryNumber) {
        this.inventoryNumber = inventoryNumber;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One row of the stocktake history. As in the outer class, only the price getter changes the
     * value it returns.
     */
    public static class HistoryCountingDetailsBean implements BaseModel {
        private String code;
        private String countingNo;
        private String createTime;
        private BigDecimal purchasePrice;
        private String sortingBoxName;

        public String getCode() {
            return code;
        }

        public String getCountingNo() {
            return countingNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Follows the same rule as getTotalAmount: null reads as 0.00, and any other value is
         * rounded away from zero to two decimals, so 3.141 becomes 3.15.
         */
        public BigDecimal getPurchasePrice() {
            if (purchasePrice == null) {
                return new BigDecimal("0.00");
            } else {
                return purchasePrice.setScale(2, RoundingMode.UP);
            }
        }

        public String getSortingBoxName() {
            return sortingBoxName;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCountingNo(String countingNo) {
            this.countingNo = countingNo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPurchasePrice(BigDecimal purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setSortingBoxName(String sortingBoxName) {
            this.sortingBoxName = sortingBoxName;
        }
    }
}
