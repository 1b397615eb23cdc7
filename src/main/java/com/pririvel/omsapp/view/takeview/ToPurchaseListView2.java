/*
 * Shows one store's list of goods to purchase as pull-to-refresh cards. Each card expands into a
 * nested list of order lines, and the user types a purchase count into each line. A refresh
 * fetches the list for storeId, then parsing rebuilds goodsDetailsMap (order lines per system
 * goods code) and indexMap (expanded state per code). Typed counts live in purchaseMap under the
 * key goodsCode_orderSn. calculateGoodsPrice totals those counts per goods, and updateStatistics
 * totals every goods and pushes the result to the Statistics listener. Only the two-argument
 * constructor creates the maps, and every card bind calls statistics, so setStatistics must run
 * before data loads.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.LocalGoodsDataIndexBean;
import com.pririvel.omsapp.model.LocalGoodsPriceBean;
import com.pririvel.omsapp.model.LocalPurchaseBean;
import com.pririvel.omsapp.model.ToPurchaseModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToPurchaseListView2 extends PTRListDataView {
	/**
	 * Used both for the fetch and to build the path of any goods image whose name does not contain
	 * "http".
	 */
	private String storeId;
	private String storeName;
	/**
	 * Holds the last parsed response and is replaced on every refresh.
	 */
	private ArrayList<ToPurchaseModel> dataList;
	/**
	 * Receives page totals: the amount sums count times the VIP price (or the regular price when
	 * there is no VIP price), and the number sums the counts.
	 */
	public interface Statistics {
		public void update(Double aloneTotalAmount, int aloneTotalNum);
	}
	private Statistics statistics;
	/**
	 * The card view currently highlighted; kept so that highlighting another card can first reset
	 * this one to the white background.
	 */
	private View selectedItemView;
	/**
	 * Goods code of the card whose count field has focus, or an empty string for none; bind
	 * compares against it so a recycled view gets the right background.
	 */
	private String selectedGoodsCode = "";
	/**
	 * Goods code to its order lines; its keys are the set of goods that updateStatistics totals.
	 */
	HashMap<String, List<ToPurchaseModel.DetailsBean>> goodsDetailsMap;
	/**
	 * Keyed by goodsCode + "_" + orderSn, holding the typed count plus the prices copied when the
	 * entry was first written; buildIndex does not clear it.
	 */
	HashMap<String, LocalPurchaseBean> purchaseMap;
	/**
	 * Goods code to list position and expanded flag, read during bind to restore a card's fold
	 * state.
	 */
	HashMap<String, LocalGoodsDataIndexBean> indexMap;

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	@Override
	protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver callback) {
		return null;
	}

	@Override
	protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver callback) {
		// Fetches for whatever storeId holds at refresh time and reports back through the base
		// view's callback.
		return ZData.createMiner(StowageMiners.class).fetchPurchaseGoodsList(storeId, callback);
	}

	@Override
	protected Object c(DataMiner miner) {
		// The value returned here becomes the list data, so it must be the parsed ToPurchaseModel
		// list.
		return parseData(miner);
	}

	protected ArrayList<ToPurchaseModel> parseData(DataMiner miner) {
		// Raw cast of the response's data; the indexes built next depend on this list's order.
		dataList = (ArrayList) ((StowageMiners.ToPurchaseEntity) miner.getResponse()).getData();
		for (int i = 0; i < dataList.size(); i++) {
			ToPurchaseModel totalsBean = dataList.get(i);
		}
		//重新构建map索引
		buildIndex(dataList);
		return dataList;
	}

	/**
	 * Skips null beans and beans without details. For example, [A with details, null, B with
	 * details] gives goodsDetailsMap {A, B} and indexMap A→0, B→2; a repeated code keeps the later
	 * entry in both maps.
	 */
	private void buildIndex(ArrayList<ToPurchaseModel> datalist) {
		if(goodsDetailsMap == null){
			goodsDetailsMap = new HashMap<>();
		}
		// Cleared so that goods missing from the new response drop out of the totals.
		goodsDetailsMap.clear();
		for (int i = 0; i < datalist.size(); i++) {
			ToPurchaseModel bean = datalist.get(i);
			if (bean != null && bean.getDetails() != null) {
				List<ToPurchaseModel.DetailsBean> detaillist = bean.getDetails();
				goodsDetailsMap.put(bean.getSysGoodsCode(), bean.getDetails());
				LocalGoodsDataIndexBean localIndexBean = new LocalGoodsDataIndexBean();
				localIndexBean.setDataIndex(i);
				indexMap.put(bean.getSysGoodsCode(), localIndexBean);
			}
		}
	}

	public ToPurchaseListView2(Context context) {
		super(context);
	}

	public ToPurchaseListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor turns load-more off and creates the maps that parsing and binding
		// use.
		setCanLoadMore(false);
		goodsDetailsMap = new HashMap<>();
		purchaseMap = new HashMap<>();
		indexMap = new HashMap<>();
		// 1 = vertical orientation
		setItemDecoration(new ListDivider(context, 1, DensityUtil.dip2px(context, 15.0F), ColorUtil.parseColor("#00000000")));
	}

	@Override
	protected RecyclerViewBaseAdapter<ToPurchaseModel, ?> createAdapter() {
		return new RecyclerViewBaseAdapter<ToPurchaseModel, SimpleViewHolder>() {

			@Override
			protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
				return new SimpleViewHolder(inflate(parent.getContext(), R.layout.view_purchase_list_item, null));
			}

			@Override
			protected void bindData(final SimpleViewHolder holder, final ToPurchaseModel item, final int position) {
				final String popImageUrl;
				final ZImageView zimg_sweep_goods = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
				// An image value containing "http" is loaded as is; any other value is appended to
				// a store path made from storeId.
				if (item.getGoodsImage().contains("http")) {
					zimg_sweep_goods.loadImage(item.getGoodsImage());
					popImageUrl = item.getGoodsImage();
				} else {
					popImageUrl = "http://images.example/store/goods/" + storeId + "/" + item.getGoodsImage();
					zimg_sweep_goods.loadImage(popImageUrl);
				}
				// The preview receives a one-item list and opens at index 0.
				final ArrayList<String> imageUrls = new ArrayList<>();
				imageUrls.add(popImageUrl);
				zimg_sweep_goods.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageUrls, 0, false));
					}
				});
				// Runs on every bind, so when a count edit rebinds a card, the page totals are
				// refreshed as well.
				updateStatistics();
				//计算单款全部商品的数量和金额
				final LocalGoodsPriceBean localGoodsPriceBean = calculateGoodsPrice(item.getSysGoodsCode());
				((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name)).setText(
						item.getGoodsName());
				((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num)).setText(
						"X" + item.getGoodsNum());
				TextView tv_good_product_price = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
				// The prefix "本次采购总额：" is seven characters long, so the span starting at index 7
				// colours the "¥" and the amount.
				SpannableString ss = new SpannableString("本次采购总额：¥" + localGoodsPriceBean.getAloneTotalAmount());
				ss.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")),
						7, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv_good_product_price.setText(ss);
				final TextView tv_purchase_num = ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_num));
				// The ordered quantity, compared below with the summed purchase count.
				final int orderGoodSum = item.getGoodsNum();
				tv_purchase_num.setText("本次采购数：" + localGoodsPriceBean.getAloneTotalNum());
				LinearLayout unfold_linearlayout = (LinearLayout) ViewUtil.findChildViewById(holder.itemView, R.id.linear_unfold);
				final ZRecyclerView rc_purchase_list = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.ll_linear);
				final ImageView iv_icon = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_icon);
				final TextView unfold = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_unfold);
				final TextView tv_print = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_print);
				// Resets to collapsed first, because a recycled holder may still show another
				// card's expanded state.
				rc_purchase_list.setFocusableInTouchMode(false);
				rc_purchase_list.setVisibility(View.GONE);
				unfold.setText("展开");
				iv_icon.setImageResource(R.mipmap.unfold_icon);
				//添加进货单条目标识
				unfold_linearlayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each toggle stores a fresh bean with this position and the new state,
						// replacing the entry that buildIndex made.
						LocalGoodsDataIndexBean indexBean = new LocalGoodsDataIndexBean();
						indexBean.setDataIndex(position);
						if (rc_purchase_list.getVisibility() == View.VISIBLE) {
							indexBean.setShowState(false);
							rc_purchase_list.setVisibility(View.GONE);
							unfold.setText("展开");
							iv_icon.setImageResource(R.mipmap.unfold_icon);
						} else {
							rc_purchase_list.setVisibility(View.VISIBLE);
							iv_icon.setImageResource(R.mipmap.pack_up_icon);
							unfold.setText("收起");
							indexBean.setShowState(true);
						}
						indexMap.put(item.getSysGoodsCode(), indexBean);
					}
				});
				// Restores the fold state the user chose earlier for this goods code, overriding
				// the collapsed default set above.
				LocalGoodsDataIndexBean localIndexBean = indexMap.get(item.getSysGoodsCode());
				if (localIndexBean != null) {
					if (localIndexBean.isShowState()) {
						//展开
						rc_purchase_list.setVisibility(View.VISIBLE);
						unfold.setText("收起");
						iv_icon.setImageResource(R.mipmap.pack_up_icon);
					} else {
						//收起
						rc_purchase_list.setVisibility(View.GONE);
						unfold.setText("展开");
						iv_icon.setImageResource(R.mipmap.unfold_icon);
					}
				}
				// Example: ordered 5 with line counts 3 and 3 gives 6 > 5, so the number turns
				// common_10; a total equal to the ordered quantity stays common_4.
				if (localGoodsPriceBean.getAloneTotalNum() > orderGoodSum) {
					tv_purchase_num.setTextColor(getResources().getColor(R.color.common_10));
				} else {
					tv_purchase_num.setTextColor(getResources().getColor(R.color.common_4));
				}
				// Clears the previously highlighted view before taking over, so only one card
				// shows the selected background.
				if (StringUtil.equalsNullSafe(selectedGoodsCode, item.getSysGoodsCode())) {
					if (selectedItemView != null) {
						selectedItemView.setBackgroundResource(R.drawable.bg_rect_half_white);
					}
					selectedItemView = holder.itemView;
					holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
				} else {
					holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_white);
				}
				tv_print.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						//打印操作
						if (!Validator.isAlphanumeric(item.getSysGoodsCode())) {
							ZAlertDialog.create(getContext()).addMessage((CharSequence) "您打印的系统商品条码非英文和数字组合，无法显示条码，是否仍要打印？")
									.setCancelText("不打印").setOkText("打印").setOkListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
								printGoods(item);
								}
							}).show();
						} else {
							//系统商品条码是英文数字组合
							printGoods(item);
						}

					}
				});
				// A new adapter is made on each bind and closes over item, holder and position,
				// which the focus handler below uses.
				final RecyclerViewBaseAdapter<ToPurchaseModel.DetailsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ToPurchaseModel.DetailsBean, SimpleViewHolder>() {
					@Override
					protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
						return new SimpleViewHolder(inflate(parent.getContext(), R.layout.view_purchase_list_childitem, null));
					}

					@Override
					protected void bindData(SimpleViewHolder childHolder, final ToPurchaseModel.DetailsBean detailsBean, int childPosition) {
						String key = item.getSysGoodsCode() + "_" + detailsBean.getOrderSn();
						// Returns 0 when nothing has been typed for this order line yet.
						final int tempPurchaseCount = getPurchaseCount(key);
						((TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_purchase_orderSn)).setText(
								"采购单号：" + detailsBean.getOrderSn());
						((TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_sysgoods_code)).setText(
								"系统商品编码：" + detailsBean.getSysGoodsCode());
						((TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_purchase_num)).setText(
								"X" + detailsBean.getGoodsNum());
						TextView tv_vip_icon = (TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_vip_icon);
						TextView tv_purchase_price = (TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_purchase_price);

						// The prefix "采购价格：" is five characters long, so the span from index 5
						// colours the "¥" and the price.
						SpannableString spannableString = new SpannableString("采购价格：¥" + detailsBean.getGoodsPrice());
						spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")),
								5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						// Both branches show the regular price; only the visibility of the VIP tag
						// depends on a positive VIP price.
						if (detailsBean.getGoodsVipPrice() > 0) {
							//有vip价格
							tv_purchase_price.setText(spannableString);
							tv_vip_icon.setVisibility(View.VISIBLE);
						} else {
							//没有vip价格
							tv_purchase_price.setText(spannableString);
							tv_vip_icon.setVisibility(View.GONE);
						}
						final EditText et_search = (EditText) ViewUtil.findChildViewById(childHolder.itemView, R.id.et_search);
						final TextView tv_bg_name = (TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_bg_name);
						et_search.setText(String.valueOf(tempPurchaseCount));
						//提示文字
						final TextView tv_hint = (TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_hint);
						// Same over-limit styling as on blur, so a stored count above this line's
						// quantity stays marked when the view rebinds.
						if (tempPurchaseCount > detailsBean.getGoodsNum()) {
							tv_hint.setVisibility(View.VISIBLE);
							tv_bg_name.setTextColor(getResources().getColor(R.color.common_10));
							et_search.setBackground(getResources().getDrawable(R.drawable.bg_red_border_edittext));
						} else {
							tv_hint.setVisibility(View.GONE);
							tv_bg_name.setTextColor(getResources().getColor(R.color.common_4));
							et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
						}
						et_search.setOnFocusChangeListener(new OnFocusChangeListener() {
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								// Gaining focus makes this card the selected one and moves the
								// highlight onto it.
								if (hasFocus) {
									Log.e("EditText", "获取焦点");
									selectedGoodsCode = item.getSysGoodsCode();
									if (selectedItemView != null) {
										selectedItemView.setBackgroundResource(R.drawable.bg_rect_half_white);
									}
									selectedItemView = holder.itemView;
									holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
								} else {
									Log.e("EditText", "失去焦点");
									// On blur the selection is cleared and the card goes back to
									// white before the typed value is committed.
									selectedGoodsCode = "";
									if (!selectedGoodsCode.equals(item.getSysGoodsCode())) {
										holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_white);
									}
									String value = et_search.getText().toString();
									value = StringUtil.trimOrNull(value);
									//如果是空的或者是空字符，恢复到0
									if (!StringUtil.equalsNullSafe(value, "")) {
										// A result of -1 is treated as unparseable and nothing is
										// stored, so literally typing -1 is ignored too.
										int intValue = StringUtil.toIntOrDefault(value, -1);
										if (-1 != intValue) {
											// Writes into purchaseMap, which calculateGoodsPrice
											// and updateStatistics read on the rebind below.
											setPurchaseCount(intValue, item.getSysGoodsCode(), detailsBean.getOrderSn());
											if (intValue > detailsBean.getGoodsNum()) {
												tv_hint.setVisibility(View.VISIBLE);
												tv_bg_name.setTextColor(getResources().getColor(R.color.common_10));
												et_search.setBackground(getResources().getDrawable(
														R.drawable.bg_red_border_edittext));
											} else {
												tv_hint.setVisibility(View.GONE);
												tv_bg_name.setTextColor(getResources().getColor(R.color.common_4));
												et_search.setBackground(getResources().getDrawable(
														R.drawable.bg_gray_edittext));
											}
										}
									} else {
										// Empty input is stored as 0 and written back to the
										// field.
										setPurchaseCount(0, item.getSysGoodsCode(), detailsBean.getOrderSn());
										et_search.setText(String.valueOf(0));
									}
									// Posted to the current thread's queue rather than run inline,
									// so the outer card rebinds after this focus callback returns,
									// refreshing its totals and the page totals.
									new Handler().post(new Runnable() {
										@Override
										public void run() {
											getAdapter().notifyItemChanged(position);
										}
									});
								}
							}
						});
					}
				};
				adapter.setDataAndNotify(item.getDetails());
				rc_purchase_list.setAdapter(adapter);
				// Runs after the adapter is attached, on the nested list of every bound card.
				RecyclerViewUtil.setupVerticalDivided(rc_purchase_list, 0);
			}

		};
	}

	//采购单条目打印事件
	private void printGoods(ToPurchaseModel item) {
		// One bean is reused; each pass overwrites the order number and prints a label, so three
		// order lines give three labels that share goods code, name and spec.
		BarPrinterBeanForPurchase purchase = new BarPrinterBeanForPurchase();
		for (int i = 0; i < item.getDetails().size(); i++) {
			//采购商品的打印
			purchase.setSysGoodsCode(item.getSysGoodsCode());
			purchase.setGoodsName(item.getGoodsName());
			purchase.setGoodsSpce(item.getGoodsSpce());
			ToPurchaseModel.DetailsBean detailsBean = item.getDetails().get(i);
			purchase.setOrderSn(detailsBean.getOrderSn());
			PrinterManager.printPurchaseLabel(getContext(), purchase);
		}
	}

	/**
	 * The first write creates the entry and copies the price and VIP price from the matching order
	 * line. Later writes change only the count. If no line has this orderSn, nothing is stored.
	 * goodsDetailsMap must already contain sysGoodsCode.
	 */
	private void setPurchaseCount(int count, String sysGoodsCode, String orderSn) {
		String key = sysGoodsCode + "_" + orderSn;
		LocalPurchaseBean localPurchaseBean = purchaseMap.get(key);
		if (localPurchaseBean == null) {
			List<ToPurchaseModel.DetailsBean> detailsBeanList = goodsDetailsMap.get(sysGoodsCode);
			for (int i = 0; i < detailsBeanList.size(); i++) {
				if (StringUtil.equalsNullSafe(detailsBeanList.get(i).getOrderSn(), orderSn)) {
					LocalPurchaseBean bean = new LocalPurchaseBean();
					bean.setCount(count);
					bean.setGoodsVipPrice(detailsBeanList.get(i).getGoodsVipPrice());
					bean.setPrice(detailsBeanList.get(i).getGoodsPrice());
					purchaseMap.put(key, bean);
					return;
				}
			}
		} else {
			localPurchaseBean.setCount(count);
		}
	}

	/**
	 * Missing keys count as 0, which is what a fresh field shows.
	 */
	private int getPurchaseCount(String key) {
		int count = 0;
		LocalPurchaseBean localPurchaseBean = purchaseMap.get(key);
		if (localPurchaseBean != null) {
			count = localPurchaseBean.getCount();
		}
		return count;
	}

	/**
	 * 统计页面的商品总数和总金额
	 */
	private void updateStatistics() {
		// Sums the per-goods results of calculateGoodsPrice over every indexed goods code.
		double aloneTotalAmount = 0;
		int aloneTotalNum = 0;
		for (Map.Entry<String, List<ToPurchaseModel.DetailsBean>> entry : goodsDetailsMap.entrySet()) {
			// Goods whose detail list is empty add nothing and are skipped.
			if (entry != null && entry.getValue().size() > 0) {
				LocalGoodsPriceBean localGoodsPriceBean = calculateGoodsPrice(entry.getKey());
				int goodsNum = localGoodsPriceBean.getAloneTotalNum();
				aloneTotalAmount += localGoodsPriceBean.getAloneTotalAmount();
				aloneTotalNum += goodsNum;
			}
		}
		// Called with no null check, so a listener must already be set.
		statistics.update(aloneTotalAmount, aloneTotalNum);
	}



	/**
	 * Only order lines with a purchaseMap entry count. Example: count 2 at price 30 with VIP price
	 * 25 gives 50; count 3 at price 20 with no VIP price gives 60; the result is 5 items and 110.
	 * An unknown code yields zeros.
	 */
	private LocalGoodsPriceBean calculateGoodsPrice(String sysGoodsCode) {
		LocalGoodsPriceBean localGoodsPriceBean = new LocalGoodsPriceBean();
		int aloneTotalNum = 0;
		double aloneTotalAmount = 0;
		//取出款号下订单列表
		List<ToPurchaseModel.DetailsBean> detailsBeanList = goodsDetailsMap.get(sysGoodsCode);
		if (detailsBeanList != null) {
			for (int i = 0; i < detailsBeanList.size(); i++) {
				ToPurchaseModel.DetailsBean bean = detailsBeanList.get(i);
				if (bean != null) {
					String key = sysGoodsCode + "_" + bean.getOrderSn();
					LocalPurchaseBean localPurchaseBean = purchaseMap.get(key);
					if (localPurchaseBean != null) {
						aloneTotalNum += localPurchaseBean.getCount();
						// A positive VIP price takes precedence; otherwise the regular price
						// applies.
						if (localPurchaseBean.getGoodsVipPrice() > 0) {
							aloneTotalAmount += localPurchaseBean.getGoodsVipPrice() * localPurchaseBean.getCount();
						} else {
							aloneTotalAmount += localPurchaseBean.getPrice() * localPurchaseBean.getCount();
						}
					}
				}
			}
		}
		localGoodsPriceBean.setAloneTotalAmount(aloneTotalAmount);
		localGoodsPriceBean.setAloneTotalNum(aloneTotalNum);
		return localGoodsPriceBean;
	}

	public void setStatistics(Statistics statistics) {
		// Must be set before any card binds, since every bind reports totals through it.
		this.statistics = statistics;
	}

}
