/*
 * A parcelable menu entry made of three strings. writeToParcel and the Parcel constructor must use
 * the same order (title, icon, then href), or the fields come back shifted.
 */
package com.dorrodor.textile.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One entry of a MenuModel: its text, icon and the href it opens.
 */
public class Menu implements Parcelable, BaseModel {
    public String title;
    public String icon;
    public String href;

    public Menu() {
    }

    protected Menu(Parcel in) {
        title = in.readString();
        icon = in.readString();
        href = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(href);
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild Menu objects and arrays from
     * a parcel.
     */
    public static final Creator<Menu> CREATOR = new Creator<Menu>() {
        @Override
        public Menu createFromParcel(Parcel source) {
            return new Menu(source);
        }

        @Override
        public Menu[] newArray(int size) {
            return new Menu[size];
        }
    };
}
