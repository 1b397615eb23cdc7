/*
 * Shows the accounts tied to one phone or WeChat identity and logs in as the one the user picks.
 * The list arrives through the intent built by createIntent and read in onParseIntent. When the
 * list is absent, onCreate calls loadAccountList, which fetches it by unionId and also replaces
 * codeKey. Each row's login button calls loginWithAccount with that row's id. That call sends the
 * id with the stored phone, unionId, loginType and codeKey, stores the returned token data through
 * LoginManager, then sets RESULT_OK and finishes on the UI thread.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.FindTokenModel;
import com.dorrodor.textile.user.model.account.UserListByMobileModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录
 */
public class SelectLoginAccountListActivity extends TitleBarActivity {

    /**
     * Login inputs taken from the intent and passed unchanged to findToken; only codeKey can be
     * replaced later, by loadAccountList.
     */
    private String phone;
    private String codeKey;
    private int loginType;
    /**
     * Null means the caller passed no list, which makes onCreate fetch the accounts instead.
     */
    private List<UserListByMobileModel.UserListBean> userListByMobile;
    private String unionId;

    /**
     * The list is cast to ArrayList, so callers must pass an ArrayList of Parcelable elements, or
     * null, or the cast throws ClassCastException. The extra keys used here must match the ones
     * read back in onParseIntent.
     */
    public static Intent createIntent(Context context, String phone, String unionId, int loginType, List<UserListByMobileModel.UserListBean> userListByMobile, String codeKey) {
        Intent intent = new Intent(context, SelectLoginAccountListActivity.class);
        intent.putParcelableArrayListExtra("mUserListByMobile", (ArrayList<? extends Parcelable>) userListByMobile);
        intent.putExtra("type", loginType);
        intent.putExtra("phone", phone);
        intent.putExtra("codeKey", codeKey);
        intent.putExtra("unionid", unionId);
        return intent;
    }

    @BindView(R2.id.zRecy_list)
    ZRecyclerView zRecyList;

    /**
     * Each row shows the avatar, the account and the authentication text, and holds its own login
     * button; rows come from the list given to setDataAndNotify.
     */
    final RecyclerViewBaseAdapter<UserListByMobileModel.UserListBean, SimpleViewHolder> accountAdapter = new RecyclerViewBaseAdapter<UserListByMobileModel.UserListBean, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.select_login_account_item_view, null));
        }

        @Override
        protected void bindData(SimpleViewHolder createViewHolder, final UserListByMobileModel.UserListBean item, int position) {
            // Child views are looked up again on every bind rather than cached in the holder.
            ZImageView mZImgHeadImg = ViewUtil.findChildViewById(createViewHolder.itemView, R.id.zimg_head_img);
            TextView mTvAccount = ViewUtil.findChildViewById(createViewHolder.itemView, R.id.tv_account);
            TextView mTvName = ViewUtil.findChildViewById(createViewHolder.itemView, R.id.tv_name);
            TextView mTvLogin = ViewUtil.findChildViewById(createViewHolder.itemView, R.id.tv_login);

            mZImgHeadImg.loadImage(item.getHeadImgUrl());
            mTvAccount.setText(item.getAccount());
            mTvName.setText(item.getAuthentication());

            // The listener captures this row's item, so each button logs in with its own account
            // id.
            mTvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginWithAccount(item.getId());
                }
            });
        }
    };

    @Override
    protected void onParseIntent(Intent intent) {
        // A list that is missing or was passed as null comes back as null and sends onCreate down
        // the network path. A missing type becomes 0.
        userListByMobile = intent.getParcelableArrayListExtra("mUserListByMobile");
        unionId = intent.getStringExtra("unionid");
        phone = intent.getStringExtra("phone");
        codeKey = intent.getStringExtra("codeKey");
        loginType = intent.getIntExtra("type", 0);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login_account_list);
        ButterKnife.bind(this);

        setTitle("选择需要登入的账号");
        // This check needs onParseIntent to have filled userListByMobile before this point; if it
        // has not, the list is always fetched.
        if (userListByMobile == null) {
            loadAccountList();
        } else {
            // The cast needs an ArrayList, which is what getParcelableArrayListExtra returns.
            accountAdapter.setDataAndNotify((ArrayList<UserListByMobileModel.UserListBean>) userListByMobile);
            zRecyList.setAdapter(accountAdapter);
            RecyclerViewUtil.setupVerticalDivided(zRecyList, 0);
        }

    }

    /**
     * Fetches the accounts for the WeChat unionId behind a loading dialog that cannot be
     * cancelled. The result is applied inside runOnUiThread because it touches the adapter and the
     * RecyclerView.
     */
    private void loadAccountList() {

        ZData.createMiner(AccountMiners.class).loginByWechat(unionId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UserListByMobileModel data = ((AccountMiners.UserListByMobileEntity) dataMiner.getResponse()).getData();
                        if (data != null) {
                            // The server's codeKey overwrites the value from the intent, so the
                            // later findToken call sends this one.
                            codeKey = data.getCodeKey();
                            List<UserListByMobileModel.UserListBean> userList = data.getUserList();
                            // With a null or empty list the adapter is never attached, leaving the
                            // screen blank with no message.
                            if (userList != null && userList.size() > 0) {
                                accountAdapter.setDataAndNotify((ArrayList<UserListByMobileModel.UserListBean>) userList);
                                zRecyList.setAdapter(accountAdapter);
                                RecyclerViewUtil.setupVerticalDivided(zRecyList, 0);
                            }
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(this, "正在加载...")
                .setCancelable(false).execute();
    }

    /**
     * Exchanges the chosen account id for a token. The login is saved on the callback's thread;
     * only the toast, the result and finish are posted to the UI thread.
     */
    public void loginWithAccount(int userId) {

        ZData.createMiner(AccountMiners.class).findToken(userId, loginType, unionId, phone, codeKey, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {

                FindTokenModel findTokenModel = ((AccountMiners.FindTokenEntity) dataMiner.getResponse()).getData();
                // Without token data the method returns early: no toast and no result, and the
                // activity stays open so another row can be tried.
                if (findTokenModel == null) {
                    return;
                }
                if (findTokenModel != null) {
                    User user = new User();
                    user.setTenant_id(findTokenModel.getTenantId());
                    user.setUser_name(findTokenModel.getUserName());
                    user.setReal_name(findTokenModel.getRealName());
                    user.setAvatar(findTokenModel.getAvatar());
                    user.setToken_type(findTokenModel.getTokenType());
                    // User keeps uuid as a String, so the value is converted with String.valueOf.
                    user.setUuid(String.valueOf(findTokenModel.getUuid()));
                    user.setClient_id(findTokenModel.getClientId());
                    user.setAccess_token(findTokenModel.getAccessToken());
                    user.setRole_name(findTokenModel.getRoleName());
                    user.setRefresh_token(findTokenModel.getRefreshToken());
                    user.setLicense(findTokenModel.getLicense());
                    user.setUser_id(findTokenModel.getUserId());
                    user.setRole_id(findTokenModel.getRoleId());
                    user.setScope(findTokenModel.getScope());
                    user.setNick_name(findTokenModel.getNickName());
                    user.setDept_id(findTokenModel.getDeptId());
                    user.setExpires_in(findTokenModel.getExpiresIn());
                    user.setApp_id(findTokenModel.getAppId());
                    // account is filled from the user name, the same value stored in user_name.
                    user.setAccount(findTokenModel.getUserName());
                    user.setJti(findTokenModel.getJti());
                    user.setIs_zjf(findTokenModel.isIsZjf());
                    user.setIs_old_system_user(findTokenModel.getIsOldSystemUser());
                    // The session is saved before the UI steps below run, so it is already in
                    // place when the caller receives RESULT_OK.
                    LoginManager.login(user);
                }
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastResAsync(SelectLoginAccountListActivity.this, R.string.tip_login_suc);
                        // RESULT_OK is set before finish so the launching screen can tell that the
                        // login succeeded.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(this, "正在登录...")
                .setCancelable(false).execute();

    }

    @Override
    protected void onSaveState(Bundle outState) {
    }
}
