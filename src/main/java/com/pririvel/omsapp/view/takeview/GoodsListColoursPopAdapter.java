/*
 * Shows a list of GoodsListBean entries as toggleable text chips: checked entries get a
 * red-bordered background and red text, unchecked ones a grey border and grey text. The adapter
 * holds the caller's list by reference. A tap flips that bean's check flag in place and then hands
 * the whole list to the registered listener. Selection state lives only in the beans, so rebinding
 * a row redraws it from getCheck.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.GoodsListBean;

import java.util.List;

public class GoodsListColoursPopAdapter extends RecyclerView.Adapter<GoodsListColoursPopAdapter.MyViewHolder> {


    private Context context;
    private List<GoodsListBean> dataList;
    private OnItemClickListener itemClickListener;
    private MyViewHolder lastViewHolder;

    /**
     * Returning the position as the view type gives every row its own type, so RecyclerView
     * creates a separate holder per position and never reuses one row's holder for another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public GoodsListColoursPopAdapter(Context context, List<GoodsListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Both branches set background and text color on every bind, so a holder never keeps the
        // look of an earlier state.
        if (dataList.get(position).getCheck()) {
            holder.textView.setBackground(context.getResources().getDrawable(com.pririvel.omsapp.R.drawable.bg_radius_border_fff3f3_4dp2));
            holder.textView.setTextColor(context.getResources().getColor(com.pririvel.omsapp.R.color.red_FC4260));
        } else {
            holder.textView.setBackground(context.getResources().getDrawable(com.pririvel.omsapp.R.drawable.bg_radius_border_cccccc_4dp2));
            holder.textView.setTextColor(context.getResources().getColor(com.pririvel.omsapp.R.color.gray_999999));
        }
        holder.textView.setText(dataList.get(position).getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // With no listener registered, a tap does nothing: the flag is not toggled and the
                // style stays. Example: tapping a checked entry while a listener is set makes it
                // unchecked and grey, and the listener receives the list with that bean's check
                // now false.
                if (itemClickListener != null) {
                    if (dataList.get(position).getCheck()) {
                        dataList.get(position).setCheck(false);
                        holder.textView.setBackground(context.getResources().getDrawable(com.pririvel.omsapp.R.drawable.bg_radius_border_cccccc_4dp2));
                        holder.textView.setTextColor(context.getResources().getColor(com.pririvel.omsapp.R.color.gray_999999));
                    } else {
                        dataList.get(position).setCheck(true);
                        holder.textView.setBackground(context.getResources().getDrawable(com.pririvel.omsapp.R.drawable.bg_radius_border_fff3f3_4dp2));
                        holder.textView.setTextColor(context.getResources().getColor(com.pririvel.omsapp.R.color.red_FC4260));
                    }
                    // The listener always gets the full list rather than the tapped item, so it
                    // must scan for checked beans itself.
                    itemClickListener.onItemClick(dataList);
                }

            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.good_list_item, parent, false);
        lastViewHolder = new MyViewHolder(inflate);

        return lastViewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(List<GoodsListBean> dataList);
    }
}
