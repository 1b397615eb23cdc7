/*
 * A parcelable with no state. Nothing is written to the parcel and nothing is read back, so
 * unparcelling always produces a new, empty RefundType.
 */
package com.dorrodor.textile.user.model.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One refund type the user may choose. It is carried in RefundableModel's parcel.
 */
public class RefundType implements BaseModel, Parcelable {

    public RefundType() {
    }

    protected RefundType(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android finds CREATOR by name when it rebuilds RefundType objects and arrays from a parcel.
     */
    public static final Creator<RefundType> CREATOR = new Creator<RefundType>() {
        @Override
        public RefundType createFromParcel(Parcel source) {
            return new RefundType(source);
        }

        @Override
        public RefundType[] newArray(int size) {
            return new RefundType[size];
        }
    };
}
