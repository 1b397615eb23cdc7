/*
 * Pairs one takeGoodsDetailsId string with a list of unique code strings. setUniqueCodes keeps the
 * caller's list reference, so later edits to that list show through getUniqueCodes, and both
 * values stay null until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class PrintRequestItem implements BaseModel {
    private String takeGoodsDetailsId;
    private List<String> uniqueCodes;

    public String getTakeGoodsDetailsId() {
        return takeGoodsDetailsId;
    }

    public List<String> getUniqueCodes() {
        return uniqueCodes;
    }

    public void setTakeGoodsDetailsId(String takeGoodsDetailsId) {
        this.takeGoodsDetailsId = takeGoodsDetailsId;
    }

    public void setUniqueCodes(List<String> uniqueCodes) {
        this.uniqueCodes = uniqueCodes;
    }
}
