/*
 * Lists the supplier records found for one scanned unique code. addModel appends a record and
 * stores the code that every row displays, and clear empties both. Each row shows the store, the
 * user, the goods codes and the SKU image, built with the same URL rule as the take-goods list. It
 * also shows the pay price, formatted to two decimals and colored.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ScanCodeForSupplierModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;

public class UniqueCodeDetailAdapter extends RecyclerView.Adapter<UniqueCodeDetailAdapter.MyViewHolder> {

    private Context context;

    /**
     * The backing list; getModels returns this same instance, not a copy.
     */
    private ArrayList<ScanCodeForSupplierModel> models = new ArrayList<>();
    private MyViewHolder currentHolder;
    /**
     * A single code shared by all rows: the code from the latest addModel call appears on every
     * row.
     */
    private String uniqueCode = "";

    public UniqueCodeDetailAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        uniqueCode = "";
        if (ListUtil.isNotEmptyList(models)) {
            models.clear();
        }
        this.notifyDataSetChanged();
    }


    public ArrayList<ScanCodeForSupplierModel> getModels() {
        return models;
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only ever reused
        // for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (ListUtil.isNotEmptyList(models)) {
            if (StringUtil.isNotEmpty(models.get(position).getSkuImage())) {
                String skuImageUrl = "";
                if ((models.get(position).getSkuImage()).contains("http")) {
                    skuImageUrl = models.get(position).getSkuImage();
                } else {
                    // An image name without "http" gets the fixed image host prefix plus the
                    // record's own store id.
                    skuImageUrl = "http://img.example/store/goods/" + models.get(position).getStoreId() + "/" + models.get(position).getSkuImage();
                }
                holder.skuImageView.setCornerRadius(6);
                holder.skuImageView.loadImage(skuImageUrl);
            } else {
                // A record with no image passes null to loadImage, instead of leaving the holder
                // untouched.
                holder.skuImageView.loadImage(null);
            }

            holder.storeNameView.setText(models.get(position).getStoreName() + "(" + models.get(position).getStoreShortName() + ")");
            holder.uniqueCodeView.setText("唯一码：" + uniqueCode);
            // Concatenating with "" turns a null name or spec into the text "null" rather than
            // throwing.
            holder.skuNameView.setText(models.get(position).getSkuName() + "");
            holder.skuSpecView.setText(models.get(position).getSkuSpec() + "");
            holder.spuCodeView.setText("款式编码：" + models.get(position).getSpuCode());
            holder.skuCodeView.setText("商品编码：" + models.get(position).getSkuCode());
            holder.shortNameView.setText("用户：" + models.get(position).getUserName() + "(" + models.get(position).getShortName() + ")");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("拿货价：");
            // The price is formatted to two decimals with the default locale and colored. For
            // example, 8.5 shows as "¥ 8.50" after the plain "拿货价：" prefix.
            CharSequence priceCharSequence = CharSequenceUtil.colorAll("¥ " + String.format("%.2f", models.get(position).getPayPrice()), ColorUtil.parseColor("#FC4064"));
            builder.append(priceCharSequence);
            holder.payPriceView.setText(builder);
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unique_code_list_view, parent, false);
        currentHolder = new MyViewHolder(view);
        return currentHolder;
    }

    /**
     * Overwrites the shared code for all rows, appends the record and redraws the whole list.
     */
    public void addModel(ScanCodeForSupplierModel scanCodeForSupplierModel, String uniqueCode) {
        this.uniqueCode = uniqueCode;
        models.add(scanCodeForSupplierModel);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ZImageView skuImageView;
        TextView storeNameView, uniqueCodeView, skuNameView, skuSpecView, spuCodeView, skuCodeView, shortNameView, payPriceView;

        public MyViewHolder(View view) {
            super(view);
            skuImageView = (ZImageView) view.findViewById(R.id.skuImage);
            storeNameView = (TextView) view.findViewById(R.id.storeName);
            uniqueCodeView = (TextView) view.findViewById(R.id.uniqueCode);
            skuNameView = (TextView) view.findViewById(R.id.skuName);
            skuSpecView = (TextView) view.findViewById(R.id.skuSpec);
            spuCodeView = (TextView) view.findViewById(R.id.spuCode);
            skuCodeView = (TextView) view.findViewById(R.id.skuCode);
            payPriceView = (TextView) view.findViewById(R.id.payPrice);
            shortNameView = (TextView) view.findViewById(R.id.shortName);
        }
    }
}
