/*
 * A custom LinearLayout that inflates its own layout into itself and binds the child fields. It
 * shows a fixed tip in two font colors and a three-column grid of images. setReturnInfo fills in
 * the store name and remark and supplies the image URLs. Tapping a grid image opens
 * PreviewImageActivity for that image's URL.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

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
  /**
   * Adapter over image URL strings; created once in the constructor and refilled by setReturnInfo.
   */
  private RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter;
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
    // Inflating with this as root attaches the children to this view. This must happen before
    // ButterKnife.bind, which looks the children up by id.
    LayoutInflater.from(getContext()).inflate(R.layout.view_return_goods_select_destination_second, this);
    ButterKnife.bind(this);
    // The font tags alternate two colors to highlight parts of the tip; Html.fromHtml turns them
    // into styled text.
    tvTip.setText(Html.fromHtml("<font color='#333333'>请确认</font><font color='#FF4D4D'>退货商品</font><font color='#333333'>和</font><font color='#FF4D4D'>供应商</font><font color='#333333'>是否正确，</font><font color='#FF4D4D'>退错货可能造成资损</font><font color='#333333'>；</font>"));

    adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
      @Override
      protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_image, null));
      }

      @Override
      protected void bindData(SimpleViewHolder holder, String item, int position) {
        ZImageView imgPic = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.img_pic);
        // Each item is an image URL handed straight to loadImage.
        imgPic.loadImage(item);
        // The listener is reset on every bind, so a recycled holder always previews the URL of the
        // row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            ReturnGoodsSelectDestinationSecondView.this.getContext()
                .startActivity(PreviewImageActivity.createIntent(ReturnGoodsSelectDestinationSecondView.this.getContext(), item));
          }
        });
      }
    };
    imageRecycler.setAdapter(adapter);
    // Lays the images out as a vertical grid with 3 columns.
    RecyclerViewUtil.setupVerticalGrid(imageRecycler, 3);
  }

  /**
   * Each of the three parts is handled independently. An empty storeName leaves tvStore with
   * whatever text it had. An empty remark shows a fixed placeholder after the label. An empty
   * picUrls leaves the adapter untouched and only changes the picture title.
   */
  public void setReturnInfo(String storeName, String remark, ArrayList<String> picUrls) {
    if (StringUtil.isNotEmpty(storeName)) {
      tvStore.setText(storeName);
    }

    if (StringUtil.isNotEmpty(remark)) {
      // The fixed label prefix is prepended to the remark text.
      tvRemark.setText("退货备注：" + remark);
    } else {
      tvRemark.setText("退货备注：未备注");
    }

    if (ListUtil.isNotEmptyList(picUrls)) {
      adapter.setDataAndNotify(picUrls);
    } else {
      // Only the title text changes here; no data is passed to the adapter.
      tvPicTitle.setText("退货照片：未上传");
    }

  }

}
