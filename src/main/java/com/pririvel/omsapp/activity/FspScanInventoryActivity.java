/*
 * Hosts the arrival inventory put-in view under a title bar, with a text menu entry that opens the
 * inventory record list. While the put-in view holds nodes, Back presses go to that view, and its
 * waiting count is reloaded on every resume.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.fspInventory.putinview.FspScanInventoryPutInView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.tools.DimensionUtil;

public class FspScanInventoryActivity extends TitleBarActivity {

    @BindView(R.id.put_in_view)
    FspScanInventoryPutInView putInView;

    @Override
    protected boolean interceptBackPressed() {
        // With entries in nodeList, the view's exitPage takes over leaving and the press is
        // consumed; with an empty list, false leaves the press unconsumed.
        if (ListUtil.isNotEmptyList(putInView.nodeList)) {
            putInView.exitPage();
            return true;
        }
        return false;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.common_blue));
        textView.setTextSize(14.0F);
        textView.setText("清点记录");
        // 12 dp horizontal padding; the height comes from the title bar offset.
        int titleBarSize = DimensionUtil.dpToPx(this, 12.0F);
        textView.setPadding(titleBarSize, 0, titleBarSize, 0);
        textView.setLayoutParams(createTitleBarParams(ViewGroup.LayoutParams.WRAP_CONTENT, getTitleBarOffset()));
        menu.addMenuView(textView);
    }

    @Override
    public void onMenuItemSelected(TitleBarMenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Every menu selection opens the record list, whichever item was chosen.
        startActivity(new Intent(this, InventoryRecordListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_inventory_goods);
        setTitle("到货清点");
        // Binding must follow setContentView, since put_in_view is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the count is current again after returning from the record list.
        putInView.getWaitCount();
    }
}
