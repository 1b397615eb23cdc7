/*
 * Carries a list of unique code strings. The setter stores the given list reference, and the
 * getter returns that same list, which is null until set.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class OfflineReturnModel implements BaseModel {

    private List<String> uniqueCodes;

    public List<String> getUniqueCodes() {
        return uniqueCodes;
    }

    public void setUniqueCodes(List<String> uniqueCodes) {
        this.uniqueCodes = uniqueCodes;
    }
}
