/*
 * Backs an editable picture grid in a RecyclerView, showing one tile per picture path plus a
 * trailing add tile while fewer than maxCount pictures are held. Callers fill the list through
 * setPictures, and a tap on the add tile goes to the onAddPicClickListener given at construction.
 * Each picture tile loads its path through Glide. Its delete button asks for confirmation in a
 * ZAlertDialog, then removes the entry from the adapter's own list and reports the removed index
 * to the OnDeleteListener. The item click listener is wired only while rows are bound, so it must
 * be set before binding.
 */
package com.jalrator.textile.common.ui.PictureSelector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Owned copy of the paths: setPictures copies into it and confirmed deletes remove from it, so
     * the caller's list is not changed by this adapter.
     */
    private List<String> pictures = new ArrayList<String>();
    /**
     * Once pictures.size() reaches this value, getItemCount drops the add tile.
     */
    private int maxCount = 9;
    private onAddPicClickListener addPicClickListener;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnDeleteListener deleteListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    /**
     * The add tile always sits right after the last picture, so its position equals the picture
     * count.
     */
    private boolean isAddPosition(int position) {
        return position == pictures.size();
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 9: 3 pictures give 4 items, the last being the add tile; 9
        // pictures give 9 items and no add tile.
        if (pictures.size() < maxCount) {
            return pictures.size() + 1;
        } else {
            return pictures.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the add tile and type 2 a picture; both inflate the same layout in
        // onCreateViewHolder.
        if (isAddPosition(position)) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The counter text, for example "3/9", is written on every tile but made visible only on
        // the add tile.
        holder.countText.setText(pictures.size() + "/" + maxCount);
        if (getItemViewType(position) == 1) {
            holder.picture.setImageResource(R.mipmap.ic_add_image);
            holder.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so the listener passed to the constructor must
                    // be non-null.
                    addPicClickListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the button but keeps its space in the tile layout.
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.countText.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.countText.setVisibility(View.INVISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZAlertDialog.create(v.getContext())
                            .addMessage("是否确认删除图片")
                            .setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the holder's position when OK is pressed rather than
                                    // the captured one, because earlier deletions may have shifted
                                    // this row since it was bound.
                                    int removePosition = holder.getAdapterPosition();
                                    // 位置已失效或数据已被删除时不处理
                                    if (removePosition != RecyclerView.NO_POSITION && pictures.size() > removePosition) {
                                        pictures.remove(removePosition);
                                        notifyItemRemoved(removePosition);
                                        // The full refresh after the removal notice rebinds every
                                        // remaining tile, which updates the counter text and
                                        // brings the add tile back once the count drops below
                                        // maxCount.
                                        notifyDataSetChanged();
                                        if (deleteListener != null) {
                                            // The listener receives the index the picture had
                                            // before it was removed.
                                            deleteListener.onDelete(removePosition);
                                        }
                                    }
                                }
                            }).show();

                }
            });
            String path = pictures.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(path)
                    .centerCrop()
                    .placeholder(R.color.color_fafafa)
                    .into(holder.picture);

            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, for the same reason as in the delete
                        // handler.
                        int position = holder.getAdapterPosition();
                        itemClickListener.onItemClick(v, position);
                    }
                });
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getAdapterPosition();
                        itemLongClickListener.onItemLongClick(holder, position, v);
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.gv_filter_image, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        ImageView deleteButton;
        TextView countText;

        public ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.fiv);
            deleteButton = view.findViewById(R.id.iv_del);
            countText = view.findViewById(R.id.tv_num);
        }
    }

    /**
     * Replaces the contents with a copy of data; a null argument leaves the list unchanged.
     * Nothing is notified here, so the caller must refresh the adapter afterwards.
     */
    public void setPictures(List<String> data) {
        if (data != null) {
            this.pictures.clear();
            this.pictures.addAll(data);
        }
    }


    public void setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * Does not notify either; the item count and counter text change only on the next refresh.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

}
