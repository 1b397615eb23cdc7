package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.ReturnOfGoodsModel;
import com.pririvel.omsapp.model.SalesReturnListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.SalesReturnDialog;
import com.pririvel.omsapp.util.SettingsConfig;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 销售退货单列表
 */

public class SalesReturnListView extends PTRListDataView<SalesReturnListModel> {
    private String discountReason;
    private IsAllCheck allCheckListener;
    private boolean allChecked = false;
    public ArrayMap<String, Object> refundParams;
    public ArrayList<Map<String, Object>> selectedList;
    private ArrayList<SalesReturnListModel> salesReturnList;
    private String storeId;
    public boolean offlineRefundEnabled = true;
    private String refundAmount;
    private String returnReason;
    private int exceptionType;
    private int deductionSwitch;
    ArrayList<FiltrateTypeModel> filtrateTypes = new ArrayList<>();

    public SalesReturnListView(Context context) {
        this(context, null);
    }

    /**
     * Only one page is loaded, and createLoadMoreMiner returns null to match. Exception types are
     * prefetched here with no label so that the reject dialog can usually open the picker at once.
     */
    public SalesReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置不能加载更多
        setCanLoadMore(false);

        // 请求数据，获取异常类型
        loadAbnormalTypes(null);
    }


    //折价退货弹窗
    private void showDiscountDialog(int skuId, ArrayList<String> orderSns) {
        View convertView = View.inflate(getContext(), R.layout.discount_dialog_layout, null);
        final TextView tv_deduction_tip = (TextView) convertView.findViewById(R.id.tv_deduction_tip);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.layout);
        final EditText edit_price = (EditText) convertView.findViewById(R.id.edit_price);
        final EditText editText = (EditText) convertView.findViewById(R.id.editText);
        editText.setHint("请填写折价原因");
        final TextView tv_price_title = (TextView) convertView.findViewById(R.id.tv_price_title);
        tv_price_title.setText("折价金额：");
        final PopupWindow popup;
        final TextView tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        final TextView tv_ok = (TextView) convertView.findViewById(R.id.tv_ok);

        // set span
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("确认后这部分金额将成为");
        spannableStringBuilder.append(CharSequenceUtil.colorAll("用户的欠条金额", ColorUtil.parseColor("#fc4260")));
        spannableStringBuilder.append("，下次备货时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
        tv_deduction_tip.setText(spannableStringBuilder);
        // The IOU notice is shown only when deductionSwitch is 1. The refund dialog follows the
        // same rule.
        tv_deduction_tip.setVisibility(deductionSwitch == 1 ? View.VISIBLE : View.GONE);

        tv_title.setText("折价退货");
        popup = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        popup.showAtLocation(convertView, Gravity.CENTER, 0, 0);
        popup.showAsDropDown(convertView, 100, 100);
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        // Clearing both fields on dismiss matters because the next discount dialog starts with
        // empty inputs. Without this, a stale amount or reason could pass the empty check there.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                refundAmount = "";
                discountReason = "";
            }
        });

        addInputWatchers(edit_price, editText);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtil.isEmpty(refundAmount) || StringUtil.isEmpty(discountReason)) {
                    ToastUtil.showToastAsync(getContext(), "折价金额和退款原因不能为空");
                } else {
                    // With input limited to two decimals, 0.01 is the smallest accepted amount.
                    // "0", "0.0" and "0.00" are all rejected. The popup closes only on success, so
                    // a failed request leaves the entered values in place.
                    if (new Double(refundAmount) >= 0.01) {
                        ArrayMap<String, Object> tradeInReturnParams = new ArrayMap<>();
                        tradeInReturnParams.put("orderSns", orderSns);
                        tradeInReturnParams.put("refundAmount", refundAmount);
                        tradeInReturnParams.put("skuId", skuId);
                        tradeInReturnParams.put("tradeInReason", discountReason);
                        ZData.createMiner(AfterSaleMiners.class).tradeInReturn(tradeInReturnParams, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refresh();
                                        ToastUtil.showToastAsync(getContext(), "成功");
                                        popup.dismiss();
                                    }
                                });

                            }

                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
                    } else {
                        ToastUtil.showToastAsync(getContext(), "输入金额不能为0");
                    }
                }
            }
        });
    }

    //退货弹窗
    private void showRefundDialog(final ArrayMap<String, Object> refundParams, BigDecimal refundAmount) {
        SalesReturnDialog.Builder builder = new SalesReturnDialog.Builder(getContext());
        builder.setContent("退款金额：" + refundAmount);
        builder.setTitle("退货");
        if (deductionSwitch == 1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("确认后这部分金额将成为");
            spannableStringBuilder.append(CharSequenceUtil.colorAll("用户的欠条金额", ColorUtil.parseColor("#fc4260")));
            spannableStringBuilder.append("，下次备货时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
            builder.setTip(spannableStringBuilder);
        }

        builder.setOkButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ZData.createMiner(AfterSaleMiners.class).returnOfGoods(refundParams, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ReturnOfGoodsModel returnOfGoodsModel = ((AfterSaleMiners.ReturnOfGoodsEntity) miner.getResponse()).getData();
                                if (returnOfGoodsModel != null) {
                                    // Code 1 from the server means the storage fee exceeds the
                                    // refund. It gets a warning and no refresh. Any other code
                                    // counts as success. A null payload shows nothing at all.
                                    if (returnOfGoodsModel.getCode() == 1) {
                                        showStorageFeeWarning();
                                    } else {
                                        ToastUtil.showToastAsync(getContext(), "成功");
                                        refresh();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
                // The dialog closes as soon as the request is sent, without waiting for the
                // result. The outcome is reported only through the callbacks above.
                dialog.dismiss();
            }
        });
        builder.setCancelButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showStorageFeeWarning() {
        ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addMessage("商品的仓储服务费高于商品退货金额，请与用户确认后再重新发起退货！")
                .hideCancelButton()
                .show();
    }

    //拒退弹窗
    private void showRejectDialog(final ArrayList<Map<String, Object>> items) {
        View convertView = View.inflate(getContext(), R.layout.edittext_dialog_layout, null);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.layout);
        final TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        final EditText editText = (EditText) convertView.findViewById(R.id.editText);
        // The last exception type used is prefilled, but only when both a name and a type other
        // than -1 were saved. Otherwise the label keeps its initial text and exceptionType keeps
        // its current value.
        if (!SettingsConfig.getInstance(getContext()).getAppDataSetting().getExceptionName().isEmpty() && SettingsConfig.getInstance(getContext()).getAppDataSetting().getExceptionType() != -1) {
            tv_name.setText(SettingsConfig.getInstance(getContext()).getAppDataSetting().getExceptionName());
            exceptionType = SettingsConfig.getInstance(getContext()).getAppDataSetting().getExceptionType();
        }
        final TextView tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
        final TextView tv_ok = (TextView) convertView.findViewById(R.id.tv_ok);

        tv_title.setText("拒退");
        final PopupWindow popup = new PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.showAtLocation(convertView, Gravity.CENTER, 0, 0);
        popup.showAsDropDown(convertView, 100, 100);
        popup.setOutsideTouchable(false);
        popup.setFocusable(true);
        linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Exception types are fetched lazily if the prefetch from the constructor has not
                // filled the list yet. Once loaded, the picker opens directly.
                if (ListUtil.isEmptyList(filtrateTypes)) {
                    loadAbnormalTypes(tv_name);
                } else {
                    showFiltrateTypePopup(tv_name);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submitting is blocked while the label still holds the placeholder prompt, so a
                // type must have been chosen or prefilled.
                if (tv_name.getText().toString().contains("请选择异常类型")) {
                    ToastUtil.showToastAsync(getContext(), "清先选择异常类型");
                } else {
                    returnReason = editText.getText().toString();
                    ArrayMap<String, Object> refuseParams = new ArrayMap<>();
                    refuseParams.put("list", items);
                    refuseParams.put("returnReason", returnReason);
                    refuseParams.put("type", exceptionType);
                    ZData.createMiner(AfterSaleMiners.class).refuseReturnDetails(refuseParams, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner miner) {
                            // The chosen type and its label are saved only after a successful
                            // refusal. The next reject dialog prefills them from here.
                            SettingsConfig.getInstance(getContext()).getAppDataSetting().setExceptionType(exceptionType);
                            SettingsConfig.getInstance(getContext()).getAppDataSetting().setExceptionName(tv_name.getText()+"");
                            refresh();
                            ToastUtil.showToastAsync(getContext(), "拒退成功");
                        }

                        @Override
                        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    }).execute();
                    popup.dismiss();
                }
            }
        });
    }

    private void loadAbnormalTypes(final TextView tvName) {
        ZData.createMiner(AfterSaleMiners.class).getAbnormalType(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keys arrive as strings and are parsed to int type codes. Entries are
                        // appended without clearing, so the list accumulates across calls. An
                        // empty or null result adds nothing, but the picker still opens when a
                        // label was given.
                        ArrayMap<String, String> abnormalTypes = ((AfterSaleMiners.AbnormalTypeEntity) miner.getResponse()).getData();
                        if (abnormalTypes != null && abnormalTypes.size() > 0) {
                            for (int i = 0; i < abnormalTypes.size(); i++) {
                                String key = abnormalTypes.keyAt(i);
                                String value = abnormalTypes.valueAt(i);
                                FiltrateTypeModel typeModel = new FiltrateTypeModel(NumberUtil.parseInt(key), value);
                                filtrateTypes.add(typeModel);
                            }
                        }
                        // A null label means a background prefetch, so no picker is shown.
                        if (tvName != null) {
                            showFiltrateTypePopup(tvName);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    private void addInputWatchers(EditText priceEdit, EditText reasonEdit) {
        priceEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //文本改变之前执行
                Log.i("Corwin", "内容改变之前调用:" + s);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                Log.i("Corwin", "内容改变之后调用:" + s);
                if (s == null) {
                    return;
                }
                // 实时获取输入框中键入的值
                if (s.toString() != null) {
                    // refundAmount and discountReason are fields shared with the confirm handler.
                    // They are kept in step on every keystroke instead of being read from the
                    // EditTexts when the user confirms.
                    refundAmount = s.toString().trim();
                }

                // A leading point is turned into "0." by rewriting the field. setText fires this
                // watcher again, so refundAmount ends up holding the rewritten value, e.g. ".5"
                // becomes "0.5". The cursor is then moved to the end so typing continues after the
                // inserted zero.
                if (s.toString().startsWith(".")) {
                    priceEdit.setText("0" + refundAmount);
                    priceEdit.setSelection(priceEdit.getText().length());
                }

                formatDecimalInput(s);
            }
        });

        reasonEdit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                // 实时获取输入框中键入的值
                if (s.toString() != null) {
                    discountReason = s.toString().trim();
                }
            }
        });
    }

    /**
     * 格式化小数
     */
    private void formatDecimalInput(Editable s) {
        String str = s.toString();
        // The watcher calls this after every edit, so deleting one character at a time is enough
        // to keep input within bounds. With a point past index 0, a third decimal is dropped:
        // "12.345" loses index 5 and becomes "12.34". Otherwise the text is capped at 7
        // characters: "12345678" becomes "1234567". Editing s here fires the watcher again, which
        // stops once the text is within bounds.
        int pointPos = str.indexOf(".");
        if (pointPos > 0) {
            // 有小数点的
            if (str.length() - pointPos - 1 > 2) {
                // 已经有两位小数了，留下两位小数
                s.delete(pointPos + 3, pointPos + 4);
            }
        } else {
            // 没有小数点（或小数点在首位），裁剪至7位
            if (str.length() > 7) {
                s.delete(7, 8);
            }
        }
    }


    //设属性
    public void setStoreId(String id) {
        storeId = id;
    }

    public void setOfflineRefundFlag(boolean flag) {
        this.offlineRefundEnabled = flag;
    }

    public void setMap(ArrayMap<String, Object> refundP) {
        this.refundParams = refundP;
    }

    public void setList(ArrayList<Map<String, Object>> list) {
        this.selectedList = list;
    }

    public void setIsAllCheck(IsAllCheck isAllCheck) {
        this.allCheckListener = isAllCheck;
    }

    /**
     * The value set here is what applyAllChecked applies to every goods item and order.
     */
    public void setAll(boolean bol) {
        this.allChecked = bol;
    }

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    @Override
    protected RecyclerViewBaseAdapter<SalesReturnListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SalesReturnListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sales_return_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final SalesReturnListModel data, final int position) {
                if (data.getGoodsImage() != null) {
                    View view = holder.itemView;
                    view.findViewById(R.id.ll_gone).setVisibility(View.VISIBLE);
                    BigDecimal refund = new BigDecimal(0);
                    BigDecimal realRefund = new BigDecimal(0);
                    int count = 0;
                    // Totals are recomputed over the whole list on every bind. A checked goods
                    // item counts its own refund, total and real refund. An unchecked one counts
                    // only its checked orders, so no order is counted twice. This needs
                    // salesReturnList from parseData and a listener from setIsAllCheck before the
                    // first bind.
                    for (int i = 0; i < salesReturnList.size(); i++) {
                        SalesReturnListModel goodsData = salesReturnList.get(i);
                        if (goodsData.isGoodCheck()) {
                            refund = refund.add(goodsData.getRefundAmount());
                            count = count + goodsData.getTotal();
                            realRefund = realRefund.add(goodsData.getRealRefundAmount());
                        } else {
                            List<SalesReturnListModel.ApprefundListGoodsVOSBean> datas = goodsData.getApprefundListGoodsVOS();
                            if (datas != null) {
                                for (int j = 0; j < datas.size(); j++) {
                                    SalesReturnListModel.ApprefundListGoodsVOSBean m = datas.get(j);
                                    if (m.isOrderCheck()) {
                                        refund = refund.add(m.getRefundAmount());
                                        count = count + m.getRefundCount();
                                        realRefund = realRefund.add(m.getRealRefundAmount());
                                    }
                                }
                            }
                        }
                    }
                    allCheckListener.onTotalsChanged(refund, count, realRefund);
                    ZImageView imageView = (ZImageView) view.findViewById(R.id.zimg_sweep_goods);
                    // A value containing "http" is used as a full image address. Anything else is
                    // treated as a file name under the store's goods image path, built from
                    // storeId.
                    if (data.getGoodsImage().contains("http")) {
                        imageView.loadImage(data.getGoodsImage());
                    } else {
                        imageView.loadImage("http://img.store.example/store/goods/" + storeId + "/" + data.getGoodsImage());
                    }
                    TextView name = (TextView) view.findViewById(R.id.tv_good_product_name);
                    name.setText(data.getGoodsName());

                    TextView actualPayment = (TextView) view.findViewById(R.id.tv_actual_payment_price);
                    actualPayment.setText("用户实付价: ¥" + data.getRealRefundAmount());
                    // The buyer-paid price is hidden whenever a user is logged in.
                    if (LoginManager.getCurrentUser() != null) {
                        actualPayment.setVisibility(View.GONE);
                    }

                    TextView tv_good_product_num = (TextView) view.findViewById(R.id.tv_good_product_num);
                    tv_good_product_num.setText("×" + data.getTotal());

                    TextView itemData = (TextView) view.findViewById(R.id.tv_good_product_price);
                    itemData.setText(data.getTotal() + "件共计：￥" + data.getRefundAmount());

                    final TextView tv_unfold = (TextView) view.findViewById(R.id.tv_unfold);
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.linear_unfold);
                    final ZRecyclerView listView = (ZRecyclerView) view.findViewById(R.id.zRecy_list);
                    final ImageView ivOrderCheck = (ImageView) view.findViewById(R.id.selector_button);
                    TextView tv_discount_return = (TextView) view.findViewById(R.id.tv_discount_return);

                    final ZRecyclerView rcv_goods_type = (ZRecyclerView) view.findViewById(R.id.rcv_goods_type);
                    RecyclerViewUtil.setupHorizontalDivided(rcv_goods_type, 0);
                    // init type of goods
                    final ArrayList<Integer> flags = data.getGoodsFlags();
                    RecyclerViewBaseAdapter<Integer, SimpleViewHolder> typeAdapter = new RecyclerViewBaseAdapter<Integer, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                            View convertView = View.inflate(parent.getContext(), R.layout.item_goods_type, null);
                            int param_spacing = DensityUtil.dip2px(parent.getContext(), 5.0f);
                            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(param_spacing, 0, 0, 0);
                            convertView.setLayoutParams(lp);
                            return new SimpleViewHolder(convertView);
                        }

                        @Override
                        protected void bindData(SimpleViewHolder holder, Integer data, int position) {
                            TextView tv_goods_type = (TextView) holder.itemView.findViewById(R.id.tv_goods_type);
                            // Flag 1 and flag 2 get their own label and color. Other values and
                            // null leave the view as inflated.
                            if (data != null && data == 1) {
                                tv_goods_type.setText("拿货");
                                tv_goods_type.setBackgroundColor(ColorUtil.parseColor("#1100E2"));
                            } else if (data != null && data == 2) {
                                tv_goods_type.setText("档口");
                                tv_goods_type.setBackgroundColor(ColorUtil.parseColor("#ff2d51"));
                            }
                        }
                    };

                    rcv_goods_type.setAdapter(typeAdapter);
                    typeAdapter.setDataAndNotify(flags);


                    if (data.isGoodCheck()) {
                        ivOrderCheck.setImageResource(R.mipmap.pitch_on_icon);
                    } else {
                        // Binding an unchecked goods item clears the select-all flag. The flag can
                        // therefore drop while the list is merely being drawn.
                        setAll(false);
                        ivOrderCheck.setImageResource(R.mipmap.unselected_icon);
                    }
                    if (data.isOpen()) {
                        tv_unfold.setText("收起");
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        tv_unfold.setText("展开");
                        listView.setVisibility(View.GONE);
                    }
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            data.setOpen(!data.isOpen());
                            notifyDataSetChanged();
                        }
                    });
                    ivOrderCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Toggling a goods item forces all of its orders to the same state.
                            // The whole list is then re-rendered so the totals and the select-all
                            // flag follow.
                            data.setGoodCheck(!data.isGoodCheck());
                            if (data.getApprefundListGoodsVOS() != null) {
                                for (int i = 0; i < data.getApprefundListGoodsVOS().size(); i++) {
                                    data.getApprefundListGoodsVOS().get(i).setOrderCheck(data.isGoodCheck());
                                    notifyDataSetChanged();
                                }
                                notifyDataSetChanged();
                            }
                            refreshCheckState();
                            SalesReturnListView.this.adapter.notifyDataSetChanged();
                        }
                    });

                    allCheckListener.onItemChecked(allChecked, data);

                    //离线退货
                    final View divider = view.findViewById(R.id.divider);
                    TextView tv_offline_return = (TextView) view.findViewById(R.id.tv_offline_return);
                    tv_offline_return.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<SalesReturnListModel> goodsDataList = new ArrayList<>();
                            goodsDataList.add(data);
                            startOfflineReturn(goodsDataList);
                        }
                    });

                    // The offline-return action and its divider are shown or hidden together,
                    // based on the flag from setOfflineRefundFlag.
                    if (offlineRefundEnabled) {
                        divider.setVisibility(View.VISIBLE);
                        tv_offline_return.setVisibility(View.VISIBLE);
                    } else {
                        divider.setVisibility(View.GONE);
                        tv_offline_return.setVisibility(View.GONE);
                    }

                    TextView tv_refusal = (TextView) view.findViewById(R.id.tv_refusal);
                    TextView tv_return_of_goods = (TextView) view.findViewById(R.id.tv_return_of_goods);
                    tv_refusal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<Map<String, Object>> map1 = new ArrayList<Map<String, Object>>();
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            List<SalesReturnListModel.ApprefundListGoodsVOSBean> datas = data.getApprefundListGoodsVOS();
                            if (datas != null) {
                                String num2 = "";
                                for (int i = 0; i < data.getApprefundListGoodsVOS().size(); i++) {
                                    SalesReturnListModel.ApprefundListGoodsVOSBean data2 = data.getApprefundListGoodsVOS().get(i);
                                    if (data2.isOrderCheck()) {
                                        map.put("skuId", data.getSkuId());
                                        // Checked order numbers are joined with commas, e.g.
                                        // orders A1 and B2 give "A1,B2". map stays empty when no
                                        // order is checked, and that empty map is what triggers
                                        // the prompt below.
                                        num2 = num2 + (StringUtil.isNotEmpty(num2) ? ("," + data2.getOrderSn()) : data2.getOrderSn());
                                        map.put("orderSn", num2);
                                    }
                                }
                            }
                            if (map.size() == 0) {
                                ToastUtil.showToastAsync(getContext(), "请选择商品！");
                            } else {
                                map1.add(map);
                                showRejectDialog(map1);
                            }

                        }
                    });

                    tv_return_of_goods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<Map<String, Object>> map1 = new ArrayList<Map<String, Object>>();
                            ArrayMap<String, Object> map = new ArrayMap<>();
                            BigDecimal refundAmountTotal = new BigDecimal(0);
                            if (data.getApprefundListGoodsVOS() != null) {
                                String num2 = "";
                                for (int i = 0; i < data.getApprefundListGoodsVOS().size(); i++) {
                                    SalesReturnListModel.ApprefundListGoodsVOSBean data2 = data.getApprefundListGoodsVOS().get(i);
                                    if (data2.isOrderCheck()) {
                                        if (map.size() != 0) {
                                            map1.add(map);
                                            map = new ArrayMap<>();
                                        }
                                        map.put("skuId", data.getSkuId());
                                        num2 = num2 + (StringUtil.isNotEmpty(num2) ? ("," + data2.getOrderSn()) : data2.getOrderSn());
                                        map.put("orderSn", data2.getOrderSn());
                                        map.put("refundAmount", data2.getRefundAmount());
                                        refundAmountTotal = refundAmountTotal.add(data2.getRefundAmount());
                                    }
                                }
                            }
                            if (map.size() == 0) {
                                ToastUtil.showToastAsync(getContext(), "请选择商品！");
                            } else {
                                map1.add(map);
                                ArrayMap<String, Object> returnParams = new ArrayMap<>();
                                returnParams.put("appReturnGoodss", map1);
                                showRefundDialog(returnParams, refundAmountTotal);
                            }
                        }
                    });
                    tv_discount_return.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> orderSns = new ArrayList<>();
                            int skuId = 0;
                            int orderSnNum = 0;
                            String num2 = "";
                            List<SalesReturnListModel.ApprefundListGoodsVOSBean> datas = data.getApprefundListGoodsVOS();
                            if (datas != null) {
                                for (int i = 0; i < data.getApprefundListGoodsVOS().size(); i++) {
                                    SalesReturnListModel.ApprefundListGoodsVOSBean data2 = data.getApprefundListGoodsVOS().get(i);
                                    if (data2.isOrderCheck()) {
                                        orderSnNum++;
                                        skuId = data.getSkuId();
                                        num2 = num2 + (StringUtil.isNotEmpty(num2) ? ("," + data2.getOrderSn()) : data2.getOrderSn());
                                    }
                                }
                            }
                            // Discount return works on a single order only, so more than one
                            // checked order is refused before any dialog opens.
                            if (orderSnNum > 1) {
                                ToastUtil.showToastAsync(getContext(), "该操作只适用单笔订单操作！");
                                return;
                            }
                            // num2 is always added, even when it is empty, so orderSns is never
                            // empty here. skuId staying 0 is what detects that nothing was
                            // checked.
                            orderSns.add(num2);
                            if (skuId == 0 || orderSns.size() == 0) {
                                ToastUtil.showToastAsync(getContext(), "请选择商品！");
                            } else {
                                showDiscountDialog(skuId, orderSns);
                            }
                        }
                    });

                    final RecyclerViewBaseAdapter<SalesReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder> typeAdapter2 = new RecyclerViewBaseAdapter<SalesReturnListModel.ApprefundListGoodsVOSBean, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sales_return_order_view, null));
                        }

                        @Override
                        protected void bindData(SimpleViewHolder holder, final SalesReturnListModel.ApprefundListGoodsVOSBean data, int position) {
                            RecyclerView recycler_code_list = (RecyclerView) holder.itemView.findViewById(R.id.recycler_code_list);
                            TextView tvSweepUserName = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);
                            TextView tv_code_title = (TextView) holder.itemView.findViewById(R.id.tv_code_title);
                            tvSweepUserName.setText(data.getRefundAccount());
                            TextView tvMobile = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_phone);
                            tvMobile.setText(data.getRefundMobile());
                            TextView tv_order_number = (TextView) holder.itemView.findViewById(R.id.tv_order_number);
                            tv_order_number.setText("仓库订单号：" + data.getOrderSn());
                            TextView tv_order_price = (TextView) holder.itemView.findViewById(R.id.tv_order_price);
                            tv_order_price.setText("价格：" + data.getRefundAmount());
                            TextView tv_sweep_order_num = (TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num);
                            tv_sweep_order_num.setText("×" + data.getRefundCount());
                            //单笔订单选择按钮
                            final ImageView ivSonCheck = (ImageView) holder.itemView.findViewById(R.id.selector_son);
                            TextView tv_seller_refuse_icon = (TextView) holder.itemView.findViewById(R.id.tv_seller_refuse_icon);
                            if (data.isReturnStatus()) {
                                tv_seller_refuse_icon.setVisibility(View.VISIBLE);
                            } else {
                                tv_seller_refuse_icon.setVisibility(View.GONE);
                            }
                            if (data.isOrderCheck()) {
                                ivSonCheck.setImageResource(R.mipmap.pitch_on_icon);
                            } else {
                                ivSonCheck.setImageResource(R.mipmap.unselected_icon);
                            }
                            ivSonCheck.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The order is toggled first. The goods-level flags are then
                                    // rebuilt from their orders, and only after that are the
                                    // totals and the select-all flag recomputed. Reordering these
                                    // calls would total a stale selection.
                                    data.setOrderCheck(!data.isOrderCheck());
                                    syncOrderChecks();
                                    refreshCheckState();
                                    BigDecimal refund = new BigDecimal(0);
                                    BigDecimal realRefund = new BigDecimal(0);
                                    int count = 0;
                                    for (int i = 0; i < salesReturnList.size(); i++) {
                                        SalesReturnListModel goodsData = salesReturnList.get(i);
                                        if (goodsData.isGoodCheck()) {
                                            refund = refund.add(goodsData.getRefundAmount());
                                            count = count + goodsData.getTotal();
                                            realRefund = realRefund.add(goodsData.getRealRefundAmount());
                                        } else {
                                            List<SalesReturnListModel.ApprefundListGoodsVOSBean> datas = goodsData.getApprefundListGoodsVOS();
                                            if (datas != null) {
                                                for (int j = 0; j < datas.size(); j++) {
                                                    SalesReturnListModel.ApprefundListGoodsVOSBean m = datas.get(j);
                                                    if (m.isOrderCheck()) {
                                                        refund = refund.add(m.getRefundAmount());
                                                        count = count + m.getRefundCount();
                                                        realRefund = realRefund.add(m.getRealRefundAmount());
                                                    }
                                                }
                                            } else {
                                                allCheckListener.onTotalsChanged(BigDecimal.valueOf(0), 0, BigDecimal.valueOf(0));
                                            }
                                        }
                                    }
                                    allCheckListener.onTotalsChanged(refund, count, realRefund);
                                    notifyDataSetChanged();
                                }
                            });

                            RecyclerViewBaseAdapter<String, SimpleViewHolder> codeAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                                @Override
                                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sales_return_code_view, null));
                                }

                                @Override
                                protected void bindData(SimpleViewHolder holder, final String data, int position) {
                                    TextView sweep_code = (TextView) holder.itemView.findViewById(R.id.tv_goods_code);
                                    sweep_code.setText(data);
                                    sweep_code.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            Utils.copyText(data, getContext());
                                            ToastUtil.showToastAsync(getContext(), "复制成功");
                                            return true;
                                        }
                                    });
                                }
                            };
                            // The code section header is shown only when the order has at least
                            // one unique code. A long press copies a single code.
                            if (ListUtil.isNotEmptyList(data.getUniqueCodes())) {
                                tv_code_title.setVisibility(View.VISIBLE);
                            } else {
                                tv_code_title.setVisibility(View.GONE);
                            }
                            codeAdapter.setDataAndNotify(data.getUniqueCodes());
                            recycler_code_list.setAdapter(codeAdapter);
                            RecyclerViewUtil.setupVerticalDivided(recycler_code_list, 0);

                        }
                    };

                    typeAdapter2.setDataAndNotify((ArrayList<SalesReturnListModel.ApprefundListGoodsVOSBean>) data.getApprefundListGoodsVOS());

                    listView.setAdapter(typeAdapter2);
                    RecyclerViewUtil.setupVerticalDivided(listView, getResources().getColor(R.color.color_gray_d1));
                } else {
                    LinearLayout ll_gone = (LinearLayout) holder.itemView.findViewById(R.id.ll_gone);
                    ll_gone.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    protected ArrayList<SalesReturnListModel> parseData(DataMiner dataMiner) {
        // The loaded list is kept as the single source for every selection and total computation,
        // and the listener is told about it. setIsAllCheck must therefore have been called before
        // data arrives.
        salesReturnList = ((AfterSaleMiners.SalesReturnListEntity) dataMiner.getResponse()).getData();
        allCheckListener.onListLoaded(salesReturnList);
        return salesReturnList;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver minerObserver) {
        // The request uses storeId, so setStoreId must be called before the first refresh. The
        // same id is also used when building image paths.
        return ZData.createMiner(AfterSaleMiners.class).salesReturnList(storeId, minerObserver);
    }

    /**
     * Callbacks to the hosting screen: onTotalsChanged gets the selected refund sum, the item
     * count and the real refund sum, onListLoaded gets each freshly loaded list, and onItemChecked
     * fires once per bound goods row.
     */
    public interface IsAllCheck {
        void onTotalsChanged(BigDecimal refundAmount, int goodsCount, BigDecimal realRefund);

        void onListLoaded(ArrayList<SalesReturnListModel> list);

        void onItemChecked(boolean isAllChecked, SalesReturnListModel item);
    }

    /**
     * 退货
     */
    public void refundSelected() {
        BigDecimal refund = new BigDecimal(0);
        BigDecimal realRefund = new BigDecimal(0);
        for (int l = 0; l < salesReturnList.size(); l++) {
            SalesReturnListModel data1 = salesReturnList.get(l);
            if (data1.isGoodCheck()) {
                refund = refund.add(data1.getRefundAmount());
                realRefund = realRefund.add(data1.getRealRefundAmount());
            } else {
                List<SalesReturnListModel.ApprefundListGoodsVOSBean> datas = data1.getApprefundListGoodsVOS();
                if (datas != null) {
                    for (int m = 0; m < datas.size(); m++) {
                        SalesReturnListModel.ApprefundListGoodsVOSBean data2 = datas.get(m);
                        if (data2.isOrderCheck()) {
                            refund = refund.add(data2.getRefundAmount());
                            realRefund = realRefund.add(data2.getRealRefundAmount());
                        }
                    }
                }
            }
        }
        // The dialog submits refundParams from setMap, not the current selection. The totals sent
        // to the listener carry a goods count of 0.
        showRefundDialog(refundParams, refund);
        allCheckListener.onTotalsChanged(refund, 0, realRefund);
    }

    /**
     * 拒退
     */
    public void rejectSelected() {
        BigDecimal refund = new BigDecimal(0);
        BigDecimal realRefund = new BigDecimal(0);
        for (int l = 0; l < salesReturnList.size(); l++) {
            SalesReturnListModel data1 = salesReturnList.get(l);
            if (data1.isGoodCheck()) {
                refund = refund.add(data1.getRefundAmount());
                realRefund = realRefund.add(data1.getRealRefundAmount());
            } else {
                List<SalesReturnListModel.ApprefundListGoodsVOSBean> datas = data1.getApprefundListGoodsVOS();
                if (datas != null) {
                    for (int m = 0; m < datas.size(); m++) {
                        SalesReturnListModel.ApprefundListGoodsVOSBean data2 = datas.get(m);
                        if (data2.isOrderCheck()) {
                            refund = refund.add(data2.getRefundAmount());
                            realRefund = realRefund.add(data2.getRealRefundAmount());
                        }
                    }
                }
            }
        }
        // The refusal is sent for the list given to setList, not for the current selection. The
        // totals below carry a goods count of 0.
        showRejectDialog(selectedList);
        allCheckListener.onTotalsChanged(refund, 0, realRefund);
    }

    /**
     * 离线退货
     */
    public void startOfflineReturn(final List<SalesReturnListModel> selections) {
        ArrayList<String> uniqueCode = new ArrayList<>();
        BigDecimal refundAmount = new BigDecimal("0.00");
        boolean isNonOperable = false;
        int orderCheckedCount = 0;
        for (SalesReturnListModel goodsData1 : selections) {
            if (goodsData1.getApprefundListGoodsVOS() != null) {
                for (int j = 0; j < goodsData1.getApprefundListGoodsVOS().size(); j++) {
                    SalesReturnListModel.ApprefundListGoodsVOSBean data2 = goodsData1.getApprefundListGoodsVOS().get(j);
                    if (data2.isOrderCheck()) {
                        orderCheckedCount++;
                        // Only orders that are checked add their unique codes and refund amounts.
                        uniqueCode.addAll(data2.getUniqueCodes());
                        refundAmount = refundAmount.add(data2.getRefundAmount());
                    }
                }
            }
        }
        // Orders with no unique codes add nothing here. A selection made only of such orders is
        // treated as no selection.
        if (ListUtil.isEmptyList(uniqueCode)) {
            ToastUtil.showToastAsync(getContext(), "请选择订单！");
            return;
        }
        // The first dialog argument is true only when exactly one order is checked across all
        // selections.
        if (orderCheckedCount == 1) {
            isNonOperable = true;
        }
        showOfflineReturnDialog(isNonOperable, refundAmount, uniqueCode);
    }

    /**
     * 按全选标志设置所有商品和订单的选中状态
     */
    public void applyAllChecked() {
        BigDecimal refund = new BigDecimal("0.00");
        BigDecimal realRefundAmount = new BigDecimal("0.00");
        int goodsCount = 0;
        int goodsSize = ListUtil.sizeOf(salesReturnList);
        //赋值选中标志
        for (int i = 0; i < goodsSize; i++) {
            // Every goods item and every order takes the select-all flag. Totals are only
            // accumulated when selecting.
            if (allChecked) {
                refund = refund.add(salesReturnList.get(i).getRefundAmount());
                realRefundAmount = realRefundAmount.add(salesReturnList.get(i).getRealRefundAmount());
                goodsCount = goodsCount + salesReturnList.get(i).getTotal();
            }
            salesReturnList.get(i).setGoodCheck(allChecked);
            List<SalesReturnListModel.ApprefundListGoodsVOSBean> datas = salesReturnList.get(i).getApprefundListGoodsVOS();
            if (datas == null) {
                continue;
            }
            for (int j = 0; j < datas.size(); j++) {
                datas.get(j).setOrderCheck(allChecked);
            }
        }
        allCheckListener.onTotalsChanged(refund, goodsCount, realRefundAmount);
        adapter.notifyDataSetChanged();
    }

    public void refreshCheckState() {
        int goodsSize = ListUtil.sizeOf(salesReturnList);
        BigDecimal refund = new BigDecimal(0);
        BigDecimal realRefund = new BigDecimal(0);
        int goodsCount = 0;
        boolean isChecked = true;
        for (int goodsIndex = 0; goodsIndex < goodsSize; goodsIndex++) {
            if (salesReturnList.get(goodsIndex).isGoodCheck()) {
                refund = refund.add(salesReturnList.get(goodsIndex).getRefundAmount());
                realRefund = realRefund.add(salesReturnList.get(goodsIndex).getRealRefundAmount());
                goodsCount = goodsCount + salesReturnList.get(goodsIndex).getTotal();
            } else {
                // The condition is always false on this branch, so one unchecked goods item is
                // enough to leave the select-all flag false. The flag stays true only when every
                // item is checked, including when the list is empty.
                isChecked = salesReturnList.get(goodsIndex).isGoodCheck() ? true : false;
            }
        }
        allCheckListener.onTotalsChanged(refund, goodsCount, realRefund);
        setAll(isChecked);
        adapter.notifyDataSetChanged();
    }

    /**
     * 刷新订单选择
     */
    public void syncOrderChecks() {
        int goodsSize = ListUtil.sizeOf(salesReturnList);
        BigDecimal totalRefund = new BigDecimal(0);
        boolean isGoodChecked;
        //赋值选中标志
        for (int i = 0; i < goodsSize; i++) {
            List<SalesReturnListModel.ApprefundListGoodsVOSBean> orderList = salesReturnList.get(i).getApprefundListGoodsVOS();
            // Both branches give true, so each goods item starts as checked. Any unchecked order
            // then clears it. A goods item ends checked exactly when all of its orders are
            // checked, and also when its order list is non-null but empty. Items with a null list
            // keep their previous flag.
            isGoodChecked = salesReturnList.get(i).isGoodCheck() ? salesReturnList.get(i).isGoodCheck() : true;
            if (orderList == null) {
                continue;
            }
            for (int j = 0; j < orderList.size(); j++) {
                SalesReturnListModel.ApprefundListGoodsVOSBean ord = orderList.get(j);
                if (!ord.isOrderCheck()) {
                    isGoodChecked = ord.isOrderCheck();
                } else {
                    totalRefund = totalRefund.add(ord.getRefundAmount());
                    ord.getRefundCount();
                }
            }
            salesReturnList.get(i).setGoodCheck(isGoodChecked);
        }
    }

    /**
     * 离线退货弹框
     */
    private void showOfflineReturnDialog(boolean orderSn, BigDecimal amount, ArrayList<String> uniqueCode) {
        OfflineReturnDialog.create(getContext())
                .setOrderRefund(orderSn, amount, storeId, uniqueCode)
                .setSuccessListener(new OfflineReturnDialog.OfflineReturnSuccessListener() {
                    @Override
                    public void onRefundSuccess(List<String> orderSn) {
                        refresh();
                        ToastUtil.showToastAsync(getContext(), "成功");
                    }
                })
                .show();
    }


    public void showFiltrateTypePopup(TextView typeTextView) {
        View inflateView = View.inflate(getContext(), R.layout.deposit_bank_pop, null);
        final ZRecyclerView listView = (ZRecyclerView) inflateView.findViewById(R.id.zrecy_list);
        // Fixed height of 200 px, and the picker closes on an outside touch. Picking an entry
        // fills the label and sets exceptionType, which the reject dialog then submits.
        final PopupWindow pop = new PopupWindow(inflateView, ViewGroup.LayoutParams.WRAP_CONTENT, 200, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        //设置pop出现的位置
        pop.showAtLocation(inflateView, Gravity.CENTER, 0, 50);
        pop.showAsDropDown(inflateView, 100, 150);
        RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder> typeAdapter = new RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_type_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final FiltrateTypeModel data, int position) {
                TextView tv_bank_name = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                tv_bank_name.setText(data.getTypeStr());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 回填所选异常类型
                        typeTextView.setText(data.getTypeStr());
                        exceptionType = data.getType();
                        pop.dismiss();
                    }
                });
            }
        };
        typeAdapter.setDataAndNotify(filtrateTypes);
        listView.setAdapter(typeAdapter);
        RecyclerViewUtil.setupVerticalDivided(listView, getResources().getColor(R.color.line_color));
    }
}
