/*
 * Binds the rows of the unique-code list nested inside one goods item of FSPReturnGoodsAdapter. A
 * row shows either a single unique code or a stock entry with its quantity, plus a selection icon
 * and a return-count field. Edits are written straight into the FSPUniqueCodeBean. Each change
 * then goes back through the owning adapter, which recomputes the parent model's check state,
 * informs its StatisticsListener and rebinds the outer list.
 */
package com.pririvel.omsapp.view.fastsalespurchase.fspgoodsadapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPGoodsModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class CodeListAdapter extends RecyclerViewBaseAdapter<FSPUniqueCodeBean, FSPReturnGoodsAdapter.MyCodeViewHolder> {

	/**
	 * Outer adapter; it supplies the listener and the full refresh after each edit.
	 */
	final FSPReturnGoodsAdapter owner;

	final Context context;

	/**
	 * Parent goods line whose unique-code list this adapter shows; updateCheckState recomputes its
	 * check flag.
	 */
	final FSPGoodsModel model;

	CodeListAdapter(FSPReturnGoodsAdapter owner, Context context, FSPGoodsModel model) {
		this.owner = owner;
		this.context = context;
		this.model = model;
	}

	@Override
	protected void bindData(final FSPReturnGoodsAdapter.MyCodeViewHolder holder, final FSPUniqueCodeBean bean, int position) {
		// A count of zero shows as an empty field rather than "0".
		holder.countEdit.setText(bean.getInPutCount() == 0 ? "" : "" + bean.getInPutCount());
		// Drops any watcher left on a reused holder; this class attaches none of its own.
		holder.clearTextWatcher();
		holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Accepts the IME Done action or a hardware Enter key-down; other events return
				// false so the editor handles them normally.
				if (actionId == EditorInfo.IME_ACTION_DONE ||
						(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
					String inputContent = holder.countEdit.getText().toString();
					if (StringUtil.isEmpty(inputContent)) {
						inputContent = "0";
					}
					int currentInput = Integer.parseInt(inputContent);
					// Caps the count at the entry's total, e.g. num 5 and input 8 stores 5 and
					// shows a toast.
					if (currentInput > bean.getNum()) {
						bean.setInPutCount(bean.getNum());
						ToastUtil.showToastAsync(context, "退货数量不得超过商品的总数量");
					} else {
						bean.setInPutCount(currentInput);
					}
					Utils.hideKeyboard(context);
					// The listener is told before the refresh, so totals update from the
					// already-stored count.
					owner.getListener().onSelectionChanged();
					owner.notifyDataSetChanged();
					return true;
				}
				return false;
			}
		});

		// The stock-entry branch shows a fixed label with "X<num>"; the other branch shows the
		// unique code and hides the quantity.
		if (bean.isOutOfStorage()) {
			holder.numView.setVisibility(View.VISIBLE);
			holder.tagView.setVisibility(View.VISIBLE);
			holder.numView.setText("X" + bean.getNum());
			holder.goodsCodeView.setText("库存商品");
		} else {
			holder.goodsCodeView.setText("唯一码详情: " + bean.getCode());
			holder.numView.setVisibility(View.GONE);
			holder.tagView.setVisibility(View.GONE);
		}
		holder.goodsCodeView.setTextColor(bean.getReturnStatus() == 14 ?
				context.getResources().getColor(R.color.common_10) :
				context.getResources().getColor(R.color.color_333333));
		// Overrides the tag visibility set above, so the tag depends only on return status 14.
		holder.tagView.setVisibility(bean.getReturnStatus() == 14 ? View.VISIBLE : View.GONE);
		holder.goodsCodeView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				String content = bean.getCode();
				if (StringUtil.isNotEmpty(content)) {
					Utils.copyText(content, context);
					ToastUtil.showToastAsync(context, "复制成功");
				}
				// The long click is consumed even when there is no code to copy.
				return true;
			}
		});
		if (bean.isSelectCode()) {
			holder.selectorIcon.setImageResource(R.mipmap.pitch_on_icon);
		} else {
			holder.selectorIcon.setImageResource(R.mipmap.unselected_icon);
		}
		holder.selectorIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bean.setSelectCode(!bean.isSelectCode());
				// Recomputes whether every code of the parent model is selected before both lists
				// redraw.
				owner.updateCheckState(model);
				notifyDataSetChanged();
				owner.notifyDataSetChanged();
			}
		});
	}

	@Override
	protected FSPReturnGoodsAdapter.MyCodeViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
		return new FSPReturnGoodsAdapter.MyCodeViewHolder(View.inflate(parent.getContext(), R.layout.fsp_take_and_return_return_goods_code_view, null));
	}

}
