/*
 * Shows a dialog for rejecting a goods return, in which the user picks a reason type from a wheel
 * picker and types a message. The builder-style setters return the same dialog and must supply
 * mode, reasons, supplier and codes before OK is pressed. OK checks that both the type and the
 * message are present, then sends one of two refusal requests, chosen by mode, built from the
 * stored supplier, code list and outbound orders. On success the dialog closes and then the
 * success listener is called.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.RefreturnReasonModel;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.pririvel.omsapp.view.RefreturnWheelViewDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FSPReturnGoodsRejectReturnDialog extends DialogView {
  /**
   * Any other value, including the default 0, makes OK validate the input but send nothing,
   * leaving the dialog open.
   */
  private int mode; // 1 submitWithOrders(), 2 submitWithCodes()

  /**
   * Set only by the picker's OK button to the chosen reason's code, so it stays null until a
   * reason is picked.
   */
  private String returnType;
  private String returnMsg;

  private String supplierId;

  private RejectReturnSuccessListener successListener;
  /**
   * The picker reads this list by the wheel's selected index, so it must be set before the reason
   * row is tapped and be the same list the wheel shows.
   */
  private ArrayList<RefreturnReasonModel> reasons;// 拒绝原因

  List<Map<String, Object>> codeList;
  List<ArrayMap<String, Object>> outboundOrders;

  /**
   * Not public; callers outside the package go through create.
   */
  FSPReturnGoodsRejectReturnDialog(Context context) {
    super(context, R.style.DialogThemeDefalut, R.layout.edittext_dialog_layout);
    initView(getContentView());
  }

  public static FSPReturnGoodsRejectReturnDialog create(Context context) {
    return new FSPReturnGoodsRejectReturnDialog(context);
  }

  public FSPReturnGoodsRejectReturnDialog setMode(int mode) {
    this.mode = mode;
    return FSPReturnGoodsRejectReturnDialog.this;
  }

  public FSPReturnGoodsRejectReturnDialog setReasons(ArrayList<RefreturnReasonModel> reasons) {
    this.reasons = reasons;
    return FSPReturnGoodsRejectReturnDialog.this;
  }

  public FSPReturnGoodsRejectReturnDialog setSuccessListener(RejectReturnSuccessListener successListener) {
    this.successListener = successListener;
    return FSPReturnGoodsRejectReturnDialog.this;
  }

  /**
   * Leaves outboundOrders as it was; mode 2 sends only codeList.
   */
  public FSPReturnGoodsRejectReturnDialog setSupplierAndCodes(String supplierId, List<Map<String, Object>> codeList) {
    this.supplierId = supplierId;

    this.codeList = codeList;


    return FSPReturnGoodsRejectReturnDialog.this;
  }

  /**
   * Used with mode 1, where codes and orders are each sent only when the list is non-empty.
   */
  public FSPReturnGoodsRejectReturnDialog setSupplierCodesAndOrders(String supplierId, List<Map<String, Object>> codeList, List<ArrayMap<String, Object>> outboundOrders) {
    this.supplierId = supplierId;

    this.codeList = codeList;
    this.outboundOrders = outboundOrders;

    return FSPReturnGoodsRejectReturnDialog.this;
  }

  private void initView(View contentView) {
    final TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
    final LinearLayout layout = (LinearLayout) contentView.findViewById(R.id.layout);
    final TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);
    final EditText editText = (EditText) contentView.findViewById(R.id.editText);
    final TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
    final TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
    tv_title.setText("拒退");

    // Tapping the reason row opens the picker, which writes the chosen reason's text into tvName.
    layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showReasonPicker(tvName);
      }
    });

    tv_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    tv_ok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The message is read only when OK is pressed, so edits after a failed check are picked up
        // on the next press.
        returnMsg = editText.getText().toString();// 拒绝原因

        // The type is checked before the message, so with both missing only the type toast is
        // shown.
        if (StringUtil.isEmpty(returnType)) {
          ToastUtil.showToast(context, "请选择拒退类型");
          return;
        }
        if (StringUtil.isEmpty(returnMsg)) {
          ToastUtil.showToast(context, "请填写异常原因");
          return;
        }

        if (mode == 1) {
          submitWithOrders();
        } else if (mode == 2) {
          submitWithCodes();
        }
      }
    });
  }

  private void showReasonPicker(final TextView textView) {
    final RefreturnWheelViewDialog wheelDialog =
        RefreturnWheelViewDialog.create(context);
    wheelDialog.setTitle("原因类型");
    // The wheel is configured before setReasons and show are called on it.
    wheelDialog.setCurrentItem2(1);
    wheelDialog.setCyclic3(false);
    wheelDialog.setTextColorCenter3(ColorUtil.parseColor("#333333"));
    wheelDialog.setTextColorOut3(ColorUtil.parseColor("#999999"));
    wheelDialog.setSelectBgColor3(ColorUtil.parseColor("#fff1e9"));
    wheelDialog.setDividerColor3(ColorUtil.parseColor("#00ffffff"));

    wheelDialog.setItemsVisibleCount2(2);
    wheelDialog.setTextSize3(16.0F);
    wheelDialog.setDividerType3(WheelView.DividerType.FILL);/*设置显示的分隔线类型*/
    wheelDialog.setLineSpacingMultiplier2(2.5f);

    wheelDialog.setOkListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The index is used directly into reasons, so the wheel must have been filled from this
        // same list at setReasons below.
        int selectedIndex = wheelDialog.getSelectedIndex();

        // The label gets the reason's display value while returnType keeps its code; picking index
        // 0 shows reasons.get(0).getValue() and stores reasons.get(0).getCode().
        textView.setText(reasons.get(selectedIndex).getValue());
        FSPReturnGoodsRejectReturnDialog.this.returnType = reasons.get(selectedIndex).getCode();

        wheelDialog.dismiss();

      }
    });

    wheelDialog.setReasons(reasons);

    wheelDialog.show();
  }

  /**
   * Sends the refusal together with outbound orders; codeList and returnProductOutbountOrders are
   * left out of the request when their lists are empty.
   */
  private void submitWithOrders() {
    ArrayMap<String, Object> params = new ArrayMap<>();
    // The stored code must be a decimal integer string, since Integer.valueOf throws
    // NumberFormatException for anything else.
    params.put("returnType", Integer.valueOf(this.returnType));
    params.put("returnMsg", this.returnMsg);
    params.put("supplierId", this.supplierId);


    if (ListUtil.isNotEmptyList(this.codeList)) {
      params.put("codeList", this.codeList);
    }
    if (ListUtil.isNotEmptyList(this.outboundOrders)) {
      params.put("returnProductOutbountOrders", this.outboundOrders);
    }

    ZData.createMiner(FSPReturnGoodsMiners.class)
        .refuseFmcgReturnGoods(params, new DataMiner.DataMinerObserver() {
          @Override
          public void onDataSuccess(DataMiner miner) {
            // Runs on the UI thread, with dismiss before the listener, so the listener sees the
            // dialog already closed.
            TaskUtil.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                dismiss();
                if (successListener != null) {
                  successListener.onSuccess();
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

  /**
   * Sends the refusal for codes alone and, unlike submitWithOrders, always puts codeList even when
   * it is empty or null.
   */
  private void submitWithCodes() {
    ArrayMap<String, Object> params = new ArrayMap<>();
    params.put("returnType", Integer.valueOf(this.returnType));
    params.put("returnMsg", this.returnMsg);
    params.put("supplierId", this.supplierId);
    params.put("codeList", this.codeList);


    ZData.createMiner(FSPReturnGoodsMiners.class)
        .refuseOutboundReturnGoods(params, new DataMiner.DataMinerObserver() {
          @Override
          public void onDataSuccess(DataMiner miner) {
            TaskUtil.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // Closes the dialog on the UI thread before the optional success listener runs; on
                // error neither happens.
                dismiss();
                if (successListener != null) {
                  successListener.onSuccess();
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

  /**
   * Called once after a refusal request succeeds and the dialog is dismissed.
   */
  public interface RejectReturnSuccessListener {
    void onSuccess();
  }
}
