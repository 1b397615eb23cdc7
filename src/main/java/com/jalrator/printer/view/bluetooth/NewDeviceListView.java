/*
 * Lists newly discovered Bluetooth devices by name in a recycler view. The one-argument
 * constructor delegates to the two-argument one, which creates the private adapter and attaches
 * it; the field is never reassigned, so after construction the adapter-null guards do not trigger.
 * addDevice appends one bean, removeDevice deletes every bean with a given address, and setData
 * replaces the list. Item clicks go to the listener set through setOnItemClickCallBack.
 */
package com.jalrator.printer.view.bluetooth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.R;
import com.jalrator.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;

public class NewDeviceListView extends ZRecyclerView {
    private NewListAdapter adapter;

    public NewDeviceListView(Context context) {
        this(context, null);
    }

    /**
     * 添加某个设备
     */
    public void addDevice(BluetoothDeviceBean deviceBean){
        if(adapter == null) return;

        adapter.addItemAndNotify(deviceBean);
    }

    /**
     * 找到指定设备并移除
     */
    public void removeDevice(String deviceMac){
        // A blank address, a missing adapter or a missing data list leaves the view untouched.
        if(StringUtil.isBlank(deviceMac) || adapter == null || adapter.getDataList() == null) return;

        for(int i=0; i<adapter.getDataList().size();i++){
            BluetoothDeviceBean deviceBean = adapter.getDataList().get(i);
            if(deviceBean == null || !deviceMac.equals(deviceBean.getAddress())) continue;

            // Removing shifts later entries down one index, so i steps back to recheck that slot.
            adapter.getDataList().remove(i);
            i--;
        }

        // One full refresh after the loop, made even when nothing matched.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置新的数据源
     */
    public void setData(ArrayList<BluetoothDeviceBean> deviceBeans) {
        if(adapter == null) {
            return;
        }

        adapter.setDataAndNotify(deviceBeans);
    }

    public void setOnItemClickCallBack(RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean> onItemClickCallBack){
        // A null listener is ignored, so an earlier listener stays in place and cannot be cleared
        // this way.
        if(onItemClickCallBack != null && adapter != null) {
            adapter.setOnItemClickListener(onItemClickCallBack);
        }
    }

    public NewDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 设置展示模式
        RecyclerViewUtil.setupHorizontalDivided(this, 0);

        // 设置展示器
        adapter = new NewListAdapter();
        setAdapter(adapter);
    }

    private class NewListAdapter extends RecyclerViewBaseAdapter<BluetoothDeviceBean, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int position) {
            // Inflating with a null parent drops the layout root's own parameters, so wrap_content
            // parameters are set here before the RecyclerView measures the row.
            View view = View.inflate(parent.getContext(), R.layout.item_new_bluetooth, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(view);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, BluetoothDeviceBean data, int position) {
            TextView tvName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_name);
            // Only the name is shown; the address that removeDevice matches on is not displayed.
            tvName.setText(data.getName());
        }
    }

}
