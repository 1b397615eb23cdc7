/*
 * Shows a paged, pull-to-refresh list of purchase intake records, where each row expands to its
 * goods details and carries receipt-image tiles, pay-confirmation buttons and a package-code
 * reprint action. The filter setters store query fields, which createRefreshMiner and
 * createLoadMoreMiner copy into each StowageMiners list request. parseData keeps the returned page
 * model and commits the requested page number, and hasMoreData reads both. Row actions send their
 * own requests, whose success callbacks either call refresh on the UI thread or pass render data
 * to the PrinterManager singleton. Receipt upload happens in two steps: tapping the placeholder
 * tile records selectedPosition and opens an image picker, and a later upload event with status 4
 * appends its path to that row and saves the list.
 */
package com.pririvel.omsapp.view.coverlet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.OrderPreparedEvent;
import com.pririvel.omsapp.model.PurchaseEndDainaModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.takeview.PrintBgCodeView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.GifSizeFilter;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page counters, the last page model, the filter fields and selectedPosition all live on the view
 * instance. They are shared between the list-loading callbacks and the row click handlers built in
 * bindData.
 */
public class PurchaseEndDainaListView extends PTRListDataView<PurchaseEndDainaModel.RecordsBean>{
    /**
     * Last page whose response has been parsed. parseData sets it from loadingPageIndex, and
     * createRefreshMiner resets it to 1.
     */
    private int pageIndex=1;
    /**
     * Page asked for by the request in flight. It becomes pageIndex only when that response is
     * parsed, so a load-more that gets no response leaves pageIndex where it was.
     */
    private int loadingPageIndex=1;
    /**
     * Rows asked for per page, sent as the size parameter of both list requests.
     */
    private int pageSize=10;
    /**
     * Most recent page response. hasMoreData reads its total, so parseData must have set it before
     * hasMoreData runs.
     */
    private PurchaseEndDainaModel pageModel;
    /**
     * Filter values go into every list request map. They stay null until their setter is called,
     * and a new value only counts from the next refresh or load-more request.
     */
    private String takeDate;
    private String sysGoodsCode;
    private String cgSn;
    private String packNo;
    private String rkSn;
    private String storeName;
    /**
     * Package-private filters that are sent in the same request maps and set through their
     * setters.
     */
    String account;
    String shortName;
    String remark;
    /**
     * Adapter index of the row whose receipt tile was last tapped or deleted. onUploadReceiptEvent
     * uses it to choose the row that gets the uploaded receipt path.
     */
    private int selectedPosition;
    /**
     * This constructor does not register with the event bus, so a view built this way gets no
     * upload events. Only the AttributeSet constructor registers.
     */
    public PurchaseEndDainaListView(Context context) {
        super(context);
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseEndDainaModel.RecordsBean, ?> createAdapter() {
        // Outer adapter with one item per record. Each bound item builds its own nested adapter
        // for the record's detail lines.
        RecyclerViewBaseAdapter adapter=new RecyclerViewBaseAdapter<PurchaseEndDainaModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view=View.inflate(parent.getContext(), R.layout.view_purchase_end_daina_list_item,null);
                return new SimpleViewHolder(view);
            }
            // Every widget, listener and receipt tile is set again on each call, because holders
            // are recycled across records. The expanded flag is kept on the record so that it
            // survives recycling.
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, final PurchaseEndDainaModel.RecordsBean info, int position) {
                ZImageView img_seller_head = ViewUtil.findChildViewById(holder.itemView, R.id.img_seller_head);
                img_seller_head.loadResource(R.mipmap.ic_buck);
                TextView tv_seller_name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_seller_name);//卖家名字
                tv_seller_name.setText(info.getStoreName());
                TextView tv_purchase_orderSn = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_orderSn);//采购单号
                tv_purchase_orderSn.setText(info.getPurchaseOrderSn());
                TextView tv_time = ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                tv_time.setText(info.getTakeTime());
                final TextView tv_show=ViewUtil.findChildViewById(holder.itemView,R.id.tv_show);//打开收起
                final ZRecyclerView list = ViewUtil.findChildViewById(holder.itemView, R.id.list);
                TextView tv_num = ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
                // Appending an empty string turns the number into text. Passing the int alone to
                // setText would be taken as a string resource id.
                tv_num.setText(info.getNum()+"");//入库数量
                TextView tv_pake_num = holder.itemView.findViewById(R.id.tv_pake_num);
                tv_pake_num.setText(info.getPackNum()+"");//包裹数量
                //补打包裹码
                TextView tvPrintPackNo = holder.itemView.findViewById(R.id.tv_print_bg);
                TextView tv_warehouse_entry_sn = holder.itemView.findViewById(R.id.tv_warehouse_entry_sn);
                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                tv_warehouse_entry_sn.setText(info.getOrderSn());
                tv_price.setText("¥" + info.getTotalAmount());
                final FlowLayout flowLayout = holder.itemView.findViewById(R.id.flow_layout);
                final LinearLayout view = holder.itemView.findViewById(R.id.ll_layout_view);
                TextView tv_today_ok = holder.itemView.findViewById(R.id.tv_today_ok);
                TextView tv_today_no_ok = holder.itemView.findViewById(R.id.tv_today_no_ok);
                TextView tvMemo = holder.itemView.findViewById(R.id.tv_memo);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_user_name);
                tv_name.setText("用户: " + info.getUserAccount());
                tvMemo.setText("备注: " + info.getRemark());
                // The two pay buttons are shown only while isPayDetail is 0. Any other value hides
                // both.
                if (info.getIsPayDetail()==0) {
                    tv_today_ok.setVisibility(View.VISIBLE);
                    tv_today_no_ok.setVisibility(View.VISIBLE);
                }else {
                    tv_today_ok.setVisibility(View.GONE);
                    tv_today_no_ok.setVisibility(View.GONE);
                }
                // tv_today_ok sends true and tv_today_no_ok sends false to updatePayState, each
                // with the purchase order number. A successful request reloads the whole list.
                tv_today_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatePayState(true, info.getPurchaseOrderSn());
                    }
                });
                tv_today_no_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updatePayState(false, info.getPurchaseOrderSn());
                    }
                });
                // Toggles the detail list and the extra layout together and stores the new state
                // on the record. The block below then restores that same state the next time this
                // record is bound.
                tv_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (info.isOpen()){
                            list.setVisibility(View.GONE);
                            view.setVisibility(View.GONE);
                            tv_show.setText("展开");
                            info.setOpen(false);
                        }else {
                            list.setVisibility(View.VISIBLE);
                            view.setVisibility(View.VISIBLE);
                            tv_show.setText("收起");
                            info.setOpen(true);
                        }
                    }
                });
                // Applies the stored state on every bind. Without this, a recycled holder would
                // keep the visibility and label left by the previous record.
                if (info.isOpen()){
                    list.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    tv_show.setText("收起");
                }else {
                    list.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    tv_show.setText("展开");
                }
                tvPrintPackNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showReprintDialog(info);
                    }
                });

                // Removes tiles left from a previous bind before this record's receipts are added.
                flowLayout.removeAllViews();
                ArrayList<String> receipts = info.getReceipts();
                // Makes sure the placeholder label sits at index 0 of the record's own receipt
                // list, so index i above 0 is receipt image i. Example: receipts [a, b] become
                // [placeholder, a, b] and render as the upload tile plus tiles numbered 1 and 2.
                // The list is changed in place, so later binds find the placeholder already
                // present and add no second copy.
                if (ListUtil.isEmptyList(receipts)) {
                    receipts=new ArrayList<>();
                    receipts.add("上传小票");
                    info.setReceipts(receipts);
                } else {
                    if (!receipts.get(0).equals("上传小票")) {
                        receipts.add(0, "上传小票");
                    }
                }
                final ArrayList<String> finalReceipts = receipts;
                for (int i = 0; i < receipts.size(); i++) {
                    final int finalI = i;
                    FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    // One tile is inflated per entry, placeholder included, and it is laid out by
                    // the wrap-content params above.
                    View layout_sub_icon = LayoutInflater.from(getContext()).inflate(R.layout.item_receipt_view, null);
                    final TextView tv_store_name = layout_sub_icon.findViewById(R.id.tv_store_name);
                    // The placeholder tile gets its label and no delete button. Every other tile
                    // is numbered by its index and can be deleted.
                    tv_store_name.setText(i == 0 ? "上传小票   " : "小票" + i);
                    TextView tvDelete = layout_sub_icon.findViewById(R.id.tv_delete);
                    tvDelete.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                    // Delete asks for confirmation first. It then removes index finalI from the
                    // record's list, which still holds the placeholder at 0, and saveReceipts
                    // sends the remaining paths.
                    tvDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ZAlertDialog.create(getContext())
                                    .setTitle("提示")
                                    .addMessage("确定删除当前上传的小票图片吗？")
                                    .setOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            selectedPosition=position;
                                            // finalI counts the placeholder, so it indexes the
                                            // same list the tiles were built from. Example:
                                            // deleting the tile numbered 2 removes index 2, which
                                            // is path b.
                                            info.getReceipts().remove(finalI);
                                            saveReceipts(info.getOrderSn(), info.getReceipts());
                                        }
                                    }).show();
                        }
                    });
                    // The tile is identified by its text, not its index. The placeholder remembers
                    // this row and opens the picker, and any other tile previews its single image
                    // from finalReceipts.
                    tv_store_name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (tv_store_name.getText().toString().trim().contains("上传小票")) {
                                selectedPosition=position;
                                pickReceiptImage();
                            } else {
                                ArrayList<String> paths = new ArrayList<>();
                                paths.add(finalReceipts.get(finalI));
                                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), paths, 0, false));
                            }
                        }
                    });
                    params.setMargins(0, 2, 2, 0);
                    flowLayout.addView(layout_sub_icon, params);
                }

                // The nested adapter is created fresh on every bind for this record's details and
                // attached to the same list view found above.
                RecyclerViewBaseAdapter<PurchaseEndDainaModel.RecordsBean.DetailsBean,SimpleViewHolder> adapter=new RecyclerViewBaseAdapter<PurchaseEndDainaModel.RecordsBean.DetailsBean,SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        View view=View.inflate(parent.getContext(), R.layout.view_purchase_end_daina_list_childitem,null);
                        return new SimpleViewHolder(view);
                    }
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void bindData(SimpleViewHolder holder, PurchaseEndDainaModel.RecordsBean.DetailsBean detail, int position) {
                        ZImageView img=holder.itemView.findViewById(R.id.zimg_picture);
                        String imgUrl;
                        // A goods image value that contains http is used as is. Anything else is
                        // treated as a file name and appended to a store image path built from the
                        // record's store id.
                        if (detail.getGoodsImg().contains("http")) {
                            imgUrl=detail.getGoodsImg();
                        } else {
                            imgUrl="http://images.example/store/goods/" + info.getStoreId() + "/" + detail.getGoodsImg();
                        }
                        img.loadImage(imgUrl);
                        // The preview gets a one-item list holding the same URL that was loaded
                        // into the thumbnail.
                        final ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(imgUrl);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imgs, 0, false));
                            }
                        });
                        TextView name=holder.itemView.findViewById(R.id.tv_barcode_name);
                        name.setText(detail.getGoodsName());
                        TextView spec=holder.itemView.findViewById(R.id.tv_barcode_spec);
                        spec.setText(detail.getGoodsSpce());
                        TextView num=holder.itemView.findViewById(R.id.tv_barcode_num);
                        // The goods count is shown with an X prefix, and the price below it with a
                        // currency sign.
                        num.setText("X"+detail.getGoodsNum());
                        TextView productId=holder.itemView.findViewById(R.id.tv_product_id);
                        productId.setText("商品编码："+detail.getSysGoodsCode());
                        TextView price=holder.itemView.findViewById(R.id.tv_barcode_price);
                        price.setText("¥"+detail.getGoodsPrice());
                    }
                };
                // The details are loaded into the adapter before it is set on the recycler view,
                // so the first layout already has rows.
                adapter.setDataAndNotify(info.getDetails());
                ZRecyclerView recyclerView=holder.itemView.findViewById(R.id.list);
                recyclerView.setAdapter(adapter);
                // A vertical layout is used with a divider size of 0.
                RecyclerViewUtil.setupVerticalDivided(recyclerView,0);
            }
        };
        return adapter;
    }

    /**
     * update收货小票信息
     */
    private void saveReceipts(String purchaseOrderSn, ArrayList<String> receipts) {
        // Sends the order number with the receipt paths. The placeholder label is first removed
        // from the record's own list, and bindData adds it back on the next bind.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderSn", purchaseOrderSn);
        //app去掉上传小票恢复三个字
        receipts.remove("上传小票");
        params.put("receipts", receipts);
        // On success the whole list reloads through refresh on the UI thread. onDataError returns
        // false and takes no other action here.
        ZData.createMiner(StowageMiners.class).updateDainaReceipt(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * 选择小票图片
     */
    private void pickReceiptImage() {
        // Asks for camera and storage permissions through XXPermissions, with an interceptor that
        // shows the explanation text. The Context is cast to Activity, so this view has to be
        // hosted in an Activity.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        XXPermissions.with(getContext())
                .permission(permissions)
                .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:获取图片,上传小票图片"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean b) {
                        // When the flag is true the permissions were denied for good, so the user
                        // is sent to the system permission settings. Otherwise only a failure
                        // toast is shown.
                        if (b) {
                            ToastUtil.showToast(getContext(), "请在设置中开启应用权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getContext(), list);
                        } else {
                            ToastUtil.showToast(getContext(), "获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        // The picker opens only when the flag reports every requested permission
                        // as granted. A partial grant shows a toast instead. One image can be
                        // chosen, photos can be taken through the configured provider authority,
                        // and the result goes to the hosting Activity under request code 1001, not
                        // to this view.
                        if (b) {
                            FileTools.createDir("ShopApp");
                            Matisse.from((Activity) getContext())
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, Config.providerAuthority))
                                    .maxSelectable(1)
                                    .addFilter(new GifSizeFilter(320, 320, 5242880))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .forResult(1001);
                        } else {
                            ToastUtil.showToast(getContext(), "获取部分权限成功，但部分权限未正常授予");
                        }
                    }
                });
    }

    /**
     * 更新状态
     *
     * @param state     true:确认, false:否认
     * @param orderSn
     */
    private void updatePayState(boolean state, String orderSn) {
        // Sends the state and order number through takeAgain. A success reloads the list so that
        // every row is bound again with fresh data.
        ZData.createMiner(StowageMiners.class).takeAgain(state,orderSn, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * Registers this view for EventBus delivery tied to the hosting activity. onUploadReceiptEvent
     * only fires for views built through this constructor.
     */
    public PurchaseEndDainaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventBusHelper.registerWithActivity(getContext(), this);
    }
    /**
     * 补打包裹码
     */
    private void showReprintDialog(final PurchaseEndDainaModel.RecordsBean info) {
        // Three checks run in order, and each shows a toast and stops. The printer mode must equal
        // 1, the printer must be connected, and the record must have at least one package.
        if (PrinterManager.getInstance().getMode() != 1) {
            ToastUtil.showToastAsync(getContext(), "此功能仅支持自定义标签打印");
            return;
        }
        if (!PrinterManager.getInstance().isConnected()) {
            ToastUtil.showToastAsync(getContext(), "请链接打印机");
            return;
        }
        if (info.getPackNum() <= 0) {
            ToastUtil.showToastAsync(getContext(), "包裹数为0");
            return;
        }
        // The reprint input view is limited to the record's package count.
        final PrintBgCodeView printView = new PrintBgCodeView(getContext());
        printView.setMaxNum(info.getPackNum());
        ZAlertDialog.create(getContext())
                .setTitle("补打包裹码")
                .addContentView(printView)
                .setOkText("打印")
                .showCloseButton()
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 reprints a range from the two text fields. Both must be non-empty
                        // and non-zero, and parseInt throws on text that is not an integer. For
                        // example, 3 and 5 call reprintPackRange with 3 and 5. Type 1 reprints the
                        // number read from the counter, and any other type does nothing.
                        int type = printView.getType();
                        if (type == 0) {
                            String etCount = printView.etCount.getText().toString().trim();
                            String etCountEnd = printView.etCountEnd.getText().toString().trim();
                            if (StringUtil.isEmpty(etCount) || StringUtil.isEmpty(etCountEnd)) {
                                return;
                            }
                            int startId = Integer.parseInt(etCount);
                            int endId = Integer.parseInt(etCountEnd);
                            if (startId == 0 || endId == 0) {
                                return;
                            }
                            reprintPackRange(info.getOrderSn(), startId, endId);
                        } else if (type == 1) {
                            final int num = printView.countView.getCount();
                            reprintPackCode(info.getOrderSn(), num);
                        }
                    }
                })
                .show();
    }
    /**
     * 补打包裹码
     *
     * @param packNum 数量
     */
    private void reprintPackCode(String orderSn, int packNum) {
        // Asks the server to add and print packNum package numbers, without the loading indicator.
        // Non-empty render data is wrapped in a PrintDataModel and sent to the printer, and empty
        // data prints nothing.
        ZData.createMiner(StowageMiners.class).addAndPrintPackNo(orderSn, packNum,new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.RePrintPackNoEntity entity = (StowageMiners.RePrintPackNoEntity) dataMiner.getResponse();
                        String data = entity.getData();
                        if (StringUtil.isNotEmpty(data)) {
                            PrintDataModel model = new PrintDataModel();
                            model.setRenderDataArray(data);
                            PrinterManager.getInstance().printData((Activity) getContext(), model);
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    private void reprintPackRange(String orderSn, int startId, int endId) {
        // Follows the same flow as reprintPackCode, but fetches render data for the existing
        // package range from startId to endId.
        ZData.createMiner(StowageMiners.class).fetchRePrintPackNo(orderSn, startId, endId,new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.RePrintPackNoEntity entity = (StowageMiners.RePrintPackNoEntity) dataMiner.getResponse();
                        String data = entity.getData();
                        if (StringUtil.isNotEmpty(data)) {
                            PrintDataModel model = new PrintDataModel();
                            model.setRenderDataArray(data);
                            PrinterManager.getInstance().printData((Activity) getContext(), model);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }
    @Override
    protected ArrayList<PurchaseEndDainaModel.RecordsBean> parseData(DataMiner dataMiner) {
        // Stores the page model and commits loadingPageIndex as the current page, but only once a
        // response has arrived. When a model is present, an OrderPreparedEvent with its total
        // count and amount is posted to other subscribers.
        StowageMiners.PurchaseEndDainaEntity entity = (StowageMiners.PurchaseEndDainaEntity)dataMiner.getResponse();
        pageModel = entity.getData();
        pageIndex = loadingPageIndex;
        if (pageModel!=null){
            EventBus.getDefault().post(new OrderPreparedEvent(1,pageModel.getTotalNum(),pageModel.getTotalAmount()));
        }
        return pageModel.getRecords();
    }

    @Override
    protected boolean hasMoreData(ArrayList<PurchaseEndDainaModel.RecordsBean> data) {
        // Compares the rows loaded so far, counted as 10 per page, with the server total. Example:
        // a total of 25 gives true after page 1 (10) and page 2 (20), and false after page 3 (30).
        int total = pageModel.getTotal();
        int size = pageIndex * 10;
        return size < total;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters go back to 1 before the map is built, so a refresh always asks for the
        // first page. The filter fields and a fixed type of 2 travel in the same map that
        // load-more uses.
        pageIndex = 1;
        loadingPageIndex = 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", pageIndex);
        map.put("size", pageSize);
        map.put("takeDate", takeDate);
        map.put("sysGoodsCode", sysGoodsCode);
        map.put("cgSn", cgSn);
        map.put("packNo", packNo);
        map.put("rkSn", rkSn);
        map.put("storeName", storeName);
        map.put("account", account);
        map.put("shortName", shortName);
        map.put("remark", remark);
        map.put("type", 2);
        return ZData.createMiner(StowageMiners.class).fetchPurchaseTakeList(map, observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The next page is asked for and the page number moves forward once it is parsed, so the
        // first "next" call asks for page 2.
        loadingPageIndex = pageIndex + 1;
        // Carries the same keys as the refresh map and differs only in current. A new filter has
        // to be added to both maps.
        ArrayMap<String,Object> map=new ArrayMap<>();
        map.put("current",loadingPageIndex);
        map.put("size",pageSize);
        map.put("takeDate",takeDate);
        map.put("sysGoodsCode", sysGoodsCode);
        map.put("cgSn", cgSn);
        map.put("packNo", packNo);
        map.put("rkSn", rkSn);
        map.put("storeName", storeName);
        map.put("account", account);
        map.put("shortName", shortName);
        map.put("remark", remark);
        map.put("type", 2);
        return ZData.createMiner(StowageMiners.class).fetchPurchaseTakeList(map, observer);
    }

    /**
     * The setters below only store their value and reload nothing. The value is used when the next
     * list request is built.
     */
    public void setTakeDate(String takeDate) {
        this.takeDate = takeDate;
    }
    public void setSysGoodsCode(String sysGoodsCode) {
        this.sysGoodsCode = sysGoodsCode;
    }
    public void setCgSn(String cgSn) {
        this.cgSn = cgSn;
    }

    public void setPackNo(String packNo) {
        this.packNo = packNo;
    }

    public void setRkSn(String rkSn) {
        this.rkSn = rkSn;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    public void setAccount(String account) {
        this.account = account;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * Runs on the main thread, and only status 4 is handled. The event's path is appended to the
     * row at selectedPosition, and that row's full receipt list is saved, which then refreshes the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadReceiptEvent(UploadReceiptEvent event) {
        if (this.adapter != null && event != null) {
            if (event.status == 4) {
                ArrayList dataList = this.adapter.getDataList();
                if (ListUtil.isNotEmptyList(dataList)) {
                    // selectedPosition is the row that last opened the picker or deleted a
                    // receipt. It indexes the current data list directly.
                    PurchaseEndDainaModel.RecordsBean infoModel = (PurchaseEndDainaModel.RecordsBean)dataList.get(selectedPosition);
                    if (infoModel != null) {
                        //上传小票之外的是已经上传成功的小票
                        infoModel.getReceipts().add(event.receiptPath);
                        saveReceipts(infoModel.getOrderSn(), infoModel.getReceipts());
                    }
                }
            }
        }
    }
}
