/*
 * Holds one int that selects the supplier display mode. Nothing here limits it to the documented
 * values 1 to 3, and it reads 0 when unset.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/*
*获取供应商展示模式实体
* */
public class SupplierShowTypeModel implements BaseModel {


    /**
     * 1列表模式，2矩阵模式，3大图模式
     */
    private int supplierShowType;

    public int getSupplierShowType() {
        return supplierShowType;
    }

    public void setSupplierShowType(int supplierShowType) {
        this.supplierShowType = supplierShowType;
    }
}
