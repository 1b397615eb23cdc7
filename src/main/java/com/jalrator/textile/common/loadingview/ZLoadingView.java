/*
 * Builds the three state views DefaultLoadingView switches between: a loading view inflated from a
 * layout, an error view whose text depends on the error it is given, and an empty view inside a
 * pull-to-refresh frame. Each create method makes a fresh view and applies createLayoutParams
 * before returning it. The empty view reads the outer refreshListener and refreshEnabled, so a
 * pull on it reports through the outer loading view.
 */
package com.jalrator.textile.common.loadingview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.NetworkError;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.data.EmptyView;
import com.jalrator.android.framework.ui.data.ErrorView;
import com.jalrator.android.framework.ui.data.PTRConfig;
import com.jalrator.android.framework.ui.data.PTRContainer;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ZLoadingView extends DefaultLoadingView {

    /**
     * Null text or a zero resource id leaves what the inflated empty layout already shows.
     */
    private CharSequence emptyText;
    private int emptyIconRes;
    @Override
    protected View createEmptyView() {
        ZEmptyView ev = new ZEmptyView(getContext());
        if (this.emptyText != null) {
            ev.titleView.setText(this.emptyText);
        }
        if (this.emptyIconRes != 0) {
            ev.iconView.setImageResource(this.emptyIconRes);
        }
        ev.setLayoutParams(createLayoutParams());
        return ev;
    }

    @Override
    protected View createErrorView() {
        View lv = new ZErrorView(getContext());
        lv.setLayoutParams(createLayoutParams());
        return lv;
    }

    @Override
    protected View createLoadingView() {
        // Inflated with no parent, so the params set on the next line are the ones that apply.
        View lv = RelativeLayout.inflate(getContext(), R.layout.z_loading_view_loading, null);
        lv.setLayoutParams(createLayoutParams());
        return lv;
    }

    protected ZLoadingView() {
        super(null);
    }

    /**
     * Non-static so its handler can read the outer instance's fields on each pull.
     */
    private class ZEmptyView extends PTRContainer implements EmptyView {

        TextView titleView;
        ImageView iconView;

        public ZEmptyView(Context context) {
            super(context);

            PTRConfig.setup(this);

            setPtrHandler(new PtrHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    if( ZLoadingView.this.refreshListener != null ){
                        ZLoadingView.this.refreshListener.onRefresh();
                    }
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Read on every pull, so changing refreshEnabled later takes effect at once.
                    return ZLoadingView.this.refreshEnabled;
                }

            });

            View v = ViewGroup.inflate(getContext(), R.layout.z_loading_view_empty, null);
            titleView = (TextView) ViewUtil.findChildViewById(v, android.R.id.title);
            iconView = (ImageView) ViewUtil.findChildViewById(v, android.R.id.icon);

            addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Called by hand since this view is built in code, not inflated from XML; it follows
            // addView so the frame's finish-inflate setup sees the content child.
            onFinishInflate();
        }

        @Override
        public void refresh() {
            // Delegates to PTRContainer.startRefresh; when a refresh begins, onRefreshBegin above
            // notifies the outer refreshListener.
            startRefresh();
        }
    }

    private static class ZErrorView extends RelativeLayout implements ErrorView {

        private TextView titleView;
        private ImageView iconView;

        public ZErrorView(Context context) {
            super(context);
            // Inflates into this view, so the lookups below search its own children.
            RelativeLayout.inflate(context, R.layout.z_loading_view_error, this);
            setBackgroundColor(getResources().getColor(R.color.common_bg_dark));
            titleView = (TextView) ViewUtil.findChildViewById(this, android.R.id.title);
            iconView = (ImageView) ViewUtil.findChildViewById(this, android.R.id.icon);
        }

        @Override
        public void showError(DataMiner.DataMinerError e) {
            // Type 2 shows the error's own message, or a fixed prefix plus the code when that
            // message is blank; other types map the code through NetworkError.
            if (e.getErrorType() == 2) {
                iconView.setImageResource(R.mipmap.ic_no_network);
                titleView.setText(StringUtil.isNotBlank(e.getMessage()) ? e.getMessage() : "未知错误: " + e.getCode());
            } else {
                iconView.setImageResource(R.mipmap.ic_no_network);
                titleView.setText(NetworkError.getErrorMessage(e.getCode()));
            }
        }
    }
}
