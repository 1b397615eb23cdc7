/*
 * Builds the screen for drafting a goods-return outbound order: the user picks an outbound
 * warehouse and a return clerk, adds goods by typed or scanned code or from a separate add-goods
 * screen, edits count, unit price and supplier per line, and submits the list as one order. The
 * constructor restores the saved warehouse and clerk ids, starts both list requests, and wires the
 * search key, the list adapter and its row callbacks. Changes to goods edit selectedGoods (and
 * scannedCodes where a code is involved), refresh the adapter and call updateTotals so the amount
 * and count labels match the list. Network replies are handed to TaskUtil.runOnUiThread before any
 * field or view is touched. The virtualWarehouse flag, set whenever a warehouse is chosen, decides
 * whether line counts are capped by saleable stock.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.NewCreateOutOfStorageAddGoodsActivity;
import com.pririvel.omsapp.model.ChildUsersModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockwarehouseListModel;
import com.pririvel.omsapp.model.FuzzyQueryPageModel;
import com.pririvel.omsapp.model.GoodsSkuAndMatchInfoModel;
import com.pririvel.omsapp.model.InventoryGoodsModel;
import com.pririvel.omsapp.model.OutboundorderGoodsSkuByIdsModel;
import com.pririvel.omsapp.service.FSPPurchaseInStockMiners;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as a Page of a pager, so onPageShow, onPageHide and onPageDestroy are the hooks the pager
 * calls; only onPageDestroy does any work here.
 */
public class NewCreateOutOfStoragePutInView extends LinearLayout implements Page {

    @BindView(R.id.tv_out_of_storage)
    TextView tvOutOfStorage;
    @BindView(R.id.iv_scan)
    ImageView ivScan; //扫一扫
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.iv_add_goods)
    ImageView ivAddGoods;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tv_return_clerk)
    TextView tvReturnClerk;
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout llLayoutTakingTip;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice; // 退货总金额
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck; //退货总数
    @BindView(R.id.but_reset)
    Button butReset; //重置
    @BindView(R.id.but_save)
    Button butSave; //保存
    @BindView(R.id.but_save_and_audit)
    Button butSaveAndAudit; //保存并审核

    //选择出库仓库/退货员的底部弹窗
    private DialogView dialog;

    /**
     * The order lines shown by the adapter, newest or most recently bumped first, since every add
     * moves the line to index 0; position arguments from the adapter index into this same list.
     */
    public ArrayList<GoodsSkuAndMatchInfoModel> selectedGoods = new ArrayList<>();
    /**
     * Unique codes already accepted, used by addScannedGoods to refuse a second scan of the same
     * code; a code is recorded only when its scan actually changed the list, and it is removed
     * again when its line is deleted.
     */
    public ArrayList<String> scannedCodes = new ArrayList<>();
    //是否在提交订单
    boolean submitting = false;
    //当前登陆人Id，兜底
    int currentUserId = 0;


    /**
     * Zero means no warehouse chosen yet; requestGoodsByCode sends it only when non-zero, and
     * getWarehouseList uses zero as the signal to fall back to a default choice.
     */
    private int warehouseId;
    /**
     * Zero means no clerk chosen; loadReturnClerks then matches the logged-in user instead, and
     * finally the first clerk in the list.
     */
    private int returnClerkId;
    /**
     * Stays null until the warehouse list reply or the warehouse dialog fills it, and is sent
     * as-is on each submitted line.
     */
    private String warehouseName;
    /**
     * Filled by the clerk list reply or the clerk dialog and sent with each submitted line next to
     * returnClerkId.
     */
    private String returnClerkName;
    /**
     * Created in the constructor before the listener is attached; every list mutation is followed
     * by one of its notify calls so rows reflect selectedGoods.
     */
    private NewCreateOutOfStoragePutInViewAdapter adapter;
    //退货员列表
    private ArrayList<ChildUsersModel> returnClerkModels;
    //出库仓库列表
    private ArrayList<FSPPurchaseInStockwarehouseListModel> warehouseModels;

    /**
     * Delegates to the two-argument constructor with no attributes so all three constructors share
     * the same setup.
     */
    public NewCreateOutOfStoragePutInView(Context context) {
        this(context, null);
    }

    /**
     * Delegates with a default style attribute of 0.
     */
    public NewCreateOutOfStoragePutInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout and binds views first, because every later step (search field, recycler
     * view, labels set by the list replies) needs the bound views to exist.
     */
    public NewCreateOutOfStoragePutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.fsp_new_create_out_of_storage_put_in_view, this, true);
        ButterKnife.bind(this);

        //获取本地存储的仓库ID，没有默认=0
        warehouseId = SettingManager.getIntOrDefault("OUT_OF_STORAGE_ID", 0);
        //获取本地存储的退货员ID，没有默认=0
        returnClerkId = SettingManager.getIntOrDefault("RETURN_CLERK_ID", 0);

        // The logged-in user's id is parsed as an int and kept as the clerk fallback; with no user
        // it stays 0, and loadReturnClerks then picks the first clerk.
        User currentUser = LoginManager.getCurrentUser();
        if (currentUser != null) {
            //兜底用登录人Id
            currentUserId = Integer.parseInt(currentUser.getUser_id());
        }

        // 请求退货员列表
        loadReturnClerks();
        // 请求出库仓库列表
        getWarehouseList();

        // Registration ties this view to its activity's event lifetime; without it onAddGoodsEvent
        // never receives goods picked on the add-goods screen.
        EventBusHelper.registerWithActivity(getContext(), this);
        etSearch.requestFocus();
        //监听键盘回车键进行搜索
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Treats both Enter and an unknown key code as a submit, which covers keyboards
                // and scanners that end input with a key Android does not map.
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        || (keyCode == KeyEvent.KEYCODE_UNKNOWN)) {
                    // Posting defers the read until the key event has been handled, so the text
                    // picked up includes everything the key delivered before the search runs.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String input = etSearch.getText().toString();
                            searchByCode(input);

                        }
                    });
                    // Returns false on both branches, so the key event is never consumed here and
                    // the edit field still handles it normally.
                    return false;
                }
                return false;
            }
        });

        // The adapter starts empty; rows appear only once addScannedGoods or a deletion pushes
        // selectedGoods into it.
        adapter = new NewCreateOutOfStoragePutInViewAdapter();

        zRecyclerView.setAdapter(adapter);
        // Applies the framework's vertical divider setup before the layout manager is set;
        // addScannedGoods later casts that manager back to LinearLayoutManager to scroll to the
        // top.
        RecyclerViewUtil.setupVerticalDivided(zRecyclerView, 0);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // When the user starts dragging the list, any row whose swipe layout is open is closed
        // with animation, so at most the rows currently scrolled into view are checked and no
        // swiped-open delete action is left showing while rows move.
        zRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View itemView = recyclerView.getChildAt(i);
                        SwipeRevealLayout swipeRevealLayout = itemView.findViewById(R.id.swipe_layout);
                        if (swipeRevealLayout != null && swipeRevealLayout.isOpened()) {
                            swipeRevealLayout.close(true);
                        }
                    }
                }
            }
        });

        // Row actions from the adapter come back here, where they change selectedGoods or a line's
        // fields and then refresh the adapter and totals.
        adapter.setStatisticsListener(new NewCreateOutOfStoragePutInViewAdapter.StatisticsListener() {
            @Override
            public void onAdd(GoodsSkuAndMatchInfoModel entity) {
                // Adds one unit, capped by saleable stock unless the warehouse is virtual; for
                // example, with a count of 3 and saleable 3, the new count 4 is refused with a
                // toast and the line stays at 3, while in a virtual warehouse it becomes 4.
                int newCoune = entity.getInPutCount() + 1;
                if (!virtualWarehouse && newCoune > entity.getSaleableNum()) {
                    ToastUtil.showToastAsync(context,
                            "修改数量超过当前仓库可用库存");
                    return;
                }
                entity.setInPutCount(newCoune);
                adapter.notifyDataSetChanged();
                updateTotals();

            }

            @Override
            public void onMinus(GoodsSkuAndMatchInfoModel goodsSkuAndMatchInfoVO, int currentPosition) {
                // Taking one unit away; when the result would be 0 the count is not stored and the
                // user is asked to confirm deleting the line instead, so a line never holds a
                // count of 0.
                int newCoune = goodsSkuAndMatchInfoVO.getInPutCount() - 1;
                if (newCoune == 0) {
                    confirmRemoveGoods(currentPosition);
                } else {
                    goodsSkuAndMatchInfoVO.setInPutCount(newCoune);
                    adapter.notifyDataSetChanged();
                    updateTotals();
                }


            }

            @Override
            public void onCountEntered(GoodsSkuAndMatchInfoModel model, int count, int position) {
                // A typed count above saleable stock is refused in a non-virtual warehouse;
                // notifying the adapter redraws the row so the field shows the stored count again
                // instead of the rejected one.
                if (!virtualWarehouse && count > model.getSaleableNum()) {
                    ToastUtil.showToastAsync(context,
                            "修改数量超过当前仓库可用库存");
                    adapter.notifyDataSetChanged();
                    return;
                }
                // A typed 0 is not stored but routed to the delete confirmation, the same as
                // pressing minus on a count of 1.
                if (count == 0) {
                    confirmRemoveGoods(position);
                    return;
                }
                // Counts between 1 and the cap are stored as typed; negative input is not checked
                // here, so any range limit on the field comes from the adapter's input handling.
                model.setInPutCount(count);
                adapter.notifyDataSetChanged();

                updateTotals();
            }

            @Override
            public void onEditPrice(GoodsSkuAndMatchInfoModel model) {
                // Opens the price dialog for this line; the new price only takes effect through
                // that dialog's OK button.
                showChangePriceDialog(model);

            }

            @Override
            public void onDelete(int position, String entity) {
                // Deletes by adapter position right away without a confirmation, then pushes the
                // shortened list back to the adapter.
                selectedGoods.remove(position);
                adapter.setDataAndNotify(selectedGoods);
                ToastUtil.showToastAsync(getContext(), "删除成功");
                // The string passed in is removed from scannedCodes so that the deleted line's
                // code can be scanned and added again.
                if (ListUtil.isNotEmptyList(scannedCodes)) {
                    scannedCodes.remove(entity);
                }
                updateTotals();
            }

            @Override
            public void onSupplierClick(GoodsSkuAndMatchInfoModel entity) {
                //改变供应商列表
                showChangeSupplierDialog(entity);
            }
        });

    }


    //数量减到0，引导确认删除
    private void confirmRemoveGoods(int position) {
        // Redraws rows first so the row whose count was edited shows its stored count while the
        // dialog is open.
        adapter.notifyDataSetChanged();
        ZAlertDialog.create(getContext()).setTitle("提示")
                .addMessage("当前商品出库数量为0，将商品进行删除")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the line at the position captured when the dialog opened;
                        // closing the dialog without OK leaves the line and its stored count
                        // unchanged.
                        GoodsSkuAndMatchInfoModel entity = selectedGoods.remove(position);
                        adapter.setDataAndNotify(selectedGoods);
                        adapter.notifyDataSetChanged();
                        if (ListUtil.isNotEmptyList(scannedCodes)) {
                            if (entity != null) {
                                // Frees the removed line's code so it may be scanned again; a null
                                // line or an empty code list skips this.
                                scannedCodes.remove(entity.getCode());
                            }

                        }
                        updateTotals();
                    }
                })
                .showCloseButton()
                .show();
    }


    /**
     * Merges one looked-up inventory item into the order: refuses a repeated code, copies stock
     * figures and default supplier data onto the item's SKU model, then either bumps an existing
     * line with the same id or inserts a new line at the top. On success the list is redrawn,
     * scrolled to the top and totals refreshed; any path that changes nothing ends by refocusing
     * the search field and speaking a failure prompt.
     */
    private void addScannedGoods(InventoryGoodsModel goodsModel) {
        boolean modified = false;
        if (goodsModel != null) {
            // 该（扫码/手动输入）商品存在（也即该商品不是新增商品）向集合中添加商品
            final String newCode = goodsModel.getCode();
            // Only a non-empty code can be a duplicate; items returned with an empty code are
            // never blocked here and are never recorded in scannedCodes.
            if (StringUtil.isNotEmpty(newCode) && scannedCodes.contains(newCode)) {
                ToastUtil.showToastAsync(getContext(), "唯一码已扫描,请勿重复扫描");
                BaiDuAi.getInstance().speak(getContext(), "添加失败");
                return;
            }
            GoodsSkuAndMatchInfoModel goodsSkuAndMatchInfoVO = goodsModel.getGoodsSkuAndMatchInfoVO();
            if (goodsSkuAndMatchInfoVO != null) {
                // Copies the warehouse figures from the lookup result onto the SKU model, since
                // the stock caps and the submitted salableNum read them from the line, not from
                // the lookup.
                goodsSkuAndMatchInfoVO.setSaleableNum(goodsModel.getSaleableNum());
                goodsSkuAndMatchInfoVO.setCode(newCode);
                goodsSkuAndMatchInfoVO.setInventoryNum(goodsModel.getInventoryNum());
//                数量
                goodsSkuAndMatchInfoVO.setInPutCount(1);
//                价格及供应商等
                List<GoodsSkuAndMatchInfoModel.GoodsMatchListBean> goodsMatchList = goodsSkuAndMatchInfoVO.getGoodsMatchList();
                // Takes price and supplier fields from the first match whose isDefault is 1; with
                // no such match, or an empty list, the fields stay as the server returned them,
                // and a supplier id of 0 later blocks submission.
                if (ListUtil.isNotEmptyList(goodsMatchList)) {
                    for (GoodsSkuAndMatchInfoModel.GoodsMatchListBean goodsMatchListBean : goodsMatchList) {
                        if (goodsMatchListBean != null && goodsMatchListBean.getIsDefault() == 1) {
                            //价格
                            goodsSkuAndMatchInfoVO.setPurchasePrice(goodsMatchListBean.getPurchasePrice());
                            //供应商Id
                            goodsSkuAndMatchInfoVO.setSupplierId(goodsMatchListBean.getSupplierId());
                            //供应商名称
                            goodsSkuAndMatchInfoVO.setSupplierName(goodsMatchListBean.getSupplierName());
                            //供应商Sku码
                            goodsSkuAndMatchInfoVO.setSupplierSkuCode(goodsMatchListBean.getSupplierSkuCode());
                            //供应商SkuID
                            goodsSkuAndMatchInfoVO.setSupplierSkuId(goodsMatchListBean.getSupplierSkuId());
                            //供应商Sku图片
                            goodsSkuAndMatchInfoVO.setSupplierSkuImage(goodsMatchListBean.getSupplierSkuImage());
                            //供应商Sku名称
                            goodsSkuAndMatchInfoVO.setSupplierSkuName(goodsMatchListBean.getSupplierSkuName());
                            //供应商SkuNum
                            goodsSkuAndMatchInfoVO.setSupplierSkuWeight(goodsMatchListBean.getSupplierSkuWeight());
                            //供应商Sku自定义价格
                            goodsSkuAndMatchInfoVO.setSupplierSkuPrice(goodsMatchListBean.getSupplierSkuPrice());
                            //供应商SKu自定义规则
                            goodsSkuAndMatchInfoVO.setSupplierSkuSpecs(goodsMatchListBean.getSupplierSkuSpecs());
                            //供应商SPU
                            goodsSkuAndMatchInfoVO.setSupplierSpuCode(goodsMatchListBean.getSupplierSpuCode());
                            // Stops at the first default so a second default entry cannot
                            // overwrite the first.
                            break;
                        }
                    }
                }
                // A virtual warehouse has no stock cap: a matching id gains one unit and moves to
                // the top, otherwise the item is inserted at the top.
                if (virtualWarehouse) {
                    boolean found = false;
                    for (GoodsSkuAndMatchInfoModel entity : selectedGoods) {
                        if (entity.getId() == goodsSkuAndMatchInfoVO.getId()) {
                            found = true;
                            entity.setInPutCount(entity.getInPutCount() + 1);
                            // Moving the line to index 0 changes the list during the for-each
                            // loop; the break right after ends iteration before the loop could
                            // advance over the changed list.
                            selectedGoods.remove(entity);
                            selectedGoods.add(0, entity);
                            modified = true;
                            break;
                        }
                    }
                    if (!found) {
                        selectedGoods.add(0, goodsSkuAndMatchInfoVO);
                        modified = true;
                    }
                } else {
                    // A real warehouse needs saleable stock above 0 before anything is added; for
                    // an existing line the cap uses the saleable figure stored when that line was
                    // first added, so with saleable 2 and a line already at 2 the scan is refused,
                    // nothing changes and its code is not recorded.
                    if (goodsSkuAndMatchInfoVO.getSaleableNum() > 0) {
                        boolean found = false;
                        for (GoodsSkuAndMatchInfoModel entity : selectedGoods) {
                            if (entity.getId() == goodsSkuAndMatchInfoVO.getId()) {
                                found = true;
                                if (entity.getInPutCount() < entity.getSaleableNum()) {
                                    entity.setInPutCount(entity.getInPutCount() + 1);
                                    selectedGoods.remove(entity);
                                    selectedGoods.add(0, entity);
                                    modified = true;
                                } else {
                                    ToastUtil.showToastAsync(getContext(), "商品在当前仓库的可用库存不足");
                                }
                                break;
                            }
                        }

                        if (!found) {
                            selectedGoods.add(0, goodsSkuAndMatchInfoVO);
                            modified = true;
                        }
                    } else {
                        ToastUtil.showToastAsync(getContext(), "商品在当前仓库的可用库存不足");
                    }
                }
                // Recording the code only after a real change means a refused scan can be retried
                // with the same code.
                if (modified && StringUtil.isNotEmpty(newCode)) {
                    scannedCodes.add(newCode);
                }

            }
        }

        if (modified) {
            // Pushes the updated list so the adapter shows the new order with the touched line
            // first.
            adapter.setDataAndNotify(selectedGoods);
            try {
                // Scrolls so the line just added or bumped, now at index 0, is visible; any
                // failure of the cast or scroll is ignored and the finally block still returns
                // focus to the search field for the next scan.
                LinearLayoutManager layoutManager = (LinearLayoutManager) (zRecyclerView.getLayoutManager());
                layoutManager.scrollToPositionWithOffset(0, 0);
            } catch (Exception exception) {

            } finally {
                etSearch.requestFocus();
            }
            updateTotals();

            // Spoken feedback lets a user scanning without looking at the screen hear whether the
            // item was taken.
            BaiDuAi.getInstance().speak(getContext(), "添加成功");
        } else {
            // Covers a null lookup result, a null SKU model, a stock refusal and a non-empty-list
            // duplicate case alike: focus returns to the field and a failure prompt is spoken.
            etSearch.requestFocus();
            BaiDuAi.getInstance().speak(getContext(), "添加失败");
        }
    }


    /**
     * Search without a fallback, so a miss or error simply returns focus to the search field.
     */
    private void searchGoods(String code) {
        searchGoodsWithCallback(code, null);
    }

    /**
     * An empty code makes no request and only refocuses the field; otherwise the callback, if any,
     * replaces the refocus on a miss or error.
     */
    private void searchGoodsWithCallback(String code, Runnable callback) {
        if (StringUtil.isNotEmpty(code)) {
            requestGoodsByCode(code, callback);
        } else {
            etSearch.requestFocus();
        }
    }

    /**
     * Recomputes both footer labels from scratch over selectedGoods; for example, lines priced
     * 12.50 × 2 and 3.00 × 1 give a total amount of 28.00 and a total count of 3, and an empty
     * list gives 0 and 0.
     */
    private void updateTotals() {

        BigDecimal totalPrice = new BigDecimal(0);
        int inPutCount = 0;

        for (GoodsSkuAndMatchInfoModel goodsSkuAndMatchInfoVO : selectedGoods) {
            inPutCount = inPutCount + goodsSkuAndMatchInfoVO.getInPutCount();
            // Multiplies each line's unit price by its count with BigDecimal so sums keep exact
            // decimals; every line must carry a non-null purchase price for this to run.
            totalPrice = totalPrice.add(goodsSkuAndMatchInfoVO.getPurchasePrice().multiply(new BigDecimal(goodsSkuAndMatchInfoVO.getInPutCount())));
        }

        SpannableStringBuilder totalPriceSpannableStringBuilder = new SpannableStringBuilder();
        totalPriceSpannableStringBuilder.append("退货总金额：");
        // The amount is prefixed with a yuan sign and colored with the parsed accent color over
        // its whole length, leaving the label text before it uncolored.
        SpannableStringBuilder orangeTotalPriceSpannableString = new SpannableStringBuilder("¥" + totalPrice);
        ForegroundColorSpan orangeTotalPriceForegroundColorSpan = new ForegroundColorSpan(
                ColorUtil.parseColor("#FC4260"));
        orangeTotalPriceSpannableString.setSpan(orangeTotalPriceForegroundColorSpan, 0,
                orangeTotalPriceSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalPriceSpannableStringBuilder.append(orangeTotalPriceSpannableString);
        tvSumPrice.setText(totalPriceSpannableStringBuilder);

        SpannableStringBuilder inPutCountSpannableStringBuilder = new SpannableStringBuilder();
        inPutCountSpannableStringBuilder.append("退货总数：");
        // Same styling for the count, whose text is the plain integer sum.
        SpannableStringBuilder orangeInPutCountSpannableString = new SpannableStringBuilder(inPutCount + "");
        ForegroundColorSpan orangeInPutCountForegroundColorSpan = new ForegroundColorSpan(
                ColorUtil.parseColor("#FC4260"));
        orangeInPutCountSpannableString.setSpan(orangeInPutCountForegroundColorSpan, 0, orangeInPutCountSpannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        inPutCountSpannableStringBuilder.append(orangeInPutCountSpannableString);

        tvIsallCheck.setText(inPutCountSpannableStringBuilder);
    }

    //显示修改价格框
    private void showChangePriceDialog(GoodsSkuAndMatchInfoModel model) {
        // The price editor is seeded with the line's current unit price so the user edits from the
        // existing value.
        NewCreateOutOfStorageChangePriceView changePriceView = new NewCreateOutOfStorageChangePriceView(getContext());
        changePriceView.setPrice(model.getPurchasePrice());
        ZAlertDialog.create(getContext())
                .setTitle("修改退货单价")
                .addContentView(changePriceView)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BigDecimal customizePrice = changePriceView.getPrice();
                        // Zero and negative prices are refused with a toast and the line keeps its
                        // old price; BigDecimal.signum is -1, 0 or 1, so this tests the sign
                        // without comparing scales.
                        if (customizePrice.signum() <= 0) {
                            ToastUtil.showToastAsync(getContext(), "价格不能小于等于0");
                            return;
                        }
                        // The new unit price changes this line's amount in the totals and in what
                        // submitOutOfStock sends as price, batchUnitPrice and both total prices.
                        model.setPurchasePrice(customizePrice);
                        adapter.notifyDataSetChanged();

                        updateTotals();
                    }
                })
                .showCloseButton()
                .show();


    }

    //显示改变供应商Dialog
    private void showChangeSupplierDialog(GoodsSkuAndMatchInfoModel entity) {
        // The supplier picker starts from the line's current supplier name; after OK, the line is
        // updated only once both server requests succeed.
        NewCreateOutOfStorageChangeSupplierView changeSupplierView = new NewCreateOutOfStorageChangeSupplierView(getContext());
        changeSupplierView.setSupplier(entity.getSupplierName());
        ZAlertDialog.create(getContext())
                .setTitle("修改供应商")
                .addContentView(changeSupplierView)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no supplier chosen, OK does nothing and the line keeps its
                        // supplier.
                        FuzzyQueryPageModel.RecordsBean recordsBean = changeSupplierView.getSeletedSupplier();
                        if (recordsBean != null) {
                            // Builds the match request: ids holds this one SKU id as a string,
                            // list holds one map with the chosen supplier's store id and name, and
                            // type is 1.
                            ArrayMap<String, Object> ordersMap = new ArrayMap<>();
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(entity.getId() + "");
                            ArrayList<SimpleArrayMap<String, Object>> skuFilterMapList = new ArrayList<>();
                            SimpleArrayMap<String, Object> arg = new ArrayMap<>();
                            arg.put("supplierId", recordsBean.getStoreId());
                            arg.put("supplierName", recordsBean.getStoreName());
                            skuFilterMapList.add(arg);
                            ordersMap.put("ids", arrayList);
                            ordersMap.put("list", skuFilterMapList);
                            ordersMap.put("type", 1);
                            // The lookup of supplier SKU details runs only after the match request
                            // succeeds, so a failed match leaves the line untouched.
                            ZData.createMiner(FSPReturnGoodsMiners.class).matchGoodsSku(ordersMap, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            FSPReturnGoodsMiners.SkuMatchEntity matchEntity = (FSPReturnGoodsMiners.SkuMatchEntity) dataMiner.getResponse();

                                            // A fresh map for the second request, naming the SKU
                                            // id and the chosen supplier, plus the user's uuid
                                            // when someone is logged in.
                                            ArrayMap<String, Object> ordersMap = new ArrayMap<>();
                                            ordersMap.put("id", entity.getId());
                                            ordersMap.put("supplierId", recordsBean.getStoreId());
                                            ordersMap.put("supplierName", recordsBean.getStoreName());

                                            User currentUser = LoginManager.getCurrentUser();
                                            if (currentUser != null) {
                                                ordersMap.put("uuid", currentUser.getUuid());
                                            }
                                            ZData.createMiner(FSPReturnGoodsMiners.class).getGoodsSkuByIds(ordersMap, new DataMiner.DataMinerObserver() {
                                                @Override
                                                public void onDataSuccess(DataMiner dataMiner) {
                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            FSPReturnGoodsMiners.OutboundorderGoodsSkuByIdsEntity outboundorderGoodsSkuByIdsEntity = (FSPReturnGoodsMiners.OutboundorderGoodsSkuByIdsEntity) dataMiner.getResponse();
                                                            OutboundorderGoodsSkuByIdsModel info = outboundorderGoodsSkuByIdsEntity.getData();
                                                            // Only a reply with both data and goodsMatch updates
                                                            // the line; otherwise the old supplier stays, with
                                                            // no message.
                                                            if (info != null) {

                                                                OutboundorderGoodsSkuByIdsModel.GoodsMatchBean goodsMatch = info.getGoodsMatch();
                                                                if (goodsMatch != null) {
                                                                    // Supplier id and name come from the user's choice,
                                                                    // while the SKU-level fields come from the server's
                                                                    // match for that supplier.
                                                                    entity.setSupplierId(recordsBean.getStoreId());
                                                                    entity.setSupplierName(recordsBean.getStoreName());
                                                                    entity.setSupplierSkuCode(goodsMatch.getSupplierSkuCode());
                                                                    entity.setSupplierSkuId(goodsMatch.getSupplierSkuId());
                                                                    entity.setSupplierSkuImage(goodsMatch.getSupplierSkuImage());
                                                                    entity.setSupplierSkuName(goodsMatch.getSupplierSkuName());
                                                                    entity.setSupplierSkuWeight(goodsMatch.getSupplierSkuWeight());
                                                                    entity.setSupplierSkuPrice(goodsMatch.getSupplierSkuPrice());
                                                                    entity.setSupplierSkuSpecs(goodsMatch.getSupplierSkuSpecs());
                                                                    entity.setSupplierSpuCode(goodsMatch.getSupplierSpuCode());
                                                                    // The line's unit price is replaced by the match's
                                                                    // purchase price, so the line amount and footer
                                                                    // totals can change after a supplier switch.
                                                                    entity.setPurchasePrice(goodsMatch.getPurchasePrice());
                                                                    adapter.notifyDataSetChanged();
                                                                    updateTotals();
                                                                }
                                                            }

                                                        }
                                                    });
                                                }

                                                // A failure of the detail lookup leaves the line
                                                // unchanged; any message shown is up to the data
                                                // framework.
                                                @Override
                                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                    return false;
                                                }


                                            }).execute();
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                    // A failed match request likewise leaves the line as it was.
                                    return false;
                                }
                            }).execute();
                        }
                    }
                })
                .showCloseButton()
                .show();
    }

    //根据条码请求商品信息
    public void requestGoodsByCode(String code, final Runnable callback) {
        // Looks up inventory by goods code for the current user and, when one is chosen, the
        // current warehouse; a hit goes to addScannedGoods, a miss or error runs the callback or
        // refocuses the search field and speaks a failure prompt.
        ArrayMap<String, Object> ordersMap = new ArrayMap<>();
        ordersMap.put("goodsCode", code);

        User currentUser = LoginManager.getCurrentUser();
        if (currentUser != null) {
            ordersMap.put("uuid", currentUser.getUuid());
        }

        // Without a chosen warehouse the lookup is not scoped to one, so stock figures then come
        // from whatever the server returns unscoped.
        if (warehouseId != 0) {
            ordersMap.put("warehouseId", warehouseId);
        }
        ZData.createMiner(FSPReturnGoodsMiners.class).getInventoryGoods(ordersMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPReturnGoodsMiners.InventoryGoodsEntity inventoryGoodsEntity = (FSPReturnGoodsMiners.InventoryGoodsEntity) dataMiner.getResponse();
                        ArrayList<InventoryGoodsModel> data = inventoryGoodsEntity.getData();
                        // Only the first result is used even when several items match the code; an
                        // empty list or a null first element counts as not found.
                        if (ListUtil.isNotEmptyList(data) && data.get(0) != null) {
                            InventoryGoodsModel entity = data.get(0);

                            addScannedGoods(entity);

                        } else {

                            // The callback, when given, replaces the refocus so a caller can
                            // decide what happens after a miss.
                            if (callback != null) {
                                callback.run();
                            } else {
                                etSearch.requestFocus();
                            }

                            // Only the not-found path shows this toast; the error path below
                            // speaks the failure prompt without it.
                            ToastUtil.showToastAsync(getContext(), "未找到对应的商品，请重试");

                            BaiDuAi.getInstance().speak(getContext(), "添加失败");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On a request error the UI is reset the same way as on a miss, minus the toast.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.run();
                        } else {
                            etSearch.requestFocus();
                        }

                        BaiDuAi.getInstance().speak(getContext(), "添加失败");
                    }
                });
                // Returning false leaves further error handling to the data framework.
                return false;
            }
        }).execute();
    }

    /**
     * Clears the search field before looking up, so the next scan or typed code starts from an
     * empty field while the old input is still searched.
     */
    public void searchByCode(String input) {
        if (etSearch != null) {
            etSearch.setText("");
        }
        searchGoods(input);
    }

    /**
     * Callers can check this to avoid starting a second submission while one is in flight.
     */
    public boolean isSubmitting() {
        return submitting;
    }

    /**
     * Sends all lines as one outbound order; operation is 0 to save and 1 to save and audit, as
     * passed by the two buttons. Each line becomes one map carrying its own SKU and supplier data
     * plus the shared warehouse and clerk. On success the chosen warehouse and clerk are saved as
     * defaults and the list is cleared.
     */
    public void submitOutOfStock(int operation) {

        // Set before building the payload so isSubmitting reports true from this point; the reply
        // handlers reset it.
        submitting = true;

        ArrayMap<String, Object> ordersMap = new ArrayMap<>();
        ordersMap.put("isSaveAndAudit", operation);

        User currentUser = LoginManager.getCurrentUser();
        if (currentUser != null) {
            ordersMap.put("uuid", currentUser.getUuid());
        }
        ArrayList<SimpleArrayMap<String, Object>> arrayList = new ArrayList<>();
        for (GoodsSkuAndMatchInfoModel entity : selectedGoods) {
            SimpleArrayMap<String, Object> arg = new ArrayMap<>();
            arg.put("batchNum", entity.getInPutCount()); // 批次数量
            // Both total fields carry unit price times count; for example 12.50 × 3 gives 37.50 in
            // batchTotalPrice and totalPrice.
            arg.put("batchTotalPrice", entity.getPurchasePrice().multiply(new BigDecimal(entity.getInPutCount()))); // 退货总价
            arg.put("totalPrice", entity.getPurchasePrice().multiply(new BigDecimal(entity.getInPutCount()))); // 退货总价
            arg.put("batchUnitPrice", entity.getPurchasePrice()); // 批次单价
            // Warehouse and clerk are order-level choices repeated on each line, so all lines in
            // one order share them.
            arg.put("deliveryWarehouseId", warehouseId); // 出库仓id
            arg.put("deliveryWarehouseName", warehouseName); // 出库仓名
            arg.put("pickerId", returnClerkId); // 退货员id
            arg.put("pickerName", returnClerkName); // 退货员姓名
            arg.put("price", entity.getPurchasePrice()); // sku采购价
            arg.put("returnTotalNum", entity.getInPutCount()); // 退货数量
            arg.put("salableNum", entity.getSaleableNum()); // sku可用库存数量
            arg.put("skuCode", entity.getSkuCode()); // skuCode
            arg.put("skuImage", entity.getImage()); // sku图片
            arg.put("skuName", entity.getSkuName()); // sku名称
            arg.put("skuSpec", entity.getSpecs()); // sku规格
            arg.put("sourceType", 0);
            arg.put("spuCode", entity.getSpuCode()); // spuCode
            arg.put("skuId", entity.getId());
            // A line with supplier id 0 stops the whole submission with a toast before any request
            // is sent, so no partial order is created.
            if (entity.getSupplierId() != 0) {
                arg.put("supplierId", entity.getSupplierId()); // 供应商ID
            } else {
                ToastUtil.showToastAsync(getContext(), "存在未匹配供应商的商品，请维护后重试");
                return;
            }
            arg.put("supplierName", entity.getSupplierName()); // 供应商名称
            arg.put("supplierSkuCode", entity.getSupplierSkuCode()); // 供应商Sku 码
            arg.put("supplierSkuId", entity.getSupplierSkuId()); // 供应商Skuid
            arg.put("supplierSkuImage", entity.getSupplierSkuImage()); // 供应商 sku image
            arg.put("supplierSkuName", entity.getSupplierSkuName()); // 供应商sku名称
            arg.put("supplierSkuNum", entity.getSupplierSkuWeight()); // 供应商sku包装数量
            arg.put("supplierSkuPrice", entity.getSupplierSkuPrice()); // 供应商sku自定义价格
            arg.put("supplierSkuSpec", entity.getSupplierSkuSpecs()); // 供应商sku规格
            arg.put("supplierSpuCode", entity.getSupplierSpuCode());
            arrayList.add(arg);
        }
        // The list is attached only after every line passed the supplier check.
        ordersMap.put("productOutboundOrderAddList", arrayList);

        ZData.createMiner(FSPReturnGoodsMiners.class).OOSRefundCreateStockingOrder(ordersMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the flag on failure so the user can submit again; the goods stay
                        // in the list for a retry.
                        submitting = false;
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitting = false;

                        ToastUtil.showToastAsync(getContext(), "出库单创建成功");

                        //提交成功后保存出库仓库和退货员
                        SettingManager.putInt("OUT_OF_STORAGE_ID", warehouseId);
                        // The ids are saved only after success, so the constructor and the reset
                        // button restore the last warehouse and clerk that produced an order.
                        SettingManager.putInt("RETURN_CLERK_ID", returnClerkId);

                        // Clears codes along with goods so every code can be scanned into the next
                        // order.
                        scannedCodes.clear();
                        selectedGoods.clear();
                        adapter.clearDataAndNotify();
                        updateTotals();
                    }
                });
            }
        }).execute();

    }

    /**
     * Fetches clerks and picks one: the saved clerk id if present in the list, else the logged-in
     * user, else the first clerk; the choice is shown on the clerk label.
     */
    public void loadReturnClerks() {
        ArrayMap<String, Object> ordersMap = new ArrayMap<>();
        // Requests the first page of 200 users with businessType 4, so only those 200 are
        // available to match and to pick from.
        ordersMap.put("businessType", 4);

        ordersMap.put("current", 1);
        ordersMap.put("size", 200);
        // 请求退货员列表
        ZData.createMiner(StowageMiners.class).fetchAppChildUsers(ordersMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Errors are only shown as a toast; the clerk label and id keep their
                        // current values.
                        ToastUtil.showToastAsync(getContext(), dataMinerError.getMessage());
                    }
                });

                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        StowageMiners.ChildUsersEntity childUsersEntity = (StowageMiners.ChildUsersEntity) dataMiner.getResponse();
                        returnClerkModels = childUsersEntity.getData();
                        // An empty or missing list leaves the clerk fields as they were and skips
                        // the label update.
                        if (returnClerkModels == null || !ListUtil.isNotEmptyList(returnClerkModels)) {
                            return;
                        }
                        //刚进来判断本地是否存了，存了就回显，没存就匹配登录人
                        for (ChildUsersModel childUserModel : returnClerkModels) {
                            // Matches the saved id when non-zero, otherwise the logged-in user's
                            // id; for example, with nothing saved and user id 57, the clerk with
                            // id 57 is chosen and his name shown.
                            if (childUserModel != null && childUserModel.getId() == ((returnClerkId != 0) ? returnClerkId : currentUserId)) {
                                returnClerkId = childUserModel.getId();
                                returnClerkName = childUserModel.getName();
                                break;
                            }

                        }
                        //都没有匹配到则取第一个
                        if (returnClerkId == 0) {
                            // Runs only when no match set a non-zero id; if the first entry is
                            // null, the id stays 0 and the label shows whatever name was set
                            // before.
                            ChildUsersModel firstChildUser = returnClerkModels.get(0);
                            if (firstChildUser != null) {
                                returnClerkId = firstChildUser.getId();
                                returnClerkName = firstChildUser.getName();
                            }
                        }
                        // Displays the name chosen above, which may be null when no clerk could be
                        // resolved.
                        tvReturnClerk.setText(returnClerkName);
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    //选择虚拟仓的标志
    private boolean virtualWarehouse;


    //显示选择出库仓
    public void showWarehouseDialog() {
        // The dialog lists the warehouses loaded by getWarehouseList; choosing one replaces the
        // id, name and virtual flag and empties the order, because the stock figures on each line
        // belong to the previous warehouse.
        SelectOutOfStorageView selectOutOfStorageView = new SelectOutOfStorageView(getContext());
        selectOutOfStorageView.setData(warehouseModels);
        selectOutOfStorageView.setStatisticsListener(new SelectOutOfStorageView.StatisticsListener() {
            @Override
            public void onWarehouseSelected(int id, String name, int kind) {
                warehouseId = id;
                warehouseName = name;
                tvOutOfStorage.setText(warehouseName);
                // 2-虚拟仓
                virtualWarehouse = (kind == 2);

                // Clears goods and codes on every selection, even when the same warehouse is
                // chosen again.
                selectedGoods.clear();
                scannedCodes.clear();
                adapter.clearDataAndNotify();
                updateTotals();
                // The shared dialog field holds this dialog here, since it is assigned just below
                // before any selection can happen.
                dialog.dismiss();

            }
        });

        dialog = ZAlertBottomDialog.create(getContext())
                .setTitle("出库仓库")
                .addContentView(selectOutOfStorageView)
                .hideButtons()
                .show();
    }

    //显示选择退货员
    public void showReturnClerkDialog() {
        // Shows the clerks loaded by loadReturnClerks; a selection only changes the clerk and does
        // not touch the goods.
        SelectReturnClerkView returnClerkView = new SelectReturnClerkView(getContext());
        returnClerkView.setData(returnClerkModels);
        returnClerkView.setStatisticsListener(new SelectReturnClerkView.StatisticsListener() {
            @Override
            public void onClerkSelected(int id, String name) {
                //保存退货员id
                returnClerkId = id;
                returnClerkName = name;
                tvReturnClerk.setText(returnClerkName);
                // Dismisses the clerk dialog through the same shared field the warehouse dialog
                // uses; only one of the two is open at a time.
                dialog.dismiss();

            }
        });

        dialog = ZAlertBottomDialog.create(getContext())
                .setTitle("退货员")
                .addContentView(returnClerkView)
                .hideButtons()
                .show();
    }

    //出库仓库列表
    public void getWarehouseList() {
        // Loads the warehouses and picks one in three steps: the saved id if it is in the list,
        // else the first warehouse of kind 3, else the first entry; each step also sets
        // virtualWarehouse from that warehouse's kind.
        Map<String, Object> ordersMap = new ArrayMap<>();
        User currentUser = LoginManager.getCurrentUser();
        if (currentUser != null) {
            ordersMap.put("uuid", currentUser.getUuid());
        }
        ZData.createMiner(FSPPurchaseInStockMiners.class).getWarehouseList(ordersMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Request errors only show the message; no warehouse is chosen and the
                        // current id is kept.
                        ToastUtil.showToastAsync(getContext(), dataMinerError.getMessage());
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPPurchaseInStockMiners.FSPPurchaseInStockwarehouseListEntity fspPurchaseInStockwarehouseListEntity = (FSPPurchaseInStockMiners.FSPPurchaseInStockwarehouseListEntity) dataMiner.getResponse();
                        warehouseModels = fspPurchaseInStockwarehouseListEntity.getData();
                        if (ListUtil.isNotEmptyList(warehouseModels)) {
//                            本地有选择
                            for (FSPPurchaseInStockwarehouseListModel warehouseListModel : warehouseModels) {
                                // A saved id that is missing from the list keeps its non-zero
                                // value, so the later fallbacks are skipped and the label may show
                                // a null or earlier name.
                                if (warehouseListModel != null && warehouseListModel.getId() == warehouseId) {
                                    warehouseId = warehouseListModel.getId();
                                    warehouseName = warehouseListModel.getWarehouseName();
                                    // 2-虚拟仓
                                    virtualWarehouse = warehouseListModel.getKind() == 2;
                                    break;
                                }


                            }
//                            本地没有选择则选默认
                            if (warehouseId == 0) {
                                // Runs only when nothing was saved; it takes the first warehouse
                                // whose kind is 3, which can never be virtual because virtual
                                // means kind 2.
                                for (FSPPurchaseInStockwarehouseListModel warehouseListModel : warehouseModels) {
                                    if (warehouseListModel != null && warehouseListModel.getKind() == 3) {
                                        warehouseId = warehouseListModel.getId();
                                        warehouseName = warehouseListModel.getWarehouseName();
                                        // 2-虚拟仓
                                        virtualWarehouse = warehouseListModel.getKind() == 2;
                                        break;
                                    }

                                }
                            }
//                            默认也没有拿第一个
                            if (warehouseId == 0) {
                                // Last fallback when no kind 3 exists; a null first entry leaves
                                // the id at 0.
                                FSPPurchaseInStockwarehouseListModel firstWarehouseList = warehouseModels.get(0);
                                if (firstWarehouseList != null) {
                                    warehouseId = firstWarehouseList.getId();
                                    warehouseName = firstWarehouseList.getWarehouseName();
                                    // 2-虚拟仓
                                    virtualWarehouse = firstWarehouseList.getKind() == 2;
                                }
                            }
                            // The label is set only when the list is non-empty; an empty list
                            // shows a toast and leaves the label alone.
                            tvOutOfStorage.setText(warehouseName);
                        } else {
                            ToastUtil.showToastAsync(getContext(), "无可用仓库,请启用仓库后重试");
                            return;

                        }

                    }
                });
            }
        }).execute();
    }


    /**
     * No work is needed when the page appears; the list and totals stay as they were.
     */
    @Override
    public void onPageShow() {

    }

    /**
     * Hiding the page keeps the order in memory, so it is intact when the page shows again.
     */
    @Override
    public void onPageHide() {

    }

    /**
     * Clears the goods list, redraws the adapter and zeroes the footer totals when the pager
     * destroys the page.
     */
    @Override
    public void onPageDestroy() {
        selectedGoods.clear();
        adapter.setDataAndNotify(selectedGoods);
        updateTotals();
    }

    /**
     * One handler for every bound click; clicks on tv_content, tv_ok and ll_layout_taking_Tip
     * match no case below and do nothing.
     */
    @OnClick({R.id.iv_scan, R.id.iv_add_goods, R.id.tv_out_of_storage, R.id.tv_return_clerk, R.id.but_reset, R.id.but_save, R.id.but_save_and_audit, R.id.tv_content,
            R.id.tv_ok, R.id.ll_layout_taking_Tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_out_of_storage:
                // An empty or missing warehouse list means the load failed or returned none, so
                // the picker is not opened.
                if (ListUtil.isEmptyList(warehouseModels)) {
                    ToastUtil.showToastAsync(getContext(), "无可用仓库,请启用仓库后重试");
                    return;
                } else {
                    // With goods in the list the user must confirm first, since changing warehouse
                    // always discards the order.
                    if (ListUtil.isNotEmptyList(selectedGoods)) {
                        ZAlertDialog.create(getContext())
                                .setTitle("提示")
                                .addMessage("清空当前添加的商品，切换已选择的仓库")
                                .setOkListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        scannedCodes.clear();
                                        selectedGoods.clear();
                                        adapter.clearDataAndNotify();
                                        updateTotals();
                                        showWarehouseDialog();

                                    }
                                })
                                .show();

                    } else {
                        showWarehouseDialog();
                    }
                }
                break;
            case R.id.iv_scan:
                // Starts the camera scanner with request code 100 and only handles a result that
                // returns both that code and RESULT_OK; a cancelled scan does nothing.
                ActivityFunction.requestCameraScan((BaseActivity) getContext(), 100, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                            // The scanned text goes through the same path as typed input, clearing
                            // the field and searching.
                            String input = data.getStringExtra("SCAN_RESULT");
                            searchByCode(input);
                        }
                    }
                });
                break;
            case R.id.iv_add_goods:
                // The add-goods screen is scoped to the current warehouse; goods picked there come
                // back through onAddGoodsEvent, not as an activity result.
                getContext().startActivity(NewCreateOutOfStorageAddGoodsActivity.createIntent(getContext(), warehouseId));
                break;
            case R.id.tv_return_clerk:
                //展示退货员列表
                showReturnClerkDialog();
                break;
            case R.id.but_reset:
                // With no goods there is nothing to clear, so no confirmation is shown.
                if (ListUtil.isEmptyList(selectedGoods)) {
                    return;
                }
                ZAlertDialog.create(getContext())
                        .setTitle("提示")
                        .addMessage("将当前页面的数据进行清空")
                        .setOkListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //保存到本地的默认值 也要初始化
                                warehouseId = SettingManager.getIntOrDefault("OUT_OF_STORAGE_ID", 0);
                                // Reloads the saved ids and both lists, so the warehouse and clerk
                                // fall back to the saved defaults; both requests run in the
                                // background while the goods are cleared at once.
                                returnClerkId = SettingManager.getIntOrDefault("RETURN_CLERK_ID", 0);
                                // 请求退货员列表
                                loadReturnClerks();
                                // 请求出库仓库列表
                                getWarehouseList();
                                scannedCodes.clear();
                                selectedGoods.clear();
                                adapter.clearDataAndNotify();
                                updateTotals();
                            }
                        })
                        .show();
                break;
            case R.id.but_save:
                // An empty list never reaches submitOutOfStock, so no order with zero lines is
                // sent.
                if (ListUtil.isEmptyList(selectedGoods)) {
                    return;
                }
                //0-保存
                submitOutOfStock(0);
                break;
            case R.id.but_save_and_audit:
                // Same empty check for save and audit, which passes 1 as the operation.
                if (ListUtil.isEmptyList(selectedGoods)) {
                    return;
                }
                //1-保存并审核
                submitOutOfStock(1);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the goods go through addScannedGoods with the same
     * duplicate-code and stock checks as a scan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddGoodsEvent(NewCreateOutOfStorageAddGoodsEvent event) {
        addScannedGoods(event.getGoods());
    }

}
