/*
 * Holds two lists of label/value options, one for homeports and one for sources, both built from
 * the same nested OptionBean type. The lists start null, and the getters return them as stored.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class TireInspectionOptionsModel implements BaseModel {

    /**
     * Homeports and sources share one type, so an OptionBean can be placed in either list.
     */
    private ArrayList<TireInspectionOptionsModel.OptionBean> homeports;
    private ArrayList<TireInspectionOptionsModel.OptionBean> sources;

    public ArrayList<TireInspectionOptionsModel.OptionBean> getHomeports() {
        return homeports;
    }

    public void setHomeports(ArrayList<TireInspectionOptionsModel.OptionBean> homeports) {
        this.homeports = homeports;
    }

    public ArrayList<TireInspectionOptionsModel.OptionBean> getSources() {
        return sources;
    }

    public void setSources(ArrayList<TireInspectionOptionsModel.OptionBean> sources) {
        this.sources = sources;
    }

    /**
     * Both label and value are text; nothing here checks that values are unique within a list.
     */
    public static class OptionBean implements BaseModel {

        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
