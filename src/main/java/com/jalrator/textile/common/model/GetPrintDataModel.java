/*
 * Pairs print content, kept as one string, with a numeric template id; both are plain fields with
 * no checks or defaults beyond null and 0.
 */
package com.jalrator.textile.common.model;

public class GetPrintDataModel implements BaseModel {
    private String printData;

    private long templateId;

    public String getPrintData() {
        return printData;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setPrintData(String printData) {
        this.printData = printData;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }
}
