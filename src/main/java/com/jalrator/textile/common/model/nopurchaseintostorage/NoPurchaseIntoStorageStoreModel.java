/*
 * Groups one store's goods lines with the warehouse and user id they belong to, and works as a
 * greenDAO active entity. __setDaoSession must be called first to attach a DAO; until then,
 * delete, refresh and update each throw DaoException. The goods lines are an ArrayList of the
 * goods model, the element type that GoodsModelConverter turns to and from JSON.
 */
package com.jalrator.textile.common.model.nopurchaseintostorage;

import com.jalrator.textile.common.db.DaoSession;
import com.jalrator.textile.common.db.NoPurchaseIntoStorageStoreModelDao;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

import org.greenrobot.greendao.DaoException;

public class NoPurchaseIntoStorageStoreModel implements BaseModel {


    /**
     * A nullable Long, unlike warehouseId, which is a primitive long.
     */
    private Long _id;

    /**
     * Kept as a nullable Long, while getStoreId hands out a primitive long.
     */
    private Long storeId;

    private String storeName;

    private boolean isCheckAll = true;

    private String user_id;

    private long warehouseId;

    private String warehouseName;

    private ArrayList<NoPurchaseIntoStorageGoodsModel> noPurchaseIntoStorageGoodsModelList;

    /**
     * Marked transient so the session and DAO stay out of Java serialization.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient NoPurchaseIntoStorageStoreModelDao myDao;

    /**
     * Sets every field except the session and the DAO, so an instance built here stays detached
     * until __setDaoSession is called.
     */
    public NoPurchaseIntoStorageStoreModel(Long _id, Long storeId,
                                           String storeName, boolean isCheckAll, String user_id, long warehouseId, String warehouseName,
                                           ArrayList<NoPurchaseIntoStorageGoodsModel> noPurchaseIntoStorageGoodsModelList) {
        this._id = _id;
        this.storeId = storeId;
        this.storeName = storeName;
        this.isCheckAll = isCheckAll;
        this.user_id = user_id;
        this.warehouseId = warehouseId;
        this.warehouseName = warehouseName;
        this.noPurchaseIntoStorageGoodsModelList = noPurchaseIntoStorageGoodsModelList;
    }

    public NoPurchaseIntoStorageStoreModel() {
    }

    /**
     * Passing null detaches the entity: myDao becomes null, and the active operations below throw.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNoPurchaseIntoStorageStoreModelDao() : null;
    }

    /**
     * Entity must be attached to a DAO context.
     */
    public void delete() {
        // Fails with a DaoException that names the cause, rather than a NullPointerException, when
        // the entity is detached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public boolean getIsCheckAll() {
        return isCheckAll;
    }

    public ArrayList<NoPurchaseIntoStorageGoodsModel> getNoPurchaseIntoStorageGoodsModelList() {
        return noPurchaseIntoStorageGoodsModelList;
    }

    public long getStoreId() {
        // Maps a null storeId to 0, so a missing store and store 0 look the same to callers.
        return storeId != null ? storeId : 0L;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUser_id() {
        return user_id;
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public Long get_id() {
        return _id;
    }

    public boolean isCheckAll() {
        return isCheckAll;
    }

    /**
     * Entity must be attached to a DAO context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }

    /**
     * Writes the same flag as setCheckAll; getIsCheckAll and isCheckAll both read that one field.
     */
    public void setIsCheckAll(boolean checkAll) {
        isCheckAll = checkAll;
    }

    public void setNoPurchaseIntoStorageGoodsModelList(ArrayList<NoPurchaseIntoStorageGoodsModel> noPurchaseIntoStorageGoodsModelList) {
        this.noPurchaseIntoStorageGoodsModelList = noPurchaseIntoStorageGoodsModelList;
    }

    /**
     * Overloads setStoreId(Long). An int or long argument binds here and is boxed into the field,
     * while a null argument can bind only to the Long version.
     */
    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * Entity must be attached to a DAO context.
     */
    public void update() {
        // Like delete and refresh, this needs an attached DAO and throws DaoException while myDao
        // is null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

}
