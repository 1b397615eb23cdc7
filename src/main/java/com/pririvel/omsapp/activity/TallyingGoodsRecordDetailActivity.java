/*
 * Shows the details of one tallying-goods record and lets the user choose which field the detail
 * view shows for each item. createIntent stores the record model as an extra, and onParseIntent
 * reads it back under the same key. onCreate binds the views, sets show type 1 and hands the model
 * to the detail view. Tapping the label opens a single-select popup of three show types, which is
 * built once and then reused. When the popup closes, the chosen type goes to the detail view and
 * the label text is updated.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.TallyingGoodsRecordModel;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.tallyinggoods.TallyingGoodsRecordDetailView;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

public class TallyingGoodsRecordDetailActivity extends TitleBarActivity {

    @BindView(R.id.tallying_goods_record_detail_view)
    TallyingGoodsRecordDetailView tallyingGoodsRecordDetailView;
    @BindView(R.id.tv_select_show_type)
    TextView tvSelectShowType;
    TallyingGoodsRecordModel tallyingGoodsRecordModel;
    private OrderTypeFilterPopupView typeFilterPopup;

    /**
     * The extra key must match the one onParseIntent reads with getSerializableExtra, so the model
     * travels as a Serializable.
     */
    public static Intent createIntent(Context context, TallyingGoodsRecordModel tallyingGoodsRecordModel) {
        Intent intent = new Intent(context, TallyingGoodsRecordDetailActivity.class);
        intent.putExtra("tallyingGoodsRecordModel",tallyingGoodsRecordModel);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // Gives null if the extra is absent, and the cast fails if a value of another type was
        // stored under this key.
        tallyingGoodsRecordModel = (TallyingGoodsRecordModel) intent.getSerializableExtra("tallyingGoodsRecordModel");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tallying_goods_record_detail);
        setTitle("点货记录详情");
        ButterKnife.bind(this);
        // Type 1 is the first popup entry, which starts checked, so the view and the popup agree
        // before the user picks anything.
        tallyingGoodsRecordDetailView.setShowType(1);
        tallyingGoodsRecordDetailView.setRequestData(tallyingGoodsRecordModel);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @OnClick(R.id.tv_select_show_type)
    public void onViewClicked() {
        showTypeFilterPopup();
    }

    /**
     * The popup and its three-item list are built only on the first tap; later taps show the same
     * instance again.
     */
    private void showTypeFilterPopup() {
        if (typeFilterPopup == null) {
            ArrayList<FiltrateTypeModel> typeList = new ArrayList<>();
            FiltrateTypeModel typeItem = new FiltrateTypeModel();
            typeItem.setTypeStr("唯一码");
            typeItem.setType(1);
            typeItem.setCheck(true);
            typeList.add(typeItem);
            FiltrateTypeModel typeItem2 = new FiltrateTypeModel();
            typeItem2.setTypeStr("店铺订单号");
            typeItem2.setType(2);
            typeList.add(typeItem2);
            FiltrateTypeModel typeItem3 = new FiltrateTypeModel();
            typeItem3.setTypeStr("外部商品标签");
            typeItem3.setType(3);
            typeList.add(typeItem3);
            typeFilterPopup = OrderTypeFilterPopupView.create(this);
            typeFilterPopup.setData(typeList);
            typeFilterPopup.setSingleSelect(true);
            // The choice takes effect when the popup is dismissed, not when an item is tapped; if
            // getSelectedType returns null, the view and the label stay as they were.
            typeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = typeFilterPopup.getSelectedType();
                    if (selectedType != null) {
                        tallyingGoodsRecordDetailView.setShowType(selectedType.getType());
                        tvSelectShowType.setText("商品详情展示字段："+selectedType.getTypeStr());
                    }
                }
            });
        }
        // Anchored directly below the label with zero offset, on every tap.
        typeFilterPopup.showAsDropDown(tvSelectShowType, 0, 0);
    }
}
