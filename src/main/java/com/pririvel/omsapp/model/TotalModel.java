/*
 * Carries six count values as strings and lets Android pass them between components as a
 * Parcelable. writeToParcel writes the six strings in a fixed order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.pririvel.omsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

public class TotalModel implements BaseModel,Parcelable {

    /**
     * toBeHandeCount : 1
     * todayHandeCount : 2
     * yesterdayHandeCount : 3
     * toBeReturnCount : 5
     * todayReturnCount : 6
     * yesterdayReturnCount : 7
     */

    private String toBeHandeCount;
    private String todayHandeCount;
    private String yesterdayHandeCount;
    private String toBeReturnCount;
    private String todayReturnCount;
    private String yesterdayReturnCount;

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel; getCREATOR
     * only returns the same object.
     */
    public static final Creator<TotalModel> CREATOR = new Creator<TotalModel>() {
        @Override
        public TotalModel createFromParcel(Parcel in) {
            return new TotalModel(in);
        }

        @Override
        public TotalModel[] newArray(int size) {
            return new TotalModel[size];
        }
    };

    /**
     * Needed because declaring the Parcel constructor removes Java's implicit no-argument one.
     */
    public TotalModel() {
    }

    public static Creator<TotalModel> getCREATOR() {
        return CREATOR;
    }

    public String getToBeHandeCount() {
        return toBeHandeCount;
    }

    public void setToBeHandeCount(String toBeHandeCount) {
        this.toBeHandeCount = toBeHandeCount;
    }

    public String getTodayHandeCount() {
        return todayHandeCount;
    }

    public void setTodayHandeCount(String todayHandeCount) {
        this.todayHandeCount = todayHandeCount;
    }

    public String getYesterdayHandeCount() {
        return yesterdayHandeCount;
    }

    public void setYesterdayHandeCount(String yesterdayHandeCount) {
        this.yesterdayHandeCount = yesterdayHandeCount;
    }

    public String getToBeReturnCount() {
        return toBeReturnCount;
    }

    public void setToBeReturnCount(String toBeReturnCount) {
        this.toBeReturnCount = toBeReturnCount;
    }

    public String getTodayReturnCount() {
        return todayReturnCount;
    }

    public void setTodayReturnCount(String todayReturnCount) {
        this.todayReturnCount = todayReturnCount;
    }

    public String getYesterdayReturnCount() {
        return yesterdayReturnCount;
    }

    public void setYesterdayReturnCount(String yesterdayReturnCount) {
        this.yesterdayReturnCount = yesterdayReturnCount;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in TotalModel(Parcel); swapping two lines here
        // alone would, for example, land todayHandeCount in yesterdayHandeCount on the receiving
        // side. Null counts are allowed, since writeString accepts null and readString returns it.
        dest.writeString(toBeHandeCount);
        dest.writeString(todayHandeCount);
        dest.writeString(yesterdayHandeCount);
        dest.writeString(toBeReturnCount);
        dest.writeString(todayReturnCount);
        dest.writeString(yesterdayReturnCount);
    }

    /**
     * When adding a field, add its read here at the same position as its write in writeToParcel.
     */
    protected TotalModel(Parcel in) {
        toBeHandeCount = in.readString();
        todayHandeCount = in.readString();
        yesterdayHandeCount = in.readString();
        toBeReturnCount = in.readString();
        todayReturnCount = in.readString();
        yesterdayReturnCount = in.readString();
    }
}
