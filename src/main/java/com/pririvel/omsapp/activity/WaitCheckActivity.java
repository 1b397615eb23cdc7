/*
 * Shows a list of purchases waiting to be checked, driven by scanned or typed codes, with live
 * count and amount totals. onCreate binds the views and hands the search box and the optional
 * WaitCheckExBean to the WaitCheckListView. It routes both scanner broadcasts and Enter key
 * releases to that view's onScanCode. The list view reports back through a listener that rewrites
 * the count, the coloured amount and the title, and the confirm button asks it to submit. Touch
 * dispatch clears focus from the search box when a press lands outside it.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.WaitCheckExBean;
import com.pririvel.omsapp.model.WaitCheckStatisticsBean;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.WaitCheckListView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;

import java.math.BigDecimal;

public class WaitCheckActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Header data read from the launching intent; when it is null, onCreate skips setHeadData.
     */
    WaitCheckExBean bean;

    @BindView(R.id.wait_check_list_view)
    WaitCheckListView waitCheckListView;
    @BindView(R.id.tv_has_purchase_count)
    TextView tvHasPurchaseCount;
    @BindView(R.id.tv_has_purchase_amount)
    TextView tvHasPurchaseAmount;
    @BindView(R.id.tv_confirm_in_warehouse)
    TextView tvConfirmInWarehouse;
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Builds the launch intent; the extra key must match the one read back in onParseIntent.
     */
    public static Intent newIntent(Context context,WaitCheckExBean bean){
        Intent intent = new Intent(context,WaitCheckActivity.class);
        intent.putExtra("WaitCheckExBean",bean);
        return intent;
    }
    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {
        bean = (WaitCheckExBean) intent.getSerializableExtra("WaitCheckExBean");
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press (ACTION_DOWN) is tested against the input box, so moves and releases never
        // clear focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 点击输入框外部时清除输入框焦点
            if (isTouchOutsideEditText(getCurrentFocus(), ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Clears focus from the box that isTouchOutsideEditText recorded; the input method
                // manager is only null-checked here.
                if (imm != null && focusedView != null) focusedView.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window and then to onTouchEvent, the same steps the platform
        // Activity takes for them, without passing through super.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    /**
     * Last EditText seen focused by isTouchOutsideEditText; it keeps that view even after focus
     * moves to something else.
     */
    private View focusedView;
    /**
     * Returns true only when v is an EditText and the touch falls outside its rectangle in window
     * coordinates. A null or non-EditText focus returns false, so nothing is cleared.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            focusedView = v;
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Example: a box at window position (100, 200), sized 300 by 80, spans x 100 to 400
            // and y 200 to 280. The comparisons are strict, so a touch exactly on an edge counts
            // as outside.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_confirm_in_warehouse:
                // Submission is handed to the list view, which holds the data being checked.
                waitCheckListView.submitPurchase();
                break;
            default:break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_check);
        ButterKnife.bind(this);
        ivOut.setOnClickListener(this);
        tvConfirmInWarehouse.setOnClickListener(this);
        // bean is filled by onParseIntent; when no bean was passed, the list loads without head
        // data.
        if(bean != null){
            waitCheckListView.setHeadData(bean);
        }
        waitCheckListView.setEtSearch(etSearch);
        // Each scan result reaches the list view the same way a typed Enter does below; on device
        // models whose name contains the given code, a beep plays first.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String content) {
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
                waitCheckListView.onScanCode(content);

            }
        });
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key release only, so one Enter press triggers one lookup; returning
                // false leaves the key event to normal handling too.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    waitCheckListView.onScanCode(StringUtil.emptyIfBlank(etSearch.getText().toString()).trim());
                }
                return false;
            }
        });
        waitCheckListView.setWaitCheckListDataChangeListener(new WaitCheckListView.WaitCheckListDataChangeListener() {
            @Override
            public void onStatisticsChanged(WaitCheckStatisticsBean statisticsBean) {
                tvHasPurchaseCount.setText(statisticsBean.getCurPurchaseNum() + "件");
                // Passing through String.valueOf uses the value's printed decimal form before
                // half-up rounding, so 12.345 becomes 12.35.
                BigDecimal price = new BigDecimal(String.valueOf(statisticsBean.getCurPurchaseAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
                SpannableString spannableString = new SpannableString("合计：¥" + price);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
                // Colour starts at index 3, after the three-character label, so only the currency
                // sign and amount are coloured; e.g. in "合计：¥12.35" it covers "¥12.35".
                spannableString.setSpan(colorSpan, 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHasPurchaseAmount.setText(spannableString);
            }

            @Override
            public void onTotalChanged(int total) {
                tvTitle.setText("待核对列表（"+total+"）");
            }
        });
        // Shows a zero total until the first statistics callback. The listener is attached above,
        // before loadData, so results from loading reach these views.
        SpannableString spannableString = new SpannableString("合计：¥0.00");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
        spannableString.setSpan(colorSpan, 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHasPurchaseAmount.setText(spannableString);
        waitCheckListView.loadData();
    }


}
