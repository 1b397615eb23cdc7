/*
 * Binds a mixed list of store models to a RecyclerView. Title rows show an area and a store count
 * and stretch to the screen width. Store rows show a name with flag markers and icons, and a click
 * on one opens TakeGoodsActivity. getItemType picks the row kind from isTitle, onCreateItemHolder
 * loads the shared icon drawables and inflates the matching layout, and onBindItem fills it in.
 * Dragging comes through ItemTouchHelperInterface: onItemMove reorders the data list in place and
 * records movedTo, then onDragEnd reports the list and positions to the IonMoveEnd listener.
 */
package com.pririvel.omsapp.view.stowage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.model.StoreListDragModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;
import java.util.Collections;

public class TakeGoodsStoreAdapter extends RecyclerViewWrarBaseAdapter<StoreListDragModel, SimpleViewHolder>
        implements ItemTouchHelperInterface
{
    /**
     * Holds the last target position from onItemMove. onDragEnd reads it and resets it to 0 there,
     * so it is 0 when a drag never moved anything.
     */
    int movedTo;

    /**
     * These icon drawables are shared by all store rows and are assigned in onCreateItemHolder,
     * which runs before any bind.
     */
    private Drawable diIcon;
    private Drawable printIcon;
    private Drawable alipayIcon;
    private Drawable jdIcon;
    private Drawable phIcon;
    private Drawable ynIcon;

    private IonMoveEnd moveEndListener;
    /**
     * tabType and selectType are read when a store row is clicked, not when it is bound, so later
     * setter calls also affect rows that are already on screen.
     */
    private String tabType;
    private int selectType;

    /**
     * Chooses the store-row label: 1 uses the shop name, 2 uses the shop code, and any other value
     * uses the short name, falling back to the shop name when the short name is empty.
     */
    private int displayMode = 1;

    /**
     * This only stores the mode; rows already shown keep their label until they are bound again.
     */
    public void setDisplayMode(int mode){
        displayMode = mode;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onBindItem(SimpleViewHolder viewHolder, StoreListDragModel listModel, int position) {
        // Type 1 is a title row (see getItemType) and anything else is a store row; each cast
        // below relies on onCreateItemHolder having built the holder class that matches the same
        // test.
        Context context = viewHolder.itemView.getContext();
        int type = viewHolder.getItemViewType();
        if (type == 1) {
            MyViewHolder firstViewHolder = (MyViewHolder) viewHolder;
            firstViewHolder.areaView.setText(listModel.getShopArea() + "区");
            int count = ListUtil.sizeOf(listModel.getStores());
            firstViewHolder.storeCountView.setText("共" + count + "家店铺");

            // Title rows are set to the full display width, while store rows are set to
            // WRAP_CONTENT, so each branch sets the width explicitly. The cast requires the item
            // view's context to be an Activity.
            DisplayMetrics dm = new DisplayMetrics();
            Activity activity = (Activity) context;
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            ViewGroup.LayoutParams para = viewHolder.itemView.getLayoutParams();
            para.width = screenWidth;
            viewHolder.itemView.setLayoutParams(para);
        } else {
            ViewGroup.LayoutParams para = viewHolder.itemView.getLayoutParams();
            para.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.itemView.setLayoutParams(para);
            MyViewChildHolder itemViewHolder = (MyViewChildHolder) viewHolder;

            String name;
            if (displayMode == 1) {
                name = listModel.getShopName();
            } else if (displayMode == 2) {
                name = listModel.getShopCode();
            } else {
                if (StringUtil.isEmpty(listModel.getShortName())) {
                    name = listModel.getShopName();
                } else {
                    name = listModel.getShortName();
                }
            }
            // A missing or non-numeric goods count parses to 0, and then no bracketed count is
            // shown; for example, name "A" with count "12" gives "A[12]", while "0" gives just
            // "A".
            int totalGoodsNums = NumberUtil.parseIntOrDefault(listModel.getTotalGoodsNums(), 0);

            // Each marker segment is appended as an empty string when its flag is not set, and
            // each is followed by its own colour or drawable call. The deduction icon depends on
            // getIsZifa: when it is 1, getDeductionSwitch decides, and otherwise
            // getDaifaDeductionFlag decides. The last icon needs getStorePrepareGoodsState 1 and
            // getHaveTakenFlag not 1, so it never appears together with the ynIcon segment.
            RxTextTool.of(name + (totalGoodsNums > 0 ? "[" + totalGoodsNums + "]" : ""))
                    .append(StringUtil.equalsNullSafe(listModel.getIsWph(), "1") ? "[唯]" : "")
                    .setForegroundColor(Color.parseColor("#E50083"))
                    .append(StringUtil.equalsNullSafe(listModel.getIsFx(), "1") ? "[分]" : "")
                    .setForegroundColor(Color.parseColor("#E50083"))
                    .append(StringUtil.equalsNullSafe(listModel.getIsJit(), "1") ? "[JIT]" : "")
                    .setForegroundColor(Color.parseColor("#E50083"))
                    .append(StringUtil.equalsNullSafe(listModel.getDelayFlag(), "1") ? "[延]" : "")
                    .setForegroundColor(Color.parseColor("#0FB983"))
                    .append(listModel.isBig() == 1 ? "[大]" : "")
                    .setForegroundColor(Color.parseColor("#E50083"))
                    .append(listModel.getPeiUserCount() > 0 ? "[配](" + listModel.getPeiUserCount() + ")": "")
                    .setForegroundColor(Color.parseColor("#0052d9"))
                    .append(listModel.getIsZifa() == 1 ? (listModel.getDeductionSwitch() == 1 ? "图片" : "") : (listModel.getDaifaDeductionFlag() == 1 ? "图片" : "")).setDrawable(diIcon)
                    .append(StringUtil.equalsNullSafe(listModel.getPrintFlag(), "1") ? "图片" : "").setDrawable(printIcon)
                    .append(StringUtil.equalsNullSafe(listModel.getIsJd(), "1") ? "图片" : "").setDrawable(jdIcon)
                    .append(listModel.getOpenAccountType() == 3 ? "图片" : "").setDrawable(alipayIcon)
                    .append(listModel.getHaveTakenFlag() == 1 ? "图片" : "").setDrawable(ynIcon)
                    .append((listModel.getStorePrepareGoodsState() == 1 && listModel.getHaveTakenFlag() !=  1)  ? "图片" : "").setDrawable(phIcon)
                    .into(itemViewHolder.storeNameView);
            // The debounced listener is set again on every bind, so it always captures the model
            // and context of the row now bound to this holder.
            ViewUtil.setDebouncedClickListener(itemViewHolder.storeNameView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //打开备货页时，Tab状态需要转换
                    String openTabType = tabType;
                    // When selectType is anything other than 2, tabType is passed through
                    // unchanged.
                    if (selectType == 2)
                    {
                        // Each check tests the field, which stays as setTabType left it, so each
                        // value shifts down by exactly one step on every click: "2" becomes "1",
                        // "3" becomes "2", and "4" becomes "3". tabType must be set before a click
                        // when selectType is 2.
                        if (tabType.equals("2")) {
                            openTabType = "1";
                        }
                        if (tabType.equals("3")) {
                            openTabType = "2";
                        }
                        if (tabType.equals("4")) {
                            openTabType = "3";
                        }
                    }
                    context.startActivity(TakeGoodsActivity.createIntent(context, listModel, openTabType, selectType));
                }
            });
        }
    }

    /**
     * Holder for store rows; it only looks up the store-name TextView.
     */
    public static class MyViewChildHolder extends SimpleViewHolder {
        TextView storeNameView;

        public MyViewChildHolder(View itemView) {
            super(itemView);
            storeNameView = itemView.findViewById(R.id.tv_store_name);
        }
    }

    public void setSelectType(int type) {
        this.selectType = type;
    }

    public void setMoveEndListener(IonMoveEnd moveEndListener) {
        this.moveEndListener = moveEndListener;
    }

    /**
     * Holder for title rows, with the area label and the store count.
     */
    public static class MyViewHolder extends SimpleViewHolder {
        TextView areaView;
        TextView storeCountView;

        public MyViewHolder(View itemView) {
            super(itemView);
            areaView = itemView.findViewById(R.id.tv_area);
            storeCountView = itemView.findViewById(R.id.tv_store_count);
        }
    }

    public void setTabType(String type) {
        this.tabType = type;
    }

    /**
     * The row kind drives both holder creation and binding: 1 for models whose isTitle is true, 2
     * for all others.
     */
    @Override
    protected int getItemType(int position) {
        StoreListDragModel bean = getItem(position);
        if (bean.isTitle())
            return 1;
        else
            return 2;
    }

    @Override
    protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // The six icon fields are reloaded each time a holder is created, and all holders share
        // them. Explicit bounds fix each drawable's drawn size: 15dp square for all of them except
        // ynIcon, which is 25dp wide by 15dp high.
        diIcon = context.getResources().getDrawable(R.mipmap.di_icon);
        diIcon.setBounds(0, 0, DensityUtil.dip2px(context, 15),
                DensityUtil.dip2px(context, 15));

        printIcon = context.getResources().getDrawable(R.mipmap.print_icon);
        printIcon.setBounds(0, 0, DensityUtil.dip2px(context, 15),
                DensityUtil.dip2px(context, 15));

        alipayIcon = context.getResources().getDrawable(R.mipmap.alipay_icon);
        alipayIcon.setBounds(0, 0, DensityUtil.dip2px(context, 15),
                DensityUtil.dip2px(context, 15));

        jdIcon = context.getResources().getDrawable(R.mipmap.jd_icon);
        jdIcon.setBounds(0, 0, DensityUtil.dip2px(context, 15),
                DensityUtil.dip2px(context, 15));

        phIcon = context.getResources().getDrawable(R.mipmap.icon_ph);
        phIcon.setBounds(0, 0, DensityUtil.dip2px(context, 15),
                DensityUtil.dip2px(context, 15));

        ynIcon = context.getResources().getDrawable(R.mipmap.icon_yn);
        ynIcon.setBounds(0, 0, DensityUtil.dip2px(context, 25),
                DensityUtil.dip2px(context, 15));

        // View type 1 inflates the title layout and any other type inflates the store-row layout,
        // matching the casts in onBindItem.
        if (viewType == 1) {
            MyViewHolder firstViewHolder = new MyViewHolder(
                    View.inflate(parent.getContext(), R.layout.take_goods_store_list_item, null));
            return firstViewHolder;
        } else {
            MyViewChildHolder itemViewHolder = new MyViewChildHolder(
                    View.inflate(parent.getContext(), R.layout.take_goods_store_child_list_item, null));
            return itemViewHolder;
        }
    }

    /**
     * Forwards the drag start to the listener; without a listener nothing happens.
     */
    @Override
    public void onDragStart() {
        if (moveEndListener != null) {
            moveEndListener.onDragStart();
        }
    }

    /**
     * When actived is true, the reported click position is the last move target; otherwise it is
     * the position the caller passed. movedTo is passed as it is, and the reset to 0 happens only
     * inside the listener check.
     */
    @Override
    public void onDragEnd(boolean actived, int position) {
        if (moveEndListener != null) {
            int onClickPosition;
            if(actived){
                onClickPosition=movedTo;
            }else{
                onClickPosition=position;
            }
            moveEndListener.onMoveEnd(getDataList(), movedTo, actived, onClickPosition);
            movedTo = 0;
        }
    }

    /**
     * Title rows cannot be dragged, and no item can be moved to position 0. Adjacent swaps shift
     * every item between the two positions; for example, moving from 2 to 5 swaps (2,3), (3,4) and
     * (4,5), so the item lands at 5 and the items formerly at 3 to 5 each move up one. Only the
     * source is checked, so a title between the two positions is still shifted.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (getDataList().get(fromPosition).isTitle()) {
            return;
        }
        if (toPosition == 0) {
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getDataList(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getDataList(), i, i - 1);
            }
        }

        movedTo = toPosition;
        // The list is already reordered at this point, and this reports the single move from
        // fromPosition to toPosition.
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * onMoveEnd receives the list returned by getDataList after reordering, along with the last
     * target and the click position chosen in onDragEnd.
     */
    public interface IonMoveEnd {
        void onMoveEnd(ArrayList<StoreListDragModel> newList, int movedTo, boolean actived, int onClickPosition);
        void onDragStart();
    }

}
