/*
 * Shows the after-sale scan registration settings as a list of switches under two headings, and
 * writes the whole configuration back to the server after every change. onCreate attaches the
 * adapter and calls loadSetting. loadSetting fetches the stored JSON saved under the name
 * FSPAfterSaleScanSetting with scope 1, and passes the parsed object, or null, to bindSetting,
 * which builds twelve rows. Each switch toggle or refund-type check updates its row's view model,
 * then calls saveSetting. saveSetting rebuilds a full settings object from the adapter's rows,
 * uploads it, and on success posts an FSPAfterSaleScanSettingEvent on the EventBus. The adapter's
 * row list is the one piece of state shared by loading, editing and saving.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.FSPAfterSaleScanSettingEvent;
import com.pririvel.omsapp.model.FSPAfterSaleScanSetting;
import com.pririvel.omsapp.model.FSPAfterSaleScanSettingViewModel;
import com.pririvel.omsapp.model.FSPSettingModel;
import com.pririvel.omsapp.service.FSPAfterSaleScanMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout must contain rcv_setting, because onCreate attaches the adapter to it right after
 * binding.
 */
public class FSPAfterSaleScanSettingActivity extends TitleBarActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.rcv_setting)
    ZRecyclerView rcvSetting;

    /**
     * Holds the setting rows, and its data list is also what saveSetting reads back, so the view
     * models are the live editing state. Heading rows show only a name. Switch rows show a name
     * and a switch, plus an optional tip icon, and the refund row also has a block of four
     * refund-type checks.
     */
    RecyclerViewBaseAdapter<FSPAfterSaleScanSettingViewModel, SimpleViewHolder> settingAdapter = new
            RecyclerViewBaseAdapter<FSPAfterSaleScanSettingViewModel, SimpleViewHolder>() {

                @Override
                protected int getDataViewType(int position) {
                    // The row's own view type lets createDataViewHolder pick between the heading
                    // layout and the switch-row layout.
                    FSPAfterSaleScanSettingViewModel viewModel = getItem(position);
                    return viewModel.getViewType();
                }

                @Override
                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                    // Any type other than TYPE_TITLE falls through to the switch-row layout.
                    if (viewType == FSPAfterSaleScanSettingViewModel.TYPE_TITLE) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(),
                                R.layout.item_after_scale_scan_set_title, null));
                    } else {
                        return new SimpleViewHolder(View.inflate(parent.getContext(),
                                R.layout.item_after_scale_scan_set, null));
                    }
                }

                @Override
                protected void bindData(SimpleViewHolder holder,
                                        final FSPAfterSaleScanSettingViewModel model, int position) {
                    // Heading rows only need their text set; none of the switch logic below
                    // applies to them.
                    if (model.getViewType() == FSPAfterSaleScanSettingViewModel.TYPE_TITLE) {
                        TextView tv_title = (TextView) ViewUtil.findChildViewById
                                (holder.itemView, R.id.tv_title);
                        tv_title.setText(model.getName());
                    } else {
                        TextView tv_title = (TextView) ViewUtil.findChildViewById
                                (holder.itemView, R.id.tv_title);
                        ImageView iv_tip = (ImageView) ViewUtil.findChildViewById
                                (holder.itemView, R.id.iv_tip);
                        // Declared final so the dialog and switch listeners created below can
                        // reach it.
                        final SwitchButton btn_switch = (SwitchButton) ViewUtil
                                .findChildViewById
                                        (holder.itemView, R.id.btn_switch);
                        final View rl_child = ViewUtil.findChildViewById(holder.itemView, R.id
                                .rl_child);
                        tv_title.setText(model.getName());
                        // Holders are recycled, so every visible state and listener of the row is
                        // reset here from the current model rather than kept from an earlier bind.
                        btn_switch.setChecked(model.isOpen());
                        // Only the submitToRefundment row shows the refund-type block, and only
                        // while its switch is on. Every other row hides the block explicitly,
                        // because a recycled holder may have shown it before.
                        if (StringUtil.equalsNullSafe(model.getConfigType(), "submitToRefundment")) {
                            rl_child.setVisibility(model.isOpen() ? View.VISIBLE : View.GONE);

                            final CheckedTextView ct_goods_no_error = (CheckedTextView) ViewUtil
                                    .findChildViewById
                                            (holder.itemView, R.id.ct_goods_no_error);
                            final CheckedTextView ct_has_inferior_goods = (CheckedTextView)
                                    ViewUtil.findChildViewById
                                            (holder.itemView, R.id.ct_has_inferior_goods);
                            final CheckedTextView ct_goods_more = (CheckedTextView) ViewUtil
                                    .findChildViewById(holder.itemView, R.id.ct_goods_more);
                            final CheckedTextView ct_part_receive = (CheckedTextView) ViewUtil
                                    .findChildViewById
                                            (holder.itemView, R.id.ct_part_receive);

                            // A check is on when its code is in the model's child list: 0 for
                            // ct_goods_no_error, 1 for ct_has_inferior_goods, 2 for ct_goods_more
                            // and 3 for ct_part_receive. For example, a child list of [1, 3]
                            // checks the second and fourth boxes.
                            ct_goods_no_error.setChecked(ListUtil.containsItem(model.getChild(),
                                    0));
                            ct_has_inferior_goods.setChecked(ListUtil.containsItem(model.getChild
                                    (), 1));
                            ct_goods_more.setChecked(ListUtil.containsItem(model.getChild(), 2));
                            ct_part_receive.setChecked(ListUtil.containsItem(model.getChild(), 3));

                            // A CheckedTextView does not toggle itself on click, so each handler
                            // flips its own box first. It then passes all four current states, so
                            // onRefundTypeChanged rebuilds the whole code list instead of patching
                            // one code.
                            ct_goods_no_error.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ct_goods_no_error.setChecked(!ct_goods_no_error.isChecked());
                                    onRefundTypeChanged(model, ct_goods_no_error.isChecked(),
                                            ct_has_inferior_goods.isChecked(),
                                            ct_goods_more
                                                    .isChecked(), ct_part_receive.isChecked());
                                }
                            });
                            ct_has_inferior_goods.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ct_has_inferior_goods.setChecked(!ct_has_inferior_goods
                                            .isChecked());
                                    onRefundTypeChanged(model, ct_goods_no_error.isChecked(),
                                            ct_has_inferior_goods.isChecked(),
                                            ct_goods_more
                                                    .isChecked(), ct_part_receive.isChecked());
                                }
                            });
                            ct_goods_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ct_goods_more.setChecked(!ct_goods_more.isChecked());
                                    onRefundTypeChanged(model, ct_goods_no_error.isChecked(),
                                            ct_has_inferior_goods.isChecked(),
                                            ct_goods_more
                                                    .isChecked(), ct_part_receive.isChecked());
                                }
                            });
                            ct_part_receive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ct_part_receive.setChecked(!ct_part_receive.isChecked());
                                    onRefundTypeChanged(model, ct_goods_no_error.isChecked(),
                                            ct_has_inferior_goods.isChecked(),
                                            ct_goods_more
                                                    .isChecked(), ct_part_receive.isChecked());
                                }
                            });
                        } else {
                            rl_child.setVisibility(View.GONE);
                        }
                        // Only the wholeGoodsNumSubmit row gets the tip icon. Tapping it shows a
                        // toast warning about turning this on together with the auto-filled unpack
                        // count (inputGoodsNum).
                        if (StringUtil.equalsNullSafe(model.getConfigType(), "wholeGoodsNumSubmit"))
                        {
                            iv_tip.setVisibility(View.VISIBLE);
                            iv_tip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ToastUtil.showToast(FSPAfterSaleScanSettingActivity.this,
                                            "该功能不建议与自动填充拆包数量同时开启，若同时开启扫描快递后直接收货，容易造成资损");
                                }
                            });
                        } else {
                            iv_tip.setVisibility(View.GONE);
                        }
                        // This listener replaces any listener attached by an earlier bind of the
                        // same holder, so it always acts on this row's model.
                        btn_switch.setOnCheckedChangeListener(new SwitchButton
                                .OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                                // Turning wholeGoodsNumSubmit on needs confirmation: the model
                                // changes and is saved only when OK is pressed. Turning it off
                                // saves at once.
                                if (StringUtil.equalsNullSafe(model.getConfigType(),
                                        "wholeGoodsNumSubmit")) {
                                    if (isChecked) {
                                        ZAlertDialog alertDialog = ZAlertDialog.create
                                                (FSPAfterSaleScanSettingActivity.this);
                                        // The dialog is not cancelable, so the only ways out are
                                        // OK, which saves, or Cancel, which reverts the switch.
                                        alertDialog.setCancelable(false);
                                        alertDialog.addMessage("开启后，拆包数量≥申请退货数量时自动收货与自动填充拆包数量配置同时开启存在立即退款风险，请慎用！")
                                                .setOkListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        model.setOpen(isChecked);
                                                        saveSetting();
                                                    }

                                                }).setCancelListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Puts the switch back so it matches the model,
                                                // which was never changed.
                                                btn_switch.setChecked(!isChecked);
                                            }
                                        }).show();
                                    } else {
                                        model.setOpen(isChecked);
                                        saveSetting();
                                    }
                                } else {
                                    // Switching submitToPrint on only adds a reminder toast to
                                    // check the printer connection in the printer settings; the
                                    // save below happens either way.
                                    if (StringUtil.equalsNullSafe(model.getConfigType(),
                                            "submitToPrint")) {
                                        if (isChecked) {
                                            ToastUtil.showToast(FSPAfterSaleScanSettingActivity
                                                    .this, "请到打印机设置中确认打印机已连接后进行打印");
                                        }
                                    }
                                    // Every row except wholeGoodsNumSubmit applies and saves the
                                    // new value immediately.
                                    model.setOpen(isChecked);
                                    saveSetting();
                                }
                                // The block's visibility is read from the model after the update,
                                // so the refund-type checks appear or disappear with the refund
                                // switch.
                                if (StringUtil.equalsNullSafe(model.getConfigType(),
                                        "submitToRefundment")) {
                                    rl_child.setVisibility(model.isOpen() ? View.VISIBLE : View
                                            .GONE);
                                }

                            }
                        });
                    }
                }

            };


    /**
     * Carries no extras, which matches the empty onParseIntent.
     */
    public static Intent getAfterSaleScanSettingIntent(Context context) {
        Intent intent = new Intent(context, FSPAfterSaleScanSettingActivity.class);
        return intent;
    }

    /**
     * 退货类型的选择
     */
    private void onRefundTypeChanged(FSPAfterSaleScanSettingViewModel model,
                                     boolean ct_goods_no_error, boolean ct_has_inferior_goods,
                                     boolean ct_goods_more, boolean ct_part_receive) {
        // Codes are added in a fixed ascending order, whichever box was clicked. For example,
        // ct_goods_no_error and ct_goods_more checked gives [0, 2], and no boxes checked gives an
        // empty list.
        ArrayList<Integer> itemValues = new ArrayList<>();
        if (ct_goods_no_error) {
            itemValues.add(0);
        }
        if (ct_has_inferior_goods) {
            itemValues.add(1);
        }
        if (ct_goods_more) {
            itemValues.add(2);
        }
        if (ct_part_receive) {
            itemValues.add(3);
        }
        // The refund row's child list is replaced as a whole, and then the complete configuration
        // is saved.
        model.setChild(itemValues);
        saveSetting();
    }

    /**
     * The name and scope must match the ones saveSetting writes, otherwise saved values would not
     * be read back here.
     */
    private void loadSetting() {
        ArrayMap<String, Object> settingParams = new ArrayMap<>();
        settingParams.put("name", "FSPAfterSaleScanSetting");
        settingParams.put("scope", 1);

        ZData.createMiner(FSPAfterSaleScanMiners.class)
                .getSettingConfig(settingParams, new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        // The result is handled on the UI thread because bindSetting replaces the
                        // adapter data.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPSettingModel model =
                                        ((FSPAfterSaleScanMiners.GetSettingEntity) miner.getResponse()).getData();
                                FSPAfterSaleScanSetting setting = null;
                                // Only a non-empty string that passes the JSON check is parsed.
                                // Otherwise setting stays null and bindSetting uses its defaults.
                                if (StringUtil.isNotEmpty(model.getParam()) && Utils
                                        .isJson(model.getParam())) {
                                    setting = ZJson.parseObject(model.getParam(),
                                            FSPAfterSaleScanSetting.class);
                                }
                                bindSetting(setting);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // Nothing is bound on error, so the list stays empty.
                        return false;
                    }
                }).execute();
    }

    /**
     * Builds the rows in a fixed order: one heading, five display switches, a second heading, then
     * five operation switches. With a null setting, showStoreName and submitToPrint start on and
     * all other switches start off. Each row's key string is what saveSetting matches on, so a key
     * renamed here must also be renamed there.
     */
    private void bindSetting(FSPAfterSaleScanSetting setting) {
        ArrayList<FSPAfterSaleScanSettingViewModel> dataList = new ArrayList<>();

        //add item title
        FSPAfterSaleScanSettingViewModel itemInfo = new
                FSPAfterSaleScanSettingViewModel("扫描登记信息展示", FSPAfterSaleScanSettingViewModel.TYPE_TITLE);

        //add item - showStoreName
        FSPAfterSaleScanSettingViewModel showStoreName = new
                FSPAfterSaleScanSettingViewModel("扫描登记展示店铺名称", "showStoreName",
                setting == null ? true : setting.isShowStoreName(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL);

        //add item - showOutOrderSn
        FSPAfterSaleScanSettingViewModel showOutOrderSn = new
                FSPAfterSaleScanSettingViewModel("扫描登记展示店铺订单号", "showOutOrderSn",
                setting == null ? false : setting.isShowOutOrderSn(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL);

        //add item - showReason
        FSPAfterSaleScanSettingViewModel showReason = new
                FSPAfterSaleScanSettingViewModel("扫描登记展示售后原因", "showReason",
                setting == null ? false : setting.isShowReason(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL);


        //add item - showSellerRemarks
        FSPAfterSaleScanSettingViewModel showSellerRemarks = new
                FSPAfterSaleScanSettingViewModel("扫描登记展示卖家备注", "showSellerRemarks",
                setting == null ? false : setting.isShowSellerRemarks(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL);

        //add item - showRefundRemarks
        FSPAfterSaleScanSettingViewModel showRefundRemarks = new
                FSPAfterSaleScanSettingViewModel("扫描登记展示退货备注", "showRefundRemarks",
                setting == null ? false : setting.isShowRefundRemarks(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL);

        //add item title
        FSPAfterSaleScanSettingViewModel operationInfo = new
                FSPAfterSaleScanSettingViewModel("扫描登记操作", FSPAfterSaleScanSettingViewModel.TYPE_TITLE);

        //add item - inputGoodsNum
        FSPAfterSaleScanSettingViewModel inputGoodsNum = new
                FSPAfterSaleScanSettingViewModel("自动填充拆包数量", "inputGoodsNum",
                setting == null ? false : setting.isInputGoodsNum(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL);

        //add item - wholeGoodsNumSubmit
        FSPAfterSaleScanSettingViewModel wholeGoodsNumSubmit = new
                FSPAfterSaleScanSettingViewModel("完全拆包自动确认收货",
                "wholeGoodsNumSubmit",
                setting == null ? false : setting.isWholeGoodsNumSubmit(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL);

        //add item - submitToCreateRefundMenu
        FSPAfterSaleScanSettingViewModel submitToCreateRefundMenu = new
                FSPAfterSaleScanSettingViewModel("收货确认换货单", "submitToCreateRefundMenu",
                setting == null ? false : setting.isSubmitToCreateRefundMenu(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL);

        //add item - submitToRefundment
        FSPAfterSaleScanSetting.SubmitToRefundment submitToRefundment =
                setting == null ? null : setting.getSubmitToRefundment();
        // The refund row also carries the stored type list as its child, which is null when no
        // refund settings were stored.
        FSPAfterSaleScanSettingViewModel isSubmitToRefundment = new
                FSPAfterSaleScanSettingViewModel("确认收货自动退款", "submitToRefundment",
                submitToRefundment == null ? false : submitToRefundment.isOpen(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL,
                submitToRefundment != null ? submitToRefundment.getType() : null);

        //add item - submitToPrint
        FSPAfterSaleScanSettingViewModel isSubmitToPrint = new
                FSPAfterSaleScanSettingViewModel("确认收货后自动打印退货标签", "submitToPrint",
                setting == null ? true : setting.isSubmitToPrint(), FSPAfterSaleScanSettingViewModel.TYPE_NORMAL);


        // The order of these adds is the on-screen order; saveSetting matches rows by key, so it
        // does not depend on this order.
        dataList.add(itemInfo);
        dataList.add(showStoreName);
        dataList.add(showOutOrderSn);
        dataList.add(showReason);
        dataList.add(showSellerRemarks);
        dataList.add(showRefundRemarks);
        dataList.add(operationInfo);
        dataList.add(inputGoodsNum);
        dataList.add(wholeGoodsNumSubmit);
        dataList.add(submitToCreateRefundMenu);
        dataList.add(isSubmitToRefundment);
        dataList.add(isSubmitToPrint);

        // Replaces any previous rows and refreshes the list.
        settingAdapter.setDataAndNotify(dataList);
    }

    /**
     * Starts from a new settings object and fills it from every row, so each save sends the
     * complete configuration rather than just the changed field.
     */
    private void saveSetting() {
        final FSPAfterSaleScanSetting setting = new FSPAfterSaleScanSetting();
        for (FSPAfterSaleScanSettingViewModel item : settingAdapter.getDataList()) {
            // Null rows are skipped. A row whose key matches none of the branches adds nothing to
            // the saved object.
            if (item != null) {
                if (StringUtil.equalsNullSafe("showStoreName", item.getConfigType())) {
                    //展示店铺名称
                    setting.setShowStoreName(item.isOpen());
                } else if (StringUtil.equalsNullSafe("showOutOrderSn", item.getConfigType())) {
                    //展示店铺订单号
                    setting.setShowOutOrderSn(item.isOpen());
                } else if (StringUtil.equalsNullSafe("showReason", item.getConfigType())) {
                    //展示售后原因
                    setting.setShowReason(item.isOpen());
                } else if (StringUtil.equalsNullSafe("showSellerRemarks", item.getConfigType())) {
                    //展示卖家备注
                    setting.setShowSellerRemarks(item.isOpen());
                } else if (StringUtil.equalsNullSafe("showRefundRemarks", item.getConfigType())) {
                    //展示退货备注
                    setting.setShowRefundRemarks(item.isOpen());
                } else if (StringUtil.equalsNullSafe("inputGoodsNum", item.getConfigType())) {
                    //自动填充拆包数量
                    setting.setInputGoodsNum(item.isOpen());
                } else if (StringUtil.equalsNullSafe("wholeGoodsNumSubmit", item.getConfigType())) {
                    //完全拆包自动确认收货
                    setting.setWholeGoodsNumSubmit(item.isOpen());
                } else if (StringUtil.equalsNullSafe("submitToCreateRefundMenu", item
                        .getConfigType())) {
                    //收货确认换货单
                    setting.setSubmitToCreateRefundMenu(item.isOpen());
                } else if (StringUtil.equalsNullSafe("submitToRefundment", item.getConfigType())) {
                    //确认收货自动退款
                    FSPAfterSaleScanSetting.SubmitToRefundment submitToRefundment = new
                            FSPAfterSaleScanSetting.SubmitToRefundment();
                    // The refund entry always gets a non-null type list, which is empty when the
                    // row's child list is null or empty. For example, a child list of [0, 3] is
                    // copied as [0, 3].
                    submitToRefundment.setOpen(item.isOpen());
                    ArrayList<Integer> types = new ArrayList<>();
                    if (ListUtil.isNotEmptyList(item.getChild())) {
                        types.addAll(item.getChild());
                    }
                    submitToRefundment.setType(types);
                    setting.setSubmitToRefundment(submitToRefundment);
                } else if (StringUtil.equalsNullSafe("submitToPrint", item.getConfigType())) {
                    //确认收货自动打印退货标签
                    setting.setSubmitToPrint(item.isOpen());
                }
            }
        }

        // Same name and scope as loadSetting; param holds the whole setting serialized as JSON.
        ArrayMap<String, Object> settingParams = new ArrayMap<>();
        settingParams.put("name", "FSPAfterSaleScanSetting");
        settingParams.put("param", ZJson.toJson(setting));
        settingParams.put("scope", 1);

        ZData.createMiner(FSPAfterSaleScanMiners.class)
                .saveOrUpdateSettingConfig(settingParams, new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        // The event is posted on the UI thread only after the server accepts the
                        // save, and it carries the same object that was sent.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPAfterSaleScanSettingEvent fspAfterSaleScanSettingEvent = new
                                        FSPAfterSaleScanSettingEvent(setting);
                                EventBus.getDefault().post(fspAfterSaleScanSettingEvent);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // On failure no event is posted, and the on-screen switches keep their new
                        // state because the models were already changed.
                        return false;
                    }
                }).execute();
    }

    /**
     * The order matters. The layout is set first, then bind fills rcvSetting, then the adapter is
     * attached, and finally loadSetting's callback fills the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_after_sale_scan_setting);
        setTitle("扫描登记设置");
        ButterKnife.bind(this);

        rcvSetting.setAdapter(settingAdapter);
        RecyclerViewUtil.setupVerticalDivided(rcvSetting, 0);

        loadSetting();
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
