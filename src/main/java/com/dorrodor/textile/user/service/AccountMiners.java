/*
 * Declares the account and login requests on the JavaApi backend. They cover password login
 * through the OAuth token uri, verification codes with or without a captcha, account and phone
 * lookups, WeChat login and binding, token lookup, password reset and update, and adding a user.
 * Each method returns a DataMiner and reports to the observer it is passed. The three methods that
 * take an ArrayMap<String, Object> declare a JSON content type, so their map values need not be
 * strings.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.account.CaptchaModel;
import com.dorrodor.textile.user.model.account.CheckAccountModel;
import com.dorrodor.textile.user.model.account.FindTokenModel;
import com.dorrodor.textile.user.model.account.PhoneModel;
import com.dorrodor.textile.user.model.account.UserListByMobileModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface AccountMiners extends MinerFactory {

    /**
     * Typed as LoginParser.UserEntity, the same class LoginParser.parse returns for a successful
     * login.
     */
    @POST(uri = "/blade-auth/oauth/token", dataType = LoginParser.UserEntity.class)
    @JavaApi
    DataMiner loginWithPassword(@Param("username") String username,
                                @Param("password") String password,
                                @Param("grant_type") String grant_type,
                                @Param("scope") String scope,
                                @Param("tenantId") String tenantId,
                                @Param("app_code") String appCode,
                                DataMiner.DataMinerObserver observer);

    /**
     * type is sent as an int here, while getPhoneCode and getCodeWithCaptcha send type as a
     * String.
     */
    @POST(uri = "/blade-user/user/bindingMobileUnionIdLogin", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner bindMobileUnionIdLogin(@Param("mobile") String mobile,
                                     @Param("code") String code,
                                     @Param("type") int type,
                                     @Param("unionid") String unionid,
                                     DataMiner.DataMinerObserver observer);

    /**
     * Takes the whole request as a map because the body goes out as JSON.
     */
    @POST(uri = "/blade-user/forgetLoginPwd", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner forgetLoginPassword(@MapParam ArrayMap<String, Object> requestEntity, DataMiner.DataMinerObserver observer);

    /**
     * The account is looked up within the given tenantId, and the reply is typed as
     * CheckAccountModel.
     */
    @GET(uri = "/blade-user/user/accountIsExist", dataType = CheckAccountEntity.class)
    @JavaApi
    DataMiner checkAccountExist(@Param("account") String account, @Param("tenantId") String tenantId, DataMiner.DataMinerObserver observer);

    @GET(uri = "/blade-user/phone/getCode", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner getPhoneCode(@Param("type") String type,
                           @Param("mobile") String mobile,
                           @Param("appType") String appType,
                           DataMiner.DataMinerObserver observer);

    /**
     * Looks up the phone number bound to an account and parses the reply into PhoneModel.
     */
    @GET(uri = "/blade-user/getUserPhoneByAccount", dataType = PhoneForAccountEntity.class)
    @JavaApi
    DataMiner getPhoneByAccount(@Param("account") String account, DataMiner.DataMinerObserver observer);

    /**
     * Needs both the mobile and a code; the reply lists users as UserListByMobileModel.
     */
    @GET(uri = "/blade-user/user/findUserListByMobile", dataType = UserListByMobileEntity.class)
    @JavaApi
    DataMiner findUserListByMobile(@Param("mobile") String mobile,@Param("code") String code, DataMiner.DataMinerObserver observer);

    /**
     * Shares the reply type of findUserListByMobile, so both parse into UserListByMobileModel.
     */
    @GET(uri = "/blade-user/user/appWechat/login", dataType = UserListByMobileEntity.class)
    @JavaApi
    DataMiner loginByWechat(@Param("unionid") String unionId, DataMiner.DataMinerObserver observer);

    /**
     * Sits under /zjf-oms, not /blade-user like the other user requests.
     */
    @POST(uri = "/zjf-oms/user/add", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner addUser(@MapParam ArrayMap<String, Object> requestEntity, DataMiner.DataMinerObserver observer);

    /**
     * id and type go out as ints, and unionid, mobile and codeKey as strings, all in one GET.
     */
    @GET(uri = "/blade-user/user/findToken", dataType = FindTokenEntity.class)
    @JavaApi
    DataMiner findToken(@Param("id") int id,
                        @Param("type") int type,
                        @Param("unionid") String unionid,
                        @Param("mobile") String mobile,
                        @Param("codeKey") String codeKey,
                        DataMiner.DataMinerObserver observer);

    /**
     * Sends the same type, mobile and appType as getPhoneCode, plus the two captcha values under
     * their hyphenated keys.
     */
    @GET(uri = "/blade-user/phone/getCodeAndOauth", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner getCodeWithCaptcha(@Param("type") String type,
                                 @Param("mobile") String mobile,
                                 @Param("appType") String appType,
                                 @Param("Captcha-Key") String captchaKey,
                                 @Param("Captcha-Code") String captchaCode,
                                 DataMiner.DataMinerObserver observer);

    @POST(uri = "/blade-user/updatepwd", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner updatePassword(@MapParam ArrayMap<String, Object> requestEntity, DataMiner.DataMinerObserver observer);

    /**
     * Takes no request values; the reply is typed as CaptchaModel.
     */
    @GET(uri = "/blade-auth/oauth/captchaApp", dataType = CaptchaEntity.class)
    @JavaApi
    DataMiner getCaptcha(DataMiner.DataMinerObserver observer);

    /**
     * Each subclass below fixes the generic type so that its Class can be named in a dataType,
     * since generic arguments are erased at runtime.
     */
    class CaptchaEntity extends BaseDataEntity<CaptchaModel> {}

    class FindTokenEntity extends BaseDataEntity<FindTokenModel> {}

    class UserListByMobileEntity extends BaseDataEntity<UserListByMobileModel> {}

    class PhoneForAccountEntity extends BaseDataEntity<PhoneModel> {}

    class CheckAccountEntity extends BaseDataEntity<CheckAccountModel> {}
}
