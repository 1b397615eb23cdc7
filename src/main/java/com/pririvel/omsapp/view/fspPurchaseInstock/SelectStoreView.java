/*
 * Puts a search box above a paged SelectStoreListView in one inflated layout. The list loads on
 * construction, before any username is set. Pressing enter copies the box text into the list as
 * its username and refreshes it. getSelectData returns the records the user has checked.
 */
package com.pririvel.omsapp.view.fspPurchaseInstock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FuzzyQueryPageModel;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

public class SelectStoreView extends LinearLayout{

    private SelectStoreListView listView;
    private EditTextWithDelete editText;

    public SelectStoreView(Context context) {
        this(context,null);
    }

    public SelectStoreView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectStoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_store_view, this);
        editText = (EditTextWithDelete) ViewUtil.findChildViewById(view, R.id.et_picker_name);
        listView =(SelectStoreListView) ViewUtil.findChildViewById(view, R.id.select_picker_list_view);
        listView.loadData();
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // ENTER and UNKNOWN key codes both start the search. The event's action is not
                // checked, so both key-down and key-up pass this test.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_UNKNOWN)) {
                    String trim = editText.getText().toString();
                    listView.setUsername(trim);
                    listView.refresh();
                }
                // Returning false leaves the key event unconsumed, so the edit text still handles
                // it as usual.
                return false;
            }
        });

    }

    public ArrayList<FuzzyQueryPageModel.RecordsBean> getSelectData() {
        return listView.getSelectData();
    }
}
