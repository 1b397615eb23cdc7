package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * The picking home page: the picker's statistics and the stores by area.
 */
public class HomeListModel implements BaseModel {

    public Seller seller;
    public ArrayList<StoreListModel> storeListModel;
}
