/*
 * Pull-to-refresh list of handover records for the logged-in user, fetched 20 rows per page from
 * OMSMiners.getHandoverPage. The base list view calls createRefreshMiner or createLoadMoreMiner to
 * start a page request, parseData to turn the response into rows, and hasMoreData to decide
 * whether paging continues. These methods share currentPage, requestedPage and outerModel, so
 * parseData must have run for a page before hasMoreData checks it. The execution flag selects
 * which records are requested and, when set, hides each row's execute button. A row can open a
 * dialog with the user's address or send an execute request for its record.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CheckAddressModel;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class PickUpOuterView extends PTRListDataView<PickUpOuterModel.DataBaseX>{

    /**
     * currentPage is the last page parsed and requestedPage the one being fetched; parseData
     * copies requestedPage into currentPage when a response is parsed.
     */
    private int currentPage = 1;
    private int requestedPage = 1;
    private boolean hasMore;
    private boolean execution =false;
    /**
     * Latest page response, which hasMoreData reads for the total row count.
     */
    private PickUpOuterModel outerModel;
    /**
     * Read when the view is created; its user id is sent with every page request.
     */
    User user = LoginManager.getCurrentUser();

    @Override
    protected RecyclerViewBaseAdapter<PickUpOuterModel.DataBaseX, ?> createAdapter() {

        RecyclerViewBaseAdapter<PickUpOuterModel.DataBaseX, SimpleViewHolder> adapter =  new RecyclerViewBaseAdapter<PickUpOuterModel.DataBaseX, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(new CheckableSimpleView(parent.getContext(),R.layout.pickupouter_item_view));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PickUpOuterModel.DataBaseX item, int position) {
                // The check icon follows the adapter's checked state for this position, not a
                // field of the item.
                ImageView imgCheckView = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.img_check);

                if (isPositionChecked(position)) {
                    imgCheckView.setImageResource(R.mipmap.btn_check_sel);
                } else {
                    imgCheckView.setImageResource(R.mipmap.btn_check_nor);
                }

                TextView tv_user_name = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_user_name);
                tv_user_name.setText(item.getUserAccount());
                TextView tv_nottransfer_num = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_nottransfer_num);
                tv_nottransfer_num.setText(item.getNum());
                TextView tv_stay_back = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_stay_back);
                tv_stay_back.setText(item.getNumReturn());
                TextView sure_to_perform = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.sure_to_perform);
                // Rows fetched with execution set show no execute button.
                if (execution){
                    sure_to_perform.setVisibility(GONE);
                } else {
                    sure_to_perform.setVisibility(VISIBLE);
                }
                sure_to_perform.setText("确定执行");

                tv_user_name.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      // Fetches the account detail by the record's uuid; the success callback
                      // builds the dialog inside runOnUiThread so the views are touched on the
                      // main thread.
                      ZData.createMiner(OMSMiners.class).getUserDetail(item.getUuid(), new DataMiner.DataMinerObserver() {
                          @Override
                          public void onDataSuccess(DataMiner miner) {
                              TaskUtil.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                      OMSMiners.SiteEntity entity = (OMSMiners.SiteEntity) miner.getResponse();
                                      CheckAddressModel model = entity.getData();
                                      // The address line joins province, city, area and street
                                      // address with no separator, and the dialog offers only a
                                      // close button.
                                      ZAlertDialog.create(holder.itemView.getContext())
                                              .setTitle("查看地址")
                                              .addMessage("用户账号："+model.getAccount()+"\n"+"用户姓名："+model.getUserName()+"\n"+"手机号："+model.getMobile()+"\n"+"详细地址："+model.getProvinceName()+model.getCityName()+model.getAreaName()+model.getAddress())
                                              .setCancelText("关闭")
                                              .hideOkButton()
                                              .show();
                                  }
                              });

                          }

                          @Override
                          public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                              return false;
                          }
                      }).execute();
                    }
                });

                sure_to_perform.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends an execute request for this record; on success it only shows a
                        // toast.
                        ZData.createMiner(OMSMiners.class).executeTask(item.getUuid(), new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                ToastUtil.showToastAsync(getContext(),"已执行");
                            }

                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
                    }
                });
            }

        };
        // Turns on single-choice mode, whose checked position bindData uses to draw the check
        // icon; the item click and check callbacks do nothing here.
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<PickUpOuterModel.DataBaseX>() {

            @Override
            public void onItemClick(View view, PickUpOuterModel.DataBaseX data, int position) {

            }
        }).setSingleChoiceMode(new RecyclerViewBaseAdapter.OnItemCheckListener<PickUpOuterModel.DataBaseX>() {
            @Override
            public void onItemCheck(int position, PickUpOuterModel.DataBaseX data, boolean checked) {
            }
        });

        return adapter;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The page is advanced once the requested page is parsed; createRefreshMiner resets it to 1.
        requestedPage = currentPage + 1;
        // Requests 20 rows of the next page with the same execution flag and user id that a
        // refresh uses.
        return ZData.createMiner(OMSMiners.class).getHandoverPage(requestedPage, execution, user.getUser_id(),20, observer);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters return to 1 so that the parse after this refresh records page 1.
        currentPage = 1;
        requestedPage = 1;
        return ZData.createMiner(OMSMiners.class).getHandoverPage(currentPage, execution, user.getUser_id(),20, observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PickUpOuterModel.DataBaseX> totalList) {
        // The total comes from the most recent parseData response, not from the size of totalList.
        int total = NumberUtil.parseInt(outerModel.getTotal());
        // Assumes 20 rows per page. For example, with a total of 45, page 2 gives 40 < 45, so more
        // is loaded; page 3 gives 60, so loading stops.
        if (currentPage * 20 < total){
            return true;
        } else {
            return false;
        }


    }

    @Override
    protected ArrayList<PickUpOuterModel.DataBaseX> parseData(DataMiner miner) {
        OMSMiners.PickUpOuterEntity entity = (OMSMiners.PickUpOuterEntity) miner.getResponse();
        outerModel = entity.getData();
        // The counter advances only here, so a load that never reaches parseData leaves
        // currentPage unchanged and the next load-more asks for the same page again.
        currentPage = requestedPage;
        hasMore = NumberUtil.parseInt(outerModel.getCurrent()) < NumberUtil.parseInt(outerModel.getPages());

        return outerModel.getRecords();
    }

    /**
     * Sets the base for the next load-more, which requests this value plus one.
     */
    public void setCurrent(int currentPage){
        this.currentPage = currentPage;
    }
    /**
     * Takes effect on the next refresh or load-more and on the next row binding.
     */
    public void setExecution(boolean execution){
        this.execution = execution;
    }

    public PickUpOuterView(Context context) {
        this(context, null);
    }

    public PickUpOuterView(Context context, AttributeSet attrs){
        super(context, attrs);
        // When logged out, this shows a toast and finishes the host activity, which must be a
        // BaseActivity for the cast to work; construction itself still completes.
        if(LoginManager.isLoggedOut()){
            ToastUtil.showToastAsync(getContext(), "请先登录");
            ((BaseActivity)getContext()).finish();
        }
    }
}
