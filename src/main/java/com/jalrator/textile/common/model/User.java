/*
 * Holds the signed-in user's login token response, with field names as the JSON carries them, and
 * doubles as the entity UserDao stores in the USER table. Apart from getBladeAuth, it has only
 * plain getters and setters.
 */
package com.jalrator.textile.common.model;

/**
 * The signed-in user: the token response of the login (field names as the server sends them)
 * and the one row of the local user table, keyed by user_id.
 */
public class User implements BaseModel {

    /**
     * Primary key of the USER table. UserDao reads and writes it as ordinal 0 and treats a null
     * value as no key.
     */
    private String user_id;
    private String uuid;
    private String account;
    private String user_name;
    private String real_name;
    private String nick_name;
    private String avatar;
    private String tenant_id;
    private String client_id;
    private String app_id;
    private String role_id;
    private String role_name;
    private String dept_id;
    /**
     * access_token and token_type together make up the value getBladeAuth returns.
     */
    private String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * Primitive, so it defaults to 0; UserDao stores it in a NOT NULL column.
     */
    private int expires_in;
    private String scope;
    private String license;
    private String jti;
    /**
     * Stored by UserDao as 1 or 0. Its getter is named getIs_zjf rather than isIs_zjf, and UserDao
     * calls it by that name.
     */
    private boolean is_zjf;
    /**
     * Kept as an int rather than a boolean and stored unchanged in a NOT NULL column.
     */
    private int is_old_system_user;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getDept_id() {
        return dept_id;
    }

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getJti() {
        return jti;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public boolean getIs_zjf() {
        return is_zjf;
    }

    public void setIs_zjf(boolean is_zjf) {
        this.is_zjf = is_zjf;
    }

    public int getIs_old_system_user() {
        return is_old_system_user;
    }

    public void setIs_old_system_user(int is_old_system_user) {
        this.is_old_system_user = is_old_system_user;
    }

    /**
     * The value of the blade-auth parameter every request carries: the token type and the access
     * token, e.g. "bearer eyJ...".
     */
    public String getBladeAuth() {
        // Plain concatenation with one space between the parts. For example, token_type "bearer"
        // and access_token "abc" give "bearer abc"; nothing is trimmed or encoded.
        return token_type + " " + access_token;
    }
}
