/*
 * Shows a four-tab list of goods for one store, using one of two module sets depending on whether
 * fromPage is 2. onParseIntent copies the launch extras into fields, and onCreate then builds one
 * tab view per module and opens the tab named by type. showTab creates each page lazily, makes it
 * the only page in the content area and reloads the per-tab counts through loadTotals, which
 * rewrites every tab label. Receipt photos picked with Matisse are compressed off the main thread,
 * uploaded and announced as an UploadReceiptEvent. Event bus messages reload the counts or close
 * the screen, and each resume schedules a delayed login check.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.CloseSelfEvent;
import com.pririvel.omsapp.model.GoodsListTotalModel;
import com.pririvel.omsapp.model.StoreListDragModel;
import com.pririvel.omsapp.model.UploadImageModel;
import com.pririvel.omsapp.module.takemodule.CargoListModule;
import com.pririvel.omsapp.module.takemodule.GoodsListModule;
import com.pririvel.omsapp.module.takemodule.PurchaseAnomalyModule;
import com.pririvel.omsapp.module.takemodule.SoldModule;
import com.pririvel.omsapp.module.takemodule.ToPurchaseDainaModule;
import com.pririvel.omsapp.module.takemodule.ToPurchaseModule;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.coverlet.UploadReceiptEvent;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.zhihu.matisse.Matisse;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StowageEvent;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.module.Modules;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.user.LoginManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The getters expose the store values copied from the launch intent, and showTab passes this
 * activity to each module's initialize.
 */
public class TakeGoodsActivity extends TitleBarActivity {
    /**
     * Optional interface a module can implement to receive fromPage; showTab calls it once, right
     * after the module is first initialized.
     */
    public interface FromTypeInterface {
        void setFromPage(int fromPage);
    }


    private final String TAG = "TakeGoodsActivity";
    private String storeId;
    private String shopName;
    private String shopPhone;
    /**
     * Initial tab index as a decimal string. onCreate and onNewIntent parse it with
     * Integer.valueOf, so it must be digits in the range 0 to 3, or the parse or the array access
     * throws.
     */
    private String type;
    private String printFlag;
    private String isWph;
    private String isJit;
    private String jdFlag;
    private String storeAddress;
    /**
     * A value of 2 selects the alternative module set and title. Any other value, including the
     * default 0, selects the standard set.
     */
    private int fromPage;
    private int checkPayTime;
    private int isTake;

    /**
     * Index of the tab last passed to showTab; onInitView also restores it from saved state.
     */
    private int currentTab = 0;
    /**
     * modules, navTabs and pages are parallel arrays indexed by tab position, so entry i of each
     * belongs to the same tab.
     */
    private Modules[] modules;
    private View[] navTabs;
    /**
     * Cached page view for each tab, null until that tab is first shown. It is reused afterwards,
     * so each page gets onPageCreate only once.
     */
    private View[] pages;
    private ViewGroup contentView;
    /**
     * loadTotals sets this to modules[0], so it stays null until the first totals response with
     * data arrives.
     */
    private GoodsListModule goodsListModule;

    /**
     * Each createTabView call overwrites this field, so it ends up holding the last tab's label.
     */
    private TextView tabTextView;
    /**
     * True from the moment onResume schedules the delayed login check until checkLoginAndRefresh
     * clears it.
     */
    boolean resumePending = false;

    /**
     * Builds the launch intent. The keys written here are the ones onParseIntent reads back, so
     * both must change together. type must be a tab index string; for example, "3" opens the
     * fourth tab.
     */
    public static Intent createIntent(Context context, StoreListDragModel m, String type, int fromPage) {
        Intent intent = new Intent(context, TakeGoodsActivity.class);
        intent.putExtra("storeId", m.getStoreId()); // 门店id
        intent.putExtra("nameOfShop", m.getShopName()); // 门店名称
        intent.putExtra("store_address", m.getShopAddress()); // 门店地址
        intent.putExtra("ShopPhone", m.getShopPhone()); // 门店电话
        intent.putExtra("type", type); // 初始显示的标签页
        intent.putExtra("printFlag", m.getPrintFlag()); // 是否已打印
        intent.putExtra("jdFlag", m.getIsJd()); // 是否为京东门店
        intent.putExtra("isWph", m.getIsWph());//是否是唯品会门店
        intent.putExtra("isJit", m.getIsJit());//是否是JIT门店
        intent.putExtra("fromPage", fromPage);//2为代拿页面
        intent.putExtra("checkPayTime", m.getCheckPayTime());
        intent.putExtra("isTake", m.getIsTake());
        return intent;
    }

    public int getCheckPayTime() {
        return checkPayTime;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getIsJit() {
        return isJit;
    }

    public int getIsTake() {
        return isTake;
    }

    public String getIsWph() {
        return isWph;
    }

    public String getJdFlag() {
        return jdFlag;
    }

    public String getShopName() {
        return shopName;
    }

    public String getPrintFlag() {
        return printFlag;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    /**
     * Only clears the pending flag while a login screen is already on the activity stack, so no
     * second login prompt is opened.
     */
    private void checkLoginAndRefresh() {
        if (ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
            // 当前正在登陆页面
            resumePending = false;
            return;
        }
        AppStoreManager.getInstance();
        // 没登陆
        if (LoginManager.isLoggedOut()) {
            LoginManager.requireLogin(TakeGoodsActivity.this, new Runnable() {
                @Override
                public void run() {
                    View v = pages[currentTab];
                    if (v instanceof Page) {
                        ((Page) v).onPageShow();
                    }
                }
            });
        }

        // The flag is cleared whether or not a login was needed, so the next onResume can schedule
        // a new check.
        resumePending = false;
    }

    /**
     * Inflates one tab label with wrap-content width and weight 0, so tabs sit side by side in the
     * navigation bar at their natural width.
     */
    private View createTabView(Modules mo) {
        View v = View.inflate(this, R.layout.take_goods_tab_view, null);
        tabTextView = (TextView) v.findViewById(R.id.tab_tv);
        tabTextView.setText(mo.getTitle());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
        v.setLayoutParams(lp);
        return v;
    }

    private void loadTotals() {
        // Requests the per-tab counts for the store, passing 2 in fromPage 2 mode and 0 otherwise.
        // The result is handled on the main thread through TaskUtil.post because it updates views.
        ZData.createMiner(StowageMiners.class).fetchGoodsListTotal(storeId, fromPage == 2 ? 2 : 0, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.GoodsListTotalEntity entity = (StowageMiners.GoodsListTotalEntity) miner.getResponse();
                        GoodsListTotalModel goodsListTotalModel = entity.getData();
                        // A response without data leaves the counts and labels unchanged.
                        if (goodsListTotalModel == null) {
                            return;
                        }
                        List<String> titles = new ArrayList<>();
                        // The casts by index must match the module array built in onCreate for the
                        // same fromPage, so reordering that array means changing these indices.
                        if (fromPage == 2) {
                            // In fromPage 2 mode, tabs 0 to 3 receive the take-goods, exception,
                            // purchase and exception-purchase counts in that order.
                            goodsListModule = (GoodsListModule) modules[0];
                            goodsListModule.setCount(goodsListTotalModel.getTakeGoodsNums());
                            SoldModule soldModule = (SoldModule) modules[1];
                            soldModule.setCount(goodsListTotalModel.getExpGoodsNums());

                            titles.add(goodsListModule.getTitle());
                            titles.add(soldModule.getTitle());

                            ToPurchaseDainaModule toPurchaseModule = (ToPurchaseDainaModule) modules[2];
                            toPurchaseModule.setCount(goodsListTotalModel.getPurchaseNums());
                            titles.add(toPurchaseModule.getTitle());

                            PurchaseAnomalyModule purchaseAnomalyModule = (PurchaseAnomalyModule) modules[3];
                            purchaseAnomalyModule.setCount(goodsListTotalModel.getExpPurchaseNums());
                            titles.add(purchaseAnomalyModule.getTitle());
                        } else {
                            // In standard mode, tabs 0 to 3 receive the take-goods, match-goods,
                            // exception and purchase counts in that order.
                            goodsListModule = (GoodsListModule) modules[0];
                            goodsListModule.setCount(goodsListTotalModel.getTakeGoodsNums());

                            CargoListModule cargoListModule = (CargoListModule) modules[1];
                            cargoListModule.setCount(goodsListTotalModel.getMatchGoodsNums());

                            SoldModule soldModule = (SoldModule) modules[2];
                            soldModule.setCount(goodsListTotalModel.getExpGoodsNums());

                            ToPurchaseModule toPurchaseModule = (ToPurchaseModule) modules[3];
                            toPurchaseModule.setCount(goodsListTotalModel.getPurchaseNums());


                            // Titles are collected in tab order after every setCount call, giving
                            // one entry per tab for the label loop below.
                            titles.add(goodsListModule.getTitle());
                            titles.add(cargoListModule.getTitle());
                            titles.add(soldModule.getTitle());
                            titles.add(toPurchaseModule.getTitle());
                        }
                        // This loop relies on titles having at least as many entries as navTabs;
                        // both hold four here.
                        for (int i = 0; i < navTabs.length; i++) {
                            ((TextView) navTabs[i].findViewById(R.id.tab_tv)).setText(titles.get(i));
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Errors are ignored here, so the labels keep their previous text.
                return false;
            }
        }).execute();
    }

    /**
     * Selects a tab and makes its page the only one in the content area. For example, clicking tab
     * 2 while tab 0 is shown detaches page 0 with onPageHide, creates page 2 on its first visit,
     * attaches it, calls onPageShow and then reloads the counts.
     */
    private void showTab(int tab) {
        currentTab = tab;
        updateTabSelection(tab);

        int i;
        for (i = 0; i < modules.length; i++) {
            View v = pages[i];
            // If the requested page is already attached, the method returns here after updating
            // the selection. That skips page creation, onPageShow and the count reload.
            if (i == tab && v != null && v.getParent() != null) {
                return;
            }
            // Every other attached page is detached and told it is hidden.
            if (i != tab && v != null && v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
                if (v instanceof Page) {
                    ((Page) v).onPageHide();
                }
            }
        }

        View v = pages[tab];
        if (v == null) {
            // On the first visit the module is initialized with this activity and receives
            // fromPage before its view is taken.
            Modules mo = modules[tab];
            mo.initialize(this);
            if (mo instanceof FromTypeInterface) {
                ((FromTypeInterface) mo).setFromPage(fromPage);
            }
            v = mo.getView();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Places the page above the divider that separates the content from the navigation
            // bar.
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            v.setLayoutParams(layoutParams);

            pages[tab] = v;
            if (v instanceof Page) {
                ((Page) v).onPageCreate();
            }
        }

        // Both new and cached pages reach this point. The loop above has already detached all
        // other pages, so this page ends up alone in the content area.
        contentView.addView(v);
        if (v instanceof Page) {
            ((Page) v).onPageShow();
        }
        loadTotals();
    }

    /**
     * Only the tab at sel is marked selected; an out-of-range sel leaves every tab deselected.
     */
    private void updateTabSelection(int sel) {
        int k;
        for (k = 0; k < navTabs.length; ++k) {
            navTabs[k].setSelected(k == sel);
        }
    }

    /**
     * Uploads the image file and, once the stored path comes back, posts an UploadReceiptEvent
     * with a full image address. The base address depends on whether the app runs in the test
     * environment. requestCode 1001 gives receipt type 3, and any other code, such as 1000, gives
     * 2.
     */
    public void uploadReceiptImage(String path, final int requestCode) {
        // A loading dialog is shown before the request, and both response paths dismiss it on the
        // main thread.
        LoadingDialog.show(TakeGoodsActivity.this, "正在解析图片,请稍等");
        ZData.createMiner(ExExternalReturnGoodsMiners.class).uploadFile("QINIU", new UploadFile("image/jpeg", new File(path)), new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        // An error with code 0 is handled exactly like success, reading the image
                        // data from the response.
                        if (error.getCode() == 0) {
                            ExExternalReturnGoodsMiners.UploadImageEntity uploadImageEntity = (ExExternalReturnGoodsMiners.UploadImageEntity) miner.getResponse();
                            UploadImageModel imageModel = uploadImageEntity.getData();
                            // No event is posted when the response holds no image data.
                            if (imageModel != null) {
                                String uploadImagePath = "";
                                if (APKUtil.isTestEnv(TakeGoodsActivity.this)) {
                                    uploadImagePath = "http://images-test.example/" + imageModel.getFullPath();
                                } else {
                                    uploadImagePath = "http://images.example/" + imageModel.getFullPath();
                                }
                                int receiptType = 2;
                                if (requestCode == 1001) {
                                    receiptType = 3;
                                }
                                EventBus.getDefault().post(new UploadReceiptEvent(uploadImagePath, receiptType));
                            }
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        ExExternalReturnGoodsMiners.UploadImageEntity uploadImageEntity = (ExExternalReturnGoodsMiners.UploadImageEntity) miner.getResponse();
                        // This path mirrors the code-0 error path above, so a change to the
                        // address or the receipt type must be made in both places.
                        UploadImageModel imageModel = uploadImageEntity.getData();
                        if (imageModel != null) {
                            String uploadImagePath = "";
                            if (APKUtil.isTestEnv(TakeGoodsActivity.this)) {
                                uploadImagePath = "http://images-test.example/" + imageModel.getFullPath();
                            } else {
                                uploadImagePath = "http://images.example/" + imageModel.getFullPath();
                            }
                            int receiptType = 2;
                            if (requestCode == 1001) {
                                receiptType = 3;
                            }
                            EventBus.getDefault().post(new UploadReceiptEvent(uploadImagePath, receiptType));
                        }
                    }
                });
            }
        }).showLoading(TakeGoodsActivity.this, "正在上传图片请稍后...").execute();
    }


    /**
     * Any TakeGoodsEvent on the bus reloads the tab counts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TakeGoods(final TakeGoodsEvent event) {
        loadTotals();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // When the activity is recreated, the last tab index is restored from the saved bundle.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
        if (outState != null) {
            outState.getInt("tab", currentTab);
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {
        String tab = intent.getStringExtra("INDEX");
        NumberUtil.parseIntOrDefault(tab, currentTab);
        storeId = intent.getStringExtra("storeId"); // 门店id
        shopName = intent.getStringExtra("nameOfShop"); // 门店名称
        storeAddress = intent.getStringExtra("store_address"); // 门店地址
        shopPhone = intent.getStringExtra("ShopPhone"); // 门店电话
        type = intent.getStringExtra("type");
        printFlag = intent.getStringExtra("printFlag"); // 是否已打印
        isWph = intent.getStringExtra("isWph");//是否是唯品会门店
        isJit = intent.getStringExtra("isJit");//是否是JIT门店
        jdFlag = intent.getStringExtra("jdFlag"); // 是否为京东门店
        fromPage = intent.getIntExtra("fromPage", 0);//2为代拿页面
        checkPayTime = intent.getIntExtra("checkPayTime", 0);
        // isTake defaults to 1 when the extra is absent, while the other int extras default to 0.
        isTake = intent.getIntExtra("isTake", 1);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Applies the main theme color after the base setup, so this color is the one left on the
        // status bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            TaskUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Returns without action when neither a file path nor a content Uri was
                    // returned.
                    if (!ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) && !ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                        return;
                    }
                    String path = null;
                    Uri uri = null;
                    if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data))) {
                        path = Matisse.obtainPathResult(data).get(0);
                    }
                    if (ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                        uri = Matisse.obtainResult(data).get(0);
                    }
                    // Either the path or the Uri can be null here; compressImage receives both and
                    // returns null when it fails.
                    String realPath = ImageUtil.compressImage(TakeGoodsActivity.this, path, uri);
                    // On failure the loading dialog is dismissed on the main thread and an
                    // asynchronous toast reports the failed compression.
                    if (realPath == null) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        ToastUtil.showToastAsync(TakeGoodsActivity.this, "压缩图片失败，请清理内存后重试。");
                        return;
                    }
                    // The upload is started back on the main thread because it shows a dialog.
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadReceiptImage(realPath, requestCode);
                        }
                    });
                }
            });
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Same flow as the branch above; later, requestCode 1001 yields receipt type 3.
            TaskUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    if (!ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) && !ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                        return;
                    }
                    String path = null;
                    Uri uri = null;
                    if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data))) {
                        path = Matisse.obtainPathResult(data).get(0);
                    }
                    if (ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                        uri = Matisse.obtainResult(data).get(0);
                    }
                    String realPath = ImageUtil.compressImage(TakeGoodsActivity.this, path, uri);
                    if (realPath == null) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        ToastUtil.showToastAsync(TakeGoodsActivity.this, "压缩图片失败，请清理内存后重试。");
                        return;
                    }
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadReceiptImage(realPath, requestCode);
                        }
                    });
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseSelfEvent(CloseSelfEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_take_goods);
        // Registers this activity for bus events through the helper, so the @Subscribe methods
        // receive posts.
        EventBusHelper.registerWithActivity(this, this);
        // fromPage must already hold the parsed extra at this point, because it picks both the
        // title and the module set.
        if (fromPage == 2) {
            setTitle("代拿货列表");
        } else {
            setTitle("待拿货列表");
        }

        setTitleBarOverlay(false);
        contentView = (ViewGroup) ViewUtil.findActivityViewById(this, R.id.main_content);
        if (fromPage == 2) {
            navTabs = new View[4];
            pages = new View[4];
            // The order in this array defines the tab order, as well as the indices used in
            // loadTotals and in the scan callback.
            modules = new Modules[]{
                    new GoodsListModule(),
                    new SoldModule(),
                    new ToPurchaseDainaModule(),
                    new PurchaseAnomalyModule()
            };
        } else {
            navTabs = new View[4];
            pages = new View[4];
            modules = new Modules[]{
                    new GoodsListModule(),
                    new CargoListModule(),
                    new SoldModule(),
                    new ToPurchaseModule()
            };
        }


        // Each module gets the application context before any module is initialized.
        for (int i = 0; i < modules.length; i++) {
            modules[i].context = getApplicationContext();
        }

        // One shared listener finds the clicked tab by identity, shows it, and posts a
        // StowageEvent carrying the tab index as a string, for example "1".
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < navTabs.length; ++i) {
                    if (v == navTabs[i]) {
                        showTab(i);
                        EventBus.getDefault().post(new StowageEvent(currentTab + ""));
                    }
                }
            }
        };
        LinearLayout pane = (LinearLayout) ViewUtil.findActivityViewById(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            navTabs[i] = createTabView(modules[i]);
            navTabs[i].setOnClickListener(listener);
            pane.addView(navTabs[i]);
        }
        // type must parse as an integer tab index; a null or non-numeric value throws here.
        showTab(Integer.valueOf(type));
        loadTotals();

        // Scan results act only in standard mode and only when the launch type is "3": the scanned
        // text becomes the filter of the purchase module at index 3. type comes from the intent,
        // so this check does not follow later tab clicks.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String result) {
                if (fromPage != 2) {
                    if (StringUtil.equalsNullSafe(type, "3")) {
                        ToPurchaseModule module = (ToPurchaseModule) modules[3];
                        module.applyFilter(result);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the intent parsing and then jumps to the tab named by the new intent's type.
        onParseIntent(intent);
        showTab(Integer.valueOf(type));
    }


    @Override
    protected void onPause() {
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onShow();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logInfo(TAG, Utils.getIdentityHash(this) + " onResume");

        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }

        // 延迟一秒检查登录状态
        if (!resumePending) {
            // The flag stops repeated resumes within the one-second delay from stacking further
            // checks. The posted task returns early if the flag was cleared in the meantime.
            resumePending = true;

            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!resumePending) {
                        return;
                    }
                    checkLoginAndRefresh();
                }
            }, 1000);
        }
    }
}
