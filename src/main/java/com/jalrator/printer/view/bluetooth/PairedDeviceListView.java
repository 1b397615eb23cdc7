/*
 * Shows paired Bluetooth devices as rows with a letter avatar, the name and a selection mark, and
 * keeps the list it was last given. setData stores that list in devices and hands it to the
 * adapter, and getData returns it; before any setData call getData returns an empty list.
 * clearSelection turns off the select flag on matching beans and redraws, and bindData reads that
 * flag to show or hide the check mark. Both constructors end in the two-argument one, which
 * creates and attaches the adapter.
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
import com.jalrator.android.framework.ui.text.ColorGenerator;
import com.jalrator.android.framework.ui.text.TextDrawable;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.printer.R;
import com.jalrator.printer.models.BluetoothDeviceBean;

import java.util.ArrayList;

public class PairedDeviceListView extends ZRecyclerView {
    private PairedListAdapter adapter;

    private ArrayList<BluetoothDeviceBean> devices = new ArrayList<>();

    /**
     * 颜色生成器
     */
    private ColorGenerator colorGenerator = ColorGenerator.MATERIAL;
    /**
     * One builder, reused for every row, makes round avatars with a border width of 2.
     */
    private TextDrawable.IBuilder textDrawableBuilder = TextDrawable.builder().beginConfig().withBorder(2).endConfig().round();

    public PairedDeviceListView(Context context) {
        this(context, null);
    }

    /**
     * 消除已选状态
     */
    public void clearSelection(String mac){
        // Only the select flag changes. A blank mac or a missing adapter or data list does
        // nothing, and every bean with that address is cleared, not just the first.
        if(StringUtil.isBlank(mac) || adapter == null || adapter.getDataList() == null) return;
        for(int i=0; i<adapter.getDataList().size();i++){
            BluetoothDeviceBean deviceBean = adapter.getDataList().get(i);
            if(deviceBean == null || !mac.equals(deviceBean.getAddress())) continue;
            deviceBean.setSelect(false);
        }

        // A full refresh lets bindData hide each cleared check mark again.
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取已配对设备列表
     */
    public ArrayList<BluetoothDeviceBean> getData(){
        return devices;
    }

    /**
     * 设置新的数据源
     */
    public void setData(ArrayList<BluetoothDeviceBean> deviceBeans) {
        if(adapter == null) {
            return;
        }
        // devices is replaced only when the adapter exists, which keeps getData in step with the
        // rows; a null argument is stored as it is.
        this.devices = deviceBeans;
        adapter.setDataAndNotify(deviceBeans);
    }

    public void setOnItemClickCallBack(RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean> onItemClickCallBack){
        if(onItemClickCallBack != null && adapter != null) {
            adapter.setOnItemClickListener(onItemClickCallBack);
        }
    }

    public PairedDeviceListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 设置展示模式
        RecyclerViewUtil.setupHorizontalDivided(this, 0);

        // 设置展示器
        adapter = new PairedListAdapter();
        setAdapter(adapter);
    }

    private class PairedListAdapter extends RecyclerViewBaseAdapter<BluetoothDeviceBean, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_paired_bluetooth, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(view);
        }

        @Override
        protected void bindData(SimpleViewHolder holder, BluetoothDeviceBean data, int position) {
            ImageView ivAvatar = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_avatar);
            ImageView ivSelect = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_select);

            // Both branches set visibility because a recycled row keeps whatever state it was last
            // bound with.
            if(data.isSelect()) {
                ivSelect.setVisibility(VISIBLE);
            }
            else {
                ivSelect.setVisibility(GONE);
            }

            TextView tvName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_name);
            tvName.setText(data.getName());

            // The avatar letter is the first character of the name, so "Printer-01" gives "P"; a
            // blank name falls back to "B".
            String avatar = "B";
            if(StringUtil.isNotBlank(data.getName())){
                avatar = String.valueOf(data.getName().charAt(0));
            }

            // A color is requested on every bind instead of being kept with the bean, so a
            // device's avatar color can change when its row is rebound.
            TextDrawable textDrawable = textDrawableBuilder.build(avatar, colorGenerator.getRandomColor());
            ivAvatar.setImageDrawable(textDrawable);
        }
    }

}
