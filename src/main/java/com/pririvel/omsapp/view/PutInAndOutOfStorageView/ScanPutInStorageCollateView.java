/*
 * Runs a put-in-storage check screen: each code, typed into the search field or read by a hardware
 * scanner, is sent to the server, and the matching goods or package record is shown. Typed input
 * passes through the editor action listener and keyUtil, and scanner input comes through the
 * ScannerHelper callback; both reach submitScanCodeWithType. On success the list is replaced by
 * the one returned record and its user account is spoken. If the server asks for a choice, a
 * dialog lists the candidates and the chosen unique code is resubmitted with scan type 1.
 * onPageShow attaches these listeners and loads the search hint.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ScanPutInStorageCollateModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.InitPermission;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZSelectGoodsDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

public class ScanPutInStorageCollateView extends LinearLayout implements Page {


  @BindView(R.id.et_search)
  EditTextWithDelete etSearch;
  @BindView(R.id.zRecy_scan_putin)
  ZRecyclerView zRecyScanPutin;

  public ScanPutInStorageCollateView(Context context) {
    this(context, null);
  }

  /**
   * Chains to the three-argument constructor with a default style attribute of -1.
   */
  public ScanPutInStorageCollateView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public ScanPutInStorageCollateView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The layout is inflated into this view first because ButterKnife.bind looks up et_search and
    // zRecy_scan_putin among the inflated children, and both views are required.
    LayoutInflater.from(getContext())
        .inflate(R.layout.scan_putin_storage_collate_view, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Holds the scan results. The success path clears it and then inserts one record, so the list
   * only ever shows the most recent result.
   */
  final RecyclerViewBaseAdapter<ScanPutInStorageCollateModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ScanPutInStorageCollateModel, SimpleViewHolder>() {
    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
      return new SimpleViewHolder(
          View.inflate(parent.getContext(), R.layout.scan_putin_collate_item_view, null));
    }

    @Override
    protected void bindData(SimpleViewHolder holder, ScanPutInStorageCollateModel m,
        int position) {
      ZImageView zimgGoodsImg = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_goods_img);
      TextView tvStoreName = ViewUtil.findChildViewById(holder.itemView,R.id.tv_store_name);//店铺名称
      TextView tvNameShort = ViewUtil.findChildViewById(holder.itemView,R.id.tv_name_short);//用户名
      TextView tvGoodsCode = ViewUtil.findChildViewById(holder.itemView,R.id.tv_goods_code);//商品编码
      TextView tvGoodProductName = ViewUtil.findChildViewById(holder.itemView,R.id.tv_good_product_name);//商品名称
      TextView tvGoodProductNum = ViewUtil.findChildViewById(holder.itemView,R.id.tv_good_product_num);//商品数量
      TextView tvGoodProductPrice = ViewUtil.findChildViewById(holder.itemView,R.id.tv_good_product_price);//商品金额
      LinearLayout llLayoutGg = ViewUtil.findChildViewById(holder.itemView,R.id.ll_layout_view);//商品布局
      LinearLayout llLayoutBg = ViewUtil.findChildViewById(holder.itemView,R.id.ll_layout_bg);//包裹布局

      TextView tvStoreNameBg = ViewUtil.findChildViewById(holder.itemView,R.id.tv_store_name_bg);//店铺名称
      TextView tvBgCode = ViewUtil.findChildViewById(holder.itemView,R.id.tv_bg_code);//包裹号
      TextView tvBgNo = ViewUtil.findChildViewById(holder.itemView,R.id.tv_bg_no);//序号
      TextView tvPurchaseOrderNumberBg = ViewUtil.findChildViewById(holder.itemView,R.id.tv_purchase_order_number_bg);//采购单号
      TextView tvBgNum = ViewUtil.findChildViewById(holder.itemView,R.id.tv_bg_num);//件数
      TextView tvInputWarehouseBg = ViewUtil.findChildViewById(holder.itemView,R.id.tv_input_warehouse_bg);//入库单号
      TextView tvShortNameBg = ViewUtil.findChildViewById(holder.itemView,R.id.tv_short_name_bg);//简称
      TextView tvMemoBg =ViewUtil.findChildViewById(holder.itemView,R.id.tv_memo_bg);//备注
      TextView tvStateTextBg = ViewUtil.findChildViewById(holder.itemView,R.id.tv_state_text_bg);//状态
      TextView tvSortLine = ViewUtil.findChildViewById(holder.itemView,R.id.tv_sortLine);//分拣线

      // A businessType of 1 marks a single goods record and shows the goods layout. Any other
      // value shows the package layout, filled from purchasePackageInfo.
      if (m.getBusinessType()==1){
        String format = "";
        llLayoutBg.setVisibility(View.GONE);
        llLayoutGg.setVisibility(View.VISIBLE);
        // An image value that contains http is loaded as given. Otherwise it is treated as a file
        // name and joined with the store id under the fixed goods image host.
        if (m.getGoodsImage().contains("http")){
          zimgGoodsImg.setCornerRadius(10).loadImage(m.getGoodsImage());
        }else {
          zimgGoodsImg.setCornerRadius(10).loadImage("http://images.example/store/goods/"+m.getStoreId()+"/"+m.getGoodsImage());
        }
        tvStoreName.setText(m.getStoreName());//店铺名称
        tvNameShort.setText("用户名: "+m.getUserAccount());//用户
        tvGoodsCode.setText("商品编码: "+m.getGoodsCode());//商品编码
        tvGoodProductName.setText(m.getGoodsName()+m.getGoodsSpec());//商品名称
        // Each record counts as one piece: the quantity is X1, and the price is shown in red after
        // the one-piece total label.
        tvGoodProductNum.setText("X1");
        RxTextTool.of("1件共计：").append("￥" + m.getGoodsPrice()).setForegroundColor(Color.parseColor("#FC4260")).into(tvGoodProductPrice);
        // Chutes are joined with semicolons, e.g. ["A3","B7"] becomes format "A3;B7". With no
        // chutes, format stays empty.
        if (ListUtil.isNotEmptyList(m.getChutes())){
          for (String chute : m.getChutes()) {
            if (!StringUtil.isBlank(format)) {
              chute = format + ";" + chute;
            }
            format = chute;
          }
        }
        // The sort line row is hidden only when the sort line is blank and there are no chutes. If
        // either one is present, both are printed in the row.
        if (StringUtil.isBlank(m.getSortLine()) && ListUtil.isEmptyList(m.getChutes())){
          tvSortLine.setVisibility(GONE);
        }else {
          tvSortLine.setVisibility(View.VISIBLE);
          tvSortLine.setText("分拣线：" + m.getSortLine() + " 分拣格口：" + format);
        }

      }else {
        llLayoutBg.setVisibility(View.VISIBLE);
        llLayoutGg.setVisibility(View.GONE);

        ScanPutInStorageCollateModel.PurchasePackageInfoBean purchasePackageInfo = m.getPurchasePackageInfo();
        // Without package info the method returns after switching layouts, so none of the package
        // text views are filled.
        if (purchasePackageInfo == null) return;
        tvStoreNameBg.setText(purchasePackageInfo.getStoreName());//店铺名称
        tvBgCode.setText("包裹号："+purchasePackageInfo.getPackNo());//包裹号
        tvBgNo.setText(""+purchasePackageInfo.getSerialNumber());//序号
        tvPurchaseOrderNumberBg.setText("采购单号："+purchasePackageInfo.getPurchaseOrderSn());//采购单号
        tvBgNum.setText(purchasePackageInfo.getNum()+"件");//件数
        tvInputWarehouseBg.setText("入库单号："+purchasePackageInfo.getInStockOrderSn());//入库单号
        tvShortNameBg.setText("用户名简称:"+purchasePackageInfo.getOwnerShortName());//简称
        tvMemoBg.setText("备注:"+purchasePackageInfo.getRemark());//备注
        tvStateTextBg.setText("状态: "+purchasePackageInfo.getDainaStateDesc());//状态
      }
    }

  };


  /**
   * Gets editor actions through handleEditorAction. When it reports a single click, the text of
   * the focused EditTextWithDelete is submitted as a scan; if focus is on any other kind of view,
   * nothing is sent.
   */
  private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
    @Override
    public void onSingleClick(int keyCode) {
      EditTextWithDelete editTextWithDelete = getFocusEditView();
      if (editTextWithDelete != null) {
        String str = editTextWithDelete.getText().toString();
        onScanResult(str);
      }
    }
  });

  private EditTextWithDelete getFocusEditView() {
    EditTextWithDelete editTextWithDelete = null;
    // The cast requires the hosting context to be a BaseActivity; any other context throws
    // ClassCastException. onPageShow relies on the same requirement.
    BaseActivity activity = (BaseActivity) getContext();
    Window window = activity.getWindow();
    View view = window.getDecorView();
    View focusView = view.findFocus();
    if (focusView instanceof EditTextWithDelete) {
      editTextWithDelete = (EditTextWithDelete) focusView;
    }
    return editTextWithDelete;
  }

  /**
   * Attached to etSearch in onPageShow. It passes every editor action to keyUtil and returns
   * keyUtil's result as the handled flag.
   */
  TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> handleEditorAction(v,actionId,event);

  private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
    return keyUtil.onKey(actionId, event);
  }


  private void onScanResult(String code) {
    submitScanCode(code);
  }

  private void submitScanCode(String code) {
    // A type of -1 means no scanType parameter is sent. Only the choice-dialog path passes a real
    // type.
    submitScanCodeWithType(code, -1);
  }

  private void submitScanCodeWithType(String code, int type) {
    // An empty code plays the failure sound, shows a warning and returns before any request is
    // made.
    if (StringUtil.isEmpty(code)) {
      ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
      showWarning("注意", "商品唯一码不能为空");
      return;
    } else {
      if (etSearch != null) {
        etSearch.setText("");
      }else {
        etSearch.setText(code);
      }
    }
    ArrayMap<String, Object> param = new ArrayMap<String, Object>();
    // operationType is always 10 on this screen. scanType is added only when type is not -1, e.g.
    // 1 after a candidate has been chosen.
    param.put("operationType", 10);
    param.put("scanParam", code);
    if (type != -1) {
      param.put("scanType", type);
    }
    // Both callbacks post their work through TaskUtil.runOnUiThread before they touch dialogs,
    // speech or the list.
    ZData.createMiner(PutInOutOfStorageMiners.class).checkWarehousing(param, new DataMiner.DataMinerObserver() {
      @Override
      public boolean onDataError(DataMiner m, DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // The error message is read aloud and also shown in a dialog that has only an OK
            // button.
            BaiDuAi.getInstance().speakWithSpeed(getContext(), error.getMessage(), "15");
            ZAlertDialog.create(getContext()).setTitle("温馨提示").hideCancelButton()
                    .setOkText("知道了").addMessage(error.getMessage()).show();
          }
        });
        return true;
      }

      @Override
      public void onDataSuccess(DataMiner m) {
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            PutInOutOfStorageMiners.ScanPutInStorageCollateEntity scanPutInStorageCollateEntity = m.getResponse();
            ScanPutInStorageCollateModel data = scanPutInStorageCollateEntity.getData();
            if (data != null){
              // When needChoose is set, the chooseList candidates are shown in a selection view
              // inside a dialog. On OK, the selected record's unique code is resubmitted with type
              // 1; if nothing is selected, no request is made.
              if (data.isNeedChoose()){
                ScanPutInStorageCollateSelectGoodsView view = new ScanPutInStorageCollateSelectGoodsView(getContext());
                view.setDataList(data.getChooseList());
                ZSelectGoodsDialog.create(getContext()).addContentView(view).setOkListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    ScanPutInStorageCollateModel selectData = view.getSelectData();
                    if (selectData != null){
                      submitSelectedCode(selectData.getUniqueCode(), 1);
                    }
                  }
                }).show();
              }else {
                // Clearing the adapter before inserting at position 0 keeps only the newest
                // record. The adapter and the white divider are applied again after every success.
                adapter.clearData();
                adapter.addItemAtAndNotify(0, data);
                zRecyScanPutin.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalDivided(zRecyScanPutin, getResources().getColor(R.color.common_white));
                // The record's user account is read aloud at speed 15.
                BaiDuAi.getInstance().speakWithSpeed(getContext(), data.getUserAccount(), "15");
              }
            }
          }
        });
      }
    }).setShowLoading(false).execute();
  }

  private void submitSelectedCode(String code, int type) {
    submitScanCodeWithType(code, type);
  }

  /**
   * A single warning dialog, created the first time a warning is needed and reused after that.
   */
  private ZWarnDialog warnDialog;

  private void showWarning(String title, String message) {
    if (warnDialog == null) {
      warnDialog = ZWarnDialog.create(getContext());
    }
    warnDialog.setDialogTitle(title)
        .setContent(message);
    // Title and content are updated even while the dialog is showing, and show is called only when
    // it is hidden, so repeated warnings reuse one dialog instead of opening new ones.
    if (!warnDialog.isShowing()) {
      warnDialog.show();
    }
  }
  @Override
  public void onPageHide() {

  }

  @Override
  public void onPageDestroy() {

  }

  @Override
  public void onPageShow() {
    // Each time the page is shown, the editor listener is attached and the search field takes
    // focus. getFocusEditView must find this field when keyUtil reports a single click.
    etSearch.setOnEditorActionListener(editorActionListener);
    etSearch.requestFocus();
    ScannerHelper.register(getContext(), new ScannerHelper.OnCallBack() {
      @Override
      public void onScanResult(String str) {
        ScanPutInStorageCollateView.this.onScanResult(str);
        // The extra beep plays only on devices whose model name contains 5501.
        if (Build.MODEL.contains("5501")){
          ScanBeepManager.playScanBeep();
        }
      }
    });
    // Storage permissions are requested through the hosting BaseActivity each time the page is
    // shown.
    InitPermission.requestStoragePermissions((BaseActivity)getContext());
    loadSearchHint();
  }

  /**
   * Fetches the TAKE_GOODS_SCAN_FIELDS config and builds the search hint from it. Errors show no
   * toast and leave the existing hint in place.
   */
  private void loadSearchHint(){
    androidx.collection.ArrayMap<String, Object> param = new androidx.collection.ArrayMap<String, Object>();
    param.put("cfgKey","TAKE_GOODS_SCAN_FIELDS");
    ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(param, new DataMiner.DataMinerObserver() {
      @Override
      public boolean onDataError(DataMiner m, DataMiner.DataMinerError error) {
        return false;
      }

      @Override
      public void onDataSuccess(DataMiner m) {
        TaskUtil.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            TallyingGoodsMiners.CanMultipleSupplierConfigEntity entity = m.getResponse();
            String data = entity.getData();
            if (data != null){
              String text = "请输入";
              // Each digit found in the value adds one field name, and the package code is always
              // added at the end. For example, data "1,3" gives "请输入唯一码/外部商品标签/包裹码". A null value
              // keeps the current hint.
              if (data.contains("1")){
                text+="唯一码";
              }
              if (data.contains("2")){
                text+="/店铺订单号";
              }
              if (data.contains("3")){
                text+="/外部商品标签";
              }
              text +="/包裹码";
              etSearch.setHint(text);
            }
          }
        });
      }
    }).setShowErrorToast(false).execute();
  }
}
