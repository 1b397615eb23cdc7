/*
 * A reorderable list of passing-point users. Each row has an address box, a delete icon and a drag
 * handle, and deletes, drag starts and entered addresses go to the OnStartDragListener supplied by
 * the owner. Rows whose model is not draggable ignore both delete and drag. moveItem swaps two
 * entries during the owner's drag handling. After a delete, the recycler view is reset to wrap its
 * content and then capped at two tenths of the screen height.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnloadingUserListModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.Collections;

public class TaskRecordSelectDestinationAdapter extends RecyclerViewBaseAdapter<UnloadingUserListModel, TaskRecordSelectDestinationAdapter.MyViewHolder> {

    /**
     * Called without a null check in the row callbacks, so the constructor must receive a non-null
     * listener.
     */
    private OnStartDragListener dragListener;
    /**
     * Used only to resize the list after a row is deleted.
     */
    ZRecyclerView recyclerView;
    /**
     * 被选中的位置
     */
    public int selectedPosition;

    public TaskRecordSelectDestinationAdapter(ZRecyclerView recyclerView, OnStartDragListener dragListener) {
        this.recyclerView = recyclerView;
        this.dragListener = dragListener;
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void bindData(MyViewHolder holder, final UnloadingUserListModel model, int position) {
        final Context context = holder.itemView.getContext();
        // The background drawable reflects whether the row's model is draggable.
        holder.background.setBackgroundResource(model.isDrag() ? R.drawable.shape_rectangle_0000_2_stroke_ffffff_1_sloid_3975f6 : R.drawable.shape_rectangle_0000_2_stroke_f0f0f0_1_sloid_3975f6);

        //删除按钮
        holder.deleteIcon.setVisibility(getDataCount() > 1 ? View.VISIBLE : View.GONE);
        //地址输入框
        final int number = position + 1;
        // The hint is the 1-based row number followed by a prompt; for example, position 2 gives a
        // hint beginning "3 ".
        holder.addressEdit.setHint(number + " " + "请选择途经点用户");
        // Removes a watcher left on a recycled holder before setText, so the new text is not
        // reported through it.
        holder.clearTextWatcher();
        holder.addressEdit.setText(model.getShortName());
        holder.addressEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Treats the IME Done action or an Enter key-down as submit. The event can be null
                // for IME actions, hence the check before reading it.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String address = holder.addressEdit.getText().toString();
                    dragListener.onAddressEntered(address);
                    return true;
                }
                return false;
            }
        });
        holder.addressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The live adapter position is read on focus rather than the captured one,
                    // because rows can be moved or removed after binding.
                    selectedPosition = holder.getAdapterPosition();
                }
            }
        });

        //删除按钮添加点击事件
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose model is not draggable cannot be deleted.
                if (!model.isDrag()) {
                    return;
                }
                // Removes the model object itself rather than an index, refreshes every row so
                // hints and delete icons update, and then tells the listener.
                getDataList().remove(model);
                notifyDataSetChanged();
                dragListener.onDeleteItem(model);

                //根据item个数动态设置recyclerView的高度
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                int height = recyclerView.getHeight();
                                // Integer math on the screen height; for example, 1920 / 10 * 2
                                // gives a cap of 384 pixels.
                                int maxHeight = DensityUtil.getScreenHeight(context) / 10 * 2;
                                if (height >= maxHeight) {
                                    LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
                                    recyclerView.setLayoutParams(ll);
                                }
                            }
                        });
                    }
                });
            }
        });
        //拖拽按钮设置监听
        holder.dragIcon.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && model.isDrag()) {
                    // A drag starts on touch-down only for draggable rows. Returning false lets
                    // the touch continue to other handling.
                    dragListener.startDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.item_car_select_passing_points, null));
    }

    /**
     * 交换两个postion从的数据
     *
     * @param from
     * @param to
     */
    public void moveItem(int from, int to) {
        // Exchanges the entries at from and to in the backing list and signals a move so the rows
        // animate. Both indices must lie within the list, or Collections.swap throws
        // IndexOutOfBoundsException.
        Collections.swap(getDataList(), from, to);
        notifyItemMoved(from, to);
    }

    /**
     * 拖动排序开始
     */
    public interface OnStartDragListener {
        /**
         * 删除按钮
         */
        void onDeleteItem(UnloadingUserListModel model);

        /**
         * 开始拖拽
         *
         * @param holder
         */
        void startDrag(RecyclerView.ViewHolder holder);

        /**
         * 输入框地址
         *
         * @param address
         */
        void onAddressEntered(String address);
    }

    /**
     * Looks up the row's views once per holder. textWatcher holds any watcher that must be
     * detached before the holder is bound again.
     */
    public static class MyViewHolder extends SimpleViewHolder {

        TextWatcher textWatcher;
        EditText addressEdit;
        ImageView dragIcon;
        ImageView deleteIcon;
        LinearLayout background;

        public MyViewHolder(View itemView) {
            super(itemView);
            addressEdit = itemView.findViewById(R.id.et_select_address);
            dragIcon = itemView.findViewById(R.id.iv_drag);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            background = itemView.findViewById(R.id.ll_layout_bg);
        }

        /**
         * 清空监听器
         */
        void clearTextWatcher() {
            if (textWatcher != null) {
                addressEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }
}
