/*
 * Carries a destination user name and an int destination id. The two are set independently, so
 * nothing here checks that the name belongs to the id.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class PackingReturnModel implements BaseModel {

    private String destinationUserName;
    private int destinationUuid;

    public String getDestinationUserName() {
        return destinationUserName;
    }

    public void setDestinationUserName(String destinationUserName) {
        this.destinationUserName = destinationUserName;
    }

    public int getDestinationUuid() {
        return destinationUuid;
    }

    public void setDestinationUuid(int destinationUuid) {
        this.destinationUuid = destinationUuid;
    }
}
