/*
 * Shows the stock list screen's header and search bar, and hosts a StockStoreListView that shows
 * the list. Pressing the keyboard's search key passes the trimmed query to the list as a
 * store-name filter and reloads it. The header shows the logged-in user's real name and a summary
 * string that the list sends back through a callback. The back icon finishes the host activity,
 * and the history icon opens the stock-record screen.
 */
package com.pririvel.omsapp.view.stocklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StockRecordActivity;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class StockListHomeView extends LinearLayout {

	@BindView(R.id.iv_out)
	ImageView ivOut;
	@BindView(R.id.et_search)
	EditText etSearch;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_user_name)
	TextView tvUserName;
	@BindView(R.id.store_name)
	TextView storeName;
	@BindView(R.id.vg_title)
	LinearLayout vgTitle;
	@BindView(R.id.stock_list_view)
	StockStoreListView stockListView;

	public StockListHomeView(Context context) {
		this(context, null);
	}

	public StockListHomeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StockListHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		// The layout must be inflated into this view before ButterKnife.bind runs, so that every
		// bound id already exists among its children.
		LayoutInflater.from(getContext()).inflate(R.layout.view_stock_list_home, this, true);
		ButterKnife.bind(this);
		ivOut.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((BaseActivity) getContext()).finish();
			}
		});
		//监听软键盘搜索按钮
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// trimOrNull can yield null, so text may be null when it is handed to the list
				// below.
				String text = StringUtil.trimOrNull(v.getText().toString());
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (StringUtil.isEmpty(text)) {
						// A query made only of spaces is wiped from the box, so the box matches
						// the empty filter that is sent.
						etSearch.setText("");
					}
					stockListView.setStoreName(text);
					stockListView.reload();
					//隐藏软键盘
					KeyboardUtil.hideKeyboard(etSearch);
					// Only the search action is consumed; any other action returns false and keeps
					// its default handling.
					return true;
				}
				return false;
			}
		});

		User user = LoginManager.getCurrentUser();
		if (user != null && StringUtil.isNotEmpty(user.getReal_name())) {
			// The name is wrapped in parentheses, for example "(Ann)", and the label is left as it
			// is when no user is logged in.
			tvUserName.setText("(" + user.getReal_name() + ")");
		}

		// The callback is set before getTotal() is called, so a sum sent back by that call reaches
		// the storeName label.
		stockListView.setOnSendStoreSum(new StockStoreListView.OnSendStoreSum() {
			@Override
			public void onStoreSum(String sum) {
				storeName.setText(sum);
			}
		});
		stockListView.getTotal();
	}

	public void refresh() {
		stockListView.reload();
	}

	@OnClick(R.id.iv_stock_history)
	public void onViewClicked() {
		getContext().startActivity(StockRecordActivity.createIntent(getContext()));
	}
}
