/*
 * Models a take-goods detail on three levels: overall custom, picking and refund figures, then a
 * list of SPU entries, each with its own list of SKU entries. Counts and amounts mix types. Custom
 * and refund amounts are floats, while the picking amount and all the num fields at this level are
 * strings, so callers must parse the strings before doing arithmetic. All beans are mutable, lists
 * are null until set, and no totals are computed from the nested lists.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class TakeGoodsDetailModel implements BaseModel {

    /**
     * A float, so an unset value reads as 0.0 and carries single-precision rounding, unlike
     * picking_amount, which is stored as text.
     */
    private float custom_amount;
    private String custom_num;
    /**
     * The SPU entries. This is null until setList is called, and the getter returns this list
     * itself.
     */
    private List<SpuDetailModel> list;
    /**
     * Stored as text rather than a number, so picking values need parsing before any sum or
     * comparison.
     */
    private String picking_amount;
    private String picking_num;
    /**
     * A float like custom_amount, while refund_num beside it is text.
     */
    private float refund_amount;
    private String refund_num;

    public float getCustom_amount() {
        return this.custom_amount;
    }

    public String getCustom_num() {
        return this.custom_num;
    }

    public List<SpuDetailModel> getList() {
        return this.list;
    }

    public String getPicking_amount() {
        return this.picking_amount;
    }

    public String getPicking_num() {
        return this.picking_num;
    }

    public float getRefund_amount() {
        return this.refund_amount;
    }

    public String getRefund_num() {
        return this.refund_num;
    }

    public void setCustom_amount(float param) {
        this.custom_amount = param;
    }

    public void setCustom_num(String param) {
        this.custom_num = param;
    }

    public void setList(List<SpuDetailModel> param) {
        this.list = param;
    }

    public void setPicking_amount(String param) {
        this.picking_amount = param;
    }

    public void setPicking_num(String param) {
        this.picking_num = param;
    }

    public void setRefund_amount(float param) {
        this.refund_amount = param;
    }

    public void setRefund_num(String param) {
        this.refund_num = param;
    }

    /**
     * One SPU grouping. Its total_num and total_price are stored as text and are not recomputed
     * from the SKU list.
     */
    public static class SpuDetailModel implements BaseModel {

        private List<SkuDetailModel> list;
        private int spu_id;
        private String spu_name;
        private String total_num;
        private String total_price;

        public List<SkuDetailModel> getList() {
            return this.list;
        }

        public int getSpu_id() {
            return this.spu_id;
        }

        public String getSpu_name() {
            return this.spu_name;
        }

        public String getTotal_num() {
            return this.total_num;
        }

        public String getTotal_price() {
            return this.total_price;
        }

        public void setList(List<SkuDetailModel> param) {
            this.list = param;
        }

        public void setSpu_id(int param) {
            this.spu_id = param;
        }

        public void setSpu_name(String param) {
            this.spu_name = param;
        }

        public void setTotal_num(String param) {
            this.total_num = param;
        }

        public void setTotal_price(String param) {
            this.total_price = param;
        }

        /**
         * A single SKU row that repeats the SPU id and name of its parent. Here total_num is an
         * int while the parent's is a string, and total_price stays text.
         */
        public static class SkuDetailModel implements BaseModel {

            private String detail;
            private int sku_id;
            private String sku_name;
            private int spu_id;
            private String spu_name;
            private int total_num;
            private String total_price;

            public String getDetail() {
                return this.detail;
            }

            public int getSku_id() {
                return this.sku_id;
            }

            public String getSku_name() {
                return this.sku_name;
            }

            public int getSpu_id() {
                return this.spu_id;
            }

            public String getSpu_name() {
                return this.spu_name;
            }

            public int getTotal_num() {
                return this.total_num;
            }

            public String getTotal_price() {
                return this.total_price;
            }

            public void setDetail(String param) {
                this.detail = param;
            }

            public void setSku_id(int param) {
                this.sku_id = param;
            }

            public void setSku_name(String param) {
                this.sku_name = param;
            }

            public void setSpu_id(int param) {
                this.spu_id = param;
            }

            public void setSpu_name(String param) {
                this.spu_name = param;
            }

            public void setTotal_num(int param) {
                this.total_num = param;
            }

            public void setTotal_price(String param) {
                this.total_price = param;
            }

        }
    }
}
