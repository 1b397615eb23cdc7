/*
 * Renders an UnmannedCarControlModel as a card with a header and a two-column grid of action
 * tiles, plus the ButterKnife glue that fills its view fields. bind() does all the work: it
 * chooses the header text and background from modelType, creates a fresh IUtil helper, and
 * installs a click listener and an adapter on the SimpleGridView. The listener and the adapter
 * both index controlModel.actionTypeList by grid position. A tile click forwards the model type
 * and that tile's action type to the helper's performAction.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.view.newunmannedcarview2.util.IUtil;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.SimpleGridView;

public class GridUnmannedCarControlView extends LinearLayout implements Bindable<UnmannedCarControlModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_sub_title)
    TextView  tvSubTitle;
    @BindView(R.id.title_layout)
    View      titleLayout;
    @BindView(R.id.view_grid)
    SimpleGridView viewGrid;
    @BindView(R.id.ll_content)
    LinearLayout    llContent;

    /**
     * Rebuilt on every bind that gets past the guard. The click listener reads this field rather
     * than a captured copy, so clicks always go to the helper made by the most recent successful
     * bind.
     */
    IUtil carControlUtil;

    public GridUnmannedCarControlView(Context context) {
        this(context, null);
    }

    public GridUnmannedCarControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before ButterKnife.bind, because binding looks up each required id
        // in the inflated children and fails if one is absent.
        inflate(context, R.layout.view_grid_unmanned_car_control, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final UnmannedCarControlModel controlModel) {
        // On a null model or an empty action list, nothing is touched: the header, background,
        // listener and adapter from any earlier bind stay in place.
        if (controlModel == null || ListUtil.isEmptyList(controlModel.actionTypeList)) {
            return;
        }
        // IUtil.create receives the whole model, so the helper can depend on both the model type
        // and its actions.
        carControlUtil = IUtil.create(getContext(), controlModel);
        // Only the LKCZ model hides the header; every other type shows it, including types that
        // match none of the branches below.
        titleLayout.setVisibility(controlModel.modelType == UnmannedCarControlModel.LKCZ_MODEL ? View.GONE : View.VISIBLE);
        // The LKCZ branch sets only the background, because its header is hidden. A modelType that
        // matches no branch keeps whatever title, subtitle and background were there before.
        if (controlModel.modelType == UnmannedCarControlModel.LKCZ_MODEL){
            llContent.setBackgroundResource(R.drawable.shape_rectangle_0000_4_solid_edf6ff);
        } else if (controlModel.modelType == UnmannedCarControlModel.SNC_ZHD_FC_MODEL) {
            title.setText("装货点发车");
            tvSubTitle.setText("给用户送货");
            llContent.setBackgroundResource(R.drawable.shape_rectangle_0000_4_solid_f2fff6);
        } else if (controlModel.modelType == UnmannedCarControlModel.SNC_XHD_FC_MODEL){
            title.setText("卸货点发车");
            tvSubTitle.setText("发车前往装货区");
            llContent.setBackgroundResource(R.drawable.shape_rectangle_0000_4_solid_f2fff6);
        } else if (controlModel.modelType == UnmannedCarControlModel.SNC_NHY_FC_MODEL){
            title.setText("拿货员发车");
            tvSubTitle.setText("发车前往卸货区");
            llContent.setBackgroundResource(R.drawable.shape_rectangle_0000_4_solid_f2fff6);
        } else if (controlModel.modelType == UnmannedCarControlModel.XH_YTH_FC_MODEL){
            // The two XH types build the title from a colored span followed by a plain suffix, and
            // color the whole subtitle with the same color literal.
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(CharSequenceUtil.colorAll("有退货",ColorUtil.parseColor("#EE1B1B"))).append("发车");
            title.setText(ssb);
            CharSequence subTitle = CharSequenceUtil.colorAll("请放入退供货品并选择正确供应商",ColorUtil.parseColor("#EE1B1B"));
            tvSubTitle.setText(subTitle);
            llContent.setBackgroundResource(R.drawable.shape_rectangle_0000_4_solid_fff8f2);
        } else if (controlModel.modelType == UnmannedCarControlModel.XH_WTH_FC_MODEL){
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(CharSequenceUtil.colorAll("无退货",ColorUtil.parseColor("#EE1B1B"))).append("发车");
            title.setText(ssb);
            CharSequence subTitle = CharSequenceUtil.colorAll("请勿将货放进笼筐",ColorUtil.parseColor("#EE1B1B"));
            tvSubTitle.setText(subTitle);
            llContent.setBackgroundResource(R.drawable.shape_rectangle_0000_4_solid_f2fff6);
        }
        // controlModel is the final parameter, so the listener stays tied to this model until the
        // next bind replaces it. A grid position maps straight to an index in actionTypeList, and
        // a null entry or a missing helper makes the click do nothing.
        viewGrid.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UnmannedCarControlModel.ActionTypeModel actionTypeModel = controlModel.actionTypeList.get(position);
                if (carControlUtil != null && actionTypeModel != null){
                    carControlUtil.performAction(controlModel.modelType,actionTypeModel.actionType);
                }
            }
        });
        // The adapter inflates a new item view on every getView call and does not reuse old ones.
        // The icon is set as a background, not as an image source, and an action type with no
        // matching case keeps the item layout's defaults.
        viewGrid.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public View getView(Context context, int position) {
                UnmannedCarControlModel.ActionTypeModel actionTypeModel = controlModel.actionTypeList.get(position);
                View view = View.inflate(context, R.layout.item_view_unmanned_car_action, null);
                ImageView icon = view.findViewById(R.id.iv_icon);
                TextView title = view.findViewById(R.id.tv_title);
                // Labels and icons depend on the model type and the action together. The XH types
                // get their own icon variants for the same two actions that the default branch
                // handles.
                if (controlModel.modelType == UnmannedCarControlModel.LKCZ_MODEL){
                    if (actionTypeModel.actionType == UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_big_scan_open_box);
                        title.setText("打开笼箱");
                    } else if (actionTypeModel.actionType == UnmannedCarControlModel.CLOSE_BOX_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_big_scan_close_box);
                        title.setText("关闭笼箱");
                    } else if (actionTypeModel.actionType == UnmannedCarControlModel.BOX_ASSOCIATION_CROSSING_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_center_warehouse_box_association_crossing);
                        title.setText("笼筐关联道口");
                    } else if (actionTypeModel.actionType == UnmannedCarControlModel.BOOKING_CAR_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_appointment_car);
                        title.setText("预约用车");
                    } else if (actionTypeModel.actionType == UnmannedCarControlModel.REMOTE_CONTROL_CAR_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_big_remote_vehicle);
                        title.setText("遥控车辆");
                    }
                } else if (controlModel.modelType == UnmannedCarControlModel.XH_YTH_FC_MODEL){
                    if (actionTypeModel.actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_big_scan_depart_car_xh_has_goods);
                        title.setText("发车");
                    } else if (actionTypeModel.actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_big_scan_close_box_xh_has_goods);
                        title.setText("关笼并发车");
                    }
                } else if (controlModel.modelType == UnmannedCarControlModel.XH_WTH_FC_MODEL){
                    if (actionTypeModel.actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_big_scan_depart_car_xh_no_goods);
                        title.setText("发车");
                    } else if (actionTypeModel.actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_big_scan_close_box_xh_no_goods);
                        title.setText("关笼并发车");
                    }
                } else {
                    if (actionTypeModel.actionType == UnmannedCarControlModel.DEPART_CAR_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_big_scan_depart_car);
                        title.setText("发车");
                    } else if (actionTypeModel.actionType == UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_big_scan_close_box);
                        title.setText("关笼并发车");
                    }
                    // This is a separate check, not another else-if, so the box-depart tile is
                    // labelled only when the model is SNC_ZHD_FC. Under any other model, a
                    // box-depart action keeps the layout defaults.
                    if (controlModel.modelType == UnmannedCarControlModel.SNC_ZHD_FC_MODEL && actionTypeModel.actionType == UnmannedCarControlModel.BOX_DEPART_CAR_ACTION_TYPE){
                        icon.setBackgroundResource(R.mipmap.icon_center_wareouse_box_depart);
                        title.setText("笼筐发车");
                    }
                }
                return view;
            }

            @Override
            public int getCount() {
                // The count comes from the same list that getView and the click handler index.
                // This keeps every position the grid asks for within range of actionTypeList.
                return ListUtil.sizeOf(controlModel.actionTypeList);
            }

            @Override
            public int getColumnCount() {
                return 2;
            }
        });
    }
}
