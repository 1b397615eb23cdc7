/*
 * Shows a read-only grid of image paths. Each tile loads its path with Glide, hides the delete
 * button that the shared tile layout carries, and on tap opens PreviewImageActivity for that path.
 * The adapter holds the caller's list itself rather than a copy, so changes to that list appear
 * after the caller notifies the adapter.
 */
package com.jalrator.textile.common.ui.PictureSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class GridImageDisplayAdapter extends RecyclerView.Adapter<GridImageDisplayAdapter.MyViewHolder> {

    private ArrayList<String> paths;
    private Context context;
    /**
     * Overwritten with the most recently created holder each time onCreateViewHolder runs.
     */
    private MyViewHolder lastHolder;

    public GridImageDisplayAdapter(Context context, ArrayList<String> al_image) {
        this.context = context;
        this.paths = al_image;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every position its own view type, so RecyclerView only
        // reuses a holder for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.deleteButton.setVisibility(View.GONE);
        Glide.with(holder.itemView.getContext()).load(paths.get(position)).centerCrop().placeholder(R.color.color_fafafa).into(holder.picture);

        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; an empty path opens nothing.
                if (StringUtil.isNotEmpty(paths.get(position))) {
                    holder.picture.getContext().startActivity(PreviewImageActivity.createIntent(holder.itemView.getContext(), paths.get(position)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_filter_image, parent, false);
        lastHolder = new MyViewHolder(v);
        return lastHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        ImageView deleteButton;

        public MyViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.fiv);
            deleteButton = view.findViewById(R.id.iv_del);
        }
    }
}
