/*
 * Keeps the signed-in user in a static field backed by the greenDAO user table and copies the
 * user's auth value into ZData's token. loadCurrentUser restores the field from the first stored
 * row, login inserts or updates the user, and logout deletes all rows. A first login and a logout
 * while signed in post UserChangeEvent on the default EventBus. isLoggedIn reads only the field,
 * so it stays false until loadCurrentUser or login has run. requireLogin gates an action behind
 * that check, opening the login screen if needed.
 */
package com.jalrator.textile.common.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.Generator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.AbstractDao;

public class LoginManager {

    private static User currentUser;

    /**
     * Stored users are cleared only if one is cached in memory, but the cage keys are removed
     * every time, even when no one is signed in.
     */
    public static void logout() {
        if (currentUser != null) {
            AbstractDao dao = GDaoManager.getInstance().getDaoSession().getUserDao();
            dao.deleteAll();
            currentUser = null;
            ZData.setToken(null);
            EventBus.getDefault().post(new UserChangeEvent());
        }
        // 清除笼车相关缓存
        SettingManager.remove("warehouseId");
        SettingManager.remove("cageFrameNo");
        SettingManager.remove("cageBindAt");
        SettingManager.remove("cageUniqueCodes");
        SettingManager.remove("cageOwnerShortName");
        SettingManager.remove("cageOmsUuid");
    }

    public static void requireLogin(Context context, final Runnable listener){
        if (isLoggedIn()) {
            if(listener != null) {
                listener.run();
            }
        } else {
            Intent intent = Router.resolveIntent(context, Router.hrefOf("LoginActivity"));
            Activity activity = ContextUtil.getActivity(context);
            // A result can only come back through BaseActivity.startActivityWithListener. Any other
            // Context just shows a toast, and the listener never runs.
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).startActivityWithListener(intent, Generator.nextId(), new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void deliverResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent intentResult) {
                        // Any result other than RESULT_OK drops the listener without running it.
                        if (resultCode == Activity.RESULT_OK) {
                            //当用户成功登录之后要触发逻辑
                            if(listener != null) {
                                listener.run();
                            }
                        }
                    }
                });
            } else {
                ToastUtil.showToast(context, "传入的Context不是Activity");
            }
        }
    }


    public static User getCurrentUser() {
        return currentUser;
    }

    /**
     * An empty table leaves currentUser as it was rather than clearing it.
     */
    public static void loadCurrentUser() {
        List<User> users = GDaoManager.getInstance().getDaoSession().getUserDao().loadAll();
        if (ListUtil.isNotEmptyList(users)) {
            currentUser = users.get(0);
        }
    }

    public static boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    public static boolean isLoggedOut() {
        return getCurrentUser() == null;
    }

    /**
     * A null user logs out. While no user is cached, login inserts the row and posts the change
     * event. While one is cached, login calls dao.update and swaps the token without an event.
     */
    public static void login(User user) {
        if(user == null) {
            logout();
            return;
        }

        synchronized (LoginManager.class) {
            AbstractDao dao = GDaoManager.getInstance().getDaoSession().getUserDao();
            if(currentUser == null) {
                dao.insert(user);
                currentUser = user;
                ZData.setToken(user.getBladeAuth());
                EventBus.getDefault().post(new UserChangeEvent());
            } else {
                dao.update(user);
                currentUser = user;
                ZData.setToken(user.getBladeAuth());
            }
        }
    }
}
