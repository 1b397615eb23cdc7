/*
 * Lists stock-take records in a pull-to-refresh view that can load more, fetching pages of 10 from
 * StockListMiners, filtered by date and an optional store name. Refresh restarts at page 1, and
 * load-more asks for the page after pageIndex. parseData keeps the response model and commits the
 * page number, and hasMoreData then compares the pages shown with the server total. Each row shows
 * goods details and an image preview, links to the record's detail screen, and has a print button.
 * Depending on the printer mode, the button either fetches per-unit barcodes and prints a label
 * for each, or fetches render data and prints it.
 */
package com.pririvel.omsapp.view.stocklist;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StockRecordDetailActivity;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.StockRecordsModel;
import com.pririvel.omsapp.model.StockRecordsModel.RecordsBean;
import com.pririvel.omsapp.service.StockListMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class StockRecordView extends PTRListDataView<RecordsBean> {

	/**
	 * Holds the last parsed page response. hasMoreData reads its total, so it is only valid after
	 * parseData has run at least once.
	 */
	private StockRecordsModel recordsModel;
	private String storeName;
	private String date;
	private int pageIndex = 1;
	/**
	 * Holds the page being requested. It is copied into pageIndex only inside parseData, so a
	 * request that never reaches parseData leaves pageIndex unchanged.
	 */
	private int loadingPageIndex = 1;

	public StockRecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Load-more and the row divider are set up only in this two-argument constructor. The
		// one-argument constructor keeps the base class defaults.
		setCanLoadMore(true);
		// This adds a transparent 10dp gap between rows, not a visible line.
		setItemDecoration(new ListDivider(context, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(context, 10.0F), ColorUtil.parseColor("#00000000")));
	}

	public StockRecordView(Context context) {
		super(context);
	}

	@Override
	protected RecyclerViewBaseAdapter<RecordsBean, ?> createAdapter() {
		return new RecyclerViewBaseAdapter<RecordsBean, SimpleViewHolder>() {

			@Override
			protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
				return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_stock_record_item, null));
			}

			@Override
			protected void bindData(SimpleViewHolder viewHolder, final RecordsBean info, int position) {
				final ZImageView zImageView = ViewUtil.findChildViewById(viewHolder.itemView,R.id.zimg_sweep_goods);
				TextView tvGoodPrice = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_good_product_price);
				TextView storeName = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_store_name);
				TextView tvCreateTime = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_create_time);
				TextView tvGoodName = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_good_product_name);
				TextView tvGoodNum = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_good_product_num);
				TextView tvSpec = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_good_spec);
				TextView tvProductCode = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_product_code);
				TextView tvGoodsCode = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_goods_code);
				TextView tvGoHistoryDetail = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_go_stock_history_detail);
				final TextView tvPrint = ViewUtil.findChildViewById(viewHolder.itemView,R.id.tv_print);

				storeName.setText(info.getStoreName());
				tvCreateTime.setText(info.getCreateTime());

				String goodsUrl;
				// A value that contains "http" anywhere is used as a full URL. Otherwise the URL
				// is built from a fixed prefix, the store id and the file name, so store 12 with
				// image "a.jpg" ends with "/12/a.jpg".
				if (info.getGoodsImage().contains("http")) {
					goodsUrl = info.getGoodsImage();
				} else {
					goodsUrl = "http://images.example/store/goods/" + info.getStoreId() + "/" + info.getGoodsImage();
				}
				zImageView.loadImage(goodsUrl);

				// The preview gets a one-item list and opens at index 0.
				final ArrayList<String> imageUrls = new ArrayList<>();
				imageUrls.add(goodsUrl);
				zImageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageUrls, 0, false));
					}
				});

				SpannableStringBuilder text1 = new SpannableStringBuilder("采购价：");
				// Prints as the label followed by "¥" and the price, with only the amount part
				// colored red.
				text1.append(CharSequenceUtil.colorAll("¥" + info.getGoodsPrice().toString(), ColorUtil.parseColor("#EE1B1B")));
				tvGoodPrice.setText(text1);
				tvGoodName.setText("货品名称：" + info.getGoodsName());
				// A count of 3 shows as "x3".
				tvGoodNum.setText("x" + info.getGoodsNum());
				tvSpec.setText("规格：" + info.getGoodsSpec());
				tvProductCode.setText("款式编码：" + info.getStyleCode());
				tvGoodsCode.setText("商品编码：" + info.getGoodsCode());
				tvGoHistoryDetail.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						getContext().startActivity(
							StockRecordDetailActivity.createIntent(getContext(), info.getGroupCode(), info.getTakeRecordId()));
					}
				});

				tvPrint.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Both print paths need a connected printer. Without one, the user gets a
						// toast and no request is sent.
						if (!PrinterManager.getInstance().isConnected()) {
							ToastUtil.showToastAsync(getContext(), "请链接打印机");
							return;
						}
						// Mode 0 fetches one barcode per unit and prints labels. Any other mode
						// asks the server for ready render data instead.
						if (PrinterManager.getInstance().getMode() == 0) {
							printBarCodesOfRecord(info);
						} else {
							printRecord(info);
						}
					}
				});

			}
		};
	}

	/**
	 * The same two keys identify the record for both print requests.
	 */
	private ArrayMap<String, Object> buildRecordParams(RecordsBean info) {
		ArrayMap<String, Object> parmas = new ArrayMap<>();
		parmas.put("groupCode", info.getGroupCode());
		parmas.put("takeRecordId", info.getTakeRecordId());
		return parmas;
	}

	@Override
	protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
		// pageIndex is 1-based and advances once the requested next page is parsed.
		loadingPageIndex = pageIndex + 1;
		ArrayMap<String, Object> params = new ArrayMap<>();
		params.put("current", loadingPageIndex);
		params.put("date", date);
		// This page size of 10 must match the 10 used in hasMoreData, or the more-data check
		// counts the wrong number of rows.
		params.put("size", 10);
		if (StringUtil.isNotBlank(storeName)) {
			params.put("storeName", storeName);
		}
		return ZData.createMiner(StockListMiners.class).getRecordPage(params, observer);
	}

	@Override
	protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
		// Refresh restarts at page 1 so hasMoreData counts from the first page again.
		pageIndex = 1;
		loadingPageIndex = 1;
		ArrayMap<String, Object> params = new ArrayMap<>();
		params.put("current", pageIndex);
		params.put("date", date);
		params.put("size", 10);
		if (StringUtil.isNotBlank(storeName)) {
			params.put("storeName", storeName);
		}
		// pageIndex and loadingPageIndex are both reset before the request, so the parseData that
		// follows keeps page 1.
		return ZData.createMiner(StockListMiners.class).getRecordPage(params, observer);
	}

	@Override
	protected boolean hasMoreData(ArrayList<StockRecordsModel.RecordsBean> dataList) {
		int total = recordsModel.getTotal();
		// With total 25: after page 1, 10 < 25 is true; after page 2, 20 < 25 is true; after page
		// 3, 30 < 25 is false. With total 20, page 2 already stops, because 20 < 20 is false.
		int pageCurr = pageIndex * 10;
		if (pageCurr < total) {
			return true;
		}
		return false;
	}

	@Override
	protected ArrayList<RecordsBean> parseData(DataMiner dataMiner) {
		StockListMiners.StockRecordsEntity entity = (StockListMiners.StockRecordsEntity) dataMiner.getResponse();
		// Kept so hasMoreData can read the server total.
		recordsModel = entity.getData();
		// This commits the requested page only now that its data has arrived.
		pageIndex = loadingPageIndex;
		return recordsModel.getRecords();
	}

	/**
	 * The new filter takes effect at the next refresh or load-more. A blank value sends no
	 * storeName key at all.
	 */
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * The date is always sent, even when it has not been set.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	public void printRecord(RecordsBean info) {
		ArrayMap<String, Object> parmas = buildRecordParams(info);
		DataMiner dataMiner =
			ZData.createMiner(StockListMiners.class).postKuaiMaiPrintUniqueCode(parmas, new DataMiner.DataMinerObserver() {
				@Override
				public void onDataSuccess(DataMiner dataMiner) {
					StockListMiners.StockPrintEntity entity = (StockListMiners.StockPrintEntity) dataMiner.getResponse();
					String printData = entity.getData();
					// A blank render string prints nothing and gives the user no message.
					if (StringUtil.isNotBlank(printData)) {
						PrintDataModel printDataModel = new PrintDataModel();
						printDataModel.setRenderDataArray(printData);
						// The cast assumes the view's Context is an Activity.
						PrinterManager.getInstance().printData((Activity) getContext(), printDataModel);
					}
				}

				@Override
				public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
					return false;
				}
			});
		dataMiner.execute();
	}

	public void printBarCodesOfRecord(RecordsBean info) {
		ArrayMap<String, Object> parmas = buildRecordParams(info);
		DataMiner dataMiner = ZData.createMiner(StockListMiners.class).postRecordDefaultPrintUniqueCode(parmas,
			new DataMiner.DataMinerObserver() {

				@Override
				public void onDataSuccess(DataMiner dataMiner) {
					StowageMiners.PrintBarCodesEntity printBarCodesEntity = (StowageMiners.PrintBarCodesEntity) dataMiner.getResponse();
					ArrayList<PrintBarCodesModel> models = printBarCodesEntity.getData();
					printBarCodes(models);
				}

				@Override
				public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
					return false;
				}
			});
		dataMiner.execute();
	}

	/**
	 * synchronized makes callbacks that arrive together on this view print their batches one after
	 * another. A null or empty list shows a toast, and a null entry is skipped.
	 */
	private synchronized void printBarCodes(ArrayList<PrintBarCodesModel> goodsBarCodeModels) {
		if (ListUtil.isEmptyList(goodsBarCodeModels)) {
			ToastUtil.showToastAsync(getContext(), "暂无打印数据");
			return;
		}
		for (int i = 0; i < goodsBarCodeModels.size(); i++) {
			PrintBarCodesModel printBarCodesModel = goodsBarCodeModels.get(i);
			if (printBarCodesModel == null) {
				continue;
			}

			// platType 1 takes one of two label formats, chosen by qmChannel. Any other platType
			// prints a generic barcode label.
			if (printBarCodesModel.getPlatType() == 1) {
				// Only qmChannel 5 or 16 gets the JstWph label, which takes the channel as its
				// first argument. Every other channel uses the JST bean, which carries payTime
				// instead.
				if (printBarCodesModel.getQmChannel() == 5 || printBarCodesModel.getQmChannel() == 16) {
					BarPrinterBeanForJstWph barPrinterBeanForJstWph =
						new BarPrinterBeanForJstWph(printBarCodesModel.getQmChannel(),
							printBarCodesModel.getGoodsUniqueCode(), printBarCodesModel.getOutOrderSn(),
							printBarCodesModel.getGoodsNum(), printBarCodesModel.getWaveName(),
							printBarCodesModel.getWaveType(), printBarCodesModel.getEcSpuId(),
							printBarCodesModel.getDiffDateStr(), printBarCodesModel.getEcSkuId(),
							printBarCodesModel.getGoodsSpce(), printBarCodesModel.getPrintTime(),
							printBarCodesModel.getPickLabel(), printBarCodesModel.getPlatform(),
							printBarCodesModel.getDistributeLine());
					PrinterManager.printJstWphLabel(getContext(), barPrinterBeanForJstWph);
				} else {
					BarPrinterBeanForJST barPrinterBeanForJST =
						new BarPrinterBeanForJST(printBarCodesModel.getGoodsUniqueCode(),
							printBarCodesModel.getOutOrderSn(), printBarCodesModel.getGoodsNum(),
							printBarCodesModel.getWaveName(), printBarCodesModel.getWaveType(),
							printBarCodesModel.getEcSpuId(), printBarCodesModel.getDiffDateStr(),
							printBarCodesModel.getEcSkuId(), printBarCodesModel.getGoodsSpce(),
							printBarCodesModel.getPlatform(), printBarCodesModel.getPayTime(),
							printBarCodesModel.getPrintTime(), printBarCodesModel.getPickLabel());
					PrinterManager.printJstLabel(getContext(), barPrinterBeanForJST);
				}
			} else {
				// Name and spec are joined with no separator, so "Shirt" and "M" become "ShirtM".
				String goodsNameSpec = printBarCodesModel.getGoodsName() + printBarCodesModel.getGoodsSpce();
				BarPrinterBean barPrinterBean1 =
					new BarPrinterBean(printBarCodesModel.getGoodsUniqueCode(),
						"订单号" + printBarCodesModel.getOrderSn(), printBarCodesModel.getBasketName(),
						printBarCodesModel.getGoodsNum(), printBarCodesModel.getWaveName(),
						printBarCodesModel.getWaveType(), goodsNameSpec, printBarCodesModel.getDiffDateStr(), "",
						printBarCodesModel.getOrderChannel(), printBarCodesModel.getEcStoreName(),
						printBarCodesModel.getPrintMark(), printBarCodesModel.getDistributeLine());
				PrinterManager.printBarcode(getContext(), barPrinterBean1);
			}
		}
	}

}
