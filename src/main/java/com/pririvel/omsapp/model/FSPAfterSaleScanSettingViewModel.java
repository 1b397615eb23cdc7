/*
 * Carries one row of a settings list: a display name, a config type string, an on/off flag, a view
 * type and an optional list of integers. The three argument-taking constructors fill growing
 * subsets of these fields. Any field a constructor skips keeps its Java default, so a row built
 * from name and viewType alone has a null configType, isOpen false and a null child list until the
 * setters fill them.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Row model for a settings list. viewType holds TYPE_NORMAL or TYPE_TITLE, and nothing here rejects
 * any other int.
 */
public class FSPAfterSaleScanSettingViewModel implements BaseModel {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_TITLE = 1;

    private int viewType;
    private String name;
    private String configType;
    private boolean isOpen;

    /**
     * Stored and returned as the same list object, so edits made through the caller's reference
     * show up here.
     */
    private ArrayList<Integer> child;


    public FSPAfterSaleScanSettingViewModel() {
    }

    public ArrayList<Integer> getChild() {
        return child;
    }

    public String getConfigType() {
        return configType;
    }

    public String getName() {
        return name;
    }


    public int getViewType() {
        return viewType;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setChild(ArrayList<Integer> child) {
        this.child = child;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public FSPAfterSaleScanSettingViewModel(String name, int viewType) {
        this.name = name;
        this.viewType = viewType;
    }

    public FSPAfterSaleScanSettingViewModel(String name, String configType, boolean isOpen, int viewType) {
        this.name = name;
        this.configType = configType;
        this.isOpen = isOpen;
        this.viewType = viewType;
    }

    public FSPAfterSaleScanSettingViewModel(String name, String configType, boolean isOpen, int viewType, ArrayList<Integer> child) {
        this.name = name;
        this.configType = configType;
        this.isOpen = isOpen;
        this.viewType = viewType;
        this.child = child;
    }
}
