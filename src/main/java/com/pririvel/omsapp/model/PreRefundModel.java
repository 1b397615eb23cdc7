/*
 * Groups three String identifiers, a dimensional code, a pay order serial and a task number, each
 * returned as stored or null when unset. Unlike the neighbouring models, it does not implement
 * BaseModel, so code that requires a BaseModel cannot take it.
 */
package com.pririvel.omsapp.model;

public class PreRefundModel
{
    private String dimensionalCode;
    private String payOrderSn;
    private String taskNo;

    public String getDimensionalCode()
    {
        return this.dimensionalCode;
    }

    public String getPayOrderSn()
    {
        return this.payOrderSn;
    }

    public String getTaskNo()
    {
        return this.taskNo;
    }

    public void setDimensionalCode(String dimensionalCode)
    {
        this.dimensionalCode = dimensionalCode;
    }

    public void setPayOrderSn(String payOrderSn)
    {
        this.payOrderSn = payOrderSn;
    }

    public void setTaskNo(String taskNo)
    {
        this.taskNo = taskNo;
    }
}
