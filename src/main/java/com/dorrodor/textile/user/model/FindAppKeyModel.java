/*
 * An empty BaseModel type with no fields of its own.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

public class FindAppKeyModel implements BaseModel {
}
