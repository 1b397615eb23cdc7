/*
 * Returns a short name together with a flag, kept as two independent values. Nothing here ties the
 * flag to whether shortName is set, and the flag starts false.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CageFrameCrossingBindModel implements BaseModel {

    private boolean crossingNotExistError;
    private String shortName;

    public String getShortName() {
        return shortName;
    }

    public boolean isCrossingNotExistError() {
        return crossingNotExistError;
    }

    public void setCrossingNotExistError(boolean crossingNotExistError) {
        this.crossingNotExistError = crossingNotExistError;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
