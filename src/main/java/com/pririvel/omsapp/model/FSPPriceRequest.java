/*
 * Carries one BigDecimal price, a type string and three lists of string codes. Every list is
 * stored and returned by reference, and nothing checks that any of them is non-null or non-empty.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

public class FSPPriceRequest implements BaseModel {

    private List<String> ids;
    /**
     * BigDecimal keeps the amount exact; the setter accepts null, so a request may carry no price
     * at all.
     */
    private BigDecimal price;
    private List<String> skuCode;
    private String type;
    private List<String> uniqueCodeList;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public List<String> getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(List<String> skuCode) {
        this.skuCode = skuCode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getUniqueCodeList() {
        return uniqueCodeList;
    }

    public void setUniqueCodeList(List<String> uniqueCodeList) {
        this.uniqueCodeList = uniqueCodeList;
    }
}
