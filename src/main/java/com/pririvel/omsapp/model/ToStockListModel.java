/*
 * Holds a list of detail lines and two integer counts, goodsNum and productNum, as plain mutable
 * state. Each line carries goods identifiers and names, a spec, an image, a style code, a
 * BigDecimal price, two counts (curNum and goodsNum), an ids string, an integer replace marker, a
 * nullable price-update status and a check flag. Nothing here computes one field from another.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ToStockListModel implements BaseModel {

    /**
     * Null until set; the getter returns the stored list, so edits made through it change this
     * model.
     */
    private ArrayList<ToStockListModel.DetailsBean> details;
    /**
     * Neither count is derived from the details list here; both read 0 until set.
     */
    private int goodsNum;
    private int productNum;

    public ArrayList<ToStockListModel.DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<ToStockListModel.DetailsBean> details) {
        this.details = details;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public static class DetailsBean implements BaseModel {

        /**
         * curNum and goodsNum are independent ints; this class enforces no relation between them.
         */
        private int curNum;
        private String goodsCode;
        /**
         * A long, while ToPurchaseModel keeps goodsId as an int, so copying across needs a
         * narrowing cast, which drops the high bits of values beyond Integer.MAX_VALUE.
         */
        private long goodsId;
        private String goodsName;
        private int goodsNum;
        /**
         * Exact decimal; compare with compareTo, since equals also compares scale.
         */
        private BigDecimal goodsPrice;
        private String goodsSpec;
        /**
         * A single String; this class does not split or parse it.
         */
        private String ids;
        private String image;
        /**
         * An int marker that this class does not interpret; it reads 0 until set.
         */
        private int isCanReplaceGoods;
        private String styleCode;
        /**
         * An Integer, so it may be null; unboxing it into an int throws NullPointerException in
         * that case.
         */
        private Integer updatePriceStatus;
        private boolean check;

        public int getCurNum() {
            return curNum;
        }

        public void setCurNum(int curNum) {
            this.curNum = curNum;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getIds() {
            return ids;
        }

        public void setIds(String ids) {
            this.ids = ids;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIsCanReplaceGoods() {
            return isCanReplaceGoods;
        }

        public void setIsCanReplaceGoods(int isCanReplaceGoods) {
            this.isCanReplaceGoods = isCanReplaceGoods;
        }

        public String getStyleCode() {
            return styleCode;
        }

        public void setStyleCode(String styleCode) {
            this.styleCode = styleCode;
        }

        public Integer getUpdatePriceStatus() {
            return updatePriceStatus;
        }

        public void setUpdatePriceStatus(Integer updatePriceStatus) {
            this.updatePriceStatus = updatePriceStatus;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
