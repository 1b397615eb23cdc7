/*
 * Wraps the inventory goods list with a search box and a scan button, both of which feed a goods
 * code into it. A code entered by key or by camera scan goes through setCode to applyCode, which
 * sets the list's filter and refreshes it. setWarehouseId likewise pushes the id into the list and
 * refreshes. Goods chosen in the list are forwarded unchanged to this view's own
 * OnGoodsSelectListener.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.InventoryGoodsModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NewCreateOutOfStorageAddGoodsView extends LinearLayout {
    @BindView(R.id.et_search)
    EditTextWithDelete etCode;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.goods_list_view)
    NewCreateOutOfStorageAddGoodsListView goodsListView;


    OnGoodsSelectListener onGoodsSelectListener;
    int warehouseId;

    public NewCreateOutOfStorageAddGoodsView(Context context) {
        this(context, null);
    }

    public NewCreateOutOfStorageAddGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCreateOutOfStorageAddGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_new_create_out_of_storage_add_goods, this, true);
        ButterKnife.bind(this);

        // Focus goes to the search box on creation, so typed input lands there.
        etCode.requestFocus();
        etCode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter or an unknown key code starts a search. The read is posted so it runs
                // after the current key event is processed, and returning false lets the edit box
                // still handle the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etCode.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etCode.getText().toString();
                            setCode(code);
                        }
                    });

                }
                return false;
            }
        });

        goodsListView.setOnGoodsSelectListener(new NewCreateOutOfStorageAddGoodsListView.OnGoodsSelectListener() {
            @Override
            public void onGoodsSelect(InventoryGoodsModel goods) {
                // The outer listener is read at tap time, so it may be set after construction but
                // must be set before a row is tapped.
                onGoodsSelectListener.onGoodsSelect(goods);
            }
        });
    }

    private void applyCode(String code) {
        // A non-empty code is shown in the box with the cursor at its end. An empty code clears
        // the filter, so the refresh lists goods unfiltered.
        if (StringUtil.isNotEmpty(code)) {
            etCode.setText(code);
            etCode.setSelection(code.length());
            goodsListView.setGoodsCode(code);
            goodsListView.refresh();
        } else {
            goodsListView.setGoodsCode("");
            goodsListView.refresh();
        }
    }

    public void setCode(String code) {
        applyCode(code);
    }

    @OnClick(R.id.iv_scan)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                // The host context is cast to BaseActivity, so this view must live in one. Request
                // code 100 is matched again in the result callback, and the scanned text is read
                // from the SCAN_RESULT extra.
                ActivityFunction.requestCameraScan((BaseActivity) getContext(), 100, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            switch (requestCode) {
                                case 100:
                                    String code = data.getStringExtra("SCAN_RESULT");
                                    setCode(code);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
                break;
        }
    }

    public interface OnGoodsSelectListener {
        void onGoodsSelect(InventoryGoodsModel goods);
    }

    public void setOnGoodsSelectListener(OnGoodsSelectListener onGoodsSelectListener) {
        this.onGoodsSelectListener = onGoodsSelectListener;
    }

    /**
     * Stored here and in the list, then refreshed at once; 0 makes the list leave out the
     * warehouse filter.
     */
    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
        goodsListView.setWarehouseId(warehouseId);
        goodsListView.refresh();
    }
}
