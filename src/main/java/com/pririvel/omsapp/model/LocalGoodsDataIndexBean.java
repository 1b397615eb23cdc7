/*
 * Holds an int position and a boolean showState flag that starts false; both are plain fields set
 * and read only through the accessors.
 */
package com.pririvel.omsapp.model;

public class LocalGoodsDataIndexBean {

    private int dataIndex;

    private boolean showState = false;

    public int getDataIndex() {
        return dataIndex;
    }

    public boolean isShowState() {
        return showState;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public void setShowState(boolean showState) {
        this.showState = showState;
    }
}
