/*
 * Carries refund limits and options (a maximum amount, a shipping fee, refundable goods, refund
 * types and a tip text) and makes them Parcelable so they can travel between Android components.
 * writeToParcel and the Parcel constructor must handle the five fields in the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.dorrodor.textile.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class RefundableModel implements BaseModel, Parcelable {

    /**
     * Amounts here are floats, unlike the string amount kept in Refund.
     */
    private float max_refund_amount;

    private float shipping_fee;

    private ArrayList<RefundGoods> goods_list;

    private ArrayList<RefundType> refund_type;

    private String refund_tip;

    public ArrayList<RefundGoods> getGoods_list() {
        return goods_list;
    }

    public float getMax_refund_amount() {
        return max_refund_amount;
    }

    public String getRefund_tip() {
        return refund_tip;
    }

    public ArrayList<RefundType> getRefund_type() {
        return refund_type;
    }

    public float getShipping_fee() {
        return shipping_fee;
    }

    public void setGoods_list(ArrayList<RefundGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public void setMax_refund_amount(float max_refund_amount) {
        this.max_refund_amount = max_refund_amount;
    }

    public void setRefund_tip(String refund_tip) {
        this.refund_tip = refund_tip;
    }

    public void setRefund_type(ArrayList<RefundType> refund_type) {
        this.refund_type = refund_type;
    }

    public void setShipping_fee(float shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is float, float, goods list, type list, string; the Parcel constructor reads
        // in the same order, so moving or adding a field means changing both places together.
        dest.writeFloat(this.max_refund_amount);
        dest.writeFloat(this.shipping_fee);
        // A null list is written as a -1 length and read back as null by createTypedArrayList, so
        // null survives the round trip.
        dest.writeTypedList(this.goods_list);
        dest.writeTypedList(this.refund_type);
        dest.writeString(this.refund_tip);
    }

    public RefundableModel() {
    }

    public RefundableModel(float max_refund_amount, float shipping_fee, ArrayList<RefundGoods> goods_list, ArrayList<RefundType> refund_type, String refund_tip) {
        this.max_refund_amount = max_refund_amount;
        this.shipping_fee = shipping_fee;
        this.goods_list = goods_list;
        this.refund_type = refund_type;
        this.refund_tip = refund_tip;
    }

    protected RefundableModel(Parcel in) {
        this.max_refund_amount = in.readFloat();
        this.shipping_fee = in.readFloat();
        // Relies on RefundGoods.CREATOR and RefundType.CREATOR, so both element types must
        // themselves be Parcelable.
        this.goods_list = in.createTypedArrayList(RefundGoods.CREATOR);
        this.refund_type = in.createTypedArrayList(RefundType.CREATOR);
        this.refund_tip = in.readString();
    }

    public static final Parcelable.Creator<RefundableModel> CREATOR = new Parcelable.Creator<RefundableModel>() {
        @Override
        public RefundableModel createFromParcel(Parcel source) {
            return new RefundableModel(source);
        }

        @Override
        public RefundableModel[] newArray(int size) {
            return new RefundableModel[size];
        }
    };
}
