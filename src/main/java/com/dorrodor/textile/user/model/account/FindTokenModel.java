/*
 * A BaseModel holding a login token result and the user's profile. It has access and refresh
 * tokens, token type, scope and expiry, plus client, tenant, role, department and name fields.
 * Every field is private, with a plain getter and setter that store and return the value
 * unchanged. Nothing is checked or derived.
 */
package com.dorrodor.textile.user.model.account;

import com.jalrator.textile.common.model.BaseModel;

public class FindTokenModel implements BaseModel {

    /**
     * Each String field is null until its setter runs, so any String getter may return null.
     */
    private String accessToken;
    private String appId;
    private String avatar;
    private String clientId;
    private String deptId;
    /**
     * An int, so it reads 0 until setExpiresIn is called.
     */
    private int expiresIn;
    /**
     * This is held as an int rather than a boolean, so callers compare it with numbers. It is 0
     * until set.
     */
    private int isOldSystemUser;
    private String jti;
    private String license;
    private String nickName;
    private String realName;
    /**
     * refreshToken is stored next to accessToken, but nothing in this class links their lifetimes
     * or renews either one.
     */
    private String refreshToken;
    private String roleId;
    private String roleName;
    private String scope;
    private String tenantId;
    private String tokenType;
    private String userId;
    private String userName;
    /**
     * uuid is an int, unlike String ids such as userId, so it defaults to 0 instead of null.
     */
    private int uuid;
    /**
     * The getter is isIsZjf, formed by putting is in front of the whole field name.
     */
    private boolean isZjf;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public int getIsOldSystemUser() {
        return isOldSystemUser;
    }

    public void setIsOldSystemUser(int isOldSystemUser) {
        this.isOldSystemUser = isOldSystemUser;
    }

    public String getJti() {
        return jti;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUuid() {
        return uuid;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public boolean isIsZjf() {
        return isZjf;
    }

    /**
     * The setter name repeats Is in the same way as the getter, and it writes the isZjf field
     * directly.
     */
    public void setIsZjf(boolean isZjf) {
        this.isZjf = isZjf;
    }
}
