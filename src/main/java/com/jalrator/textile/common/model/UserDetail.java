/*
 * Holds one user's profile, account and audit values as a plain mutable bean that Android can pass
 * between components as a Parcelable. Each getter and setter reads or writes its field directly,
 * with no checks or conversion, so null strings and zero ints pass through unchanged.
 * writeToParcel flattens all forty fields in declaration order, and the Parcel constructor reads
 * them back in that same order. CREATOR is the hook the platform uses to rebuild instances, singly
 * or as arrays. Money amounts and times are kept as strings, so nothing here parses or formats
 * them.
 */
package com.jalrator.textile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDetail implements BaseModel, Parcelable {

    /**
     * 生日
     */
    private String birthday;
    /**
     * 备注
     */
    private String note;
    /**
     * 短信验证码
     */
    private String smsCode;
    /**
     * 应用编码
     */
    private String appCode;
    /**
     * 城市ID
     */
    private int cityId;
    /**
     * 类型
     */
    private int type;
    /**
     * 认证id
     */
    private int authId;
    /**
     * 最后一次登录IP
     */
    private String lastLoginIp;
    /**
     * 密码
     */
    private String password;
    /**
     * 余额
     */
    private String balance;
    /**
     * 是否删除
     */
    private int isDeleted;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 用户ID
     */
    private int id;
    /**
     * 邮箱
     */
    private String email;
    /**
     * QQ
     */
    private String qq;
    /**
     * Carried through the parcel as a string, written after qq and before address; like the other
     * fields it has a plain getter and setter.
     */
    private String ww;
    /**
     * 联系地址
     */
    private String address;
    /**
     * 诚信信用展示图片
     */
    private String goodCreditImage;
    /**
     * 冻结金额
     */
    private String frozenBalance;
    /**
     * 性别
     */
    private int sex;
    /**
     * 手机号码
     */
    private String mobile;
    /**
     * 更新人
     */
    private int updateUser;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 支付宝账号
     */
    private String alipayAccount;
    /**
     * 图片信息展示图片
     */
    private String picInfoImage;
    /**
     * 省ID
     */
    private int provinceId;
    /**
     * 父级id
     */
    private int parentId;
    /**
     * 用户详情id
     */
    private int userInfoId;
    /**
     * 最后一次登录时间
     */
    private String lastLoginTime;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 区ID
     */
    private int areaId;
    /**
     * 创建部门
     */
    private int createDept;
    /**
     * 头像
     */
    private String headImgUrl;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 名称
     */
    private String name;
    /**
     * 租户ID
     */
    private String tenantId;
    /**
     * 创建人
     */
    private int createUser;
    /**
     * 交易密码
     */
    private String payPassword;
    /**
     * 账号
     */
    private String account;
    /**
     * 状态
     */
    private int status;

    /**
     * Leaves every field at its Java default, so strings are null and ints are 0. A 0 read back
     * from id, status or any other int cannot be told apart from an explicit 0.
     */
    public UserDetail() {}

    /**
     * Getters return the stored value or reference as is, without defaults, copies or formatting.
     */
    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAppCode() {
        return appCode;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getAuthId() {
        return authId;
    }

    public String getBalance() {
        return balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCreateDept() {
        return createDept;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public String getEmail() {
        return email;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getGoodCreditImage() {
        return goodCreditImage;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNote() {
        return note;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPassword() {
        return password;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getPicInfoImage() {
        return picInfoImage;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getQq() {
        return qq;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public int getStatus() {
        return status;
    }

    public String getTenantId() {
        return tenantId;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public int getUserInfoId() {
        return userInfoId;
    }

    public String getWw() {
        return ww;
    }

    /**
     * Setters store the argument exactly as given, with no trimming, validation or null check.
     * Changing a field after writeToParcel has run does not alter the parcel already written.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCreateDept(int createDept) {
        this.createDept = createDept;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setGoodCreditImage(String goodCreditImage) {
        this.goodCreditImage = goodCreditImage;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setPicInfoImage(String picInfoImage) {
        this.picInfoImage = picInfoImage;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public void setUserInfoId(int userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setWw(String ww) {
        this.ww = ww;
    }

    /**
     * Returns 0 because the flattened form holds only strings and ints and no file descriptors, so
     * the CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, strings with writeString and ints with writeInt,
     * and ignores flags. A Parcel stores no field names, so this sequence is the whole format. The
     * Parcel constructor must read the same types in the same order, or every later value lands in
     * the wrong field. Adding a field means adding a write here and a read there at matching
     * positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so an unset string comes
        // back as null, not as an empty string.
        dest.writeString(this.birthday);
        dest.writeString(this.note);
        dest.writeString(this.smsCode);
        dest.writeString(this.appCode);
        // cityId is the fifth value, after four strings, so it must also be the fifth value read
        // and be read with readInt. Reading it with readString would misread it and shift
        // everything after it.
        dest.writeInt(this.cityId);
        dest.writeInt(this.type);
        dest.writeInt(this.authId);
        dest.writeString(this.lastLoginIp);
        dest.writeString(this.password);
        dest.writeString(this.balance);
        dest.writeInt(this.isDeleted);
        dest.writeString(this.nickname);
        dest.writeInt(this.id);
        dest.writeString(this.email);
        dest.writeString(this.qq);
        dest.writeString(this.ww);
        dest.writeString(this.address);
        dest.writeString(this.goodCreditImage);
        dest.writeString(this.frozenBalance);
        dest.writeInt(this.sex);
        dest.writeString(this.mobile);
        dest.writeInt(this.updateUser);
        dest.writeString(this.updateTime);
        dest.writeString(this.alipayAccount);
        dest.writeString(this.picInfoImage);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.parentId);
        dest.writeInt(this.userInfoId);
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.realName);
        dest.writeInt(this.areaId);
        dest.writeInt(this.createDept);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.createTime);
        dest.writeString(this.name);
        dest.writeString(this.tenantId);
        dest.writeInt(this.createUser);
        dest.writeString(this.payPassword);
        dest.writeString(this.account);
        dest.writeInt(this.status);
    }

    /**
     * Reached through CREATOR when a UserDetail is unparcelled. Each read takes the next value
     * from the parcel, so these statements mirror writeToParcel one for one, from birthday first
     * to status last.
     */
    protected UserDetail(Parcel in) {
        this.birthday = in.readString();
        this.note = in.readString();
        this.smsCode = in.readString();
        this.appCode = in.readString();
        this.cityId = in.readInt();
        this.type = in.readInt();
        this.authId = in.readInt();
        this.lastLoginIp = in.readString();
        this.password = in.readString();
        this.balance = in.readString();
        this.isDeleted = in.readInt();
        this.nickname = in.readString();
        this.id = in.readInt();
        this.email = in.readString();
        this.qq = in.readString();
        this.ww = in.readString();
        this.address = in.readString();
        this.goodCreditImage = in.readString();
        this.frozenBalance = in.readString();
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.updateUser = in.readInt();
        this.updateTime = in.readString();
        this.alipayAccount = in.readString();
        this.picInfoImage = in.readString();
        this.provinceId = in.readInt();
        this.parentId = in.readInt();
        this.userInfoId = in.readInt();
        this.lastLoginTime = in.readString();
        this.realName = in.readString();
        this.areaId = in.readInt();
        this.createDept = in.readInt();
        this.headImgUrl = in.readString();
        this.createTime = in.readString();
        this.name = in.readString();
        this.tenantId = in.readString();
        this.createUser = in.readInt();
        this.payPassword = in.readString();
        this.account = in.readString();
        // status is the final value in both sequences, so it is where any earlier order or type
        // mismatch usually shows up as garbage.
        this.status = in.readInt();
    }

    /**
     * The platform looks up this field by the name CREATOR to rebuild UserDetail objects from a
     * Parcel, so its name and its public static final modifiers must stay as they are.
     */
    public static final Creator<UserDetail> CREATOR = new Creator<UserDetail>() {
        @Override
        public UserDetail createFromParcel(Parcel source) {
            // Hands the source Parcel, positioned at this object's data, to the constructor, which
            // consumes exactly the forty values written.
            return new UserDetail(source);
        }

        @Override
        public UserDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size; the platform fills it when it reads
            // a parcelled array of users.
            return new UserDetail[size];
        }
    };
}
