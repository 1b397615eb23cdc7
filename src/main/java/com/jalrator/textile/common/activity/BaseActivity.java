/*
 * Base activity that wraps the subclass's content in a vertical LinearLayout built in onCreate,
 * then runs subclass hooks in a fixed order: parse the intent, set up the status bar, build views,
 * follow any chained route, and notify lifecycle listeners. Listeners added through
 * addActivityLifeCycleListener receive create, resume, pause and destroy callbacks, and a result
 * listener stored by request code is called once from onActivityResult. Fragments registered
 * through BackHandledInterface are asked first on back presses. The content view passed to
 * setContentView is detached from the wrapper in onStop, reattached in onStart, and briefly
 * reattached while state is saved.
 */
package com.jalrator.textile.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * 基类
 */

public abstract class BaseActivity extends AppCompatActivity implements BackHandledInterface {
    /**
     * Vertical root built in onCreate; setContentView adds views into it instead of replacing the
     * window content.
     */
    private LinearLayout contentLayout;
    //子view控件
    private View customContentView;
    //关联的fragements
    private HashSet<BaseFragment> fragments;
    //activity变化的监听器
    private ArrayList<OnActivityLifeCycleChangeListener> lifeCycleListeners;
    //按请求码保存的返回结果监听器
    private SparseArray<OnActivityResultListener> activityResultListeners;

    /**
     * Calls each listener in insertion order; the size is read once, so a listener added during
     * the loop is not called this round.
     */
    private void dispatchActivityCreate() {
        if (lifeCycleListeners != null) {
            int size = lifeCycleListeners.size();
            for (int i = 0; i < size; i++) {
                lifeCycleListeners.get(i).onActivityCreate();
            }
        }
    }

    /**
     * Same pattern as the create dispatch; onDestroy runs it before super.onDestroy.
     */
    private void dispatchActivityDestroy() {
        if (lifeCycleListeners != null) {
            int size = lifeCycleListeners.size();
            for (int i = 0; i < size; i++) {
                lifeCycleListeners.get(i).onActivityDestroy();
            }
        }
    }

    /**
     * Runs from onPause before super.onPause is called.
     */
    private void dispatchActivityPause() {
        if (lifeCycleListeners != null) {
            int size = lifeCycleListeners.size();
            for (int i = 0; i < size; i++) {
                lifeCycleListeners.get(i).onActivityPause();
            }
        }
    }

    /**
     * Runs from onResume after super.onResume and any image-cache trimming.
     */
    private void dispatchActivityResume() {
        if (lifeCycleListeners != null) {
            int size = lifeCycleListeners.size();
            for (int i = 0; i < size; i++) {
                lifeCycleListeners.get(i).onActivityResume();
            }
        }
    }

    /**
     * Does nothing while no result listener was ever added, or after onDestroy cleared the map.
     */
    private void removeActivityResultListener(int requestCode) {
        if (activityResultListeners != null) {
            activityResultListeners.remove(requestCode);
        }
    }

    /**
     * 取消关联的 fragment
     */
    @Override
    public void unregisterFragment(BaseFragment fragment) {
        // The set is null until the first registerFragment; removing a fragment that was never
        // registered changes nothing.
        if (this.fragments != null) {
            this.fragments.remove(fragment);
        }
    }

    /**
     * 添加Activity的监听
     */
    public void addActivityLifeCycleListener(OnActivityLifeCycleChangeListener listener) {
        // The list is created lazily with room for three; a listener already present is not added
        // again, so it gets one call per event.
        if (lifeCycleListeners == null) {
            lifeCycleListeners = new ArrayList<>(3);
        }
        if (!lifeCycleListeners.contains(listener)) {
            lifeCycleListeners.add(listener);
        }
    }

    /**
     * 按请求码添加返回结果的监听
     */
    public void addActivityResultListener(int requestCode, OnActivityResultListener listener) {
        // A second listener for the same request code replaces the first one.
        if (activityResultListeners == null) {
            activityResultListeners = new SparseArray<>();
        }
        activityResultListeners.put(requestCode, listener);
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    /**
     * 设置状态栏的颜色和显示
     */
    protected void setupStatusBar() {
        // Default makes the status bar translucent; TitleBarActivity calls this and then colours
        // the bar.
        StatusBarUtil.setTranslucentStatus(this, true, 0);
    }

    /**
     * 处理Chainrouter 传递过来的参数
     */
    protected void handleChainIntent(Intent intent) {
        // A non-empty "_chain_" extra is URI-decoded and handed to Router.open, so one launch can
        // open a further route; this runs on create and on each new intent.
        String chainUri = intent.getStringExtra("_chain_");
        if (StringUtil.isNotEmpty(chainUri)) {
            Router.open(this, Uri.decode(chainUri));
        }
    }

    /**
     * 解析参数
     */
    protected abstract void onParseIntent(Intent intent);

    /**
     * 初始化View
     */
    protected abstract void onInitView(Bundle savedInstanceState);


    /**
     * 优先在内容view中查找
     */
    @Override
    public View findViewById(int id) {
        // Searches the stored content view first, so an id found there wins over the same id
        // elsewhere in the window; otherwise falls back to the whole window.
        if (customContentView != null) {
            View view = this.customContentView.findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return super.findViewById(id);
    }

    /**
     * 启动Activity并监听返回结果
     */
    public void startActivityWithListener(Intent intent, int requestCode, OnActivityResultListener listener) {
        // The listener is stored before launching so onActivityResult can find it by request code.
        addActivityResultListener(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.activityResultListeners != null) {
            OnActivityResultListener result = this.activityResultListeners.get(requestCode);
            // Each listener is removed and then used for one result. Unmatched codes get no
            // callback, and super is always called afterwards.
            if (result != null) {
                removeActivityResultListener(requestCode);
                result.deliverResult(this, requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理点击返回按钮
     */
    @Override
    public final void onBackPressed() {
        // Any registered fragment whose isBackHandled returns true consumes the press and the loop
        // stops there; HashSet order decides which fragment is asked first.
        try {
            if (fragments != null) {
                for (BaseFragment fragment : fragments) {
                    if (fragment.isBackHandled()) {
                        return;
                    }
                }
            }
            // A subclass returning true from interceptBackPressed stops the default back
            // behaviour.
            if (!interceptBackPressed()) {
                super.onBackPressed();
            }
        } catch (Throwable e) {
            // Any throwable from the checks or from super.onBackPressed ends the activity instead
            // and is then logged; a failure inside finish is ignored.
            try {
                finish();
            } catch (Throwable e2) {
            }
            Logger.logErrorWithThrowable("onback", "", e);
        }
    }

    protected abstract void onSaveState(Bundle outState);

    protected boolean interceptBackPressed() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wrapper must exist before onInitView, since setContentView adds views into
        // contentLayout.
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // super.setContentView is used because this class's own overrides would try to add the
        // wrapper into itself.
        super.setContentView(contentLayout);
        // Order matters: the intent is parsed before views are built, and chained routes and
        // create listeners run only after the views exist.
        onParseIntent(getIntent());
        setupStatusBar();
        onInitView(savedInstanceState);
        handleChainIntent(getIntent());
        dispatchActivityCreate();
    }

    @Override
    protected void onDestroy() {
        dispatchActivityDestroy();
        // Pending result listeners are dropped, so a result arriving after destruction gets no
        // callback.
        if (activityResultListeners != null) {
            activityResultListeners.clear();
            activityResultListeners = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleChainIntent(intent);
    }

    @Override
    protected void onPause() {
        dispatchActivityPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When ZImageUtil.islow() is true, the image memory cache is cleared and trimmed on every
        // resume, before listeners are told.
        if (ZImageUtil.islow()) {
            ZImage.clearMemoryCache();
            ZImage.trimMemory(getApplicationContext());
        }
        dispatchActivityResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // onStop may have detached the content view; it is put back so super.onSaveInstanceState
        // can include its view state, then removed again to match the stopped layout.
        boolean detached = this.customContentView != null && this.customContentView.getParent() == null;
        if (detached) {
            contentLayout.addView(this.customContentView);
        }
        onSaveState(outState);
        super.onSaveInstanceState(outState);
        if (detached) {
            contentLayout.removeView(this.customContentView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reattaches the content view that onStop removed, so it shows again when the activity
        // becomes visible.
        if (this.customContentView != null && this.customContentView.getParent() == null) {
            contentLayout.addView(this.customContentView);
        }
    }

    @Override
    protected void onStop() {
        // Detaches only if the view is still a direct child of the wrapper; a view moved into
        // another parent is left alone.
        if (this.customContentView != null && this.customContentView.getParent() == contentLayout) {
            this.contentLayout.removeView(this.customContentView);
        }
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, the root has no layout params, so the View overload gives it
        // match_parent in both directions.
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void registerFragment(BaseFragment fragment) {
        // The set is created on the first registration; adding the same fragment twice keeps one
        // entry.
        if (this.fragments == null) {
            fragments = new HashSet<>();
        }
        fragments.add(fragment);
    }

    @Override
    public void setContentView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // customContentView tracks only the most recent view passed here; findViewById and the
        // start, stop and save handling use that one.
        customContentView = view;
        contentLayout.addView(view);
    }

    /**
     * Callbacks fired from the matching lifecycle methods of this activity.
     */
    public interface OnActivityLifeCycleChangeListener {
        public void onActivityCreate();

        public void onActivityDestroy();

        public void onActivityResume();

        public void onActivityPause();
    }

    /**
     * Empty implementation so a listener can override only the events it needs.
     */
    public static class SimpleOnActivityLifeCycleChangedListener implements OnActivityLifeCycleChangeListener {

        @Override
        public void onActivityCreate() {

        }

        @Override
        public void onActivityDestroy() {

        }

        @Override
        public void onActivityResume() {

        }

        @Override
        public void onActivityPause() {

        }
    }


    /**
     * Activity返回结果的回调
     */
    public interface OnActivityResultListener
    {
        /**
         * Called once for the request code it was registered under, with the raw result code and
         * data.
         */
        public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data);
    }


}
