/*
 * Describes one menu block: a display type, a row count, title texts, a link and two lists of Menu
 * entries. getMenuType turns the raw showtype string into one of the two int constants, so callers
 * can switch on it. The class is Parcelable, so writeToParcel and the Parcel constructor must stay
 * in matching field order for an instance to be rebuilt after being passed through a Parcel.
 */
package com.dorrodor.textile.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class MenuModel implements Parcelable, BaseModel {
    public static final int TYPE_VERTICAL = 0;
    public static final int TYPE_HORIZONTAL = 1;


    private String showtype;
    /**
     * Starts at 4 for objects made with the no-arg constructor; the Parcel constructor replaces it
     * with whatever value was written.
     */
    private int rownums = 4;
    private String title;
    private String subtitle;
    private String href;
    private ArrayList<Menu> subcontent;
    private ArrayList<Menu> content;

    public ArrayList<Menu> getContent() {
        return content;
    }

    public String getHref() {
        return href;
    }

    /**
     * Only an exact match with the literal below gives TYPE_HORIZONTAL; any other showtype,
     * including different spacing or case, falls back to TYPE_VERTICAL.
     */
    public int getMenuType() {
        return StringUtil.equalsNullSafe(showtype, "横向") ? TYPE_HORIZONTAL : TYPE_VERTICAL;
    }

    public int getRownums() {
        return rownums;
    }

    public String getShowtype() {
        return showtype;
    }

    public ArrayList<Menu> getSubcontent() {
        return subcontent;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(ArrayList<Menu> content) {
        this.content = content;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setRownums(int rownums) {
        this.rownums = rownums;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public void setSubcontent(ArrayList<Menu> subcontent) {
        this.subcontent = subcontent;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor, which reads the fields
        // back strictly in this sequence; adding, removing or reordering a field on one side only
        // would shift every later read.
        dest.writeString(this.showtype);
        dest.writeInt(this.rownums);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.href);
        // writeTypedList writes a length and then each Menu through its own writeToParcel, and a
        // null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.subcontent);
        dest.writeTypedList(this.content);
    }

    public MenuModel() {
    }

    protected MenuModel(Parcel in) {
        this.showtype = in.readString();
        this.rownums = in.readInt();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.href = in.readString();
        // Needs Menu.CREATOR to rebuild each element; the result is always a new ArrayList, not
        // the instance that was written.
        this.subcontent = in.createTypedArrayList(Menu.CREATOR);
        this.content = in.createTypedArrayList(Menu.CREATOR);
    }

    public static final Creator<MenuModel> CREATOR = new Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel source) {
            return new MenuModel(source);
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };
}
