/*
 * Binds each after-sale goods row in a scan list, keeping a row's good count, defective count and
 * per-item code tags in step. bindData fills the row from its UnpackAfterSaleGoodsListModel, locks
 * or unlocks the count inputs by mode, and wires the click and keyboard handlers. Those handlers
 * change the model in place and then either call the StatisticsListener or call
 * notifyDataSetChanged so the rows bind again from the new values. A nested adapter lists the
 * row's unique codes, and its tag toggles feed back into the defective count. ReturnGoodsNumView
 * supplies the quantity breakdown dialog.
 */
package com.pririvel.omsapp.view.aftersalescan.aftersalescanadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPAfterSaleScanSetting;
import com.pririvel.omsapp.model.UnpackAfterSaleGoodsListModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.NoScrollLayoutManager;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 售后单扫码adapter
 */
public class FSPAftersalescanGoodsAdapter extends RecyclerViewBaseAdapter<UnpackAfterSaleGoodsListModel, FSPAftersalescanGoodsAdapter.MyViewHolder> {

    /**
     * Receives row events; bindData calls onDataChanged on every bind without a null check, so
     * setListener has to be called before any rows are bound.
     */
    private StatisticsListener listener;
    /**
     * Value 2 makes a row read-only unless its goods are new or custom-added; any other value
     * leaves every row editable.
     */
    int mode;
    private FSPAfterSaleScanSetting setting;

    public void setSetting(FSPAfterSaleScanSetting setting) {
        this.setting = setting;
    }

    public FSPAftersalescanGoodsAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Runs for each bind and rebind of a row, so everything set here is derived again from the
     * model after each notifyDataSetChanged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void bindData(MyViewHolder holder, final UnpackAfterSaleGoodsListModel goods, final int position) {
        final Context context = holder.itemView.getContext();

        // The unpacked count mirrors the entered good count, so the "unpacked/total" label and the
        // defective cap both follow the last committed input.
        goods.setUnpackNum(goods.getInPutCount());

        // A count of zero shows as an empty field instead of "0"; the Enter handlers read empty
        // text back as 0.
        holder.countInput.setText(goods.getInPutCount() == 0 ? "" : goods.getInPutCount() + "");
        holder.defectiveCountInput.setText(goods.getInPutDefectiveCount() == 0 ? "" : goods.getInPutDefectiveCount() + "");

        holder.goodsName.setText(goods.getSysGoodsName());
        // Spec values come joined by "$$" and are shown separated by ";".
        holder.goodsSpec.setText(goods.getSysGoodsSpec().replace("$$", ";"));
        holder.goodsNo.setText("商品编码: " + goods.getSysSkuCode());
        // Shows unpacked over pending, for example "3/5" when 3 of 5 are unpacked.
        holder.num.setText(goods.getUnpackNum() + "/" + goods.getGoodsNum());
        holder.supplier.setText(goods.getSupplierName());
        holder.supplier.setTag(goods.getSupplierId());
        holder.noNeedView.setVisibility(goods.isNoNeedInspection() ? View.VISIBLE : View.GONE);

        holder.num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the count shows the original requested return quantity, the quantity
                // already unpacked and the quantity still pending, each in red; both stock dialog
                // buttons are hidden, so the view's own button is the only way to close it.
                final ReturnGoodsNumView returnGoodsNumView = new ReturnGoodsNumView(context);
                RxTextTool.of("售后单申请退货数量：").append(goods.getOriginalGoodsNum()+"").setForegroundColor(Color.parseColor("#ff4d4d"))
                        .append("\n已拆包数量: ").append(goods.getUnpackNum2()+"").setForegroundColor(Color.parseColor("#ff4d4d"))
                        .append("\n待拆包数量: ").append(goods.getGoodsNum()+"").setForegroundColor(Color.parseColor("#ff4d4d"))
                        .into(returnGoodsNumView.tvText);
                final ZAlertDialog zAlertDialog = ZAlertDialog.create(context)
                        .setTitle("退货数量")
                        .addContentView(returnGoodsNumView)
                        .hideCancelButton()
                        .hideOkButton();
                returnGoodsNumView.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zAlertDialog.dismiss();
                    }
                });
                zAlertDialog.show();
            }
        });
        //设置所有数量输入框处理状态
        if (mode != 2 || goods.isNewAdd() || goods.isCustomAdd()) {
            holder.addButton.setEnabled(true);
            holder.minusButton.setEnabled(true);
            holder.countInput.setEnabled(true);
            holder.countInput.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_ffffff_1_sloid_333333);

            holder.defectiveAddButton.setEnabled(true);
            holder.defectiveMinusButton.setEnabled(true);
            holder.defectiveCountInput.setEnabled(true);
            holder.defectiveCountInput.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_ffffff_1_sloid_333333);
        } else {
            holder.addButton.setEnabled(false);
            holder.minusButton.setEnabled(false);
            holder.countInput.setEnabled(false);
            holder.countInput.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_f8f9fa);

            holder.defectiveAddButton.setEnabled(false);
            holder.defectiveMinusButton.setEnabled(false);
            holder.defectiveCountInput.setEnabled(false);
            holder.defectiveCountInput.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_f8f9fa);
        }

        //退货类型的显示
        if (goods.getReturnDestination() == 1) {
            holder.returnDirection.setText("销退入库");
        } else if (goods.getReturnDestination() == 2) {
            holder.returnDirection.setText("退回供应商");
        }

        //退货类型输入框处理
        if (goods.isFirstSalesReturnWarehouse()) {
            holder.supplier.setVisibility(View.GONE);
            holder.returnDirection.setEnabled(false);
        } else {
            holder.returnDirection.setEnabled(true);
            holder.supplier.setVisibility(goods.getReturnDestination() == 1 ? View.GONE : View.VISIBLE);
        }

        // New rows can be deleted but have no code-list toggle; existing rows get the reverse.
        holder.goodsCodeOpen.setVisibility(goods.isNewAdd() ? View.GONE : View.VISIBLE);
        holder.deleteView.setVisibility(goods.isNewAdd() ? View.VISIBLE : View.GONE);

        // For new goods the refund is unit price times entered count, for example 12.50 × 3 =
        // 37.50, and it is written back to the model; existing goods only display refund price
        // times pending count.
        if (goods.isNewAdd()) {
            BigDecimal price = goods.getGoodsPrice().multiply(new BigDecimal(goods.getInPutCount()));
            holder.price.setText("¥" + price);
            goods.setRefundAmount(price);
        } else {
            holder.price.setText("¥" + goods.getRefundPrice().multiply(new BigDecimal(goods.getGoodsNum())));
        }

        // Recycled holders may still carry a watcher from an earlier row, so it is detached before
        // the inputs are used again.
        holder.clearTextWatcher();
        // Commits the good count only when the keyboard sends Done or Enter is pressed down;
        // returning true consumes the event. The listener is expected to refresh, and the next
        // bind copies the count into the unpacked count.
        holder.countInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                /**
                 * 判断是否是“ENTER”键
                 */
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String oldMark = holder.countInput.getText().toString();
                    oldMark = StringUtil.isEmpty(oldMark) ? "0" : oldMark;
                    int count = Integer.parseInt(oldMark);
                    goods.setInPutCount(count);
                    listener.onCountChanged(goods);
                    return true;
                }
                return false;
            }
        });

        // Commits the defective count on Done or Enter. A value above the unpacked count is
        // rejected with a toast and the row is redrawn with the old value. Otherwise code tags are
        // adjusted by the difference before the count is stored.
        holder.defectiveCountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                /**
                 * 判断是否是“ENTER”键
                 */
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String oldMark = holder.defectiveCountInput.getText().toString();
                    int result = Integer.parseInt(StringUtil.isEmpty(oldMark) ? "0" : oldMark);
                    if (result > goods.getUnpackNum()) {
                        ToastUtil.showToastAsync(context, "次品数量不能大于拆包数量");
                    } else {
                        List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> uniqueCodeList = goods.getUniqueCodeList();
                        if (ListUtil.isNotEmptyList(uniqueCodeList)) {
                            // Positive difference tags untagged codes from the front, negative
                            // untags tagged codes from the back. For example, going from 1 to 3
                            // tags the first two untagged codes. If too few codes are available,
                            // the loop ends early and the count is stored anyway.
                            int getResult = result - goods.getInPutDefectiveCount();
                            if (getResult > 0) {
                                for (UnpackAfterSaleGoodsListModel.UniqueCodeListBean uniqueCodeListBean : uniqueCodeList) {
                                    if (!uniqueCodeListBean.isTagSelected()) {
                                        uniqueCodeListBean.setTagSelected(true);
                                        getResult--;
                                        if (getResult == 0) {
                                            break;
                                        }
                                    }
                                }
                            } else if (getResult < 0) {
                                getResult = Math.abs(getResult);
                                for (int i = uniqueCodeList.size() - 1; i >= 0; i--) {
                                    UnpackAfterSaleGoodsListModel.UniqueCodeListBean uniqueCodeListBean = uniqueCodeList.get(i);
                                    if (uniqueCodeListBean.isTagSelected()){
                                        uniqueCodeListBean.setTagSelected(false);
                                        getResult--;
                                    }
                                    if (getResult == 0) {
                                        break;
                                    }
                                }
                            }
                        }

                        goods.setInPutDefectiveCount(result);
                    }

                    // Redraws every row, so a rejected entry also reverts the field to the stored
                    // count.
                    notifyDataSetChanged();

                    return true;
                }
                return false;
            }
        });

        String imgUrl;
        // An image value starting with "http" is used as a full URL; anything else is treated as a
        // file name under the store's goods path.
        if (goods.getSysGoodsImage() != null && goods.getSysGoodsImage().startsWith("http")) {
            imgUrl = goods.getSysGoodsImage();
        } else {
            imgUrl = "http://images.example/store/goods/" + goods.getStoreId() + "/" + goods.getSysGoodsImage();
        }

        // GIFs are loaded through Glide directly. Other images go through ZImageView.loadImage.
        if (!StringUtil.isGif(imgUrl)) {
            holder.image.loadImage(imgUrl);
        } else {
            Glide.with(context).load(imgUrl).into(holder.image);
        }
        // The preview opens a one-item list at index 0, showing only this row's image.
        final ArrayList<String> list = new ArrayList<>();
        list.add(imgUrl);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(PreviewImageActivity.createIntentWithSave(context, list, 0, false));
            }
        });

        holder.supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSupplierClick(goods);
            }
        });

        /**
         * 记录退货方向
         */
        holder.returnDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReturnDirectionClick(holder.returnDirection, goods);
            }
        });

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddClick(goods);
            }
        });

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onMinusClick(goods);
            }
        });

        // The label shows collapse while the code list is open and expand while it is closed.
        holder.goodsCodeOpen.setText(goods.isOpen() ? "收起" : "展开");

        holder.goodsCodeOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the open flag and rebinds all rows so the code list visibility below is
                // recomputed.
                goods.setOpen(!goods.isOpen());
                notifyDataSetChanged();
            }
        });

        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the adapter position captured at bind time, not a position looked up at
                // click time.
                listener.onDeleteClick(position);
            }
        });

        // A new nested adapter is built on every bind. A code's tag button is enabled only when
        // that code is selected, and each tag toggle moves the parent row's defective count up or
        // down by one.
        RecyclerViewBaseAdapter<UnpackAfterSaleGoodsListModel.UniqueCodeListBean, SimpleViewHolder> recyclerViewBaseAdapter = new RecyclerViewBaseAdapter<UnpackAfterSaleGoodsListModel.UniqueCodeListBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(
                        parent.getContext(),
                        R.layout.view_fsp_after_sale_scan_goods_code_item,
                        null
                ));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UnpackAfterSaleGoodsListModel.UniqueCodeListBean bean, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_goods_code);
                TextView tvTag = holder.itemView.findViewById(R.id.tv_tag);
                textView.setText(bean.getCode());
                textView.setSelected(bean.isSelected());
                tvTag.setSelected(bean.isTagSelected());
                tvTag.setEnabled(bean.isSelected());
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (bean.isTagSelected()) {
                            bean.setTagSelected(false);
                            goods.setInPutDefectiveCount(goods.getInPutDefectiveCount() - 1);
                        } else {
                            bean.setTagSelected(true);
                            goods.setInPutDefectiveCount(goods.getInPutDefectiveCount() + 1);
                        }

                        // Refreshes the outer adapter, not the nested one, so the parent row's
                        // defective field and tags are redrawn together.
                        FSPAftersalescanGoodsAdapter.this.notifyDataSetChanged();
                    }
                });

                // A long press copies the code text to the clipboard and confirms with a toast.
                textView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(bean.getCode(), context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
            }
        };

        final List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> uniqueCodeList = goods.getUniqueCodeList();
        if (ListUtil.isNotEmptyList(uniqueCodeList)) {
            // The cast requires the model to hold its codes in an ArrayList; the list is shared,
            // so tag changes in the nested rows write straight into the goods model.
            recyclerViewBaseAdapter.setDataAndNotify((ArrayList<UnpackAfterSaleGoodsListModel.UniqueCodeListBean>) uniqueCodeList);
            holder.codeList.setAdapter(recyclerViewBaseAdapter);

            RecyclerViewUtil.setupVerticalDivided(holder.codeList, 0);

            // Lets the code list sit inside the outer list without its own scrolling; it is shown
            // only while the row is open.
            holder.codeList.setLayoutManager(new NoScrollLayoutManager(context));
            holder.codeList.setVisibility(goods.isOpen() ? View.VISIBLE : View.GONE);
        } else {
            holder.codeList.setVisibility(View.GONE);
        }

        // Fires on every row bind, including the binds triggered by this adapter's own
        // notifyDataSetChanged calls.
        listener.onDataChanged();

        //点击增加次品数
        holder.defectiveAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goods.getInPutDefectiveCount() < goods.getUnpackNum()) {
                    //次品数量加1
                    goods.setInPutDefectiveCount(goods.getInPutDefectiveCount() + 1);

                    if (ListUtil.isNotEmptyList(uniqueCodeList)) {
                        for (UnpackAfterSaleGoodsListModel.UniqueCodeListBean uniqueCodeListBean : uniqueCodeList) {
                            if (!uniqueCodeListBean.isTagSelected()) {
                                uniqueCodeListBean.setTagSelected(true);
                                break;
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });

        //点击减少次品数
        holder.defectiveMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goods.getInPutDefectiveCount() == 0)
                    return;

                goods.setInPutDefectiveCount(goods.getInPutDefectiveCount() - 1);

                if (ListUtil.isNotEmptyList(uniqueCodeList) && goods.getInPutDefectiveCount() < uniqueCodeList.size()) {
                    for (int i = uniqueCodeList.size() - 1; i >= 0; i--) {
                        UnpackAfterSaleGoodsListModel.UniqueCodeListBean uniqueCodeListBean = uniqueCodeList.get(i);
                        if (uniqueCodeListBean.isTagSelected()) {
                            uniqueCodeListBean.setTagSelected(false);
                            break;
                        }
                    }
                }

                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the RecyclerView supplies its layout params.
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_after_sale_scan_goods_list_item, null));
    }

    /**
     * Caches the row's child views once per inflated row so rebinding skips the id lookups.
     */
    public static class MyViewHolder extends SimpleViewHolder {


        ZImageView image;
        TextView goodsName;
        TextView num;
        TextView supplier;
        EditText countInput;
        ImageView addButton;
        ImageView minusButton;
        TextWatcher textWatcher;
        TextView goodsSpec;
        TextView goodsNo;
        LinearLayout goodsNameLayout;
        TextView returnDirection;
        TextView deleteView;
        TextView price;
        TextView goodsCodeOpen;
        ZRecyclerView codeList;
        TextView noNeedView;
        EditText defectiveCountInput;
        ImageView defectiveAddButton;
        ImageView defectiveMinusButton;


        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ZImageView) itemView.findViewById(R.id.zimg_sweep_goods);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            goodsSpec = (TextView) itemView.findViewById(R.id.tv_goods_spec);
            goodsNo = (TextView) itemView.findViewById(R.id.tv_goods_no);
            price = (TextView) itemView.findViewById(R.id.tv_sweep_product_price);
            goodsNameLayout = (LinearLayout) itemView.findViewById(R.id.ll_good_product_name);
            num = (TextView) itemView.findViewById(R.id.tv_num);
            addButton = (ImageView) itemView.findViewById(R.id.iv_add);
            countInput = (EditText) itemView.findViewById(R.id.et_count);
            minusButton = (ImageView) itemView.findViewById(R.id.iv_minus);
            supplier = (TextView) itemView.findViewById(R.id.tv_supplier);
            returnDirection = (TextView) itemView.findViewById(R.id.tv_return_goods_direction);
            goodsCodeOpen = (TextView) itemView.findViewById(R.id.goods_code_open);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            noNeedView = itemView.findViewById(R.id.tv_no_need);
            codeList = itemView.findViewById(R.id.zRecy_list);
            defectiveAddButton = itemView.findViewById(R.id.iv_defective_add);
            defectiveCountInput = itemView.findViewById(R.id.et_defective_count);
            defectiveMinusButton = itemView.findViewById(R.id.iv_defective_minus);
        }

        /**
         * Detaches the stored watcher from both count inputs and forgets it; it does nothing when
         * none is stored.
         */
        void clearTextWatcher() {
            if (textWatcher != null) {
                countInput.removeTextChangedListener(textWatcher);
                defectiveCountInput.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }

    }

    public void setListener(StatisticsListener listener) {
        this.listener = listener;
    }

    /**
     * Calls from bindData's handlers. onCountChanged follows a committed good count and
     * onDataChanged follows every row bind; add, minus, supplier, direction and delete are left
     * entirely to the implementer.
     */
    public interface StatisticsListener {
        /**
         * 点击了数量增加
         */
        void onAddClick(UnpackAfterSaleGoodsListModel goods);

        /**
         * 对商品进行删除
         *
         * @param position
         */
        void onDeleteClick(int position);

        /**
         * 点击了退货方向
         */
        void onReturnDirectionClick(TextView view, UnpackAfterSaleGoodsListModel goods);

        /**
         * 点击了供应商
         */
        void onSupplierClick(UnpackAfterSaleGoodsListModel goods);

        /**
         * 点击了数量减少
         */
        void onMinusClick(UnpackAfterSaleGoodsListModel goods);

        /**
         * 用户修改了商品输入数量
         */
        void onCountChanged(UnpackAfterSaleGoodsListModel goods);

        /**
         * 有数据刷新
         */
        void onDataChanged();
    }
}
