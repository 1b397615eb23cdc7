/*
 * Backs an editable, reorderable list of passing-point rows built on UnloadingUserListModel, each
 * with an address field, a drag handle and a delete icon. Row events go out through
 * OnStartDragListener: a drag start on touch down, the field text on Done or Enter, and a data
 * change after a deletion. selectedPosition records which row's field last gained focus. swapItems
 * exchanges two entries in the data list and notifies the move, for a caller that reorders rows.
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

public class SelectDestinationAdapter extends RecyclerViewBaseAdapter<UnloadingUserListModel, SelectDestinationAdapter.MyViewHolder> {
    private OnStartDragListener dragListener;
    /**
     * Adapter position of the row whose address field last gained focus; it starts at 0 and is not
     * adjusted by deletions or swaps.
     */
    public int selectedPosition;
    /**
     * Kept so the delete handler can resize the list after a row goes away.
     */
    ZRecyclerView recyclerView;

    public SelectDestinationAdapter(ZRecyclerView recyclerView, OnStartDragListener dragListener) {
        this.recyclerView = recyclerView;
        this.dragListener = dragListener;
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    protected void bindData(MyViewHolder holder, UnloadingUserListModel data, final int position) {
        final Context context = holder.itemView.getContext();
        // The delete icon is hidden when only one row remains, so this button can never empty the
        // list.
        holder.deleteButton.setVisibility(getDataCount() > 1 ? View.VISIBLE : View.GONE);
        // The hint numbers rows from 1; position 0 shows "1" followed by the prompt to choose a
        // passing-point user.
        holder.addressEdit.setHint((position + 1) + " 请选择途经点用户");

        // 清除旧的 TextWatcher
        holder.clearTextWatcher();

        // 设置地址文本
        holder.addressEdit.setText(data.getShortName());

        holder.addressEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done from the soft keyboard or a hardware Enter both report the text; only the
                // key-down of Enter counts, so one press is not reported twice, and returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    String s = holder.addressEdit.getText().toString();
                    SelectDestinationAdapter.this.dragListener.onAddressSelected(s);
                    return true;
                }
                return false;
            }
        });
        holder.addressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // The live adapter position is read instead of the captured one, which goes
                    // stale after moves and deletions.
                    selectedPosition = holder.getAdapterPosition();
                }
            }
        });
        // 设置删除按钮点击事件
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the row is being removed or not yet laid out, so the tap is
                // ignored.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                getDataList().remove(currentPosition);
                // A full rebind rather than a single removal refreshes every row's numbered hint
                // and delete-icon visibility.
                notifyDataSetChanged();
                dragListener.onDataChanged();
                // Two nested posts: the first resets the height to wrap content, the second reads
                // the height after that layout pass and caps it at a fifth of the screen. With a
                // 2405px screen, 2405 / 10 * 2 = 240 * 2 = 480px, since the integer division runs
                // first.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                int recyclerViewH = recyclerView.getHeight();
                                int maxH = DensityUtil.getScreenHeight(context) / 10 * 2;
                                if (recyclerViewH >= maxH) {
                                    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxH);
                                    recyclerView.setLayoutParams(layoutParams);
                                }
                            }
                        });
                    }
                });
            }
        });


        holder.dragHandle.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(android.view.View v, android.view.MotionEvent e) {
                if (e.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    // 通知监听器开始拖拽
                    dragListener.onStartDrag(holder);
                }
                // Returning false lets the touch go on to the view's other handling.
                return false;
            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.item_car_select_passing_points, null));
    }

    public void swapItems(int fromPosition, int toPosition) {
        // Collections.swap exchanges just these two entries, so data and display order match a
        // move only when the positions are adjacent, e.g. 2 and 3.
        Collections.swap(getDataList(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    // 自定义的 ViewHolder
    public static class MyViewHolder extends SimpleViewHolder {
        EditText addressEdit;
        ImageView dragHandle, deleteButton;
        TextWatcher textWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            addressEdit = itemView.findViewById(R.id.et_select_address);
            dragHandle = itemView.findViewById(R.id.iv_drag);
            deleteButton = itemView.findViewById(R.id.iv_delete);
        }

        // 清除 TextWatcher
        void clearTextWatcher() {
            // Detaching the previous watcher before the rebind sets new text keeps that text from
            // reaching a listener meant for another row.
            if (textWatcher != null) {
                addressEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }

    // 回调接口
    public interface OnStartDragListener {
        /**
         * Called on touch down on a row's drag handle.
         */
        void onStartDrag(RecyclerView.ViewHolder viewHolder);

        /**
         * Receives the field's full text when Done or Enter is pressed.
         */
        void onAddressSelected(String address);

        /**
         * Called after a row is deleted and the adapter notified.
         */
        void onDataChanged();
    }
}
