/*
 * Wraps one row of a mixed list built from PurchasetakedainaappGoodsListModel data: a user, an
 * order, an order footer or a goods line. Each static factory fills just one reference, and the is
 * methods test which reference is set to tell the row kind. No setters exist, so a row keeps the
 * kind chosen at creation.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

public class ToPurchaseDainaViewItemModel  implements BaseModel {


    private PurchasetakedainaappGoodsListModel.DetailsBean orderModel;
    private PurchasetakedainaappGoodsListModel userModel;
    private PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsModel;

    private boolean orderFooter;


    public boolean isOrderFooter() {
        return orderFooter;
    }

    /**
     * A row made with the plain constructor has no reference set, so isUser, isOrder, isGoods and
     * isOrderFooter all return false for it.
     */
    public static ToPurchaseDainaViewItemModel fromUser(PurchasetakedainaappGoodsListModel userModel) {
        ToPurchaseDainaViewItemModel model = new ToPurchaseDainaViewItemModel();
        model.userModel = userModel;
        return model;
    }

    public static ToPurchaseDainaViewItemModel fromOrder(PurchasetakedainaappGoodsListModel.DetailsBean orderModel) {
        ToPurchaseDainaViewItemModel model = new ToPurchaseDainaViewItemModel();
        model.orderModel = orderModel;
        return model;
    }

    /**
     * Shares orderModel with fromOrder; the footer flag is the only thing that tells the two
     * apart, which is why isOrder checks it.
     */
    public static ToPurchaseDainaViewItemModel fromOrderFooter(PurchasetakedainaappGoodsListModel.DetailsBean orderModel) {
        ToPurchaseDainaViewItemModel model = new ToPurchaseDainaViewItemModel();
        model.orderModel = orderModel;
        model.orderFooter = true;
        return model;
    }

    public static ToPurchaseDainaViewItemModel fromGoods(PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsModel) {
        ToPurchaseDainaViewItemModel model = new ToPurchaseDainaViewItemModel();
        model.goodsModel = goodsModel;
        return model;
    }

    public boolean isUser() {
        return userModel != null;
    }

    public boolean isOrder() {
        return orderModel != null && null == goodsModel&&!orderFooter;
    }

    public boolean isGoods() {
        return goodsModel != null;
    }




    /**
     * Builds a key from a prefix and the user's uuid, e.g. uuid 42 gives user_42; a null argument
     * throws NullPointerException.
     */
    public static String getUserGroupCode(PurchasetakedainaappGoodsListModel userModel) {
        return "user_" + userModel.getUuid();
    }

    public static String getOrderGroupCode(PurchasetakedainaappGoodsListModel.DetailsBean orderModel) {
        return "order_" + orderModel.getOrderSn();
    }

    /**
     * Returns an empty string for null goods; otherwise joins the goods code and the plain price
     * with an underscore, e.g. code A1 with price 12.5 gives A1_12.5, and a null price gives A1_.
     */
    public String getGoodsGroupCode(PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsModel) {
        if (goodsModel == null) return "";
        return goodsModel.getSysGoodsCode() + "_" + (goodsModel.getGoodsPrice() != null ? goodsModel.getGoodsPrice().toPlainString() : "");
    }

    public PurchasetakedainaappGoodsListModel.DetailsBean getOrderModel() {
        return orderModel;
    }

    public PurchasetakedainaappGoodsListModel getUserModel() {
        return userModel;
    }

    public PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean getGoodsModel() {
        return goodsModel;
    }




}
