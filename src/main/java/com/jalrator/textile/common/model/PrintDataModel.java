/*
 * Plain holder for one print request's values: an app id and secret, an algorithm code, a CPCL
 * type, a print count, a template id, and render data both as a single string and as an array
 * string. No field is checked, so printTimes and the int codes start at 0 and the strings at null
 * until set.
 */
package com.jalrator.textile.common.model;

public class PrintDataModel implements BaseModel{
    private int algorithm;
    private String appId;
    private int cpclType;
    private int printTimes;
    private long templateId;
    private String secret;
    private String renderData;
    /**
     * Held as one String rather than a collection, so any splitting into elements happens wherever
     * it is read.
     */
    private String renderDataArray;

    public int getAlgorithm() {
        return algorithm;
    }

    public String getAppId() {
        return appId;
    }

    public int getCpclType() {
        return cpclType;
    }

    public int getPrintTimes() {
        return printTimes;
    }

    public String getRenderData() {
        return renderData;
    }

    public String getRenderDataArray() {
        return renderDataArray;
    }

    public String getSecret() {
        return secret;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCpclType(int cpclType) {
        this.cpclType = cpclType;
    }

    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    public void setRenderData(String renderData) {
        this.renderData = renderData;
    }

    public void setRenderDataArray(String renderDataArray) {
        this.renderDataArray = renderDataArray;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }


}
