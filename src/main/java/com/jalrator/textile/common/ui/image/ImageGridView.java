/*
 * Shows image URIs as a grid of square cells and, when a cell is tapped, opens a preview or
 * reports the click. updateImageLists fills the images and thumbnails lists and installs a new
 * SimpleGridView adapter. That adapter sizes the grid in getCount, maps each cell through
 * adjustPosition and builds it in createImageView, which also records image cells in imageViews.
 * onItemClick maps the tapped cell the same way to choose between viewing an image and the add
 * button. Column count, fixed width and display options take effect when updateImageLists next
 * installs an adapter.
 */
package com.jalrator.textile.common.ui.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

/**
 * 图片显示/预览控件，图片从左往右，从上往下排列，自动换行。
 * 设计目前只能用于显示 {@link #setImages(ArrayList)}。
 *
 */
public class ImageGridView extends SimpleGridView implements SimpleGridView.OnItemClickListener {

    int column = 3;
    boolean optimizeDisplay = true;

    /**
     * 点击图片的回调
     */
    public interface OnImageClickListener {

        void onImageClick(View view, String imageUri, int position);
    }

    /**
     * 点击 添加 按钮的回调
     */
    public interface OnAddButtonClickListener {

        void onAddButtonClick();
    }

    OnImageClickListener imageClickListener;
    OnAddButtonClickListener addButtonClickListener;

    private ArrayList<String> images = new ArrayList<>(10);
    private ArrayList<String> thumbnails = new ArrayList<>(10);
    private ArrayList<ZImageView> imageViews = new ArrayList<>(10);

    boolean showAddButton;
    int maxImages;
    int imageSpacing;
    int fixedImageWidth;

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageSpacing = DensityUtil.dip2px(context, 3);
        setOnItemClickListener(this);
    }

    /**
     * With optimizeDisplay and exactly four images, cells form a 2x2 block in a three-column grid:
     * cells 0 and 1 stay 0 and 1, cell 2 becomes Integer.MAX_VALUE (an empty cell), cells 3 and 4
     * become 2 and 3, and cells 5 and up are empty. No cell maps to index 4, so the add button
     * does not appear in this case.
     */
    private int adjustPosition(int position) {
        if (this.optimizeDisplay && ListUtil.sizeOf(images) == 4) {
            if (position == 2 || position > 4) {
                return Integer.MAX_VALUE;
            } else if (position == 3 || position == 4) {
                return position -1;
            }
        }

        return position;
    }

    private View createImageView(Context context, int position) {
        ZImageView view = new ZImageView(context);

        int imageViewSize = DensityUtil.dip2px(context, 100);
        view.setResizeSize(imageViewSize, imageViewSize);

        LinearLayout.LayoutParams innerMargin = new LinearLayout.LayoutParams(
                fixedImageWidth > 0 ? fixedImageWidth : LinearLayout.LayoutParams.MATCH_PARENT, // 宽度
                LinearLayout.LayoutParams.WRAP_CONTENT);
        innerMargin.bottomMargin = imageSpacing;
        innerMargin.topMargin = imageSpacing;
        innerMargin.rightMargin = imageSpacing;
        innerMargin.leftMargin = imageSpacing;

        // A single image with optimizeDisplay is drawn as a fixed square two fifths of the screen
        // width, e.g. 432px on a 1080px screen; otherwise every cell keeps a 1:1 aspect ratio.
        if (optimizeDisplay && ListUtil.sizeOf(images) == 1) {
            int size = getResources().getDisplayMetrics().widthPixels * 2 / 5;
            innerMargin.height = size;
            innerMargin.width = size;
            view.setFixedSize(size);

        } else {
            view.setAspectRatio(1f);
        }

        view.setLayoutParams(innerMargin);

        // Only image cells go into imageViews, in the order the adapter creates them. The index
        // equal to images.size() becomes the add button while there is room; anything else,
        // including Integer.MAX_VALUE, is an empty cell.
        if (position < images.size()) {
            view.setPlaceholderDrawable(new ColorDrawable(getResources().getColor(R.color.common_bg_dark)));
            view.loadImage(images.get(position));
            imageViews.add(view);

        } else if (showAddButton && images.size() < maxImages && position == images.size()) {
            view.loadResource(R.mipmap.btn_add_pic);
        } else {
            view.loadImage(null);
        }

        return view;
    }

    private void refreshAdapter() {
        imageViews.clear();
        setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getColumnCount() {
                if (optimizeDisplay && ListUtil.sizeOf(images) == 1) {
                    return 1;
                }
                return column;
            }

            @Override
            public int getCount() {
                int len = ListUtil.sizeOf(images);

                // A single optimized image uses exactly one cell and never shows the add button.
                if (len == 1 && optimizeDisplay) {
                    return 1;
                }

                if (showAddButton && len < maxImages) {
                    len += 1;
                }
                // Rounds up to whole rows, padding the last row with empty cells. For example, 5
                // images plus an add button with 3 columns give len 6 and 6 cells, while 7 images
                // without one give 3 rows and 9 cells. column must be greater than zero.
                int c = len / column;
                if (len % column > 0) {
                    c += 1;
                }
                c = c * column;
                return c;
            }

            @Override
            public View getView(Context context, int position) {
                return createImageView(context, adjustPosition(position));
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        int adjustedPosition = adjustPosition(position);

        // imageClickListener receives the thumbnails entry at the mapped index, so thumbnails must
        // have at least as many entries as images.
        if (adjustedPosition < images.size()) {
            // 查看图片
            if (imageClickListener != null) {
                imageClickListener.onImageClick(view, thumbnails.get(adjustedPosition), adjustedPosition);
            } else {
                // 默认实现
                int w = view.getWidth();
                int h = view.getHeight();
                // The preview scales up from the centre of the tapped cell. The thumbnails list
                // goes in the full-size slot, and the URIs collected from imageViews (null when
                // there are none) go in the thumbnail slot.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view,
                        w / 2, h / 2, 0, 0);
                ArrayList<String> bigImages = null;
                if (ListUtil.isNotEmptyList(imageViews)) {
                    bigImages = new ArrayList<>(10);
                    int len = ListUtil.sizeOf(imageViews);
                    for (int i = 0; i < len; ++i) {
                        bigImages.add(imageViews.get(i).getImageUri());
                    }
                }
                ContextCompat.startActivity(getContext(),
                        PreviewImageActivity.createIntentWithThumbnails(getContext(), thumbnails, bigImages, adjustedPosition),
                        options.toBundle());
            }

        } else if (showAddButton && images.size() < maxImages && adjustedPosition == images.size()) {
            // 添加图片
            if (addButtonClickListener != null) {
                addButtonClickListener.onAddButtonClick();
            }
        }

    }

    /**
     * Returns the internal list itself, so changes to it alter what the adapter counts.
     */
    public ArrayList<String> getImages() {
        return this.images;
    }

    /**
     * When bigImages is null or empty, both lists are cleared and thumbnails is ignored; otherwise
     * thumbnails must not be null, since both lists are filled together.
     */
    public void updateImageLists(ArrayList<String> bigImages, ArrayList<String> thumbnails) {
        this.images.clear();
        this.thumbnails.clear();

        if (ListUtil.isNotEmptyList(bigImages)) {
            this.images.addAll(bigImages);
            this.thumbnails.addAll(thumbnails);
        }

        refreshAdapter();
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setFixedImageWidth(int imageSize) {
        this.fixedImageWidth = imageSize;
    }

    /**
     * 同时设置 bigImages 和 thumbnails
     * 传null表示清空imageView
     */
    public void setImages(ArrayList<String> images) {
        // The same list serves as both the full-size and the thumbnail URIs; null clears the grid.
        updateImageLists(images, images);
    }

    /**
     * 设置点击图片回调，不设置则使用默认实现
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOptimizeDisplay(boolean optimizeDisplay) {
        this.optimizeDisplay = optimizeDisplay;
        this.column = optimizeDisplay ? 3 : 3;
    }

}
