/*
 * A parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so each trip through a parcel gives back a fresh, empty RefundGoods.
 */
package com.dorrodor.textile.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One goods line of a refund. It is carried in RefundableModel's parcel.
 */
public class RefundGoods implements BaseModel, Parcelable {

    public RefundGoods() {
    }

    protected RefundGoods(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * CREATOR is the static field Android reads to rebuild RefundGoods instances and arrays from a
     * parcel.
     */
    public static final Creator<RefundGoods> CREATOR = new Creator<RefundGoods>() {
        @Override
        public RefundGoods createFromParcel(Parcel source) {
            return new RefundGoods(source);
        }

        @Override
        public RefundGoods[] newArray(int size) {
            return new RefundGoods[size];
        }
    };
}
