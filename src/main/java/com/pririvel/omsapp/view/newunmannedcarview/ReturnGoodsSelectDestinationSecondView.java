/*
 * Shows a read-only summary of a goods return: a warning tip with highlighted phrases, the store
 * name, a remark line and a three-column grid of photos. The constructor inflates the layout,
 * binds the views, builds an adapter whose cells load an image by URL and open a preview on tap,
 * then sets up the grid. Callers then push data in through setReturnGoodsInfo, which depends on
 * the adapter the constructor has already created.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class ReturnGoodsSelectDestinationSecondView extends LinearLayout {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.image_recycler)
    ZRecyclerView imageRecycler;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.tv_pic_title)
    TextView tvPicTitle;

    public ReturnGoodsSelectDestinationSecondView(Context context) {
        this(context, null);
    }

    public ReturnGoodsSelectDestinationSecondView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnGoodsSelectDestinationSecondView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_return_goods_select_destination_second, this);
        // Binding must come after inflation, because the bound views are looked up among the
        // children just added; tvTip would still be null otherwise.
        ButterKnife.bind(this);
        // The markup colours the key phrases (return goods, supplier, possible financial loss from
        // a wrong return) in #FF4D4D and the rest in #333333; Html.fromHtml turns it into styled
        // text.
        String content = "<font color='#333333'>请确认</font><font color='#FF4D4D'>退货商品</font><font color='#333333'>和</font><font color='#FF4D4D'>供应商</font><font color='#333333'>是否正确，</font><font color='#FF4D4D'>退错货可能造成资损</font><font color='#333333'>；</font>";
        tvTip.setText(Html.fromHtml(content));

        adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_image, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, String imageUrl, int position) {
                ZImageView imgPic = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.img_pic);
                imgPic.loadImage(imageUrl);
                // The listener is replaced on every bind, so a recycled cell opens the URL of the
                // item it now shows.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReturnGoodsSelectDestinationSecondView.this.getContext().startActivity(
                                PreviewImageActivity.createIntent(ReturnGoodsSelectDestinationSecondView.this.getContext(), imageUrl));
                    }
                });
            }
        };
        imageRecycler.setAdapter(adapter);

        // Three cells per row, so seven photos fill rows of 3, 3 and 1.
        RecyclerViewUtil.setupVerticalGrid(imageRecycler, 3);
    }

    /**
     * Assigned only in the constructor, so it is never null once the view exists.
     */
    private RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter;

    public void setReturnGoodsInfo(String storeName, String remark, ArrayList<String> imageUrlList) {
        // An empty store name leaves whatever text tvStore already has.
        if (StringUtil.isNotEmpty(storeName)) {
            tvStore.setText(storeName);
        }
        if (StringUtil.isNotEmpty(remark)) {
            // Shows "Return remark:" followed by the text, or "not noted" when the remark is
            // empty.
            tvRemark.setText("退货备注：" + remark);
        } else {
            tvRemark.setText("退货备注：未备注");
        }
        // With no photos only the title changes, to say none were uploaded; the adapter's data is
        // left as it was.
        if (ListUtil.isNotEmptyList(imageUrlList)) {
            adapter.setDataAndNotify(imageUrlList);
        } else {
            tvPicTitle.setText("退货照片：未上传");
        }
    }
}
