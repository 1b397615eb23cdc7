/*
 * Wraps the result of a sales-return search in one SearchSalesReturnItemModel, held in
 * appRefundListVO, which may be null when no item was set. The item holds goods-level data (name,
 * image, SKU id, store id, total, flag list, refund amount) and a list of
 * SalesReturnOrderListModel lines for the individual orders. Only the item's refund amount is
 * normalised here. The per-order amounts stay raw floats inside SalesReturnOrderListModel.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class SearchSalesReturnModel implements BaseModel {

    private SearchSalesReturnItemModel appRefundListVO;

    /**
     * May return null, so callers must check it before reading the item's fields.
     */
    public SearchSalesReturnItemModel getAppRefundListVO() {
        return appRefundListVO;
    }

    public void setAppRefundListVO(SearchSalesReturnItemModel appRefundListVO) {
        this.appRefundListVO = appRefundListVO;
    }

    /**
     * The goods-level record of a search result; its order lines reuse SalesReturnOrderListModel,
     * whose amounts are floats and are never rounded.
     */
    public static class SearchSalesReturnItemModel implements BaseModel{

        /**
         * The getter hands out this list object itself, not a copy.
         */
        private List<SalesReturnOrderListModel> apprefundListGoodsVOS;
        private ArrayList<Integer> goodsFlags;
        private String goodsImage;
        private String goodsName;
        private BigDecimal refundAmount;
        private int skuId;
        private int storeId;
        private int total;

        public List<SalesReturnOrderListModel> getApprefundListGoodsVOS() {
            return apprefundListGoodsVOS;
        }

        public ArrayList<Integer> getGoodsFlags() {
            return goodsFlags;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        /**
         * Null gives 0.00; any other value is rounded to two places with RoundingMode.UP, away
         * from zero, e.g. 7.001 becomes 7.01 and 7.1 becomes 7.10.
         */
        public BigDecimal getRefundAmount() {
            if (refundAmount == null) {
                return new BigDecimal("0.00").setScale(2,RoundingMode.UP);
            }
            return refundAmount.setScale(2,RoundingMode.UP) ;
        }

        public int getSkuId() {
            return skuId;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getTotal() {
            return total;
        }

        public void setApprefundListGoodsVOS(List<SalesReturnOrderListModel> apprefundListGoodsVOS) {
            this.apprefundListGoodsVOS = apprefundListGoodsVOS;
        }

        public void setGoodsFlags(ArrayList<Integer> goodsFlags) {
            this.goodsFlags = goodsFlags;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setRefundAmount(BigDecimal refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setTotal(int total) {
            this.total = total;
        }


    }
}
