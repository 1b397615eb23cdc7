/*
 * Screen that lets the user filter, sort and select rows of a TakeGoodsDesignateListView, then
 * open that list's designate dialog for the selection. The activity mostly relays input: a
 * match-goods popup menu, a supplier-label popup fed by a StowageMiners request, two mutually
 * exclusive sort buttons and an Enter-triggered store-name search each set a field on the list and
 * then call refresh. The list's statistics callback reports the selected store and item counts.
 * The activity stores those counts for the designate button and keeps the select-all checkbox and
 * cancel link in step with them.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.stowage.SelectStoreTagPopupView;
import com.pririvel.omsapp.view.takeview.TakeGoodsDesignateListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.SortButton;

import java.util.ArrayList;

public class TakeGoodsDesignateActivity extends TitleBarActivity {

    @BindView(R.id.et_goods_info)
    EditText etGoodsInfo;
    @BindView(R.id.iv_goods_info_search)
    ImageView ivGoodsInfoSearch;
    @BindView(R.id.ll_search_layout)
    LinearLayout llSearchLayout;
    @BindView(R.id.tv_sortbutton)
    SortButton tvSortbutton;
    @BindView(R.id.tv_sortbutton_tag)
    SortButton tvSortbuttonTag;
    @BindView(R.id.ll_type_layout)
    LinearLayout llTypeLayout;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_sortbutton1)
    SortButton tvSortbutton1;
    @BindView(R.id.tv_sortbutton2)
    SortButton tvSortbutton2;
    @BindView(R.id.ll_all_type_layout)
    LinearLayout llAllTypeLayout;
    /**
     * Owns loading, selection and the designate dialog; every filter change below is pushed into
     * it with a setter followed by refresh().
     */
    @BindView(R.id.take_goods_designate_list)
    TakeGoodsDesignateListView takeGoodsDesignateList;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_cancle_select)
    TextView tvCancleSelect;
    @BindView(R.id.btn_designate)
    Button btnDesignate;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    private SelectStoreTagPopupView storeTagPopup;
    /**
     * Last store count reported by the list's statistics callback; it stays 0 until the first
     * report and is handed to showDesignateDialog together with goodsCount.
     */
    int storeCount;
    int goodsCount;
    /**
     * Builds the explicit intent other screens use to open this one; it carries no extras, and
     * onParseIntent reads none.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TakeGoodsDesignateActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_goods_designate);
        // Binding must come before any field use below, since ButterKnife fills the @BindView
        // fields here and wires the click handlers to onViewClicked.
        ButterKnife.bind(this);
        setTitle("转交任务");
        takeGoodsDesignateList.reload();
        // The callback is the only writer of storeCount and goodsCount; e.g. with 3 stores and 12
        // items selected, the label shows 3 and 12 in #FC4260 between fixed text, the checkbox
        // follows isAllChecked, and the cancel link becomes visible.
        takeGoodsDesignateList.setStatistics(new TakeGoodsDesignateListView.Statistics() {
            @Override
            public void onStatisticsChanged(int stores, int parts, boolean isAllChecked) {
                storeCount= stores;
                goodsCount= parts;
                RxTextTool.of("已选 ")
                        .append(stores + " ").setForegroundColor(Color.parseColor("#FC4260"))
                        .append("家 ")
                        .append(parts + " ").setForegroundColor(Color.parseColor("#FC4260"))
                        .append("件")
                        .into(tvIsallCheck);

                // setChecked here only mirrors the list state; it is the checkbox's own click
                // handler that pushes a new state into the list.
                checkbox.setChecked(isAllChecked);
                tvCancleSelect.setVisibility(stores > 0 ? View.VISIBLE : View.GONE);
            }
        });

        // A key listener sees both the down and the up event of one press; reacting only to
        // ACTION_UP runs one search per Enter press.
        etGoodsInfo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // search by store name when Enter is released
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if(event.getAction() == KeyEvent.ACTION_UP){
                        String trim = etGoodsInfo.getText().toString().trim();
                        takeGoodsDesignateList.setStoreNameStr(trim);
                        takeGoodsDesignateList.refresh();
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // normal handling after the search starts.
                return false;
            }
        });
    }

    @Override
    protected void setupStatusBar()
    {
        super.setupStatusBar();
        // Runs after the base status bar setup, so this color replaces whatever the base class
        // applied.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Sends a re-delivered intent to the same parsing hook as a fresh start; that hook is
        // empty here.
        onParseIntent(intent);
    }

    @Override
    protected void onParseIntent(Intent intent) {
    }

    @Override
    protected void onSaveState(Bundle outState) {
    }


    /**
     * Single handler for the seven clickable views, dispatched on view id.
     */
    @OnClick({R.id.tv_sortbutton, R.id.tv_sortbutton_tag, R.id.checkbox, R.id.tv_sortbutton1, R.id.tv_sortbutton2, R.id.tv_cancle_select, R.id.btn_designate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sortbutton:
                showFilterMenu(tvSortbutton);
                break;
            // CompoundButton toggles its state before click listeners run, so isChecked() already
            // holds the new value being pushed to the list.
            case R.id.checkbox:
                takeGoodsDesignateList.setAllChecked(checkbox.isChecked());
                break;
            // Clears both the checkbox and every row; if the list then reports 0 stores, the
            // statistics callback hides this link again.
            case R.id.tv_cancle_select:
                checkbox.setChecked(false);
                takeGoodsDesignateList.setAllChecked(false);
                break;
            // Passes the counts last reported by the statistics callback, not a fresh count.
            case R.id.btn_designate:
                takeGoodsDesignateList.showDesignateDialog(storeCount,goodsCount);
                break;
            case R.id.tv_sortbutton_tag:
                showLabelPopup(tvSortbuttonTag);
                break;
            // The two sort buttons act as a toggle pair: tapping the active one clears sorting,
            // and tapping the other makes it the only selected one. E.g. with button 1 active on
            // labelName, tapping button 2 greys button 1, sorts by storeArea and colors button 2
            // blue; tapping button 2 again sets the sort field to null.
            case R.id.tv_sortbutton2:
                if (tvSortbutton2.isSelected()) {
                    takeGoodsDesignateList.setSortField(null);
                    tvSortbutton2.setSelected(false);
                } else {
                    tvSortbutton1.setSelected(false);
                    tvSortbutton2.setSelected(true);
                    tvSortbutton1.setTitleColor(getResources().getColor(R.color.color_333333));
                    takeGoodsDesignateList.setSortField("storeArea");
                }
                // The color is read from the final selection state, so both branches share this
                // one line.
                tvSortbutton2.setTitleColor(tvSortbutton2.isSelected() ? getResources().getColor(R.color.color_blue) : getResources().getColor(R.color.color_333333));
                takeGoodsDesignateList.refresh();
                break;
            case R.id.tv_sortbutton1:
                if (tvSortbutton1.isSelected()) {
                    takeGoodsDesignateList.setSortField(null);
                    tvSortbutton1.setSelected(false);
                } else {
                    tvSortbutton1.setSelected(true);
                    tvSortbutton2.setSelected(false);
                    tvSortbutton2.setTitleColor(getResources().getColor(R.color.color_333333));
                    takeGoodsDesignateList.setSortField("labelName");
                }
                tvSortbutton1.setTitleColor(tvSortbutton1.isSelected() ? getResources().getColor(R.color.color_blue) : getResources().getColor(R.color.color_333333));
                takeGoodsDesignateList.refresh();
                break;
        }
    }

    /**
     * Popup menu that sets the list's match-goods filter: the pending item maps to 0 and the
     * soldout item to 2, while any other item leaves that filter unchanged but still resets the
     * rest.
     */
    private void showFilterMenu(SortButton button) {
        PopupMenu menu = new PopupMenu(this, button);
        menu.getMenuInflater().inflate(R.menu.pending_filter_menu2, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                button.setTitle(item.getTitle());
                if (item.getItemId() == R.id.pending) {
                    takeGoodsDesignateList.setIsMatchGoods(0);
                } else if (item.getItemId() == R.id.soldout) {
                    takeGoodsDesignateList.setIsMatchGoods(2);
                }
                // Any filter choice clears sorting and the supplier-label filter, greys both sort
                // buttons and restores the tag button's default title, so the refresh shows the
                // new filter unsorted and unlabelled.
                tvSortbutton1.setSelected(false);
                tvSortbutton2.setSelected(false);
                tvSortbutton1.setTitleColor(getResources().getColor(R.color.color_333333));
                tvSortbutton2.setTitleColor(getResources().getColor(R.color.color_333333));
                takeGoodsDesignateList.setSortField(null);
                tvSortbuttonTag.setTitle("供应商标签");
                takeGoodsDesignateList.setLabelName(null);
                takeGoodsDesignateList.refresh();
                return false;
            }
        });
        menu.show();
    }

    /**
     * Fetches label names anew on each tap and shows them in a drop-down under the tag button; an
     * empty list shows nothing and changes no filter.
     */
    private void showLabelPopup(final SortButton view) {
        ZData.createMiner(StowageMiners.class)
                .fetchLabelNames(new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The result is handled on the UI thread because it touches views and the
                        // popup.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<String> labelNames = ((StowageMiners.ListLabelNameEntity)
                                        dataMiner.getResponse()).getData();
                                if (ListUtil.isNotEmptyList(labelNames)) {
                                    // The popup and its dismiss listener are created once and
                                    // reused on later taps, so the listener is attached only once.
                                    if (storeTagPopup == null) {
                                        storeTagPopup = SelectStoreTagPopupView.createPopup(TakeGoodsDesignateActivity.this);
                                        storeTagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                            @Override
                                            public void onDismiss() {
                                                // A dismiss without a pick yields null and leaves
                                                // the current label filter and title as they are.
                                                String tagName = storeTagPopup.getSelectedTag();
                                                if (tagName != null) {
                                                    tvSortbuttonTag.setTitle(tagName);
                                                    takeGoodsDesignateList.setLabelName(tagName);
                                                    takeGoodsDesignateList.refresh();
                                                }
                                            }
                                        });
                                    }
                                    storeTagPopup.setTags(labelNames);
                                    // Clears the previous pick before showing, so an old tag is
                                    // not applied again when this showing is dismissed without a
                                    // choice.
                                    storeTagPopup.selectedTag = null;
                                    storeTagPopup.showAsDropDown(view, 0, 0);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // A failed fetch shows no popup and changes no filter.
                        return false;
                    }
                })
                .execute();
    }
}
