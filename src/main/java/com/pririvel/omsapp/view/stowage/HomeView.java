/*
 * Hosts the stowage home page: it inflates its layout, binds the child views and drives a
 * PickingListView, which reloads from the search box and each time the page is shown. Showing the
 * page also starts a chain of requests: getWhiteList checks whether the logged-in user is on a
 * list, and only then do getTransferTask and updateDesignateVisibility run. A pending transfer
 * opens a shared dialog whose accept and reject buttons call the batch transfer requests. Every
 * request callback switches to the UI thread before it touches views, and the dialog and its
 * content view are created once and then reused.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.ReceiveDesignateTaskActivity;
import com.pririvel.omsapp.activity.TakeGoodsDesignateActivity;
import com.pririvel.omsapp.model.DesignateUserConfigModel;
import com.pririvel.omsapp.model.TransferTaskModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.view.PickingListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class HomeView extends LinearLayout implements Page, View.OnClickListener {
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.vg_title)
    LinearLayout vgTitle;
    @BindView(R.id.pick_list_view)
    PickingListView pickListView;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.iv_designate)
    ImageView ivDesignate;
    /**
     * Read once when the view is built; the later whitelist and config checks use this cached
     * user, so a null here skips them.
     */
    private User user;
    /**
     * Service stock mode that is forwarded to the picking list; the value 2 also changes the title
     * text. It stays 0 until setHomeDeliveryServiceStock is called.
     */
    private int homeDeliveryServiceStock = 0;
    private ArrayList<SortingRecordModel> sortingRecords = new ArrayList<>();
    /**
     * Created on the first transfer prompt and kept; getWhiteList, getTransferTask and the detail
     * link dismiss it.
     */
    private ZAlertDialog dialog;
    /**
     * Created once and added to the dialog only when the dialog is first made, so each prompt
     * refills this same view.
     */
    private ReceiveDesignateView receiveDesignateView;

    public HomeView(Context context) {
        this(context, null);
    }

    public HomeView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor, which does the setup.
        this(context, attrs, -1);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching to this LinearLayout makes the layout's views its children; this must come
        // before ButterKnife.bind, which looks the bound ids up among those children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_home, this, true);
        ButterKnife.bind(this);
        ivOut.setOnClickListener(this);
        ivDesignate.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String ecode = StringUtil.trimOrNull(v.getText().toString());
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Blank input clears the field, but the list still reloads with the blank
                        // value as the store name.
                        if (StringUtil.isBlank(ecode)) {
                            etSearch.setText("");
                        }
                        pickListView.setStoreName(ecode);
                        pickListView.reload();
                        KeyboardUtil.hideKeyboard(etSearch);
                        // Returning true consumes the search action; any other action returns
                        // false and is left to the default handling.
                        return true;
                    default:
                        return false;
                }
            }
        });
        user = LoginManager.getCurrentUser();
        // The bracketed name is shown only for a logged-in user with a non-blank real name;
        // otherwise the layout's own text stays.
        if (user != null && StringUtil.isNotBlank(user.getReal_name())) {
            tvUserName.setText("(" + user.getReal_name() + ")");
        }
        // The list reports its store sum into storeName, and a cleared sum runs the whitelist
        // check again, which can bring the transfer prompt back.
        pickListView.setOnSendStoreSum(new PickingListView.OnSendStoreSum() {
            @Override
            public void onSumChanged(String num) {
                storeName.setText(num);
            }

            @Override
            public void onSumCleared() {
                getWhiteList();
            }
        });
    }


    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageShow() {
        // The stock value is sent before reload, so the reload runs with the value last set
        // here.
        pickListView.setHomeDeliveryServiceStock(homeDeliveryServiceStock);
        pickListView.reload();
        // Re-runs the whitelist chain on every show, so a pending transfer is offered again each
        // time the page comes back.
        getWhiteList();
    }

    /**
     * Reloads the totals and the store list, without the transfer prompt that onPageShow adds.
     */
    public void refresh() {
        pickListView.getTotal();
        pickListView.reload();
    }

    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_out:
                ((BaseActivity) getContext()).finish();
                break;
            case R.id.iv_designate:
                getContext().startActivity(TakeGoodsDesignateActivity.createIntent(getContext()));
                break;
            default:
                break;
        }
    }

    /**
     * The value is stored even when pickListView is null, so the next onPageShow still forwards
     * it. Only 2 changes the title; other values leave whatever title is already showing.
     */
    public void setHomeDeliveryServiceStock(int homeDeliveryServiceStock) {
        this.homeDeliveryServiceStock = homeDeliveryServiceStock;
        if (pickListView != null) {
            pickListView.setHomeDeliveryServiceStock(this.homeDeliveryServiceStock);
            pickListView.getTotal();
            if (homeDeliveryServiceStock == 2) {
                tvTitle.setText("代拿货");
            }
        }
    }

    public void acceptTransfer(String batchNos) {
        // Sends the batch numbers as given, with no loading indicator; the success callback does
        // no UI work.
        ZData.createMiner(StowageMiners.class).batchAcceptTransfer(batchNos, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Mirrors acceptTransfer, but sends the reject request for the same batch numbers.
     */
    public void rejectTransfer(String batchNos) {
        ZData.createMiner(StowageMiners.class).batchRejectTransfer(batchNos, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Hides the designate button on error. On success the button is shown only when transferTask
     * equals 1, and a null payload leaves it as it was.
     */
    public void updateDesignateVisibility(String userId) {
        ZData.createMiner(StowageMiners.class).fetchDesignateUserConfig(userId, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivDesignate.setVisibility(View.GONE);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DesignateUserConfigModel designateUserConfigModel = ((StowageMiners.DesignateUserConfigEntity) dataMiner.getResponse()).getData();
                        if (designateUserConfigModel != null) {
                            ivDesignate.setVisibility(designateUserConfigModel.getTransferTask() == 1 ? VISIBLE : GONE);
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Asks for a transfer addressed to this user, with the loading indicator and error toast
     * turned off. A returned task opens the prompt; no task hides the task banner in the list and
     * closes any open prompt.
     */
    public void getTransferTask() {
        ZData.createMiner(StowageMiners.class).fetchTransferTask(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TransferTaskModel transferTaskModel = ((StowageMiners.TransferTaskEntity) dataMiner.getResponse()).getData();
                        if (transferTaskModel != null) {
                            showTransferTask(transferTaskModel);
                        } else {
                            pickListView.showDesignateTask(false, null);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
            }
        }).setShowErrorToast(false).setShowLoading(false).execute();
    }

    /**
     * Shows the task in the list, fills the shared content view, then sets up the dialog and shows
     * it.
     */
    private void showTransferTask(TransferTaskModel transferTaskModel) {
        pickListView.showDesignateTask(true, transferTaskModel);
        if (receiveDesignateView == null) {
            receiveDesignateView = new ReceiveDesignateView(getContext());
        }
        // Builds the message from the quoted user names and a highlighted store and item count;
        // for storeNum 3 and goodsNum 20 the coloured part reads 3家20件.
        RxTextTool.of("“" + transferTaskModel.getUserNames() + "”向你转交 “").append(transferTaskModel.getStoreNum() + "家" + transferTaskModel.getGoodsNum() + "件").setForegroundColor(Color.parseColor("#FC4260")).append("”的采购任务，是否接受").into(receiveDesignateView.tvSelectNum);
        // The detail link opens the task screen and dismisses the dialog; dialog is assigned
        // further down, before show, so it is non-null by the time this link can be tapped.
        receiveDesignateView.tvLookDetaile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(ReceiveDesignateTaskActivity.createIntent(getContext()));
                dialog.dismiss();
            }
        });
        // The content view is added only when the dialog is created; later calls reuse both.
        if (dialog == null) {
            dialog = ZAlertDialog.create(getContext());
            dialog.addContentView(receiveDesignateView);
        }
        // The listeners are set again on each call so the buttons act on this task's batch numbers
        // and not on an earlier task's. Either button also hides the task banner in the list.
        dialog.setTitle("接收转交任务").showCloseButton().setCancelText("拒绝").setOkText("同意").setCancelListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                rejectTransfer(transferTaskModel.getBatchNos());
                pickListView.showDesignateTask(false, null);
            }
        }).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptTransfer(transferTaskModel.getBatchNos());
                pickListView.showDesignateTask(false, null);
            }
        });
        // Back presses and outside taps do not dismiss the prompt.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Starts from a clean state by closing the prompt and hiding the task banner before asking for
     * the list, so a user who is no longer on it sees neither.
     */
    public void getWhiteList() {
        if (dialog != null) {
            dialog.dismiss();
        }
        pickListView.showDesignateTask(false, null);
        ZData.createMiner(TallyingGoodsMiners.class).getWhiteList(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request hides the designate button.
                        ivDesignate.setVisibility(View.GONE);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> user_ids = ((TallyingGoodsMiners.WhiteListEntity) dataMiner.getResponse()).getData();
                        // Membership is checked with the user's uuid, while the config request
                        // below uses user_id. A null list or null user ends the chain here.
                        if (user_ids != null && user != null && user_ids.contains(user.getUuid())) {
                            getTransferTask();
                            updateDesignateVisibility(user.getUser_id());
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }
}
