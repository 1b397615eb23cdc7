/*
 * Holds three string fields for a company lookup result: a code, a name and lengthPre. lengthPre
 * is kept as a raw String, and nothing here parses or splits it.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class CompanyByLogisticsNoModel implements BaseModel {

    private String comCode;
    private String name;
    private String lengthPre;

    public String getComCode() {
        return comCode;
    }

    public String getLengthPre() {
        return lengthPre;
    }

    public String getName() {
        return name;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public void setLengthPre(String lengthPre) {
        this.lengthPre = lengthPre;
    }

    public void setName(String name) {
        this.name = name;
    }

}
