/*
 * Shows one store's purchase anomaly list with a search box, a four-way search filter, call and
 * copy actions for the store phone, and label printing. The constructor inflates the layout, binds
 * the views and wires the list callbacks. A cancel is sent to the server; it reloads the list and,
 * on success, posts a TakeGoodsEvent. A print builds jobs on a background thread, as barcodes or
 * template labels depending on the printer mode. The setter values reach the list and header only
 * in onPageShow, so they must be set before the page is shown.
 */
package com.pririvel.omsapp.view.takeview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.PurchasetakedainaappGoodsListModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.coverlet.UploadReceiptEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.PrinterPurchaseDataStr;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page listing one store's anomaly entries. Callers set store id, name, address and phone through
 * the setters; onPageShow then loads.
 */
public class PurchaseAnomalyView extends LinearLayout implements Page
{
    @BindView(R.id.tv_goods_info_filter_type)
    TextView tvGoodsInfoFilterType;
    @BindView(R.id.et_goods_info)
    EditText etGoodsInfo;
    @BindView(R.id.iv_goods_info_search)
    ImageView ivGoodsInfoSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.take_goods_list)
    PurchaseAnomalyListView takeGoodsList;

    private String storeId;
    private String storeName;
    private String address;
    private String shopPhone;
    /**
     * Built on the first filter tap and then reused, so its dismiss listener and last selection
     * carry over to later openings.
     */
    private OrderTypeFilterPopupView filterPopupView;
    /**
     * Current search filter code, 1 to 4 as listed in showFilterPopup. It starts at 1 to match the
     * first option and is passed to the list on every text change.
     */
    int filterType = 1;
    /**
     * When non-null, these receive the receipt path in onUploadReceiptEvent.
     */
    private ToPurchaseDainaSubmitView submitView;
    private ToPurchaseDainaSubmitView2 submitView2;

    @Override
    public void onPageCreate()
    {

    }

    @Override
    public void onPageHide()
    {

    }

    /**
     * Runs each time the page appears. The store id must reach the list before loadData, so the
     * order below matters. Setter calls made after this only take effect on the next show.
     */
    @Override
    public void onPageShow()
    {
        takeGoodsList.setStoreId(storeId);
        nameOfShop.setText(storeName);
        storeAddress.setText(address);
        takeGoodsList.loadData();
    }

    public PurchaseAnomalyView(Context context)
    {
        this(context, null);
    }

    public PurchaseAnomalyView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }

    /**
     * The layout is inflated into this view before ButterKnife.bind, because binding looks up the
     * child views and fails if they are absent. Every later line uses the bound fields, so this
     * order must stay.
     */
    public PurchaseAnomalyView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_purchase_anomaly, this, true);
        ButterKnife.bind(this);
        // Registration lets the @Subscribe method onUploadReceiptEvent receive events.
        EventBusHelper.registerWithActivity(context, this);
        etGoodsInfo.requestFocus();
        etGoodsInfo.setOnKeyListener(new OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key release reloads, so one Enter press, which sends both a down and an
                // up event, triggers a single reload. Returning false leaves the key to the
                // EditText's own handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
                {
                    takeGoodsList.reload();
                }
                return false;
            }
        });
        etGoodsInfo.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The text is trimmed, so input that is only spaces becomes an empty search.
                if (s == null)
                {
                    return;
                }
                String search = s.toString().trim();
                // The type is sent along with the text so the search uses the filter currently
                // shown. For example, typing an order number while filterType is 3 sends type 3
                // with that number.
                takeGoodsList.setType(filterType);
                takeGoodsList.setSearch(search);
            }
        });

        takeGoodsList.setOnCallBack(new PurchaseAnomalyListView.OnCallBack()
        {
            @Override
            public void onCancel(String id)
            {
                cancelAnomaly(id);
            }

            @Override
            public void onPrint(final PurchasetakedainaappGoodsListModel.DetailsBean detailsBean)
            {
                // An empty or null goods list prints nothing and shows no message.
                final ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods = detailsBean.getGoods();
                if (ListUtil.isEmptyList(goods))
                {
                    return;
                }
                // The scan stops at the first system goods code containing Chinese. If there is
                // one, the user must confirm before anything prints.
                boolean isChinesePrint = false;
                for (int i = 0; i < goods.size(); i++)
                {
                    if (Validator.containsChinese(goods.get(i).getSysGoodsCode()))
                    {
                        isChinesePrint = true;
                        break;
                    }
                }
                // If no printer is connected, a toast is shown and nothing else happens.
                if (PrinterManager.getInstance().isConnected())
                {
                    if (isChinesePrint)
                    {
                        // 当您打印的系统编码是中文时弹框
                        ZAlertDialog.create(getContext())
                                .addMessage("您打印的系统商品条码非英文和数字组合，无法显示条码，是否仍要打印？")
                                .setCancelText("不打印")
                                .setOkText("打印")
                                .setOkListener(new OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // After confirmation the goods list is printed a single
                                        // time, off the UI thread.
                                        TaskUtil.runInBackground(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                // The printer mode is read when the job runs: mode 0
                                                // sends barcodes and any other mode sends template
                                                // labels.
                                                if (PrinterManager.getInstance().getMode() == 0)
                                                {
                                                    printBarcodes(goods, detailsBean.getOrderSn());
                                                }
                                                else
                                                {
                                                    printLabels(goods, detailsBean.getOrderSn());
                                                }
                                            }
                                        });
                                    }
                                }).show();
                    }
                    else
                    {
                        TaskUtil.runInBackground(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Adds getInPutNum over the non-null goods. For example, inputs 2
                                // and 3 give 5, and the whole list is then sent five times, one
                                // label per goods item in each pass.
                                int printNum = 0;
                                for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean bean : goods)
                                {
                                    if (bean != null)
                                    {
                                        printNum += bean.getInPutNum();
                                    }
                                }
                                // 当打印数量为0的时候不打印
                                if (printNum <= 0)
                                {
                                    // This runs on a background thread, so the async toast is used
                                    // and nothing is printed.
                                    ToastUtil.showToastAsync(getContext(), "打印数量不能为0，请输入本次采购数");
                                    return;
                                }
                                for (int i = 0; i < printNum; i++)
                                {
                                    // The mode is read again on each pass through the loop.
                                    if (PrinterManager.getInstance().getMode() == 0)
                                    {
                                        printBarcodes(goods, detailsBean.getOrderSn());
                                    }
                                    else
                                    {
                                        printLabels(goods, detailsBean.getOrderSn());
                                    }

                                }
                            }
                        });
                    }
                }
                else
                {
                    ToastUtil.showToastAsync(getContext(), "请链接打印机");
                }

            }
        });
    }

    /**
     * Sends the cancel request for one anomaly id. On either outcome the response switches to the
     * UI thread, shows a toast and reloads the list. Only success also posts a TakeGoodsEvent on
     * the default bus for other subscribers.
     */
    private void cancelAnomaly(String id)
    {
        PutInOutOfStorageMiners model = ZData.createMiner(PutInOutOfStorageMiners.class);
        model.cancelError(id, new DataMiner.DataMinerObserver()
        {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error)
            {
                TaskUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ToastUtil.showToastAsync(getContext(), "取消异常失败：采购任务无异常");
                        takeGoodsList.reload();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner)
            {
                TaskUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        ToastUtil.showToastAsync(getContext(), "取消异常成功");
                        takeGoodsList.reload();
                        EventBus.getDefault().post(new TakeGoodsEvent());
                    }
                });
            }
        }).execute();
    }

    /**
     * Builds one JSON string per goods item. Each string is a PrinterPurchaseDataStr holding a
     * single PrinterData with the order number, code, and name joined directly to the spec, so
     * "Shirt" and "XL" become "ShirtXL". The JSON array of these strings goes out as one job under
     * a fixed template id. Null goods produce no job.
     */
    private void printLabels(ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods, String orderSn)
    {
        List<String> labelList = new ArrayList<>();
        if (goods != null)
        {
            for (int i = 0; i < goods.size(); i++)
            {
                PrinterPurchaseDataStr purchaseDataStr = new PrinterPurchaseDataStr();
                List<PrinterPurchaseDataStr.PrinterData> datas = new ArrayList<>();
                PrinterPurchaseDataStr.PrinterData data = new PrinterPurchaseDataStr.PrinterData();
                PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean bean = goods.get(i);
                data.setOrderSn(orderSn);
                data.setSysGoodsCode(bean.getSysGoodsCode());
                data.setGoodsName(bean.getGoodsName() + bean.getGoodsSpce());
                datas.add(data);
                purchaseDataStr.setZjf_purchase_label(datas);
                labelList.add(ZJson.toJson(purchaseDataStr));
            }
        }
        if (ListUtil.isNotEmptyList(labelList))
        {
            PrintDataModel printDataModel = new PrintDataModel();
            printDataModel.setRenderDataArray(ZJson.toJson(labelList));
            printDataModel.setTemplateId(1634957293L);
            // The context must be an Activity; in any other host this cast throws
            // ClassCastException.
            Activity activity = (Activity) getContext();
            PrinterManager.getInstance().printData(activity, printDataModel);
        }
    }

    /**
     * Makes one print call per goods item. A single bean is reused, and its fields are overwritten
     * before each call. Unlike printLabels, name and spec stay in separate fields.
     */
    private void printBarcodes(ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods, String orderSn)
    {
        BarPrinterBeanForPurchase barPrinterBeanForPurchase = new BarPrinterBeanForPurchase();
        if (goods != null)
        {
            for (int i = 0; i < goods.size(); i++)
            {
                PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean bean = goods.get(i);
                barPrinterBeanForPurchase.setSysGoodsCode(bean.getSysGoodsCode());
                barPrinterBeanForPurchase.setGoodsName(bean.getGoodsName());
                barPrinterBeanForPurchase.setGoodsSpce(bean.getGoodsSpce());
                barPrinterBeanForPurchase.setOrderSn(orderSn);
                PrinterManager.printPurchaseLabel(getContext(), barPrinterBeanForPurchase);
            }
        }

    }

    /**
     * Dial and copy both need a non-empty shopPhone, otherwise a toast says no phone was added.
     * The phone is read at click time, so setShopPhone needs no reshow.
     */
    @OnClick({R.id.tv_goods_info_filter_type, R.id.ll_search, R.id.dialing, R.id.copy})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.dialing:
            {
                if (shopPhone == null || shopPhone.equals(""))
                {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else
                {
                    Utils.callPhone(getContext(), shopPhone);
                }
                break;
            }
            case R.id.copy:
            {
                if (shopPhone == null || shopPhone.equals(""))
                {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else
                {
                    Utils.copyText(shopPhone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                break;
            }
            case R.id.tv_goods_info_filter_type:
            {
                showFilterPopup();
                break;
            }
        }
    }

    /**
     * Option codes 1 to 4 are what filterType and the list's setType receive. The options are
     * built only once, together with the popup.
     */
    private void showFilterPopup()
    {
        if (filterPopupView == null)
        {
            ArrayList<FiltrateTypeModel> data = new ArrayList<>();
            FiltrateTypeModel filtrateTypeModel1 = new FiltrateTypeModel();
            filtrateTypeModel1.setTypeStr("用户简称");
            filtrateTypeModel1.setType(1);
            data.add(filtrateTypeModel1);
            FiltrateTypeModel filtrateTypeModel2 = new FiltrateTypeModel();
            filtrateTypeModel2.setTypeStr("用户名");
            filtrateTypeModel2.setType(2);
            data.add(filtrateTypeModel2);
            FiltrateTypeModel filtrateTypeModel3 = new FiltrateTypeModel();
            filtrateTypeModel3.setTypeStr("采购单号");
            filtrateTypeModel3.setType(3);
            data.add(filtrateTypeModel3);
            FiltrateTypeModel filtrateTypeModel4 = new FiltrateTypeModel();
            filtrateTypeModel4.setTypeStr("备注");
            filtrateTypeModel4.setType(4);
            data.add(filtrateTypeModel4);

            filterPopupView = OrderTypeFilterPopupView.create(getContext()).setData(data).setSingleSelect(true);
            filterPopupView.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    // Dismiss fires on every close. With no selection, the text, hint and type are
                    // left as they were.
                    FiltrateTypeModel type = filterPopupView.getSelectedType();
                    if (type != null)
                    {
                        tvGoodsInfoFilterType.setText(type.getTypeStr());
                        // Clearing the text triggers afterTextChanged, which still sends the old
                        // filterType with an empty search, because filterType changes only on the
                        // next line. The setType call at the end then sends the new type.
                        // Reselecting the same option keeps the typed text.
                        if (filterType != type.getType())
                        {
                            etGoodsInfo.setText("");
                        }
                        filterType = type.getType();
                        if (filterType == 1)
                        {
                            etGoodsInfo.setHint("请输入用户简称");
                        }
                        if (filterType == 2)
                        {
                            etGoodsInfo.setHint("请输入用户名");
                        }
                        if (filterType == 3)
                        {
                            etGoodsInfo.setHint("请输入采购单号");
                        }
                        if (filterType == 4)
                        {
                            etGoodsInfo.setHint("请输入备注");
                        }
                        takeGoodsList.setType(type.getType());
                    }
                }
            });
        }
        // The popup is anchored directly under the search row with no offset.
        filterPopupView.showAsDropDown(llSearch, 0, 0);
    }

    /**
     * This is delivered on the main thread and acts only on status 3, passing the receipt path to
     * whichever submit views exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadReceiptEvent(UploadReceiptEvent event)
    {
        if (event != null && event.status == 3)
        {
            if (submitView != null)
            {
                submitView.setImageData(event.receiptPath);
            }
            if (submitView2 != null)
            {
                submitView2.setImageData(event.receiptPath);
            }
        }
    }

    /**
     * Setters only store values; nothing is displayed or loaded until onPageShow.
     */
    public void setStoreName(String storeName)
    {
        this.storeName = storeName;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setStoreId(String storeId)
    {
        this.storeId = storeId;
    }

    public void setShopPhone(String shopPhone)
    {
        this.shopPhone = shopPhone;
    }
}
