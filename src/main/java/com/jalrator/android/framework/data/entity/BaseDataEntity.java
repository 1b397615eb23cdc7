package com.jalrator.android.framework.data.entity;

/**
 * The envelope with its payload: {"code": 200, "success": true, "msg": "...", "data": ...}.
 * Miners name a subclass that fixes T, since an annotation cannot hold BaseDataEntity<X>.class.
 */
public class BaseDataEntity<T> extends ResultEntity {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
