/*
 * Carries a codeKey string and a list of UserListBean entries, each bean holding an id, account,
 * head image URL and authentication text. Both the outer model and the nested bean are Parcelable:
 * the outer writeToParcel writes codeKey and then hands the list to writeTypedList, which calls
 * each bean's writeToParcel, and the outer Parcel constructor reads them back in the same order
 * using UserListBean.CREATOR.
 */
package com.dorrodor.textile.user.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class UserListByMobileModel implements BaseModel, Parcelable {

    private String codeKey;
    /**
     * Declared as a List, but after a Parcel round trip it holds the ArrayList built by
     * createTypedArrayList.
     */
    private List<UserListBean> userList;

    public UserListByMobileModel() {
    }

    public String getCodeKey() {
        return codeKey;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codeKey);
        // Writes the element count and then every bean; a null list is written as a marker and
        // read back as null.
        dest.writeTypedList(this.userList);
    }

    /**
     * Must read in exactly the order writeToParcel writes: codeKey first, then the list.
     */
    protected UserListByMobileModel(Parcel in) {
        this.codeKey = in.readString();
        this.userList = in.createTypedArrayList(UserListBean.CREATOR);
    }

    public static final Creator<UserListByMobileModel> CREATOR = new Creator<UserListByMobileModel>() {
        @Override
        public UserListByMobileModel createFromParcel(Parcel source) {
            return new UserListByMobileModel(source);
        }

        @Override
        public UserListByMobileModel[] newArray(int size) {
            return new UserListByMobileModel[size];
        }
    };

    /**
     * Static, so CREATOR can build beans without an outer model instance, which
     * createTypedArrayList in the outer Parcel constructor relies on.
     */
    public static class UserListBean implements BaseModel,Parcelable {

        private int id;
        private String account;
        private String headImgUrl;
        private String authentication;

        public UserListBean() {
        }

        public String getAccount() {
            return account;
        }

        public String getAuthentication() {
            return authentication;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public int getId() {
            return id;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAuthentication(String authentication) {
            this.authentication = authentication;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The field order id, account, headImgUrl, authentication is the contract with the
            // Parcel constructor below; changing it on one side only misreads every later field.
            dest.writeInt(this.id);
            dest.writeString(this.account);
            dest.writeString(this.headImgUrl);
            dest.writeString(this.authentication);
        }

        protected UserListBean(Parcel in) {
            this.id = in.readInt();
            this.account = in.readString();
            this.headImgUrl = in.readString();
            this.authentication = in.readString();
        }

        public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {
            @Override
            public UserListBean createFromParcel(Parcel source) {
                return new UserListBean(source);
            }

            @Override
            public UserListBean[] newArray(int size) {
                return new UserListBean[size];
            }
        };
    }
}
