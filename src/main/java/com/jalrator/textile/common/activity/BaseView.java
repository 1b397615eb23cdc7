package com.jalrator.textile.common.activity;

/**
 * 基类，为了数据更新一次性的
 */
public interface BaseView<T> {

    //加载数据更新视图
    void setData(T data);

}
