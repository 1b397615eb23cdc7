/*
 * Holds one refund record as plain mutable state: identifiers, store, amount, messages,
 * timestamps, state codes and two nested lists, each reached through a getter and setter pair with
 * no checks or conversion. Refund.OpProgress is the element type of op_list, while goods_list
 * holds RefundGoods items. Both classes implement BaseModel, so either can be passed where that
 * type is expected. Values are only stored and returned; no field is derived from another.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class Refund implements BaseModel {

    private int refund_id;
    private String refund_sn;
    private String order_sn;
    private String express_id;
    private String invoice_no;
    private int store_id;
    private String store_name;
    /**
     * The amount is kept as text rather than a number, so any arithmetic or comparison needs the
     * caller to parse it; an unset value is null.
     */
    private String refund_amount;
    private String buyer_message;
    /**
     * Times are kept as strings exactly as set; no parsing or formatting happens here.
     */
    private String add_time;
    /**
     * refund_state and seller_state are raw int codes with no range check; a fresh record reports
     * 0 for both.
     */
    private int refund_state;
    private int seller_state;
    private String reciver_name;
    /**
     * Starts as an empty string rather than null, so getAdmin_time returns "" until a value is
     * set; setting null afterwards is not prevented.
     */
    private String admin_time = "";
    private String seller_message;
    private String admin_message;
    private int return_type;
    private String pic_info;
    /**
     * Same empty-string default as admin_time, so callers reading state_text on a fresh object see
     * "" instead of null.
     */
    private String state_text = "";
    private String reason_info;
    /**
     * Separate from return_type; both are unchecked ints that read 0 when unset.
     */
    private int refund_type;
    private String href;

    /**
     * Both lists start null; the setters store the caller's list itself and the getters hand back
     * that same reference, so changes made through either side are visible to the other.
     */
    private ArrayList<RefundGoods> goods_list;
    private ArrayList<OpProgress> op_list;

    public int getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(int refund_id) {
        this.refund_id = refund_id;
    }

    public String getRefund_sn() {
        return refund_sn;
    }

    public void setRefund_sn(String refund_sn) {
        this.refund_sn = refund_sn;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(int refund_type) {
        this.refund_type = refund_type;
    }

    public String getReason_info() {
        return reason_info;
    }

    public void setReason_info(String reason_info) {
        this.reason_info = reason_info;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getBuyer_message() {
        return buyer_message;
    }

    public void setBuyer_message(String buyer_message) {
        this.buyer_message = buyer_message;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getRefund_state() {
        return refund_state;
    }

    public void setRefund_state(int refund_state) {
        this.refund_state = refund_state;
    }

    public int getSeller_state() {
        return seller_state;
    }

    public void setSeller_state(int seller_state) {
        this.seller_state = seller_state;
    }

    public String getReciver_name() {
        return reciver_name;
    }

    public void setReciver_name(String reciver_name) {
        this.reciver_name = reciver_name;
    }

    public String getAdmin_time() {
        return admin_time;
    }

    public void setAdmin_time(String admin_time) {
        this.admin_time = admin_time;
    }

    public String getSeller_message() {
        return seller_message;
    }

    public void setSeller_message(String seller_message) {
        this.seller_message = seller_message;
    }

    public String getAdmin_message() {
        return admin_message;
    }

    public void setAdmin_message(String admin_message) {
        this.admin_message = admin_message;
    }

    public int getReturn_type() {
        return return_type;
    }

    public void setReturn_type(int return_type) {
        this.return_type = return_type;
    }

    public String getPic_info() {
        return pic_info;
    }

    public void setPic_info(String pic_info) {
        this.pic_info = pic_info;
    }

    public ArrayList<RefundGoods> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<RefundGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public ArrayList<OpProgress> getOp_list() {
        return op_list;
    }

    public void setOp_list(ArrayList<OpProgress> op_list) {
        this.op_list = op_list;
    }

    public String getState_text() {
        return state_text;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    /**
     * Static nested type, so instances need no enclosing Refund; all four fields, bg_color
     * included, are strings stored and returned unchanged and null until set.
     */
    public static class OpProgress implements BaseModel{

        private String op_results;
        private String op_name;
        private String op_type;
        private String bg_color;

        public String getOp_results() {
            return op_results;
        }

        public void setOp_results(String op_results) {
            this.op_results = op_results;
        }

        public String getOp_name() {
            return op_name;
        }

        public void setOp_name(String op_name) {
            this.op_name = op_name;
        }

        public String getOp_type() {
            return op_type;
        }

        public void setOp_type(String op_type) {
            this.op_type = op_type;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }
    }
}
