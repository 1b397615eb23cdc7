/*
 * Holds return-order data in three nested levels: the outer object lists areas, each area lists
 * suppliers, and each supplier lists return orders. The outer totals are stored as given, not
 * computed from the nested lists, so nothing keeps them in step. Each area and each order has its
 * own isCheck flag: areas start true and orders start false, and no method here passes a change
 * from one level to another. Every member is a plain accessor with no validation.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FspRetuenGoodsNoteOrderListModel implements BaseModel{

    /**
     * totalReturnOrderNum and totalReturnPrice are set independently of the lists below, so they
     * may disagree with the actual count of orders or the sum of their prices.
     */
    private int totalReturnOrderNum;
    /**
     * A String rather than a number, unlike returnTotalPrice on each order, which is a double, so
     * callers who compare or add these must convert between them.
     */
    private String totalReturnPrice;
    /**
     * Stored by reference and null until set; callers must handle a null or empty list.
     */
    private ArrayList<SupplierAreaListVOListBean> supplierAreaListVOList;

    public ArrayList<SupplierAreaListVOListBean> getSupplierAreaListVOList() {
        return supplierAreaListVOList;
    }

    public int getTotalReturnOrderNum() {
        return totalReturnOrderNum;
    }

    public String getTotalReturnPrice() {
        return totalReturnPrice;
    }

    public void setSupplierAreaListVOList(ArrayList<SupplierAreaListVOListBean> supplierAreaListVOList) {
        this.supplierAreaListVOList = supplierAreaListVOList;
    }

    public void setTotalReturnOrderNum(int totalReturnOrderNum) {
        this.totalReturnOrderNum = totalReturnOrderNum;
    }

    public void setTotalReturnPrice(String totalReturnPrice) {
        this.totalReturnPrice = totalReturnPrice;
    }

    /**
     * One area grouping suppliers; as a static nested class it needs no outer instance.
     */
    public static class SupplierAreaListVOListBean implements BaseModel{

        private String supplierAreaName;
        private String supplierArea;
        private ArrayList<SupplierReturnOrderListBean> supplierReturnOrderList;
        /**
         * Starts true, so a freshly built area counts as checked even if none of its orders are.
         */
        private boolean isCheck = true;

        public String getSupplierArea() {
            return supplierArea;
        }

        public String getSupplierAreaName() {
            return supplierAreaName;
        }

        public ArrayList<SupplierReturnOrderListBean> getSupplierReturnOrderList() {
            return supplierReturnOrderList;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setSupplierArea(String supplierArea) {
            this.supplierArea = supplierArea;
        }

        public void setSupplierAreaName(String supplierAreaName) {
            this.supplierAreaName = supplierAreaName;
        }

        public void setSupplierReturnOrderList(ArrayList<SupplierReturnOrderListBean> supplierReturnOrderList) {
            this.supplierReturnOrderList = supplierReturnOrderList;
        }

        /**
         * One supplier within an area, holding that supplier's return orders.
         */
        public static class SupplierReturnOrderListBean implements BaseModel{

            private String supplierName;
            /**
             * Stored independently of supplierId on each ReturnOrderListBean; no code checks that
             * they match.
             */
            private int supplierId;
            private ArrayList<ReturnOrderListBean> returnOrderList;

            public ArrayList<ReturnOrderListBean> getReturnOrderList() {
                return returnOrderList;
            }

            public int getSupplierId() {
                return supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setReturnOrderList(ArrayList<ReturnOrderListBean> returnOrderList) {
                this.returnOrderList = returnOrderList;
            }

            public void setSupplierId(int supplierId) {
                this.supplierId = supplierId;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            /**
             * One return order; every field defaults to 0, false or null until its setter is
             * called.
             */
            public static class ReturnOrderListBean implements BaseModel{

                private String supplierName;
                /**
                 * A double, so sums across orders use binary floating point: adding 0.1 and 0.2
                 * gives 0.30000000000000004 unless the caller rounds.
                 */
                private double returnTotalPrice;
                private String remark;
                private String supplierAddress;
                private String createTime;
                private String createName;
                private int goodsNum;
                private String updateTime;
                /**
                 * id is a String and uuid is an int; the two are separate fields with no link
                 * enforced here.
                 */
                private String id;
                private int supplierId;
                /**
                 * supplierArea and supplierAreaName repeat values the parent area also holds; each
                 * copy is set separately.
                 */
                private String supplierArea;
                private int goodsSkuNum;
                private String bizNo;
                private String pickerName;
                private int createUser;
                private int uuid;
                /**
                 * Typed as Object, so whatever value is set is returned as is, with no conversion;
                 * callers must check its type before using it.
                 */
                private Object isDeleted;
                private int pickerId;
                private String status;
                private String supplierAreaName;
                /**
                 * Also an Object, unlike createUser, which is an int.
                 */
                private Object updateUser;
                /**
                 * Defaults to false, the opposite of the area-level flag.
                 */
                private boolean isCheck;

                public String getBizNo() {
                    return bizNo;
                }

                public String getCreateName() {
                    return createName;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getCreateUser() {
                    return createUser;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public int getGoodsSkuNum() {
                    return goodsSkuNum;
                }

                public String getId() {
                    return id;
                }

                public Object getIsDeleted() {
                    return isDeleted;
                }

                public int getPickerId() {
                    return pickerId;
                }

                public String getPickerName() {
                    return pickerName;
                }

                public String getRemark() {
                    return remark;
                }

                public double getReturnTotalPrice() {
                    return returnTotalPrice;
                }

                public String getStatus() {
                    return status;
                }

                public String getSupplierAddress() {
                    return supplierAddress;
                }

                public String getSupplierArea() {
                    return supplierArea;
                }

                public String getSupplierAreaName() {
                    return supplierAreaName;
                }

                public int getSupplierId() {
                    return supplierId;
                }

                public String getSupplierName() {
                    return supplierName;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public Object getUpdateUser() {
                    return updateUser;
                }

                public int getUuid() {
                    return uuid;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setBizNo(String bizNo) {
                    this.bizNo = bizNo;
                }

                /**
                 * Changes only this order's flag; the parent area's isCheck is left as it was.
                 */
                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public void setCreateName(String createName) {
                    this.createName = createName;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUser(int createUser) {
                    this.createUser = createUser;
                }

                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public void setGoodsSkuNum(int goodsSkuNum) {
                    this.goodsSkuNum = goodsSkuNum;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIsDeleted(Object isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public void setPickerId(int pickerId) {
                    this.pickerId = pickerId;
                }

                public void setPickerName(String pickerName) {
                    this.pickerName = pickerName;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setReturnTotalPrice(double returnTotalPrice) {
                    this.returnTotalPrice = returnTotalPrice;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setSupplierAddress(String supplierAddress) {
                    this.supplierAddress = supplierAddress;
                }

                public void setSupplierArea(String supplierArea) {
                    this.supplierArea = supplierArea;
                }

                public void setSupplierAreaName(String supplierAreaName) {
                    this.supplierAreaName = supplierAreaName;
                }

                public void setSupplierId(int supplierId) {
                    this.supplierId = supplierId;
                }

                public void setSupplierName(String supplierName) {
                    this.supplierName = supplierName;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }

                public void setUpdateUser(Object updateUser) {
                    this.updateUser = updateUser;
                }

                public void setUuid(int uuid) {
                    this.uuid = uuid;
                }
            }
        }
    }
}
