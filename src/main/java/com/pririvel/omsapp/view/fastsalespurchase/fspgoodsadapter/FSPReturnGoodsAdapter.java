/*
 * Binds the goods lines of a purchase-return screen. Each row shows the product image and texts
 * filtered by the show config, an editable return unit price, a check box that selects or clears
 * all of its unique codes, and a collapsible nested list driven by CodeListAdapter. Every user
 * action changes the FSPGoodsModel in place and reports it through StatisticsListener as a price
 * change, a selection change or an item action (1 or 2). It then calls notifyDataSetChanged, so
 * all rows rebind from the models.
 */
package com.pririvel.omsapp.view.fastsalespurchase.fspgoodsadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPGoodsModel;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.NoScrollLayoutManager;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FSPReturnGoodsAdapter extends RecyclerViewBaseAdapter<FSPGoodsModel, FSPReturnGoodsAdapter.MyViewHolder> {

	private StatisticsListener listener;

	/**
	 * Decides which text fields are visible; when null the layout's own visibility is kept.
	 */
	FSPGoodsShowConfigModel showConfig;

	public FSPReturnGoodsAdapter(FSPGoodsShowConfigModel showConfigModel) {
		this.showConfig = showConfigModel;
	}

	/**
	 * Sets the goods line's check flag to true only if every unique code is selected, then reports
	 * a selection change. An empty list counts as all selected, and a null list leaves the flag
	 * unchanged.
	 */
	void updateCheckState(FSPGoodsModel goodsModel) {
		//全选
		if (goodsModel.getUniqueCodeList() != null) {
			boolean isAllSelected = true;
			for (int i = 0; i < goodsModel.getUniqueCodeList().size(); i++) {
				if (!goodsModel.getUniqueCodeList().get(i).isSelectCode()) {
					isAllSelected = false;
				}
			}
			goodsModel.setCheck(isAllSelected);
			listener.onSelectionChanged();
		}
	}

	/**
	 * Keeps at most two digits after the decimal point, e.g. "12.345": index 2, tailCount 3,
	 * deletes position 5, giving "12.34". The delete re-enters afterTextChanged, so each pass
	 * removes one more character until only two decimals remain. A point at index 0 is skipped
	 * here.
	 */
	private void limitDecimalPlaces(Editable s) {
		String content = s.toString();
		int index = content.indexOf(".");
		if (index > 0) {
			int tailCount = content.length() - index - 1;
			if (tailCount > 2) {
				int start = index + 3;
				int end = start + 1;
				//删除小数点后第三位的字符
				s.delete(start, end);
			}
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void bindData(final FSPReturnGoodsAdapter.MyViewHolder holder, final FSPGoodsModel model, int position) {
		final Context context = holder.itemView.getContext();
		// The holder is never reused for another position, so its views and listeners belong to
		// this model alone.
		holder.setIsRecyclable(false);
		// 输入采购单价
		holder.clearPriceWatcher();
		holder.priceEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE ||
						(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
					String inputContent = holder.priceEdit.getText().toString();
					if (StringUtil.isEmpty(inputContent)) {
						inputContent = "0";
					}
					// Empty input becomes 0. A value above 500 (e.g. 650) restores the model's
					// purchase price with a toast, while exactly 500 is accepted because compareTo
					// returns 0.
					BigDecimal currentInput = new BigDecimal(inputContent);
					BigDecimal maxPrice = new BigDecimal("500");
					if (maxPrice.compareTo(currentInput) < 0) {
						model.setInPutPurchasePrice(model.getPurchasePrice());
						ToastUtil.showToastAsync(context, "修改的退货单价不允许超出500元");
					} else {
						model.setInPutPurchasePrice(currentInput);
					}
					if (listener != null) {
						listener.onPriceChanged();
					}
					notifyDataSetChanged();
					return true;
				}
				return false;
			}
		});

		holder.priceWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				Log.i("Marlo", "内容改变之前调用:" + s);

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null) {
					return;
				}
				// Prepends "0" to input that starts with a point, e.g. ".5" becomes "0.5", and
				// moves the cursor to the end.
				String newString = StringUtil.isNotEmpty(s.toString()) ? s.toString().trim() : "0.00";
				if (s.toString().startsWith(".")) {
					holder.priceEdit.setText("0" + newString);
					holder.priceEdit.setSelection(holder.priceEdit.getText().length());
				}
				limitDecimalPlaces(s);
			}
		};
		// The watcher is added before the price text is set, so the stored price also passes
		// through the leading-point and decimal rules.
		holder.priceEdit.addTextChangedListener(holder.priceWatcher);
		holder.priceEdit.setText(model.getInPutPurchasePrice() + "");
		final CheckedTextView checkView = ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);

		// Sums the selected codes: a stock entry adds its input count and a unique code adds 1.
		// For example, one selected code plus a selected stock entry with input 3 shows
		// "4/<purchased count>".
		if (model.getUniqueCodeList() != null) {
			holder.allSelectView.setText("全选（" + model.getPurchasedCount() + "）");
			List<FSPUniqueCodeBean> dataList = model.getUniqueCodeList();
			int selectCount = 0;
			if (dataList != null) {
				for (FSPUniqueCodeBean uniqueCodeBean : dataList) {
					if (uniqueCodeBean.isSelectCode()) {
						if (uniqueCodeBean.isOutOfStorage()) {
							selectCount += uniqueCodeBean.getInPutCount();
						} else {
							selectCount += 1;
						}
					}
				}
			}
			holder.countView.setText(selectCount + "/" + model.getPurchasedCount());
		}
		checkView.setChecked(model.isCheck());
		checkView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the box itself, then copies the new state to the model and to every
				// unique code.
				checkView.setChecked(!checkView.isChecked());
				model.setCheck(checkView.isChecked());
				//全选
				if (model.getUniqueCodeList() != null) {
					for (int i = 0; i < model.getUniqueCodeList().size(); i++) {
						model.getUniqueCodeList().get(i).setSelectCode(model.isCheck());
					}
				}
				if (listener != null) {
					listener.onSelectionChanged();
				}
				notifyDataSetChanged();
			}
		});


		// A second selector that mirrors the model's check flag and applies the same select-all
		// logic as the check box.
		holder.sonSelector.setImageResource(model.isCheck() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
		holder.sonSelector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				model.setCheck(!model.isCheck());
				//全选
				if (model.getUniqueCodeList() != null) {
					for (int i = 0; i < model.getUniqueCodeList().size(); i++) {
						model.getUniqueCodeList().get(i).setSelectCode(model.isCheck());
					}
				}
				if (listener != null) {
					listener.onSelectionChanged();
				}
				notifyDataSetChanged();
			}
		});
		final String url = model.getSkuImage();
		// URLs rejected by isMmecImageUrl load through ZImageView with a 10 corner radius; all
		// others go through Glide.
		if (!StringUtil.isMmecImageUrl(url)) {
			holder.sweepImage.setCornerRadius(10).loadImage(url);
		} else {
			Glide.with(context).load(url).into(holder.sweepImage);
		}
		// The preview opens a one-image list at index 0.
		final ArrayList<String> images = new ArrayList<>();
		images.add(url);
		holder.sweepImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.startActivity(PreviewImageActivity.createIntentWithSave(context, images, 0, false));
			}
		});
		holder.productNameView.setText(model.getSkuName());
		holder.productNumView.setText("x" + model.getPurchasedCount());
		holder.specView.setText("规格：" + model.getSkuSpec());
		holder.productCodeView.setText("款式编码：" + model.getSpuCode());
		holder.goodsCodeView.setText("商品编码：" + model.getSkuCode());

		if (showConfig != null) {
			holder.productNameView.setVisibility(showConfig.isShowGoodsName() ? View.VISIBLE : View.GONE);
			holder.specView.setVisibility(showConfig.isShowGoodsSpce() ? View.VISIBLE : View.GONE);
			holder.productCodeView.setVisibility(showConfig.isShowSpuCode() ? View.VISIBLE : View.GONE);
			holder.goodsCodeView.setVisibility(showConfig.isShowGoodsNo() ? View.VISIBLE : View.GONE);
		}
		//商品编码列表
		if (model.isCodeOpen()) {
			holder.codeListView.setVisibility(View.VISIBLE);
			holder.goodsCodeOpenView.setText("收起");
		} else {
			holder.codeListView.setVisibility(View.GONE);
			holder.goodsCodeOpenView.setText("展开");
		}
		holder.goodsCodeOpenView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the expand state stored on the model; the rebind then shows or hides the
				// code list and swaps the button text.
				model.setCodeOpen(!model.isCodeOpen());
				notifyDataSetChanged();
			}
		});
		holder.returnGoodsView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Action 1 is sent from the return button and action 2 from the reject button.
					listener.onItemAction(1, model);
				}
			}
		});
		holder.rejectReturnView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemAction(2, model);
				}
			}
		});
		// A new nested adapter is built on every bind. It is attached only when the model has
		// unique codes, and it receives the model's list itself, so code edits change the model
		// directly.
		CodeListAdapter codeListAdapter = new CodeListAdapter(this, context, model);
		if (ListUtil.isNotEmptyList(model.getUniqueCodeList())) {
			codeListAdapter.setDataAndNotify((ArrayList<FSPUniqueCodeBean>) model.getUniqueCodeList());
			holder.codeListView.setAdapter(codeListAdapter);
			RecyclerViewUtil.setupVerticalDivided(holder.codeListView, 0);
			holder.codeListView.setLayoutManager(new NoScrollLayoutManager(context));
		}
	}

	@Override
	protected FSPReturnGoodsAdapter.MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
		return new FSPReturnGoodsAdapter.MyViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_purchase_return_goods_list_item, null));
	}

	public static class MyViewHolder extends SimpleViewHolder {

		//商品图片
		private ZImageView sweepImage;

		//已选中／此商品总数量
		private TextView countView;

		//是否变价
		private TextView changePriceState;

		//商品名称
		private TextView productNameView;

		//商品件数
		private TextView productNumView;

		//商品规格
		private TextView specView;

		//款式编码
		private TextView productCodeView;

		//商品编码
		private TextView goodsCodeView;

		//下级商品选中框
		private ImageView sonSelector;

		//全选
		private TextView allSelectView;
		/**
		 * Kept so that the next bind can remove this exact watcher.
		 */
		TextWatcher priceWatcher;

		//换库存
		private TextView changeStoreView;

		//收起／展开
		private TextView goodsCodeOpenView;

		//唯一编码列表
		private ZRecyclerView codeListView;

		//本次退货
		private TextView returnGoodsView;

		//拒绝退货
		private TextView rejectReturnView;
		private EditText priceEdit;


		public MyViewHolder(View itemView) {
			super(itemView);
			sweepImage = itemView.findViewById(R.id.zimg_sweep_goods);
			countView = itemView.findViewById(R.id.count_view);
			changePriceState = itemView.findViewById(R.id.tv_change_price_state);
			productNameView = itemView.findViewById(R.id.tv_good_product_name);
			productNumView = itemView.findViewById(R.id.tv_good_product_num);
			specView = itemView.findViewById(R.id.tv_good_spec);
			productCodeView = itemView.findViewById(R.id.tv_product_code);
			goodsCodeView = itemView.findViewById(R.id.tv_goods_code);
			sonSelector = itemView.findViewById(R.id.selector_son);
			allSelectView = itemView.findViewById(R.id.tv_all_select);
			changeStoreView = itemView.findViewById(R.id.tv_change_store);
			goodsCodeOpenView = itemView.findViewById(R.id.goods_code_open);
			codeListView = itemView.findViewById(R.id.recycler_code_list);
			returnGoodsView = itemView.findViewById(R.id.tv_return_goods);
			rejectReturnView = itemView.findViewById(R.id.tv_reject_return);
			priceEdit = itemView.findViewById(R.id.et_price);
		}

		void clearPriceWatcher() {
			if (priceWatcher != null) {
				priceEdit.removeTextChangedListener(priceWatcher);
				priceWatcher = null;
			}
		}

	}

	/**
	 * Callbacks from row actions; the host uses them to refresh order totals and the selection
	 * state.
	 */
	public interface StatisticsListener {
		/**
		 * 总订单统计变化
		 */
		void onPriceChanged();

		/**
		 * 选中的款号信息变化
		 */
		void onSelectionChanged();

		/**
		 * 具体商品的操作
		 */
		void onItemAction(int action, FSPGoodsModel goodsModel);
	}

	public static class MyCodeViewHolder extends SimpleViewHolder {

		ImageView selectorIcon;

		TextView goodsCodeView;

		TextView tagView;

		TextView numView;

		LinearLayout inputLayout;

		/**
		 * Cleared by clearTextWatcher before each bind.
		 */
		TextWatcher textWatcher;

		EditText countEdit;

		public MyCodeViewHolder(View itemView) {
			super(itemView);
			selectorIcon = itemView.findViewById(R.id.selector_code);
			goodsCodeView = itemView.findViewById(R.id.tv_goods_code);
			tagView = itemView.findViewById(R.id.tv_tag);
			numView = itemView.findViewById(R.id.tv_num);
			inputLayout = itemView.findViewById(R.id.ll_input_layout);
			countEdit = itemView.findViewById(R.id.et_count);
		}

		void clearTextWatcher() {
			if (textWatcher != null) {
				countEdit.removeTextChangedListener(textWatcher);
				textWatcher = null;
			}
		}
	}

	/**
	 * Until this is set, the null checks in bindData skip the callbacks.
	 */
	public void setStatisticsListener(StatisticsListener statisticsListener) {
		this.listener = statisticsListener;

	}

	/**
	 * Package-private so CodeListAdapter can report count edits through the same listener.
	 */
	StatisticsListener getListener() {
		return listener;
	}
}
