/*
 * Runs on the UI thread after the refused-delivery-users request succeeds, and gates the departure
 * on its answer. When the reply names users who have stopped receiving, it shows an alert listing
 * them with cancel-departure and continue-departure buttons. Only continue goes on to
 * invokeHandleMapResult. Otherwise it goes on at once with the same arguments.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.RefuseDeliveryUsersModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.newunmannedcarview.UnmannedCarMemoDialogView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

class NewUnmannedCarActivity$29$1 implements Runnable {

    final NewUnmannedCarActivity$29 parent;
    final DataMiner miner;

    NewUnmannedCarActivity$29$1(NewUnmannedCarActivity$29 NewUnmannedCarActivity$29_this, DataMiner dataMiner) {
        parent = NewUnmannedCarActivity$29_this;
        miner = dataMiner;
    }

    @Override
    public void run() {
        UnmannedCarMiners.RefuseDeliveryUsersEntity entity = (UnmannedCarMiners.RefuseDeliveryUsersEntity) miner.getResponse();
        RefuseDeliveryUsersModel Model = entity.getData();
        // A null model or an empty user string counts as no refusal and skips the alert.
        if (Model != null && StringUtil.isNotEmpty(Model.getRefuseUsers())) {
            UnmannedCarMemoDialogView view = new UnmannedCarMemoDialogView(parent.activity);
            // The title puts the names inside 【】, says they have stopped receiving and asks the
            // user to contact them to confirm.
            RxTextTool.of("【" + Model.getRefuseUsers() + "】已停止收货，请联系确认").into(view.tvTitle);
            // Gone, so the subtitle takes no space.
            view.tvSubTitle.setVisibility(View.GONE);
            // No cancel listener is set here, so the cancel-departure button leads to no
            // invokeHandleMapResult call.
            DialogView dialog = ZAlertDialog.create(parent.activity)
                    .setTitle("提示")
                    .setCancelText("取消发车")
                    .addContentView(view)
                    .setOkListener(new NewUnmannedCarActivity$29$1$1(this));

            //设置Ok按钮的Text
            TextView tv = (TextView) dialog.getContentView().findViewById(R.id.tv_ok);
            // The OK button is found inside the built dialog's content view, relabelled continue
            // departure and recoloured before show.
            tv.setText("继续发车");
            tv.setTextColor(parent.activity.getResources().getColor(R.color.color_4a94fd));
            dialog.show();
        } else {
            NewUnmannedCarActivity.invokeHandleMapResult(parent.activity, parent.scanCode, parent.operation, parent.model, parent.bundle);
        }
    }
}
