package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * The after-sale home page: the statistics and the stores by area.
 */
public class ReturnHomeModel implements BaseModel {

    public ReturnFormModel formModel;
    public ArrayList<ReturnFormStoreModel> storeModels;
}
