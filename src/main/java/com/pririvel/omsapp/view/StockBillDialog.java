/*
 * Shows one payment bill from an AliPayBillModel in a dialog built on the dialog_stock_bill
 * layout, with a barcode drawn from the bill's task number. The static create method builds the
 * dialog, whose constructor looks up every view, and then fills those views from the model.
 * Callers should go through create, because the package-private constructor leaves every field
 * blank. Touches outside the dialog don't close it; the back button dismisses it.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AliPayBillModel;
import com.jalrator.textile.common.tools.BarcodeCreater;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class StockBillDialog extends DialogView {
    private TextView storeNameText;
    private TextView amountText;
    private TextView timeText;
    private TextView payWayText;
    private TextView goodsExplainText;
    private TextView payeeText;
    private TextView orderSnText;
    private TextView taskNoText;
    private ImageView taskNoImage;
    private TextView billClassText;

    /**
     * getContentView is read only after super has been given the layout, so initViews can find the
     * inflated children.
     */
    StockBillDialog(Context context) {
        super(context, R.style.DialogThemeFullScreen, R.layout.dialog_stock_bill);
        initViews(context, getContentView());
    }

    public static StockBillDialog create(Context context, AliPayBillModel aliPayBillModel) {
        StockBillDialog stockBillDialog = new StockBillDialog(context);
        stockBillDialog.storeNameText.setText(aliPayBillModel.getStoreName());
        // String concatenation turns the amount into text, whatever its numeric type, so setText
        // never treats it as a resource id.
        stockBillDialog.amountText.setText("" + aliPayBillModel.getAmount());
        stockBillDialog.timeText.setText(aliPayBillModel.getPayTime());
        stockBillDialog.payWayText.setText(aliPayBillModel.getPayMeth());
        stockBillDialog.goodsExplainText.setText(aliPayBillModel.getGoodsDesc());
        stockBillDialog.payeeText.setText(aliPayBillModel.getGetMoneyPerson());
        stockBillDialog.orderSnText.setText(aliPayBillModel.getTaskNo());
        stockBillDialog.taskNoText.setText(aliPayBillModel.getTaskNo());
        stockBillDialog.billClassText.setText(aliPayBillModel.getBillType());
        // The barcode encodes the same task number shown as text. The bitmap is built on the
        // calling thread before create returns the dialog.
        Bitmap bitmap = BarcodeCreater.createBarcode(context, aliPayBillModel.getTaskNo(), 325, 80, false, 1, 25);
        stockBillDialog.taskNoImage.setImageBitmap(bitmap);
        return stockBillDialog;
    }

    private void initViews(Context context, View view) {
        // Outside touches are ignored, so the iv_back listener below is the dialog's own close
        // control.
        setCanceledOnTouchOutside(false);
        storeNameText = view.findViewById(R.id.tv_store_name);
        amountText = view.findViewById(R.id.tv_amount);
        timeText = view.findViewById(R.id.tv_time);
        payWayText = view.findViewById(R.id.tv_pay_way);
        goodsExplainText = view.findViewById(R.id.tv_goods_explain);
        payeeText = view.findViewById(R.id.tv_payee);
        orderSnText = view.findViewById(R.id.tv_order_sn);
        taskNoText = view.findViewById(R.id.tv_task_no);
        taskNoImage = view.findViewById(R.id.iv_task_no);
        billClassText = view.findViewById(R.id.tv_bill_class);
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
