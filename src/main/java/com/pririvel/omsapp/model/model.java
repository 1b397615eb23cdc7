package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Reply of the shortage requests (less, searchLess); callers read nothing from it.
 */
public class model implements BaseModel {
}
