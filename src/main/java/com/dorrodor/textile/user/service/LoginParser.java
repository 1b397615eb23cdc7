/*
 * Turns a login reply string into a result object. Unparseable or empty JSON gives a failed
 * ResultEntity with code 1. An error or error_description key gives a failed ResultEntity carrying
 * those values. Otherwise the same string is parsed as a User, giving a successful UserEntity with
 * code 200, or null when there is no user or its user_id is empty.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.jalrator.android.framework.data.JsonParser;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.data.entity.ErrorEntity;
import com.jalrator.android.framework.data.entity.ResultEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.User;

public class LoginParser implements JsonParser {
    @Override
    public Object parse(String result) {
        // Created up front but only returned on the success path.
        UserEntity entity = new UserEntity();
        @SuppressWarnings("unchecked")
        SimpleArrayMap<?, ?> resultMap = ZJson.parseObject(result, ArrayMap.class);
        if (resultMap == null || resultMap.size() < 1) {
            return buildErrorResult(1, "1", "数据解析失败");
        }

        // An OAuth error response carries "error" and "error_description"
        String errorStr = (String) resultMap.get("error");
        String errorDescriptionStr = (String) resultMap.get("error_description");

        // Either key alone is enough. For example {"error":"invalid_grant"} gives
        // buildErrorResult(1, "invalid_grant", null), a failure whose message is null.
        if (StringUtil.isNotEmpty(errorStr) || StringUtil.isNotEmpty(errorDescriptionStr)) {
            return buildErrorResult(1, errorStr, errorDescriptionStr);
        }

        // The same raw string is parsed a second time, now as a User.
        User userInfo = ZJson.parseObject(result, User.class);
        if (userInfo == null) {
            // A missing user yields null, not an error entity, so callers must handle a null
            // result.
            return null;
        }

        // A user without a user_id counts as no login and also yields null.
        if (StringUtil.isEmpty(userInfo.getUser_id())){
            return null;
        }

        entity.setCode(200);
        entity.setSuccess(true);
        entity.setMsg("登录成功");
        entity.setData(userInfo);
        return entity;
    }

    /**
     * The message is stored twice, as the result msg and as the error's errorMsg; success is
     * always false.
     */
    private ResultEntity buildErrorResult(int code, String error, String message) {
        ResultEntity resultEntity = new ResultEntity();
        ErrorEntity entity = new ErrorEntity();
        entity.setError(error);
        entity.setErrorMsg(message);
        resultEntity.setCode(code);
        resultEntity.setMsg(message);
        resultEntity.setSuccess(false);
        resultEntity.setResponseError(entity);
        return resultEntity;
    }

    /**
     * The success type, also named as the dataType of AccountMiners.loginWithPassword.
     */
    public static class UserEntity extends BaseDataEntity<User> {}
}
