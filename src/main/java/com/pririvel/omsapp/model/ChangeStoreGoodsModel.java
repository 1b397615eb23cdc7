/*
 * Holds one goods entry with codes, store IDs and two prices, and Lombok generates the remaining
 * accessors plus equals, hashCode and toString. Both price getters read null as 0.00 and round any
 * other value away from zero to two places, for example 9.991 to 10.00.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

import lombok.Data;

@Data
public class ChangeStoreGoodsModel implements BaseModel{
    private String businessSn;

    private long changeGoodsId;

    private String goodsCode;

    private String goodsImage;

    private String goodsName;

    private BigDecimal goodsPrice;

    private String goodsSpec;

    private BigDecimal goodsVipPrice;

    /**
     * Lombok names this boolean's accessors isCheck() and setCheck().
     */
    private boolean isCheck;

    private long replaceGoodsId;

    private long storeId;

    private String storeName;

    public BigDecimal getGoodsPrice() {
        if (goodsPrice == null) {
            return new BigDecimal("0.00");
        }
        return goodsPrice.setScale(2, RoundingMode.UP);
    }

    public BigDecimal getGoodsVipPrice() {
        if (goodsVipPrice == null) {
            return new BigDecimal("0.00");
        }
        return goodsVipPrice.setScale(2, RoundingMode.UP);
    }
}
