/*
 * Describes one goods entry in a tallying record together with its scanned codes, plus an isExpand
 * flag that starts false. The price getter returns a two-place copy rounded up, or 0.00 when
 * unset, and getUniqueCode exposes only the first scanned code. Scan items pass their strings
 * through StringUtil.emptyIfBlank when read.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class TallyingGoodsRecordDetailModel implements BaseModel, Serializable {

    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    private BigDecimal goodsPrice;
    private ArrayList<ItemBean> scanCodeList;
    private boolean isExpand = false;

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public String getGoodsImage() {
        return this.goodsImage;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public BigDecimal getGoodsPrice() {
        // For example, 8.5 reads as 8.50 and 8.501 reads as 8.51; the stored field itself is not
        // modified.
        return goodsPrice == null ? new BigDecimal(0).setScale(2, RoundingMode.UP) : goodsPrice.setScale(2, RoundingMode.UP);
    }


    public ArrayList<ItemBean> getScanCodeList() {
        return this.scanCodeList;
    }

    /**
     * Returns null when the list is empty according to ListUtil, or when its first entry is null.
     * Otherwise it returns the first item's code through that item's emptyIfBlank getter, so later
     * codes are never consulted.
     */
    public String getUniqueCode() {
        if (ListUtil.isEmptyList(scanCodeList) || scanCodeList.get(0) == null) return null;
        return scanCodeList.get(0).getUniqueCode();
    }
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGoodsCode(String param) {
        this.goodsCode = param;
    }

    public void setGoodsImage(String param) {
        this.goodsImage = param;
    }

    public void setGoodsName(String param) {
        this.goodsName = param;
    }

    public void setGoodsPrice(BigDecimal param) {
        this.goodsPrice = param;
    }


    public void setScanCodeList(ArrayList<ItemBean> param) {
        this.scanCodeList = param;
    }

    /**
     * One scan of a code. The three string getters pass the stored values through
     * StringUtil.emptyIfBlank rather than returning them raw, while scanType is an int defaulting
     * to 0.
     */
    public static class ItemBean implements BaseModel {

        private String outOrderSn;
        private String outUniqueTag;
        private int scanType;
        private String uniqueCode;

        public String getOutOrderSn() {
            return StringUtil.emptyIfBlank(outOrderSn);
        }

        public String getOutUniqueTag() {
            return StringUtil.emptyIfBlank(outUniqueTag);
        }

        public int getScanType() {
            return this.scanType;
        }

        public String getUniqueCode() {
            return StringUtil.emptyIfBlank(uniqueCode);
        }

        public void setOutOrderSn(String param) {
            this.outOrderSn = param;
        }

        public void setOutUniqueTag(String param) {
            this.outUniqueTag = param;
        }

        public void setScanType(int param) {
            this.scanType = param;
        }

        public void setUniqueCode(String param) {
            this.uniqueCode = param;
        }

    }
}
