/*
 * Keeps a user's role names as an ArrayList of strings; the getter hands back the stored list
 * itself, not a copy.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class UserRoleModel implements BaseModel {

    private ArrayList<String> roleList;

    public ArrayList<String> getRoleList() {
        return roleList;
    }

    public void setRoleList(ArrayList<String> roleList) {
        this.roleList = roleList;
    }
}
