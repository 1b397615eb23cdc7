/*
 * Carries string and boolean counters with a list of DataBaseX rows, and can be passed between
 * Android components as a Parcel. writeToParcel and the protected Parcel constructor must handle
 * the fields in the same order and with the same encodings. The nested row class follows the same
 * rule for its nine strings, and the rows travel inside the outer parcel through
 * DataBaseX.CREATOR. The public no-argument constructors leave every field unset, for filling
 * through setters.
 */
package com.pririvel.omsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PickUpOuterModel implements BaseModel, Parcelable {

    private String current;
    /**
     * Unlike the string hitCount in PickFinisListModel, this flag is a boolean, and it crosses a
     * Parcel as a single byte.
     */
    private boolean hitCount;
    private String pages;
    private boolean searchCount;
    private String size;
    private String total;
    private ArrayList<DataBaseX> records;


    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    public ArrayList<DataBaseX> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }


    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<DataBaseX> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested, so CREATOR can build rows with new DataBaseX(in) without any outer instance.
     */
    public static class DataBaseX implements BaseModel, Parcelable {
        private String address;
        private String handoverAccount;
        private String handoverId;
        private String id;
        private String num;
        private String numReturn;
        private String userAccount;
        private String userId;
        private String uuid;
        /**
         * Used by createTypedArrayList in the outer Parcel constructor to turn each stored entry
         * back into a row; newArray only allocates an empty array of the given size.
         */
        public static final Creator<DataBaseX> CREATOR = new Creator<DataBaseX>() {
            @Override
            public DataBaseX createFromParcel(Parcel in) {
                return new DataBaseX(in);
            }

            @Override
            public DataBaseX[] newArray(int size) {
                return new DataBaseX[size];
            }
        };

        /**
         * Returns the same shared CREATOR object that the field holds.
         */
        public static Creator<DataBaseX> getCREATOR() {
            return CREATOR;
        }

        public String getAddress() {
            return address;
        }

        public String getHandoverAccount() {
            return handoverAccount;
        }

        public String getHandoverId() {
            return handoverId;
        }

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getNumReturn() {
            return numReturn;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public String getUserId() {
            return userId;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setHandoverAccount(String handoverAccount) {
            this.handoverAccount = handoverAccount;
        }

        public void setHandoverId(String handoverId) {
            this.handoverId = handoverId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setNumReturn(String numReturn) {
            this.numReturn = numReturn;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public DataBaseX() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nine strings are written in a fixed order that the Parcel constructor reads back
            // one to one; adding, removing or reordering a field here without the same change
            // there shifts every later value into the wrong field. writeString accepts null, so
            // unset fields come back as null.
            dest.writeString(address);
            dest.writeString(handoverAccount);
            dest.writeString(handoverId);
            dest.writeString(id);
            dest.writeString(num);
            dest.writeString(numReturn);
            dest.writeString(userAccount);
            dest.writeString(userId);
            dest.writeString(uuid);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }


        /**
         * Reads the strings in exactly the order writeToParcel wrote them.
         */
        protected DataBaseX(Parcel in) {
            address = in.readString();
            handoverAccount = in.readString();
            handoverId = in.readString();
            id = in.readString();
            num = in.readString();
            numReturn = in.readString();
            userAccount = in.readString();
            userId = in.readString();
            uuid = in.readString();
        }

    }

    public PickUpOuterModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(current);
        // Booleans are stored as a byte, 1 for true and 0 for false; the constructor turns any
        // non-zero byte back into true.
        dest.writeByte((byte) (hitCount ? 1 : 0));
        dest.writeString(pages);
        dest.writeByte((byte) (searchCount ? 1 : 0));
        dest.writeString(size);
        dest.writeString(total);
        // writeTypedList writes the list length followed by each row; a null list is written as a
        // marker that createTypedArrayList reads back as null, so an unset records field stays
        // null after the trip.
        dest.writeTypedList(records);
    }

    /**
     * Rebuilds an instance through the protected Parcel constructor.
     */
    public static final Creator<PickUpOuterModel> CREATOR = new Creator<PickUpOuterModel>() {
        @Override
        public PickUpOuterModel createFromParcel(Parcel in) {
            return new PickUpOuterModel(in);
        }

        @Override
        public PickUpOuterModel[] newArray(int size) {
            return new PickUpOuterModel[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote: current, the hitCount byte, pages, the searchCount
     * byte, size, total, then the rows. For example, a parcel holding "1", byte 1 and "3" gives
     * current "1", hitCount true and pages "3".
     */
    protected PickUpOuterModel(Parcel in) {
        current = in.readString();
        hitCount = in.readByte() != 0;
        pages = in.readString();
        searchCount = in.readByte() != 0;
        size = in.readString();
        total = in.readString();
        // Each row is rebuilt by DataBaseX.CREATOR, so the row class's own write and read orders
        // must also match.
        records = in.createTypedArrayList(DataBaseX.CREATOR);
    }

}
