/*
 * Shows the selectable printer label sizes as rows with a picture, a size text and a check mark.
 * setData replaces the items and setOnItemClickCallBack registers the click listener. The adapter
 * is created in the two-argument constructor, which the one-argument one calls, so both null
 * checks pass after construction. Each row is drawn only from the bean's type and isSelect fields.
 */
package com.jalrator.printer.view.bluetooth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.R;
import com.jalrator.printer.models.PrinterModelListViewBean;

import java.util.ArrayList;

public class PrinterModelListView extends ZRecyclerView {
    private NewListAdapter adapter;

    public PrinterModelListView(Context context) {
        this(context, null);
    }

    /**
     * 设置新的数据源
     */
    public void setData(ArrayList<PrinterModelListViewBean> deviceBeans) {
        if(adapter == null) {
            return;
        }

        adapter.setDataAndNotify(deviceBeans);
    }

    public void setOnItemClickCallBack(RecyclerViewBaseAdapter.OnItemClickListener<PrinterModelListViewBean> onItemClickCallBack){
        // A null listener is ignored, so any earlier listener stays.
        if(onItemClickCallBack != null && adapter != null) {
            adapter.setOnItemClickListener(onItemClickCallBack);
        }
    }

    public PrinterModelListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 设置展示模式
        RecyclerViewUtil.setupHorizontalDivided(this, 0);

        // 设置展示器
        adapter = new NewListAdapter();
        setAdapter(adapter);
    }

    private class NewListAdapter extends RecyclerViewBaseAdapter<PrinterModelListViewBean, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int position) {
            // Inflating with a null parent loses the layout root's parameters, so wrap_content
            // parameters are set by hand.
            View view = View.inflate(parent.getContext(), R.layout.item_printer_model, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(view);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, PrinterModelListViewBean data, int position) {
            ImageView ivPrinterModel = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_printer_model);
            ImageView ivSelect = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_select);
            TextView tvName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_name);

            // Type 1 shows the first model picture with "75*30"; any other type value, 0 or
            // unknown, shows the second picture with "50*40".
            if(data.type == 1){
                ivPrinterModel.setImageResource(R.mipmap.icon_printer_model_01);
                tvName.setText("75*30");
            }
            else{
                ivPrinterModel.setImageResource(R.mipmap.icon_printer_model_02);
                tvName.setText("50*40");
            }

            // Both branches set visibility so a recycled row never keeps a stale check mark; a
            // changed isSelect shows only after the rows are rebound, for example through setData.
            if(data.isSelect){
                ivSelect.setVisibility(VISIBLE);
            }
            else {
                ivSelect.setVisibility(GONE);
            }
        }
    }
}
