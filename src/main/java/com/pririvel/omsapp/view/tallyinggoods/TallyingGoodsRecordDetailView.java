/*
 * Shows the header of one tallying record, with store name, goods count and creation time, above a
 * goods list, and passes the record's ids to that list before loading it. The fields are bound in
 * the constructor, so setRequestData and setShowType work once construction is done.
 */
package com.pririvel.omsapp.view.tallyinggoods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.TallyingGoodsRecordModel;

public class TallyingGoodsRecordDetailView extends LinearLayout {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_tallying_num)
    TextView tvTallyingNum;
    @BindView(R.id.tv_tallying_time)
    TextView tvTallyingTime;
    @BindView(R.id.tallying_goods_record_detail_goods_view)
    TallyingGoodsRecordDetailGoodsView tallyingGoodsRecordDetailGoodsView;
    TallyingGoodsRecordModel record;


    public TallyingGoodsRecordDetailView(Context context) {
        this(context, null);
    }

    public void setRequestData(TallyingGoodsRecordModel requestData) {
        // A null record is ignored, and the previous contents stay in place.
        if (requestData != null) {
            record = requestData;
            tvUserName.setText(record.getStoreName());
            // Concatenating with an empty string passes the count as text.
            tvTallyingNum.setText("" + record.getGoodsNum());
            tvTallyingTime.setText(record.getCreateTime());
            tallyingGoodsRecordDetailGoodsView.setInstockId(record.getInstockId());
            tallyingGoodsRecordDetailGoodsView.setStoreId(record.getStoreId());
            // Loads only after both ids are set, because the refresh request and the image URLs
            // read them.
            tallyingGoodsRecordDetailGoodsView.loadData();
        }
    }


    public TallyingGoodsRecordDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.tallying_goods_record_detail_view, this, true);
        // Fills the @BindView fields from the layout just inflated into this view; both setters
        // depend on them.
        ButterKnife.bind(this);
    }

    public void setShowType(int showType){
        tallyingGoodsRecordDetailGoodsView.setShowType(showType);
    }
}
