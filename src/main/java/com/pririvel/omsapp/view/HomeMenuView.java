/*
 * Shows a pull-to-refresh list of home menu entries loaded from the server, keeping only entries
 * whose type is "1", and picks a colored or gray image for each entry from its icon key. Tapping
 * an entry routes to its path through Router. The "UnmannedCarActivity" path instead runs a chain:
 * loading dialog, forced-update check, user-role lookup, then a role-specific screen. Building the
 * view while logged out finishes the host activity and redirects to login. Two optional listeners
 * are held in fields and fired from the click and update-dialog paths, and a lock-screen service
 * can be started or stopped for a logged-in user.
 */
package com.pririvel.omsapp.view;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.MyOrderActivity;
import com.pririvel.omsapp.model.HomeMenuModel;
import com.pririvel.omsapp.model.NeedForceUpdateModel;
import com.pririvel.omsapp.model.UserRoleModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.util.ClickUtils;
import com.pririvel.omsapp.view.newunmannedcarview2.LockScreenApiService;
import com.pririvel.omsapp.view.newunmannedcarview2.UnmannedCarMemoDialogView;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.update.OnCheckUpdateListener;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * The base class drives refresh and paging through the create*Miner, parseData and createAdapter
 * overrides. The fields set by the two public setters stay null until set, and every use checks
 * for null first.
 */
public class HomeMenuView extends PTRListDataView<HomeMenuModel> {
    /**
     * Callback fired after a menu entry is opened through Router. It does not fire for the
     * "UnmannedCarActivity" entry, which takes the update-check path instead.
     */
    public interface IonOpenChildMenu{
        void onChildMenuOpened();
    }


    /**
     * Runs from the constructor when the user is logged out. Logout happens first. The login
     * screen is opened only if ActivitiesManager does not already list a LoginActivity, so a
     * second login screen is not stacked on an existing one.
     */
    private Runnable loginRedirect = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            if (!ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
                Router.openHref(getContext(), "LoginActivity");
            }
        }
    };

    /**
     * Optional listener set through setIonOpenChildMenu. It may stay null, and the click handler
     * checks for that.
     */
    private IonOpenChildMenu childMenu;
    /**
     * Optional listener set through setOnCheckUpdateListener. It is called from the forced-update
     * dialog's download button, and the button does nothing while it is null.
     */
    private OnCheckUpdateListener checkUpdateListener;

    /**
     * Second step of the unmanned-car chain; the click handler has already shown the loading
     * dialog. The dialog is dismissed on both the error and the success result. Only a success
     * result without a forced update goes on to getUserRole, so an error ends the chain at this
     * point.
     */
    private void checkAppUpdate() {
        String localVersion = VersionUtil.getVersionName(getContext());


        // The server is asked with the platform string "android" and the local version name.
        // Whether an update is forced comes from the returned flag, not from a comparison made on
        // the device.
        ZData.createMiner(UnmannedCarMiners2.class).checkNeedForceUpdate("android", localVersion, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // The observer may be called off the UI thread, so dismissing the dialog is posted
                // to the UI thread. The same applies to the success path below.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response must be a NeedForceUpdateEntity. A null data model is
                        // treated the same as "no forced update" and falls through to the role
                        // lookup.
                        NeedForceUpdateModel updateModel = ((UnmannedCarMiners2.NeedForceUpdateEntity) miner.getResponse()).getData();
                        LoadingDialog.dismiss();
                        if (updateModel != null && updateModel.isNeedForceUpdate()) {
                            LoadingDialog.dismiss();
                            // The reused memo dialog view hides its subtitle and shows only the
                            // title. The title text asks the user to update to the latest version.
                            UnmannedCarMemoDialogView memoDialogView = new UnmannedCarMemoDialogView(getContext());
                            memoDialogView.tvSubTitle.setVisibility(View.GONE);
                            memoDialogView.tvTitle.setText("当前版本过低，请更新至最新版本");
                            // The OK button, labeled for downloading now, only hands off to
                            // checkUpdateListener. The role lookup is not started from this
                            // branch, so the unmanned-car screen stays unreachable until the app
                            // is updated.
                            ZAlertDialog.create(getContext()).addContentView(memoDialogView).setOkText("立即下载").setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (checkUpdateListener != null) {
                                        checkUpdateListener.onCheckUpdate();
                                    }
                                }
                            }).show();
                        } else {
                            // Reached when no update is forced. This starts the third step, the
                            // user-role lookup.
                            getUserRole();
                        }
                    }
                });
            }
        }).setDismissOnOk(false).execute();

    }

    /**
     * Returns true when any running service reported by ActivityManager has the same fully
     * qualified class name as serviceClass. The comparison is exact, so a subclass or a service
     * with a different name does not match. On Android 8.0 and later, getRunningServices reports
     * only the calling app's own services.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list, so the check is not cut short by a result
        // limit.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public HomeMenuView(Context context) {
        this(context, null);
    }

    /**
     * The XML inflation path; the one-argument constructor delegates here with null attributes.
     */
    public HomeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is switched off here to match createLoadMoreMiner, which returns no miner. Only
        // the refresh path loads data.
        setCanLoadMore(false);
        setLayoutType(2);
        // Logged-out guard. The host context must be a BaseActivity for the cast to succeed. The
        // toast is shown asynchronously, the host is finished, and then loginRedirect runs with
        // this view's context.
        if (LoginManager.isLoggedOut()) {
            ToastUtil.showToastAsync(getContext(), "请先登录");
            ((BaseActivity) getContext()).finish();
            loginRedirect.run();
        }


    }


    /**
     * Returns no miner because the constructor disables load-more.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Loads the whole menu in one request with a null argument. setDismissOnOk(false) is
        // applied to this miner before the base view executes it.
        return ZData.createMiner(OMSMiners.class).getHomeMenu(null, observer).setDismissOnOk(false);
    }

    /**
     * Shared result list that parseData reuses on every refresh. It is cleared and refilled in
     * place, and the same instance is returned each time, so any holder of an earlier result sees
     * the new contents.
     */
    ArrayList<HomeMenuModel> menuItems = new ArrayList<>();


    /**
     * Keeps only entries whose type equals "1" exactly, in server order. Example: types "1", "0",
     * " 1", "1" give two entries. The value " 1" is dropped because this check does not trim.
     * Writing "1".equals(...) also drops entries with a null type instead of throwing.
     */
    @Override
    protected ArrayList<HomeMenuModel> parseData(DataMiner miner) {
        ArrayList<HomeMenuModel> list = ((OMSMiners.HomeMenuEntity) miner.getResponse()).getData();
        menuItems.clear();
        for (HomeMenuModel model : list) {
            if ("1".equals(model.getType())) {
                menuItems.add(model);
            }
        }
        return menuItems;
    }

    @Override
    protected RecyclerViewBaseAdapter<HomeMenuModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<HomeMenuModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Each row inflates home_menu_item with no parent. Sizing therefore falls to the
                // RecyclerView's default layout params rather than the parent's.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.home_menu_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, HomeMenuModel model, int position) {

                // Text comes straight from the model name. The image is chosen from the icon key
                // combined with the type.
                View viewRoot = holder.itemView;
                ImageView imgMenu = ViewUtil.findChildViewById(viewRoot, R.id.img_menu);
                TextView tvMenu = ViewUtil.findChildViewById(viewRoot, R.id.tv_menu);
                tvMenu.setText(model.getName());
                // trim() needs both type and icon to be non-null. Entries kept by parseData have
                // type exactly "1" and show the colored image. The gray image is used for any
                // other type value that reaches the adapter.
                String type = model.getType().trim();
                String icon = model.getIcon().trim();
                // Icon keys must match the server strings exactly, spelling included. A key not
                // listed here clears the background, so a recycled holder does not keep the
                // previous item's image.
                switch (icon) {
                    // This key shares the same colored and gray images as "stowage_ce_icon" below.
                    case "home_delivery_service_stock_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.stowage_ce_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.stowage_gray_icon);
                        }
                        break;
                    case "voice_set_list_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.voice_set_list_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.voice_set_list_gray_icon);
                        }
                        break;
                    case "stock_check_statics_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.icon_stock_check_statics_red);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.icon_stock_check_statics_gray);
                        }
                        break;
                    case "put_in_storage_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.put_in_storage_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.put_in_storage_gray_icon);
                        }
                        break;
                    case "return_putaway_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.return_putaway_icon_red);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.return_putaway_icon_gray);
                        }
                        break;
                    case "fs_return_goods_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.fs_return_goods_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.fs_return_goods_gray_icon);
                        }
                        break;

                    case "fs_return_goods_note_icon":  // 退货单
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.fs_return_goods_note_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.fs_return_goods_note_gray_icon);
                        }
                        break;
                    case "sales_return_icon":  // 销售退货
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.sales_return_icon_red);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.sales_return_icon_gray);
                        }
                        break;
                    case "pick_up_goods_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.pick_up_goods_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.pick_up_goods_gray_icon);
                        }
                        break;

                    // Same image pair as "home_delivery_service_stock_icon" above, so both keys
                    // look identical in the menu.
                    case "stowage_ce_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.stowage_ce_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.stowage_gray_icon);
                        }
                        break;

                    case "fs_ce_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_ce_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_gray_icon);
                        }
                        break;

                    case "pink_up_ce_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.pink_up_ce_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.pink_up_gray_icon);
                        }
                        break;

                    case "sorting_ce_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.sorting_ce_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.sorting_gray_icon);
                        }
                        break;

                    case "print_ce_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.print_ce_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.print_gray_icon);
                        }
                        break;

                    case "scan_ce_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.scan_ce_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.scan_gray_icon);
                        }
                        break;

                    case "put_in_out_storage_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.put_in_out_storage_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.put_in_out_storage_gray_icon);
                        }
                        break;

                    case "outbound_menu_return_goods_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.outbound_menu_return_goods_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.outbound_menu_return_goods_gray_icon);
                        }
                        break;

                    // The key is matched with the spelling "iocn" as it appears in the case label.
                    // A server value spelled "icon" falls to the default case and shows no image.
                    case "barcode_scanner_iocn":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.barcode_ce_iocn);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.barcode_gray_iocn);
                        }
                        break;
                    case "external_return_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.ex_external_return_goods_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.ex_external_return_goods_gray_icon);
                        }
                        break;
                    case "return_sold_out_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.return_soldout_icon_red);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.return_soldout_icon_gray);
                        }
                        break;
                    case "no_purchase_into_storage_goods_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.no_purchase_into_storage_goods_icon_red);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.no_purchase_into_storage_goods_icon_gray);
                        }
                        break;
                    case "purchase_in_stock_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.purchase_in_stock_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.purchase_in_stock_gray_icon);
                        }
                        break;
                    case "return_registration_icon": // 退货入库登记
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.return_registration_icon_red);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.return_registration_icon_gray);
                        }
                        break;
                    case "stock_store_list_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.stock_store_list_icon_red);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.stock_store_list_icon_gray);
                        }
                        break;
                    case "in_ware_house_check_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.in_ware_house_check_icon_red);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.in_ware_house_check_icon_gray);
                        }
                        break;
                    case "scan_send_out_goods_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.scan_send_out_goods_icon_red);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.scan_send_out_goods_icon_gray);
                        }
                        break;
                    case "pur_menu_purchase_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.pur_menu_purchase_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.pur_menu_purchase_gray_icon);
                        }
                        break;

                    case "message_remind_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.message_remind_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.message_remind_gray_icon);
                        }
                        break;

                    // Despite the "gray" in the key, type "1" selects the colored battery-swapping
                    // image here. Only other type values get the gray one.
                    case "fsp_battery_swapping_gray_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_battery_swapping_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_battery_swapping_gray_icon);
                        }
                        break;

                    case "fsp_unmanned_car_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_unmanned_car_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_unmanned_car_gray_icon);
                        }
                        break;
                    case "fsp_express_registration_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_express_registration_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_express_registration_gray_icon);
                        }
                        break;
                    case "fsp_aftersale_scan_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_aftersale_scan_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_aftersale_scan_gray_icon);
                        }
                        break;
                    case "fsp_scan_inventory_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_scan_inventory_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_scan_inventory_gray_icon);
                        }
                        break;
                    case "fsp_unique_code_icon":
                        if (StringUtil.equalsNullSafe(type, "1")) {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_unique_code_icon);
                        } else {
                            imgMenu.setBackgroundResource(R.mipmap.fsp_unique_code_gray_icon);
                        }
                        break;
                    default:
                        imgMenu.setBackgroundResource(0);
                        break;
                }
            }
        }.setItemBackgroundRes(R.drawable.ui_transparent_bg_selector).setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<HomeMenuModel>() {
            @Override
            public void onItemClick(View itemView, HomeMenuModel item, int pos) {
                // Type "0" shows a no-permission toast. Type "1" opens the entry. Any other type,
                // including null, is ignored on click.
                if (StringUtil.equalsNullSafe(item.getType(), "0")) {
                    ToastUtil.showToastAsync(getContext(), "该账户无权限");
                } else if (StringUtil.equalsNullSafe(item.getType(), "1")) {
                    // The unmanned-car entry is guarded against fast repeat taps before it shows
                    // the loading dialog. A second quick tap therefore does not start a second
                    // update-check chain. From here the flow continues in checkAppUpdate.
                    if (StringUtil.equalsNullSafe("UnmannedCarActivity", item.getPath())) {
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        LoadingDialog.show(getContext(), "loading...");
                        checkAppUpdate();


                    } else {
                        // This rewrites the path on the model itself, not on a copy. After the
                        // first tap the item holds "stowage?homeDeliveryServiceStock=1", so this
                        // check no longer matches and later taps route to the rewritten path
                        // directly.
                        if (StringUtil.equalsNullSafe("HomeDeliveryServiceStock", item.getPath())) {
                            item.setPath("stowage?homeDeliveryServiceStock=1");
                        }
                        Router.openHref(getContext(), item.getPath());
                        // The child-menu callback fires only after Router.openHref returns, and
                        // only on this branch.
                        if (childMenu != null) {
                            childMenu.onChildMenuOpened();
                        }
                    }
                }
            }
        });
    }


    /**
     * Does nothing when LoginManager has no current user. With a user, true starts
     * LockScreenApiService unless isServiceRunning already finds it, and false asks the system to
     * stop it. Stopping a service that is not running has no effect.
     */
    public void toggleLockScreenService(boolean isOpenservice) {
        Intent lockService = new Intent(getContext(), LockScreenApiService.class);
        if (LoginManager.getCurrentUser() != null) {
            if (isOpenservice) {
                if (!isServiceRunning(LockScreenApiService.class)) {
                    // From Android 8.0 (API 26), startForegroundService is used. The started
                    // service must then call startForeground within the system's time limit, or
                    // the system stops it and raises an error.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getContext().startForegroundService(lockService);
                    } else {
                        getContext().startService(lockService);
                    }
                }
            } else {
                getContext().stopService(lockService);
            }

        }
    }

    /**
     * Opens the super unmanned-car screen only when the role list contains both "ZH" and "SNC".
     * Example: ["ZH", "SNC"] routes to NewUnmannedCarSuperActivity, while ["ZH"] or ["SNC", "X"]
     * starts MyOrderActivity.
     */
    private void openRoleHome(ArrayList<String> roleList) {
        boolean isZHAndSNC = false;
        if (ListUtil.containsItem(roleList, "ZH") && ListUtil.containsItem(roleList, "SNC")) {
            isZHAndSNC = true;
        }

        if (isZHAndSNC) {
            Router.openHref(getContext(), "NewUnmannedCarSuperActivity");
        } else {
            getContext().startActivity(new Intent(getContext(), MyOrderActivity.class));
        }
    }

    /**
     * Last step of the unmanned-car chain, reached only when no forced update is pending. An error
     * result ends the chain with no message. A success result is handled on the UI thread.
     */
    private void getUserRole() {
        ZData.createMiner(UnmannedCarMiners2.class).getUserRole(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response must be a UserRoleEntity. A null model or an empty role
                        // list shows the no-permission toast instead of opening a screen.
                        UserRoleModel roleModel = ((UnmannedCarMiners2.UserRoleEntity) miner.getResponse()).getData();
                        if (roleModel != null && ListUtil.isNotEmptyList(roleModel.getRoleList())) {
                            openRoleHome(roleModel.getRoleList());
                        } else {
                            ToastUtil.showToast(getContext(), "当前账号无权限");
                        }
                    }
                });
            }
        }).execute();
    }


    /**
     * Stores the callback that the click handler fires after a routed menu entry opens. Passing
     * null turns it off.
     */
    public void setIonOpenChildMenu(IonOpenChildMenu childMenu) {
        this.childMenu = childMenu;
    }

    /**
     * Stores the listener that the forced-update dialog's download button calls. While it is null,
     * the button has no effect.
     */
    public void setOnCheckUpdateListener(OnCheckUpdateListener checkUpdateListener) {
        this.checkUpdateListener = checkUpdateListener;
    }
}
