/*
 * Converts a list of goods models to a JSON string and back, turning an empty list or an empty
 * string into null.
 */
package com.jalrator.textile.common.model.nopurchaseintostorage;

import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表与数据库中JSON字符串之间的转换
 */
public class GoodsModelConverter {

    /**
     * These Object overloads cast and delegate; an argument of any other type throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public Object convertToDatabaseValue(Object o) {
        return convertToDatabaseValue((List<NoPurchaseIntoStorageGoodsModel>) o);
    }

    public Object convertToEntityProperty(Object o) {
        return convertToEntityProperty((String) o);
    }

    /**
     * An empty list is stored as null, so it reads back as null and not as an empty list.
     */
    public String convertToDatabaseValue(List<NoPurchaseIntoStorageGoodsModel> list) {
        return (ListUtil.isEmptyList(list)) ? null : ZJson.toJson(list);
    }

    public ArrayList<NoPurchaseIntoStorageGoodsModel> convertToEntityProperty(String string) {
        return StringUtil.isEmpty(string) ? null : ZJson.parseArray(string, NoPurchaseIntoStorageGoodsModel.class);
    }
}
