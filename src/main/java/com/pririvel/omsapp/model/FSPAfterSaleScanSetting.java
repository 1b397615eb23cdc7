/*
 * Settings for the after-sale stock-in scan screen: one flag per option, plus a nested
 * SubmitToRefundment object holding an on/off switch and a list of integer reason codes. Each
 * string constant equals the name of the matching field. Two flags, showStoreName and
 * submitToPrint, are boxed Booleans whose getters treat null as true, while the other flags are
 * primitives that default to false. Every setter takes a primitive boolean, so once a setter has
 * run, that option can no longer fall back to the null default.
 */
package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * 售后入库
 */

public class FSPAfterSaleScanSetting implements BaseModel {
    /**
     * Except for SUBMIT_TO_REFUNDMENT, whose field is a SubmitToRefundment object rather than a
     * boolean, each key names a boolean option below.
     */
    public final static String SHOW_STORE_NAME = "showStoreName";//是否显示商铺名称
    public final static String SHOW_OUT_ORDER_SN = "showOutOrderSn";//是否显示订单编号
    public final static String INPUT_GOODS_NUM = "inputGoodsNum";//是否录入商品数量
    public final static String SHOW_REASON = "showReason";//是否显示退货原因
    public final static String SHOW_SELLER_REMARKS = "showSellerRemarks";//是否显示商家说明
    public final static String SHOW_REFUND_REMARKS = "showRefundRemarks";//是否显示备注
    public final static String SUBMIT_TO_CREATE_REFUND_MENU = "submitToCreateRefundMenu";//是否提交后生成退货单
    public final static String SUBMIT_TO_PRINT = "submitToPrint";//提交后是否进入打印退货单页面
    public final static String WHOLE_GOODS_NUM_SUBMIT = "wholeGoodsNumSubmit";//验货数量是否等于计划数量
    public final static String SUBMIT_TO_REFUNDMENT = "submitToRefundment";//提交后是否弹框


    /**
     * Boxed so that "never set" can be told apart from false; isShowStoreName reports true in that
     * case.
     */
    private Boolean showStoreName;
    private boolean showOutOrderSn;
    private boolean inputGoodsNum;
    private boolean showReason;
    private boolean showSellerRemarks;
    private boolean showRefundRemarks;
    private boolean submitToCreateRefundMenu;
    /**
     * Boxed like showStoreName, so an unset value reads as true through isSubmitToPrint.
     */
    private Boolean submitToPrint;
    private boolean wholeGoodsNumSubmit;
    /**
     * Null until set; callers must check for null before calling isOpen or getType.
     */
    private SubmitToRefundment submitToRefundment;


    public boolean isShowStoreName() {
        if (showStoreName == null) {
            return true;
        }
        return showStoreName;
    }

    public void setShowStoreName(boolean showStoreName) {
        this.showStoreName = showStoreName;
    }

    public boolean isShowOutOrderSn() {
        return showOutOrderSn;
    }

    public void setShowOutOrderSn(boolean showOutOrderSn) {
        this.showOutOrderSn = showOutOrderSn;
    }

    public boolean isInputGoodsNum() {
        return inputGoodsNum;
    }

    public void setInputGoodsNum(boolean inputGoodsNum) {
        this.inputGoodsNum = inputGoodsNum;
    }

    public boolean isShowReason() {
        return showReason;
    }

    public void setShowReason(boolean showReason) {
        this.showReason = showReason;
    }

    public boolean isShowSellerRemarks() {
        return showSellerRemarks;
    }

    public void setShowSellerRemarks(boolean showSellerRemarks) {
        this.showSellerRemarks = showSellerRemarks;
    }

    public boolean isShowRefundRemarks() {
        return showRefundRemarks;
    }

    public void setShowRefundRemarks(boolean showRefundRemarks) {
        this.showRefundRemarks = showRefundRemarks;
    }

    public boolean isSubmitToCreateRefundMenu() {
        return submitToCreateRefundMenu;
    }

    public void setSubmitToCreateRefundMenu(boolean submitToCreateRefundMenu) {
        this.submitToCreateRefundMenu = submitToCreateRefundMenu;
    }

    public boolean isSubmitToPrint() {
        if (submitToPrint == null) {
            return true;
        }
        return submitToPrint;
    }

    public void setSubmitToPrint(boolean submitToPrint) {
        this.submitToPrint = submitToPrint;
    }

    public boolean isWholeGoodsNumSubmit() {
        return wholeGoodsNumSubmit;
    }

    public void setWholeGoodsNumSubmit(boolean wholeGoodsNumSubmit) {
        this.wholeGoodsNumSubmit = wholeGoodsNumSubmit;
    }

    public SubmitToRefundment getSubmitToRefundment() {
        return submitToRefundment;
    }

    public void setSubmitToRefundment(SubmitToRefundment submitToRefundment) {
        this.submitToRefundment = submitToRefundment;
    }

    /**
     * The int constants give the codes 0 to 3, and type holds Integer values, so the list can
     * carry any mix of these codes; isOpen is separate and defaults to false.
     */
    public static class SubmitToRefundment implements BaseModel {
        public final static int GOODS_NO_ERROR = 0;//商品与订单不符
        public final static int INFERIOR_GOODS = 1;//次品
        public final static int GOODS_MORE = 2;//货多
        public final static int PART_RECEIVE = 3;//少收

        private boolean isOpen;//是否开启
        private ArrayList<Integer> type;

        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public ArrayList<Integer> getType() {
            return type;
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        public void setType(ArrayList<Integer> type) {
            this.type = type;
        }
    }
}
