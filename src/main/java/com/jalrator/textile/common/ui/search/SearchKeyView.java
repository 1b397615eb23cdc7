/*
 * Compound view that shows the search history for one history key, with a title, a right-hand
 * clear icon and an empty placeholder. loadSearchHistory stores the key and runs a DataMiner local
 * job that reads SearchHistoryUtil.getHistory. The observer callbacks then post view changes to
 * the UI thread that show either the keyword layout or the placeholder. Clicking a keyword saves
 * it, which moves it to the front of the history and reloads the view, and then forwards the click
 * to the outside listener. saveSearchKey and the clear action both use the key set by the last
 * loadSearchHistory call.
 */
package com.jalrator.textile.common.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

public class SearchKeyView extends RelativeLayout
        implements DataMiner.DataMinerObserver, SearchKeyWordLayout.OnKeyWordClickListener {
    private TextView titleView;
    private ImageView rightIconView;
    private TextView emptyView;
    private SearchKeyWordLayout keyWordLayout;
    private SearchKeyWordLayout.OnKeyWordClickListener keyWordClickListener;

    public SearchKeyView(Context context) {
        super(context);
        initView(context, null);
    }

    public SearchKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating into this view must happen before initViews, which looks up the inflated
        // children by id.
        inflate(context, R.layout.search_key_view, this);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        rightIconView = findViewById(R.id.iv_right);
        emptyView = findViewById(R.id.empty_view);
        keyWordLayout = findViewById(R.id.key_word_layout);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Sets the placeholder text that is shown when there is no history or loading fails.
     */
    public void setTmptyText(String emptyText) {
        emptyView.setText(emptyText);
    }

    public void setRightIcon(int resId) {
        rightIconView.setImageResource(resId);
    }

    public void setOnKeyWordClickListener(SearchKeyWordLayout.OnKeyWordClickListener keyWordClickListener) {
        this.keyWordClickListener = keyWordClickListener;
    }

    /**
     * This field is set only by loadSearchHistory. The background job, saveSearchKey and the clear
     * dialog all read it, and it stays null until a non-blank key has been loaded.
     */
    private String historyKey;
    public void loadSearchHistory(String historyKey) {
        // A blank key is ignored, so the previous key and the current views stay as they are.
        if(StringUtil.isBlank(historyKey))
            return;
        this.historyKey = historyKey;
        DataMiner.DataMinerBuilder dataMinerBuilder = new DataMiner.DataMinerBuilder();
        dataMinerBuilder
                .setLocalJob(new DataMiner.DataMinerLocalJob() {
                    @Override
                    public Object doJob() {
                        // The job reads the field when it runs, not the method argument.
                        return SearchHistoryUtil.getHistory(SearchKeyView.this.historyKey);
                    }
                })
                .setObserver(this)
                .build().execute();
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // getHistory returns null when nothing is stored. The list check sends that case and an
        // empty list to the placeholder branch.
        ArrayList<String> keyWords = (ArrayList<String>) dataMiner.getResponse();
        if(ListUtil.isNotEmptyList(keyWords)) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setupKeyWords(keyWords);
                }
            });
        } else {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    emptyView.setVisibility(VISIBLE);
                    keyWordLayout.setVisibility(GONE);
                }
            });
        }
    }

    private void setupKeyWords(ArrayList<String> keyWords) {
        // Registering this view as the layout's listener sends each keyword click through
        // onKeyWordClick, which saves the keyword before the outside listener sees it.
        keyWordLayout.setOnKeyWordClickListener(this);
        keyWordLayout.setKeyWords(keyWords);
        emptyView.setVisibility(View.GONE);
        keyWordLayout.setVisibility(VISIBLE);

        // The clear handler is attached only when keywords are shown, and each successful load
        // replaces it.
        findViewById(R.id.iv_right).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ZAlertDialog.create(getContext())
                        .addMessage("您确认要删除全部历史搜索吗？")
                        .setOkListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Clearing removes the stored setting and switches the views
                                // directly, without running another load.
                                SearchHistoryUtil.clearHistory(historyKey);
                                keyWordLayout.setVisibility(View.GONE);
                                emptyView.setVisibility(VISIBLE);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(VISIBLE);
                keyWordLayout.setVisibility(GONE);
            }
        });
        return true;
    }

    public void saveSearchKey(String keyword) {
        // Blank keywords are never saved.
        if (StringUtil.isBlank(keyword)) {
            return;
        }
        // The save and the reload run on a background task. The reload starts a new DataMiner job,
        // so the view updates again through onDataSuccess.
        TaskUtil.runInBackground(new Runnable() {
            @Override
            public void run() {
                SearchHistoryUtil.addKeyword(historyKey, keyword);
                loadSearchHistory(historyKey);
            }
        });
    }


    @Override
    public void onKeyWordClick(String keyWord) {
        // Saving first means the clicked keyword moves to the front of the stored history.
        saveSearchKey(keyWord);
        if(keyWordClickListener != null)
            keyWordClickListener.onKeyWordClick(keyWord);
    }
}
