/*
 * Carries a pair of int coordinates as a Parcelable. writeToParcel writes x then y, and CREATOR
 * reads them back in that same order, which the two sides must keep in step.
 */
package com.jalrator.textile.common.takephoto.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The screen point the camera screen is revealed from, handed to TakePhotoActivity in its
 * intent.
 */
public class Point implements Parcelable {
    public int x;
    public int y;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readInt becomes x and the
            // second y, matching writeToParcel.
            return new Point(source.readInt(), source.readInt());
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
