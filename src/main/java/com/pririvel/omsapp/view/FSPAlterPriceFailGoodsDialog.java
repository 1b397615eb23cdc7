/*
 * Shows a centred, fading dialog that lists goods whose price change failed, with one row per
 * ChangePriceRespInfosBean showing image, codes, name, spec, quantity and failure reason. create()
 * builds the dialog and hands the rows to the adapter. The constructor wires the confirm button to
 * dismiss and attaches the adapter to a vertical list separated by transparent 10 dp gaps.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPUpdatePriceModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class FSPAlterPriceFailGoodsDialog extends DialogView {
    private ZRecyclerView recyclerView;
    /**
     * This is initialised as a field, so it already exists when the constructor body calls
     * setupViews() right after the superclass constructor returns.
     */
    RecyclerViewBaseAdapter<FSPUpdatePriceModel.ChangePriceRespInfosBean, SimpleViewHolder> adapter =
            new RecyclerViewBaseAdapter<FSPUpdatePriceModel.ChangePriceRespInfosBean, SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_alter_price_fail_goods_view, null));
                }

                @Override
                protected void bindData(SimpleViewHolder holder, FSPUpdatePriceModel.ChangePriceRespInfosBean item, int position) {
                    // Child views are looked up on every bind instead of being cached in the
                    // holder.
                    ZImageView image = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                    TextView code = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                    TextView name = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                    TextView spec = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                    TextView modelNo = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_code);
                    TextView num = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                    TextView error = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_fail_reason);
                    // An image value containing "http" is used as a full address. Otherwise it is
                    // treated as a file name under the supplier's folder on the fixed image host;
                    // for example, supplier 12 and image a.jpg give a path ending in /12/a.jpg.
                    String imagePath = item.getImage().contains("http") ? item.getImage() : "http://images.example/store/goods/" + item.getSupplierId() + "/" + item.getImage();
                    image.loadImage(imagePath);
                    code.setText("商品编码：" + item.getSkuCode());
                    name.setText(item.getSkuName());
                    // Quantity is shown as x followed by the number, for example x3.
                    num.setText("x" + item.getNumber());
                    spec.setText("规格：" + item.getColorSpecifications());
                    modelNo.setText("款式编码：" + item.getSpuCode());
                    error.setText(item.getFailReason());
                }
            };

    /**
     * The constructor is package-private, so callers outside the package go through create(),
     * which also supplies the rows.
     */
    FSPAlterPriceFailGoodsDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.fsp_alter_price_fail_goods_dialog);
        setupViews(context, getContentView());
    }
    public static FSPAlterPriceFailGoodsDialog create(Context context, ArrayList<FSPUpdatePriceModel.ChangePriceRespInfosBean> creageData) {
        FSPAlterPriceFailGoodsDialog rq = new FSPAlterPriceFailGoodsDialog(context);
        // Data is set after construction, when the recycler view already holds the adapter, so the
        // notify reaches the list.
        rq.adapter.setDataAndNotify(creageData);
        return rq;
    }

    private void setupViews(Context context, View view) {
        setWindowAnim(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
        view.findViewById(R.id.confirm_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        recyclerView = view.findViewById(R.id.zRecy_list);
        recyclerView.setAdapter(adapter);
        // The divider spacing is converted from 10 dp to pixels for this context, and its fully
        // transparent colour makes it a plain gap.
        RecyclerViewUtil.setupLinearList(recyclerView, LinearLayoutManager.VERTICAL, new ListDivider(context, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context, 10.0F), ColorUtil.parseColor("#00000000")));
    }


}
