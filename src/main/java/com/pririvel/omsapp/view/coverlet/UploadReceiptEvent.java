/*
 * Carries a receipt file path and an int status as public fields, both set by the constructor.
 */
package com.pririvel.omsapp.view.coverlet;

public class UploadReceiptEvent{

    public UploadReceiptEvent(String receiptPath,int status){
        this.receiptPath = receiptPath;
        this.status = status;
        }

    public int status;
    public String receiptPath;

}
