/*
 * Holds one menu entry with icon, name, path and type strings, plus a list of child entries. The
 * child type carries only a type string. Children therefore have no name, icon or path of their
 * own and no children, so the structure stays two levels deep.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class HomeMenuModel implements BaseModel {

    /**
     * Null until set; the getter returns the stored list, not a copy.
     */
    private ArrayList<HomeMenuModel.DataBaseX> children;
    private String icon;
    private String name;
    private String path;
    private String type;

    public ArrayList<HomeMenuModel.DataBaseX> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<HomeMenuModel.DataBaseX> children) {
        this.children = children;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unrelated to GoodsRecordModel.DataBaseX despite the shared simple name.
     */
    public static class DataBaseX implements BaseModel {

        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
