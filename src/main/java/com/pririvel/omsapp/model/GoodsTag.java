package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A tag on a store's goods. The store lists only carry it along.
 */
public class GoodsTag implements BaseModel {
}
