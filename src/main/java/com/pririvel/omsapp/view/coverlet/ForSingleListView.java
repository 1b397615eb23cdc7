/*
 * Shows a pull-to-refresh, paged list of stock-up records, each a store group with its goods, and
 * lets the user select, print, cancel or recall goods, set a store's pick-up status, and upload,
 * view or delete receipt images. A refresh first loads the order display config and, in mode 0, a
 * user whitelist, and only then runs the base-class list refresh, which pages through
 * createRefreshMiner and createLoadMoreMiner. parseData keeps each page response in
 * forSingleModel, and the batch print paths read their checked goods from it. The filter fields
 * set by the public setters feed every page request and the totals request, and loadStoredTotal
 * posts the totals on the event bus. A receipt upload leaves the view through the image picker and
 * comes back as an UploadReceiptEvent, which is matched to the row saved in uploadPosition.
 */
package com.pririvel.omsapp.view.coverlet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.OrderPreparedEvent;
import com.pririvel.omsapp.model.BatchCertPreviewModel;
import com.pririvel.omsapp.model.ForSingleModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.PrintRequestItem;
import com.pririvel.omsapp.model.StoredTotalModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.GifSizeFilter;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZConfirmDialog;
import com.jalrator.textile.common.ui.dialog.ZPaymentDocumentDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List items are ForSingleModel.RecordsBean records, one per store group, and each row nests its
 * own adapter over that record's goods items.
 */
public class ForSingleListView extends PTRListDataView<ForSingleModel.RecordsBean> {

	/**
	 * currentPage is the last page whose response was parsed. loadingPage is the page of the
	 * request in flight and is copied into currentPage only in parseData, so a failed load-more
	 * does not advance the count.
	 */
	private int currentPage = 1;
	private int loadingPage = 1;
	/**
	 * Sent as "size" on every page request and used by hasMoreData. It is 10 unless setSize is
	 * called.
	 */
	private int pageSize = 10;
	/**
	 * Optional filter. When null it is left out of the request entirely rather than sent as an
	 * empty value; warehouseState is handled the same way and sent as "inOutboundState".
	 */
	private Integer state;
	/**
	 * Set to today's date by the constructor and always sent. storeName and uniqueCode, below it,
	 * are sent only when they are non-empty.
	 */
	private String storeDate;
	private String storeName;
	private String uniqueCode;
	/**
	 * Mode switch. Mode 1 sends goodsSrc 3 instead of 1, mode 2 sends type 2 and hides every
	 * selection box, and mode 0 shows the shipping tag and loads the whitelist before each list
	 * refresh.
	 */
	private int homeDeliveryServiceStock = 0;
	private Integer warehouseState;
	/**
	 * Set by refresh and kept from the previous run if that request fails. While it is null, rows
	 * show name plus spec with no goods code, and printed labels use name plus spec.
	 */
	private OrderConfigModel orderConfig;
	/**
	 * Holds only the latest parsed page response, because parseData replaces it on every page. It
	 * stays null until the first page arrives.
	 */
	private ForSingleModel forSingleModel;
	private ZPaymentDocumentDialog paymentDocumentDialog;
	/**
	 * Read once when the view is created, so a later change of the logged-in user is not seen
	 * here.
	 */
	User user = LoginManager.getCurrentUser();
	/**
	 * Ids of the users who may see the receipt strip. It stays null until the whitelist request
	 * succeeds.
	 */
	private ArrayList<String> whiteList;
	/**
	 * Adapter row positions saved when the upload or delete button is tapped, and read again later
	 * when the async result for that row arrives.
	 */
	private int uploadPosition;
	private int clickPosition;
	/**
	 * Store ids, stored as strings, that have already been given pick-up buttons in the current
	 * refresh cycle. createRefreshMiner clears it, so a store that spans several pages gets the
	 * buttons only on its first record overall.
	 */
	private ArrayList<String> seenStoreIds = new ArrayList<>();

	public ForSingleListView(Context context) {
		this(context,null);
	}

	public ForSingleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		EventBusHelper.registerWithActivity(context, this);
		storeDate = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
	}

	@Override
	protected RecyclerViewBaseAdapter<ForSingleModel.RecordsBean, SimpleViewHolder> createAdapter() {
		// Record-row adapter. Holders are reused, so each bind rebuilds the receipt strip and
		// creates a fresh nested goods adapter.
		return new RecyclerViewBaseAdapter<ForSingleModel.RecordsBean, SimpleViewHolder>() {

			@Override
			protected SimpleViewHolder createDataViewHolder(final ViewGroup parent, int viewType) {
				View view = View.inflate(parent.getContext(), R.layout.base_head_view, null);
				return new SimpleViewHolder(view);
			}

			@Override
			protected void bindData(final SimpleViewHolder holder, final ForSingleModel.RecordsBean bean, final int position) {
				TextView imgPaymentVoucher=(TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_payment_voucher);
				View rl_reconciliation=ViewUtil.findChildViewById(holder.itemView,R.id.rl_reconciliation);
				View ll_layout_num=ViewUtil.findChildViewById(holder.itemView,R.id.ll_layout_num);
				TextView tv_no_take_all=(TextView) ViewUtil.findChildViewById(holder.itemView,R.id.tv_no_take_all);
				TextView tv_take_all=(TextView) ViewUtil.findChildViewById(holder.itemView,R.id.tv_take_all);
				TextView tv_real_amount=(TextView) ViewUtil.findChildViewById(holder.itemView,R.id.tv_real_amount);
				TextView tv_real_amount_title=(TextView) ViewUtil.findChildViewById(holder.itemView,R.id.tv_real_amount_title);

				// Both pick-up buttons appear only on the first record of each store, as flagged
				// in parseData. They send status 0 or 1 for the record's take record id.
				tv_no_take_all.setVisibility(bean.isShowTopickUpIcon() ? View.VISIBLE : View.GONE);
				tv_take_all.setVisibility(bean.isShowTopickUpIcon()? View.VISIBLE : View.GONE);
				tv_real_amount.setText("¥" + bean.getGoodsPrice());
				// A payTiming of 2 labels the amount as the stock-up amount, and any other value
				// labels it as the amount paid. The figure shown is goodsPrice in both cases.
				tv_real_amount_title.setText(bean.getPayTiming() == 2 ? "备货金额：" : "实付金额：");

				tv_no_take_all.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						updateTakeRecordStatus(bean.getTakeRecordId(),0);
					}
				});

				tv_take_all.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						updateTakeRecordStatus(bean.getTakeRecordId(),1);
					}
				});

				// The voucher link appears only when the record has a certificate. Tapping it
				// previews the certificate using the store id and the record's overall pay ids.
				imgPaymentVoucher.setVisibility(bean.isHasCert()?View.VISIBLE:View.GONE);
				imgPaymentVoucher.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						loadBatchCertPreview(bean.getStoreId(),bean.getOverallPayIds());
					}
				});
				TextView textView=(TextView)ViewUtil.findChildViewById(holder.itemView,R.id.tv_num);

				textView.setText("" + (bean.getTakeRecordGoodsNum()));
				final FlowLayout flowLayout = (FlowLayout) holder.itemView.findViewById(R.id.flow_layout);
				// Views added by an earlier bind of this holder are removed first, or receipts
				// from another record would stay on screen.
				flowLayout.removeAllViews();
				ArrayList<String> tickets = bean.getTickets();
				final ArrayList<String> list;
				// Makes index 0 of the record's own ticket list the upload placeholder. Because
				// this is the bean's list, the placeholder is inserted into the model only once,
				// and tickets added later are appended after it. For example, tickets [a, b]
				// become [上传小票, a, b] and show as the upload button, 小票1 and 小票2.
				if(ListUtil.isEmptyList(tickets)){
					list = new ArrayList<>();
					list.add("上传小票");
					bean.setTickets(list);
				}else{
					list = tickets;
					if(!tickets.get(0).equals("上传小票")){
						list.add(0,"上传小票");
					}
				}

				for(int i = 0; i< list.size(); i++) {
					final int finalI = i;
					FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
					View v = LayoutInflater.from(getContext()).inflate(R.layout.item_receipt_view, null);
					final TextView tvPaymentVoucher = (TextView) v.findViewById(R.id.tv_store_name);
					TextView deleted = (TextView) v.findViewById(R.id.tv_delete);
					// Index 0 is the upload button and the other entries are numbered from 1.
					// Delete is hidden on the placeholder, so the placeholder is never sent for
					// deletion.
					tvPaymentVoucher.setText(i != 0 ? "小票" + i : "上传小票   ");
					deleted.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
					deleted.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ZAlertDialog.create(getContext()).setTitle("提示").addMessage("确定删除当前上传的小票图片吗？").setOkListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									// Saves the row position, because updateTicket looks the
									// record up again by this index when the delete reply arrives.
									clickPosition = position;
									updateTicket(-1,bean,list.get(finalI));
								}
							}).show();
						}
					});

					tvPaymentVoucher.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The label is trimmed because the placeholder text carries trailing
							// spaces.
							if (tvPaymentVoucher.getText().toString().trim().contains("上传小票")) {
								// onUploadReceiptEvent uses this to find the record that the
								// picked image belongs to.
								uploadPosition = position;
								requestPickPermissions();
							} else {

								ArrayList<String> lists=new ArrayList<>();
								lists.add(list.get(finalI));
								getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(),lists, 0, false));
							}
						}
					});
					params.setMargins(0, 2, 2, 0);
					flowLayout.addView(v, params);
				}

				ZImageView iconseller = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.img_seller_head);
				final ImageView mImageView = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.selector_button);
				// Mode 2 hides the record's check box, and the nested goods check boxes are hidden
				// the same way.
				mImageView.setVisibility(homeDeliveryServiceStock == 2 ? View.GONE : View.VISIBLE);
				if (bean.isCheck()) {
					mImageView.setImageResource(R.mipmap.pitch_on_icon);
				} else {
					mImageView.setImageResource(R.mipmap.unselected_icon);
				}

				iconseller.loadResource(R.mipmap.ic_buck);
				TextView textsellername = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_seller_name);
				textsellername.setText(bean.getStoreName());
				TextView textview_time = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
				textview_time.setText(bean.getStoreTime());
				TextView toggleView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_show);
				TextView textview_decimal = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_total_amount);
				textview_decimal.setText("总: " + bean.getGoodsPrice());
				final ZRecyclerView itemlist = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.list);
				// Records with businessType 2 show the reconciliation panel instead of the goods
				// list and count. Both batch print paths also skip these records.
				if(bean.getBusinessType() == 2){
					rl_reconciliation.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
					itemlist.setVisibility(View.GONE);
					ll_layout_num.setVisibility(View.GONE);
				}else{
					rl_reconciliation.setVisibility(View.GONE);
					itemlist.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
					ll_layout_num.setVisibility(View.VISIBLE);
				}
				// When the user or the whitelist is null, the strip's visibility is not set here
				// and keeps whatever value this holder last had.
				if (user != null && whiteList != null) {
					flowLayout.setVisibility(whiteList.contains(user.getUuid()) && bean.isOpen() ?  View.VISIBLE : View.GONE);
				}
				toggleView.setText(bean.isOpen() ? "收起" : "展开");
				toggleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The expanded state is stored on the bean, so it survives holder reuse.
						// The whole list is then rebound.
						bean.setOpen(!bean.isOpen());
						notifyDataSetChanged();
					}
				});
				mImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// A tap on the record box pushes its new state down to every non-null
						// goods item. Taps on item boxes work the other way, through
						// refreshCheckState.
						bean.setCheck(!bean.isCheck());
						if (bean != null && ListUtil.isNotEmptyList(bean.getTakeGoodss())) {
							for (ForSingleModel.RecordsBean.TakeGoodssBean takeGoodssBean : bean.getTakeGoodss()) {
								if (takeGoodssBean != null) {
									takeGoodssBean.setCheck(bean.isCheck());
								}
							}
						}
						notifyDataSetChanged();
					}
				});
				// A new nested adapter is built on every bind. Its listeners capture bean, the
				// outer record, which is used for the image path and the check roll-up.
				RecyclerViewBaseAdapter<ForSingleModel.RecordsBean.TakeGoodssBean, SimpleViewHolder> genericAdapter = new RecyclerViewBaseAdapter<ForSingleModel.RecordsBean.TakeGoodssBean, SimpleViewHolder>() {
					@Override
					protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
						SimpleViewHolder holder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.complete_item_view, null));
						return holder;
					}

					@Override
					protected void bindData(SimpleViewHolder holder, final ForSingleModel.RecordsBean.TakeGoodssBean indent, int position) {
						ZImageView imgPicture = (ZImageView) holder.itemView.findViewById(R.id.zimg_picture);
						final ImageView button = (ImageView) holder.itemView.findViewById(R.id.selector_button);

						ImageView iconJD=(ImageView)holder.itemView.findViewById(R.id.iv_jd);
						// An isJd value of 1 shows the badge, and any other value hides it.
						iconJD.setVisibility(indent.getIsJd()==1? View.VISIBLE:View.GONE);
						if (indent.isCheck()) {
							button.setImageResource(R.mipmap.pitch_on_icon);
						} else {
							button.setImageResource(R.mipmap.unselected_icon);
						}
						button.setVisibility(homeDeliveryServiceStock == 2 ? View.GONE : View.VISIBLE);
						String goodsImg = indent.getGoodsImg();
						// A relative image name is prefixed with the image host path and the
						// record's store id. A value that already contains http is used as it is,
						// and that same path is the one opened in the preview.
						if (!indent.getGoodsImg().contains("http")) {
							goodsImg = "http://img.example/store/goods/" + bean.getStoreId() + "/" + indent.getGoodsImg();
						}
						imgPicture.loadImage(goodsImg);
						final ArrayList<String> list=new ArrayList<>();
						list.add(goodsImg);
						imgPicture.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(),list, 0, false));
							}
						});

						TextView tvProductId = (TextView) holder.itemView.findViewById(R.id.tv_product_id);
						TextView tvOutOrderSn = (TextView) holder.itemView.findViewById(R.id.tv_out_order_sn);
						TextView tvOutEnterpriseUnique = (TextView) holder.itemView.findViewById(R.id.tv_out_unique_code);
						tvOutOrderSn.setVisibility(View.VISIBLE);

						TextView tvOfflineTip = (TextView)holder.itemView.findViewById(R.id.tv_offline_tip);
						// The offline tip marks goods taken without online payment. The same flag
						// changes the wording of the cancel dialog and whether a toast follows.
						tvOfflineTip.setVisibility(indent.isNoPayTakeGoods() ?View.VISIBLE:View.GONE);

						tvProductId.setText("商品唯一码:" + indent.getUniqueCode());
						tvOutOrderSn.setText("店铺订单号:" + indent.getOutOrderSn());
						if (StringUtil.isNotEmpty(indent.getOutUniqueCode())){
							tvOutEnterpriseUnique.setVisibility(View.VISIBLE);
							tvOutEnterpriseUnique.setText("外部商品标签:" + indent.getOutUniqueCode());
						}else {
							tvOutEnterpriseUnique.setVisibility(View.GONE);
						}

						// A long press copies the unique code to the clipboard.
						tvProductId.setOnLongClickListener(new View.OnLongClickListener() {
							@Override
							public boolean onLongClick(View v) {
								Utils.copyText(indent.getUniqueCode(), getContext());
								ToastUtil.showToastAsync(getContext(), "复制成功");
								return true;
							}
						});

						TextView tvBarcodeName = (TextView) holder.itemView.findViewById(R.id.tv_barcode_name);
						TextView tvGoodsNo = (TextView) holder.itemView.findViewById(R.id.tv_goods_no);
						TextView tvWphIcon = (TextView) holder.itemView.findViewById(R.id.tv_wph_icon);
						TextView intoStorageIcon = (TextView) holder.itemView.findViewById(R.id.tv_into_storage_icon);
						TextView sortingIcon = (TextView) holder.itemView.findViewById(R.id.tv_sorting_icon);
						TextView unShippedIcon = (TextView) holder.itemView.findViewById(R.id.tv_unshipped_icon);

						// vphFlag values 1 and 2 select two different labels and colours. Any
						// other value hides the tag.
						if (indent.getVphFlag() == 1) {
							tvWphIcon.setVisibility(View.VISIBLE);
							tvWphIcon.setText("唯jit");
							tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
						} else if (indent.getVphFlag() == 2) {
							tvWphIcon.setVisibility(View.VISIBLE);
							tvWphIcon.setText("唯jitx");
							tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
						} else {
							tvWphIcon.setVisibility(View.GONE);
						}

						// Users whose getIs_zjf flag is set never see the stock-in tag. For other
						// users, an instockState of 2 shows the item as stocked and any other
						// value as not stocked.
						if (user != null && user.getIs_zjf()) {
							intoStorageIcon.setVisibility(View.GONE);
						} else {
							intoStorageIcon.setVisibility(View.VISIBLE);
						}

						if (indent.getInstockState() == 2) {
							intoStorageIcon.setText("已入库");
							intoStorageIcon.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_36bc9b);
						} else {
							intoStorageIcon.setText("未入库");
							intoStorageIcon.setBackgroundResource(R.drawable.bg_rect_gary2);
						}

						// A goodsUniqueCodeState of 1 means sorted, and any other value means not
						// sorted.
						if (indent.getGoodsUniqueCodeState() == 1) {
							sortingIcon.setText("已分拣");
							sortingIcon.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_36bc9b);
						} else {
							sortingIcon.setText("未分拣");
							sortingIcon.setBackgroundResource(R.drawable.bg_rect_gary2);
						}

						// A sendState of 1 means shipped, 2 means cancelled, and any other value
						// means not shipped. The tag is shown only in mode 0.
						if (indent.getSendState() == 1) {
							unShippedIcon.setText("已发货");
							unShippedIcon.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_36bc9b);
						} else if (indent.getSendState() == 2) {
							unShippedIcon.setText("已取消");
							unShippedIcon.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_ff2d51);
						} else {
							unShippedIcon.setText("未发货");
							unShippedIcon.setBackgroundResource(R.drawable.bg_rect_gary2);
						}
						unShippedIcon.setVisibility(homeDeliveryServiceStock == 0 ? View.VISIBLE : View.GONE);

						tvBarcodeName.setText(indent.getGoodsName());
						// With a non-blank show config, the flags decide whether the name, the
						// spec, both or neither are shown, and whether the code line appears. For
						// example, name off and spec on shows the spec alone. With no config, name
						// plus spec is shown and the code is hidden.
						if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getShowConfig())) {
							if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
								tvBarcodeName.setText(indent.getGoodsName() + indent.getGoodsSpce());
								tvBarcodeName.setVisibility(View.VISIBLE);
							} else if (orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
								tvBarcodeName.setText(indent.getGoodsName());
								tvBarcodeName.setVisibility(View.VISIBLE);
							} else if (!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
								tvBarcodeName.setText(indent.getGoodsSpce());
								tvBarcodeName.setVisibility(View.VISIBLE);
							} else {
								tvBarcodeName.setVisibility(View.GONE);
							}

							if (orderConfig.isShowGoodsCode()) {
								tvGoodsNo.setText("编码：" + indent.getGoodsCode());
								tvGoodsNo.setVisibility(View.VISIBLE);
							} else {
								tvGoodsNo.setVisibility(View.GONE);
							}
						} else {
							tvBarcodeName.setText(indent.getGoodsName() + indent.getGoodsSpce());
							tvBarcodeName.setVisibility(View.VISIBLE);
							tvGoodsNo.setVisibility(View.GONE);
						}
						((TextView) holder.itemView.findViewById(R.id.tv_barcode_price)).setText("￥"+indent.getGoodsPrice().toString());

						final TextView stock = (TextView) holder.itemView.findViewById(R.id.tv_stock);
						TextView print = (TextView) holder.itemView.findViewById(R.id.tv_print);
						TextView recall = (TextView) holder.itemView.findViewById(R.id.tv_recall);

						// A uniqueCodeState of 0 allows a cancel. Any other value means a cancel
						// request is pending, so the recall button is shown.
						if(indent.getUniqueCodeState() == 0){
							stock.setText("取消备货");
							recall.setVisibility(View.GONE);
						}else {
							stock.setText("商家处理中");
							recall.setVisibility(View.VISIBLE);
						}
						ImageView paymentImage = (ImageView)holder.itemView.findViewById(R.id.image_payment);
						if(indent.getPayMeth() == 6){
							paymentImage.setVisibility(View.VISIBLE);
						}else {
							paymentImage.setVisibility(View.GONE);
						}

						stock.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The button's label decides the action, not the bean. After a
								// successful cancel the label is set to pending, so a second tap
								// before the refresh only shows a toast.
								if(StringUtil.equalsNullSafe(stock.getText().toString(),"取消备货")){
									SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
									if(indent.isNoPayTakeGoods()){
										stringBuilder.append("线下金额：");
										// For offline-paid goods the dialog shows the amount in
										// red and colours part of the note. The range 16 to 22 is
										// a pair of character offsets into that note, so editing
										// the text moves the highlight.
										stringBuilder.append(CharSequenceUtil.colorAll(indent.getGoodsPrice().toString()+"元\n",ColorUtil.parseColor("#FC4260")));
										stringBuilder.append("是否确定取消备货\n");
										stringBuilder.append(CharSequenceUtil.colorRange("注意：线下支付的商品，取消备货后无需商户同意，记得和商户退还商品和退回金额",ColorUtil.parseColor("#FC4260"),16,22));
									}else{
										stringBuilder.append("是否确定取消备货");
									}
									ZConfirmDialog.create(getContext()).setTitle("取消备货").addMessage(stringBuilder).setOkListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											ZData.createMiner(StowageMiners.class).cancelStore(indent.getTakeGoodsUniqueCodeId(), new DataMiner.DataMinerObserver() {
												@Override
												public void onDataSuccess(DataMiner dataMiner) {
													TaskUtil.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															// Reloads the whole list. The toast and the label
															// change are skipped for offline-paid goods.
															ForSingleListView.this.refresh();
															if(!indent.isNoPayTakeGoods()){
																ToastUtil.showToastAsync(getContext(), "取消备货成功");
																stock.setText("商家处理中");
															}
														}
													});
												}

												@Override
												public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
													return false;
												}
											}).execute();
										}
									}).show();
								}else{
									ToastUtil.showToastAsync(getContext(), "商家处理中...");
								}
							}
						});

						print.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Printer mode 0 fetches barcode data and prints a unique-code
								// label. Any other mode prints template data rendered by the
								// server.
								if (PrinterManager.getInstance().isConnected()) {
									if(PrinterManager.getInstance().getMode()==0){
										printUniqueCode(indent);
									}else{
										printTakeGoods(indent);
									}
								} else {
									ToastUtil.showToastAsync(getContext(), "请链接打印机");
								}
							}
						});

						button.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Toggles this item, then recomputes the record's box from all of
								// its items.
								indent.setCheck(!indent.isCheck());
								refreshCheckState(bean);
							}
						});

						recall.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								ZAlertDialog.create(getContext()).setTitle("撤回申请").addMessage("撤回取消备货申请").setOkListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Withdraws the pending cancel for this item, then reloads
										// the list.
										ZData.createMiner(StowageMiners.class).rollBackCancelStore(indent.getTakeGoodsUniqueCodeId(), new DataMiner.DataMinerObserver() {
											@Override
											public void onDataSuccess(DataMiner dataMiner) {
												TaskUtil.runOnUiThread(new Runnable() {
													@Override
													public void run() {
														ForSingleListView.this.refresh();
													}
												});
											}

											@Override
											public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
												return false;
											}
										}).execute();
									}
								}).show();
							}
						});
					}
				};
				// The nested list holds the record's goods. It is hidden when the row is collapsed
				// or when the record has businessType 2.
				genericAdapter.setDataAndNotify(bean.getTakeGoodss());
				itemlist.setAdapter(genericAdapter);
				RecyclerViewUtil.setupVerticalDivided(itemlist, 0);

			}
		};
	}

	/**
	 * Type 0 and type 1 come from the two pick-up buttons. On success it shows a toast and calls
	 * refresh, which also reloads the config and the totals.
	 */
	private void updateTakeRecordStatus(long takeRecordId, int type) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("takeRecordId", takeRecordId);
		arrayMap.put("goodsAllTakeStatus", type);
		ZData.createMiner(StowageMiners.class).updateGoodsAllTakeStatus(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public void onDataSuccess(DataMiner dataMiner) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.showToast(getContext(), "操作成功");
						refresh();
					}
				});
			}

			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				return false;
			}
		}).execute();
	}

	/**
	 * Marks the record checked only when every non-null item is checked; null items are ignored. A
	 * record with no items is left unchanged. For example, with 3 items of which 2 are checked,
	 * the record becomes unchecked.
	 */
	private void refreshCheckState(ForSingleModel.RecordsBean data) {

		if (data != null && ListUtil.isNotEmptyList(data.getTakeGoodss())) {
			boolean isAllCheck = true;
			for (ForSingleModel.RecordsBean.TakeGoodssBean listGoodsBean : data.getTakeGoodss()) {
				if (listGoodsBean != null) {
					if (!listGoodsBean.isCheck()) {
						isAllCheck = false;
					}
				}
			}
			data.setCheck(isAllCheck);
			adapter.notifyDataSetChanged();
		}
	}

	public void saveBitmapToGallery(Bitmap bitmap) {

		// If no photo file can be created, the method returns without any message.
		File file = ImageUtil.createPhotoFile();
		if(file == null) {
			return;
		}

		FileOutputStream fos = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			fos  = new FileOutputStream(file);
			// Writes the image as a JPEG at full quality.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
		} catch(Exception e) {
			// Deletes the partly written file so that no broken image is left behind. The early
			// return also skips the gallery scan.
			file.delete();
			ToastUtil.showToastAsync(getContext(), "保存失败");
			return;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		//通知图库更新
		MediaScannerConnection.scanFile(getContext().getApplicationContext(),
				new String[] { file.getAbsolutePath() }, new String[] {"image/jpeg"}, null);
		// Only a successful write gets this far. The scan above makes the file appear in the
		// gallery.
		ToastUtil.showToastAsync(getContext(), "保存成功!");
	}

	/**
	 * Sends the same filters as the page requests, without current and size. Totals are posted as
	 * an OrderPreparedEvent with 0 as the first value. Nothing is posted when the data is missing,
	 * and no loading indicator or error toast is shown.
	 */
	public void loadStoredTotal() {
		int goodsSrc = 1;
		// Mode 1 maps to goodsSrc 3 and mode 2 to type 2. The same mapping is repeated in both
		// page builders, so all three must change together.
		if (homeDeliveryServiceStock == 1) {
			goodsSrc = 3;
		}
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("storeDate", storeDate);
		if (StringUtil.isNotEmpty(storeName)) {
			arrayMap.put("storeName", storeName);
		}
		if (StringUtil.isNotEmpty(uniqueCode)) {
			arrayMap.put("uniqueCode", uniqueCode);
		}
		arrayMap.put("goodsSrc", goodsSrc);
		arrayMap.put("type", homeDeliveryServiceStock == 2 ? 2 : 0);
		if (state != null) {
			arrayMap.put("state", state);
		}
		if (warehouseState != null) {
			arrayMap.put("inOutboundState", warehouseState);
		}

		ZData.createMiner(StowageMiners.class).fetchStoredTotal(arrayMap, new DataMiner.DataMinerObserver() {

			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				return false;
			}

			@Override
			public void onDataSuccess(DataMiner dataMiner) {
				final StowageMiners.StoredTotalEntity entity = (StowageMiners.StoredTotalEntity) dataMiner.getResponse();
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						StoredTotalModel data = entity.getData();
						if (data != null) {
							EventBus.getDefault().post(new OrderPreparedEvent(0, data.getTotalGoodsNum(), data.getTotalMoney()));
						}
					}
				});
			}
		}).setShowLoading(false).setShowErrorToast(false).execute();
	}

	@Override
	protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
		// The page number is bumped once the requested page is parsed, so the first call after
		// createRefreshMiner asks for page 2.
		loadingPage = currentPage + 1;
		// Builds the same filter map as createRefreshMiner and loadStoredTotal, so a filter added
		// to one of them must be added to all three.
		int goodsSrc = 1;
		if (homeDeliveryServiceStock == 1) {
			goodsSrc = 3;
		}
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("current", loadingPage);
		arrayMap.put("size", pageSize);
		arrayMap.put("storeDate", storeDate);
		if (StringUtil.isNotEmpty(storeName)) {
			arrayMap.put("storeName", storeName);
		}
		if (StringUtil.isNotEmpty(uniqueCode)) {
			arrayMap.put("uniqueCode", uniqueCode);
		}
		arrayMap.put("goodsSrc", goodsSrc);
		arrayMap.put("type", homeDeliveryServiceStock == 2 ? 2 : 0);
		if (state != null) {
			arrayMap.put("state", state);
		}
		if (warehouseState != null) {
			arrayMap.put("inOutboundState", warehouseState);
		}
		return ZData.createMiner(StowageMiners.class).fetchStoredPage(arrayMap, observer);
	}

	@Override
	protected DataMiner createRefreshMiner(final DataMiner.DataMinerObserver observer) {
		// Clearing the seen stores lets the pick-up buttons start again from page 1. Both counters
		// are reset, so a value given to setCurrent has no effect on a refresh.
		seenStoreIds.clear();
		currentPage = 1;
		loadingPage = 1;
		int goodsSrc = 1;
		if (homeDeliveryServiceStock == 1) {
			goodsSrc = 3;
		}
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("current", currentPage);
		arrayMap.put("size", pageSize);
		arrayMap.put("storeDate", storeDate);
		if (StringUtil.isNotEmpty(storeName)) {
			arrayMap.put("storeName", storeName);
		}
		if (StringUtil.isNotEmpty(uniqueCode)) {
			arrayMap.put("uniqueCode", uniqueCode);
		}
		arrayMap.put("goodsSrc", goodsSrc);
		arrayMap.put("type", homeDeliveryServiceStock == 2 ? 2 : 0);
		if (state != null) {
			arrayMap.put("state", state);
		}
		if (warehouseState != null) {
			arrayMap.put("inOutboundState", warehouseState);
		}
		return ZData.createMiner(StowageMiners.class).fetchStoredPage(arrayMap, observer);
	}

	@Override
	protected boolean hasMoreData(ArrayList<ForSingleModel.RecordsBean> responseList) {
		// Uses the last parsed page. For example, with pageSize 10 and a total of 25, it returns
		// true after page 1 (10 < 25) and page 2 (20 < 25), and false after page 3 (30).
		int total = NumberUtil.parseInt(forSingleModel.getTotal());
		return (currentPage * pageSize) < total;
	}

	@Override
	protected ArrayList<ForSingleModel.RecordsBean> parseData(DataMiner dataMiner) {
		forSingleModel = ((StowageMiners.ForSingleEntity) dataMiner.getResponse()).getData();
		// The page counter advances here, and only once a response has been parsed.
		currentPage = loadingPage;
		// 每个店铺只在第一次出现的记录上显示提货按钮
		for (ForSingleModel.RecordsBean recordsBean : forSingleModel.getRecords()) {
			// Store ids are compared as strings, matching how they are stored in seenStoreIds.
			if (recordsBean != null && !seenStoreIds.contains("" + recordsBean.getStoreId())) {
				recordsBean.setShowTopickUpIcon(true);
				seenStoreIds.add("" + recordsBean.getStoreId());
			}
		}
		return forSingleModel.getRecords();
	}

	@Override
	public void refresh() {
		// The order config is loaded first so that rows bind with it. The list refresh goes ahead
		// whether this request succeeds or fails, and the totals load alongside it.
		ZData.createMiner(OMSMiners.class).getOrderConfig(new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				// Mode 0 waits for the whitelist before the base refresh. All other modes refresh
				// at once.
				if (homeDeliveryServiceStock == 0) {
					getAllWhiteList();
				} else {
					ForSingleListView.super.refresh();
				}
				loadStoredTotal();
				return false;
			}

			@Override
			public void onDataSuccess(DataMiner dataMiner) {
				OMSMiners.OrderConfigEntity orderConfigEntity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
				orderConfig = orderConfigEntity.getData();
				if (homeDeliveryServiceStock == 0) {
					getAllWhiteList();
				} else {
					ForSingleListView.super.refresh();
				}
				loadStoredTotal();
			}
		}).execute();
	}


	private void getAllWhiteList() {
		// Fetches the user ids for this key. The base refresh runs after success and after
		// failure, so a failed request still loads the list but keeps the previous whiteList.
		ZData.createMiner(StowageMiners.class).fetchWhiteList("zjf:wms:ACTUAL_PAYMENT_KEY", new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				ForSingleListView.super.refresh();
				return false;
			}

			@Override
			public void onDataSuccess(final DataMiner dataMiner) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						StowageMiners.WhiteListEntity entity = (StowageMiners.WhiteListEntity) dataMiner.getResponse();
						// The list is assigned before the base refresh, so the rebound rows see
						// the new whitelist.
						whiteList = entity.getData();
						ForSingleListView.super.refresh();
					}
				});
			}
		}).setShowLoading(false).execute();
	}

	/**
	 * Sets only the base for the next load-more. A refresh resets it to 1.
	 */
	public void setCurrent(int current) {
		currentPage = current;
	}

	/**
	 * This setter and the ones below change only the fields. They take effect on the next request
	 * and do not reload the list themselves.
	 */
	public void setHomeDeliveryServiceStock(int type) {
		homeDeliveryServiceStock = type;
	}

	public void setSize(int size) {
		pageSize = size;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setStoreDate(String storeDate) {
		this.storeDate = storeDate;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setUniqueCode(String code) {
		this.uniqueCode = code;
	}

	public void setWarehouseState(Integer state) {
		this.warehouseState = state;
	}

	/**
	 * Batch print for the checked goods. It picks the path by printer mode, the same way the
	 * per-item print button does.
	 */
	public void onPrintClick() {
		if (PrinterManager.getInstance().isConnected()) {
			if(PrinterManager.getInstance().getMode()==0){
				confirmPrintChecked();
			}else{
				printCheckedItems();
			}
		} else {
			ToastUtil.showToastAsync(getContext(), "请链接打印机");
		}
	}



	/**
	 * Wraps a single unique code in the uniqueCodes list that the barcode request expects.
	 */
	private void printUniqueCode(ForSingleModel.RecordsBean.TakeGoodssBean indent) {
		List<String> uniqueCodes = new ArrayList<>();

		//添加入参数据
		uniqueCodes.add(indent.getUniqueCode());

		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("uniqueCodes", uniqueCodes);

		fetchBarCodesAndPrint(arrayMap);
	}

	private void confirmPrintChecked() {
		// Reads forSingleModel, which parseData replaces with each page response, so only that
		// page's records are scanned.
		if (forSingleModel == null || ListUtil.isEmptyList(forSingleModel.getRecords())) {
			return;
		}
		//定义入参数据
		final List<String> uniqueCodes = new ArrayList<>();

		for (ForSingleModel.RecordsBean recordsBean : forSingleModel.getRecords()) {
			if(recordsBean!=null&&ListUtil.isNotEmptyList(recordsBean.getTakeGoodss())){
				// Records with businessType 2 are skipped, so their checked goods are never
				// printed.
				if(recordsBean.getBusinessType()==2){
					continue;
				}
				for (ForSingleModel.RecordsBean.TakeGoodssBean indent : recordsBean.getTakeGoodss()) {
					if (indent != null && indent.isCheck()) {
						//添加入参数据
						uniqueCodes.add(indent.getUniqueCode());
					}
				}
			}
		}
		if (ListUtil.isEmptyList(uniqueCodes)) {
			ToastUtil.showToast(getContext(), "无唯一码信息，打印失败");
			return;
		}
		// Shows the number of codes and sends them only after the user confirms.
		ZAlertDialog.create(getContext()).addMessage("数量：" + uniqueCodes.size())
				.setTitle("打印确认").setOkText("确定打印").setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayMap<String, Object> arrayMap = new ArrayMap<>();
				arrayMap.put("uniqueCodes", uniqueCodes);
				fetchBarCodesAndPrint(arrayMap);
			}
		}).show();
	}


	/**
	 * 获取唯一码并且打印 -  备货单
	 */
	private void fetchBarCodesAndPrint(ArrayMap<String, Object> arrayMap) {
		// Sends the codes to the barcode endpoint while a loading message is shown. A failure
		// shows a toast asking to print again, and a success passes the label list to
		// printBarCodes.
		ZData.createMiner(StowageMiners.class).fetchPrintBarCodesByStockUp(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				ToastUtil.showToastAsync(getContext(), "打印请求失败，请重新打印");
				return false;
			}

			@Override
			public void onDataSuccess(DataMiner dataMiner) {
				StowageMiners.PrintBarCodesEntity entity = (StowageMiners.PrintBarCodesEntity) dataMiner.getResponse();
				ArrayList<PrintBarCodesModel> printBarcodeModels = entity.getData();
				printBarCodes(printBarcodeModels);
			}
		}).showLoading(getContext(), "正在请求打印请稍后").execute();
	}

	/**
	 * 逐条打印商品条码标签
	 */
	private synchronized void printBarCodes(ArrayList<PrintBarCodesModel> printBarCodesModels) {
		// Each non-null model is printed as one label. An empty or null list only shows a toast.
		if (ListUtil.isEmptyList(printBarCodesModels)) {
			ToastUtil.showToastAsync(getContext(), "暂无打印数据");
		} else {
			String productName = "";
			String productNo = "";
			for (int i = 0; i < printBarCodesModels.size(); i++) {
				PrintBarCodesModel printBarCodesModel=printBarCodesModels.get(i);
				if(printBarCodesModel==null){
					continue;
				}
				// A platType of 1 prints JST labels. qmChannel values 5 and 16 use the variant
				// bean that carries the channel and distribute line, and other channels use the
				// bean that carries the pay time.
				if (printBarCodesModel.getPlatType() == 1){
					if (printBarCodesModel.getQmChannel() == 5 || printBarCodesModel.getQmChannel() == 16){
						BarPrinterBeanForJstWph bean = new BarPrinterBeanForJstWph(
								printBarCodesModel.getQmChannel(),
								printBarCodesModel.getGoodsUniqueCode(),
								printBarCodesModel.getOutOrderSn(),
								printBarCodesModel.getGoodsNum(),
								printBarCodesModel.getWaveName(),
								printBarCodesModel.getWaveType(),
								printBarCodesModel.getEcSpuId(),
								printBarCodesModel.getDiffDateStr(),
								printBarCodesModel.getEcSkuId(),
								printBarCodesModel.getGoodsSpce(),
								printBarCodesModel.getPrintTime(),
								printBarCodesModel.getPickLabel(),
								printBarCodesModel.getPlatform(),
								printBarCodesModel.getDistributeLine()
								);
						PrinterManager.printJstWphLabel(getContext(),bean );
					}else{
						BarPrinterBeanForJST bean = new BarPrinterBeanForJST( printBarCodesModel.getGoodsUniqueCode(),
								printBarCodesModel.getOutOrderSn(),
								printBarCodesModel.getGoodsNum(), printBarCodesModel.getWaveName(),
								printBarCodesModel.getWaveType(),printBarCodesModel.getEcSpuId(),
								printBarCodesModel.getDiffDateStr(),
								printBarCodesModel.getEcSkuId(),
								printBarCodesModel.getGoodsSpce(),
								printBarCodesModel.getPlatform(),
								printBarCodesModel.getPayTime(),
								printBarCodesModel.getPrintTime(),
								printBarCodesModel.getPickLabel());
						PrinterManager.printJstLabel(getContext(), bean);
					}
				}else {
					// For other platforms, the print config flags choose the product text and
					// whether the goods code is printed, in the same way the rows choose what to
					// display. With no config, the text is name plus spec.
					if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getPrintConfig())) {
						if (orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
							productName = printBarCodesModel.getGoodsName() + printBarCodesModel.getGoodsSpce();
						} else if (orderConfig.isPrintGoodsName() && !orderConfig.isPrintGoodsSpce()) {
							productName = printBarCodesModel.getGoodsName();
						} else if (!orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
							productName = printBarCodesModel.getGoodsSpce();
						}

						if (orderConfig.isPrintGoodsCode()) {
							productNo = printBarCodesModel.getGoodsCode();
						}
					} else {
						productName = printBarCodesModel.getGoodsName() + printBarCodesModel.getGoodsSpce();
					}
					BarPrinterBean bean = new BarPrinterBean(printBarCodesModel.getGoodsUniqueCode(),
							"订单号" + printBarCodesModel.getOrderSn(),
							printBarCodesModel.getBasketName(), printBarCodesModel.getGoodsNum(),
							printBarCodesModel.getWaveName(), printBarCodesModel.getWaveType(),
							productName, printBarCodesModel.getDiffDateStr(),
							productNo,printBarCodesModel.getOrderChannel(),
							printBarCodesModel.getEcStoreName(),
							printBarCodesModel.getPrintMark(),
							printBarCodesModel.getDistributeLine());
					PrinterManager.printBarcode(getContext(), bean);
				}
			}
		}
	}

	//--------图片上传相关start-----------------------------------------------------------------------------------------
	private void requestPickPermissions() {
		// Asks for the camera and both storage permissions, and the picker opens only when all of
		// them are granted.
		String[] permission = new String[3];
		permission[0] = Manifest.permission.CAMERA;
		permission[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
		permission[2] = Manifest.permission.READ_EXTERNAL_STORAGE;
		XXPermissions.with(getContext())
				.permission(permission)
				.interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:获取图片,上传小票图片"))
				.unchecked()
				.request(new OnPermissionCallback() {

					@Override
					public void onDenied(List<String> permissions, boolean never) {
						// never means a permission was permanently denied, so the system settings
						// page for those permissions is opened.
						if (never) {
							ToastUtil.showToast(getContext(), "请在设置中开启应用权限");
							XXPermissions.startPermissionActivity(getContext(), permissions);
						} else {
							ToastUtil.showToast(getContext(), "获取权限失败");
						}
					}

					@Override
					public void onGranted(List<String> permissions, boolean all) {
						if (all) {
							FileTools.createDir("AppImages");
							// The picker allows one image and camera capture through the provider
							// authority, filters GIFs by size, and stays in portrait. Its result
							// goes to the host activity under request code 1000, and the context
							// must be an Activity.
							Matisse.from((Activity) getContext())
									.choose(MimeType.ofImage(), false)
									.countable(true)
									.capture(true)
									.captureStrategy(new CaptureStrategy(true, Config.providerAuthority))//设置拍照权限
									.maxSelectable(1)
									.addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
									.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
									.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
									.thumbnailScale(0.85f)
									.imageEngine((new GlideEngine()))
									.originalEnable(true)
									.maxOriginalSize(10)
									.forResult(1000);
						} else {
							ToastUtil.showToast(getContext(), "获取部分权限成功，但部分权限未正常授予");
						}
					}
				});
	}


	/**
	 * operateType 1 adds a ticket and -1 deletes one. overallPayIds are sent only when non-empty,
	 * and the ticket is always sent as a one-element list.
	 */
	private void updateTicket(final int type, final ForSingleModel.RecordsBean data, final String ticket) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("operateType",type);
		if (ListUtil.isNotEmptyList(data.getOverallPayIds())) {
			arrayMap.put("overallPayIds",data.getOverallPayIds());
		}
		ArrayList<String> strings = new ArrayList<>();
		strings.add(ticket);
		arrayMap.put("tickets", strings);
		ZData.createMiner(StowageMiners.class).operateTicket(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public void onDataSuccess(DataMiner dataMiner) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// An add appends to the record passed in, after the placeholder. A delete
						// finds the record by clickPosition and removes the first equal entry. The
						// local lists change only when they are non-null.
						if (type == 1) {
							ArrayList<String> tickets = data.getTickets();
							if (tickets != null) {
								tickets.add(ticket);
								adapter.notifyDataSetChanged();
							}
						} else {
							ArrayList dataList = adapter.getDataList();
							if (ListUtil.isNotEmptyList(dataList)) {
								ForSingleModel.RecordsBean recordsBean = (ForSingleModel.RecordsBean) dataList.get(clickPosition);
								if (recordsBean != null) {
									ArrayList<String> tickets = recordsBean.getTickets();
									if (tickets != null) {
										tickets.remove(ticket);
										adapter.notifyDataSetChanged();
									}
								}
							}
						}
					}
				});
			}

			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				return false;
			}
		}).execute();
	}




	//--------图片上传相关end-----------------------------------------------------------------------------------------

	//打印单件商品
	private void printTakeGoods(ForSingleModel.RecordsBean.TakeGoodssBean takeGoodss) {

		// Builds the same request shape as printCheckedItems: one PrintRequestItem with the unique
		// code and wavesTakeDetailId under storeGoodsAdds, with isError set to "0".
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();

		List<PrintRequestItem> list = new ArrayList<>();
		PrintRequestItem item = new PrintRequestItem();
		list.add(item);

		//添加入参数据
		List<String> uniqueCodes = new ArrayList<>();
		uniqueCodes.add(takeGoodss.getUniqueCode());
		item.setUniqueCodes(uniqueCodes);

		item.setTakeGoodsDetailsId(takeGoodss.getWavesTakeDetailId());

		arrayMap.put("storeGoodsAdds", list);
		arrayMap.put("isError", "0");

		String json = ZJson.toJson(arrayMap);
		Log.d("arrayMapPrints", json);

		requestPrintData(arrayMap);
	}

	/**
	 * 请求打印数据并打印
	 */
	private void requestPrintData(ArrayMap<String, Object> arrayMap) {
		// The server returns render data as a string. An empty string prints nothing and shows no
		// message. Printing needs the context to be an Activity.
		ZData.createMiner(StowageMiners.class).fetchPrintData(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				ToastUtil.showToastAsync(getContext(), "打印请求失败，请重新打印");
				return false;
			}

			@Override
			public void onDataSuccess(DataMiner dataMiner) {
				StowageMiners.GetPrintDataEntity entity = (StowageMiners.GetPrintDataEntity) dataMiner.getResponse();
				String data = entity.getData();
				if (StringUtil.isNotEmpty(data)) {
					PrintDataModel printDataModel = new PrintDataModel();
					printDataModel.setRenderDataArray(data);
					PrinterManager.getInstance().printData((Activity) getContext(), printDataModel);
				}
			}
		}).showLoading(getContext(), "正在请求打印请稍后").execute();
	}

	/**
	 * 打印选中的商品
	 */
	private void printCheckedItems() {
		// Uses the same selection rules as confirmPrintChecked, over the same single page, but
		// builds one PrintRequestItem for each checked item.
		if (forSingleModel == null || ListUtil.isEmptyList(forSingleModel.getRecords())) {
			return;
		}
		final List<PrintRequestItem> list = new ArrayList<>();
		for (ForSingleModel.RecordsBean recordsBean : forSingleModel.getRecords()) {
			if (recordsBean != null && ListUtil.isNotEmptyList(recordsBean.getTakeGoodss())) {
				for (ForSingleModel.RecordsBean.TakeGoodssBean takeGoodss : recordsBean.getTakeGoodss()) {
					if (takeGoodss != null && takeGoodss.isCheck() && recordsBean.getBusinessType()!=2) {
						PrintRequestItem item = new PrintRequestItem();
						list.add(item);

						//添加入参数据
						List<String> uniqueCodes = new ArrayList<>();
						uniqueCodes.add(takeGoodss.getUniqueCode());
						item.setUniqueCodes(uniqueCodes);
						item.setTakeGoodsDetailsId(takeGoodss.getWavesTakeDetailId());
					}
				}
			}

		}
		if (ListUtil.isEmptyList(list)) {
			ToastUtil.showToast(getContext(), "无唯一码信息，打印失败");
			return;
		}
		// The list is final so the OK listener can send exactly the items counted in this dialog.
		ZAlertDialog.create(getContext()).addMessage("数量：" + list.size())
				.setTitle("打印确认").setOkText("确定打印").setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayMap<String, Object> arrayMap = new ArrayMap<>();
				arrayMap.put("storeGoodsAdds", list);
				arrayMap.put("isError", "0");
				String json = ZJson.toJson(arrayMap);
				Log.d("arrayMapPrints", json);
				requestPrintData(arrayMap);
			}
		}).show();

	}

	/**
	 * Joins the entries with the separator 、 and adds none after the last one. For example, [a, b,
	 * c] gives a、b、c, and an empty list gives an empty string.
	 */
	public String joinTicketNames(ArrayList<String> tickets) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < tickets.size(); i++) {
			builder.append(tickets.get(i));
			if (i < tickets.size() - 1) {
				builder.append("、");
			}
		}
		return builder.toString();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUploadReceiptEvent(UploadReceiptEvent uploadReceiptEvent) {

		// Runs on the main thread and acts only when the status is 1. uploadPosition selects the
		// record, and the path is sent as an add.
		if (adapter != null && uploadReceiptEvent != null && uploadReceiptEvent.status == 1) {
			ArrayList dataList = adapter.getDataList();
			if (ListUtil.isNotEmptyList(dataList)) {
				ForSingleModel.RecordsBean recordsBean = (ForSingleModel.RecordsBean) dataList.get(uploadPosition);
				if (recordsBean != null) {
					updateTicket(1, recordsBean, uploadReceiptEvent.receiptPath);
				}
			}
		}
	}

	/**
	 * Requests a preview for the store and its pay ids. The dialog opens only when data comes
	 * back, and no loading indicator is shown.
	 */
	private void loadBatchCertPreview(int storeId, ArrayList<String> ids) {
		ArrayMap<String, Object> arrayMap = new ArrayMap<>();
		arrayMap.put("storeId", storeId);
		arrayMap.put("ids", ids);
		ZData.createMiner(StowageMiners.class).previewBatchCert(arrayMap, new DataMiner.DataMinerObserver() {
			@Override
			public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
				return false;
			}

			@Override
			public void onDataSuccess(final DataMiner dataMiner) {
				TaskUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						StowageMiners.BatchCertPreviewEntity entity = (StowageMiners.BatchCertPreviewEntity) dataMiner.getResponse();
						BatchCertPreviewModel data = entity.getData();
						if (data != null) {
							showPaymentDocument(data);
						}
					}
				});
			}
		}).setShowLoading(false).execute();
	}

	private void showPaymentDocument(BatchCertPreviewModel batchCertPreviewModel) {
		// The listener reads the paymentDocumentDialog field when it is clicked, so it captures
		// the dialog created by the latest call.
		paymentDocumentDialog = ZPaymentDocumentDialog.create(getContext()).setOkListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				XXPermissions.with(getContext()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.interceptor(new PermissionInterceptor((Activity) getContext(), "权限说明：用于保存图片"))
						.unchecked()
						.request(new OnPermissionCallback() {

							@Override
							public void onDenied(List<String> permissions, boolean never) {
								if (never) {
									ToastUtil.showToast(getContext(), "被永久拒绝授权，请手动授予相机和存储权限");
								} else {
									ToastUtil.showToast(getContext(), "获取权限失败");
								}
							}

							@Override
							public void onGranted(List<String> permissions, boolean all) {
								if (all) {
									FileTools.createDir("AppImages");
									try {
										// The content layout is captured when the button is
										// pressed, so the image holds the fields filled in below.
										// A failure while capturing or saving shows a message.
										Bitmap bitmap = captureViewBitmap(paymentDocumentDialog.getContentLayout());
										saveBitmapToGallery(bitmap);
									} catch (Exception e) {
										ToastUtil.showToast(getContext(), "保存失败");
									}
								} else {
									ToastUtil.showToast(getContext(), "获取部分权限成功，但部分权限未正常授予");
								}
							}
						});
			}
		});
		// The dialog is shown before its views are looked up. The text fields are filled after
		// show.
		paymentDocumentDialog.show();
		View contentView = paymentDocumentDialog.getContentView();
		TextView tvStoreName = (TextView) contentView.findViewById(R.id.tv_store_name);
		TextView tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
		TextView tvActualPayment = (TextView) contentView.findViewById(R.id.tv_amount_payable);
		TextView tvPayMath = (TextView) contentView.findViewById(R.id.tv_pay_way);
		TextView tvPaytime = (TextView) contentView.findViewById(R.id.tv_pay_time);
		TextView tvGoodsNum = (TextView) contentView.findViewById(R.id.tv_goods_num);
		TextView tvPayerAccount = (TextView) contentView.findViewById(R.id.tv_name);
		TextView tvTradeNos = (TextView) contentView.findViewById(R.id.tv_serial_number);
		TextView tvIncomeMethod = (TextView) contentView.findViewById(R.id.tv_receive_payment_way);
		TextView tvRecordNos = (TextView) contentView.findViewById(R.id.tv_stock_order_number);
		TextView tvTakeTime = (TextView) contentView.findViewById(R.id.tv_stock_order_time);
		TextView tvRemarks = (TextView) contentView.findViewById(R.id.tv_memo);

		tvStoreName.setText(batchCertPreviewModel.getStoreName());
		tvPrice.setText("" + batchCertPreviewModel.getPayAmount());
		tvActualPayment.setText("应付金额: " + batchCertPreviewModel.getOriAmount());
		// The list of pay methods is shown as one joined line.
		tvPayMath.setText(joinTicketNames(batchCertPreviewModel.getPayMeths()));
		tvPaytime.setText(batchCertPreviewModel.getPayTime());
		tvGoodsNum.setText(batchCertPreviewModel.getNum() + "件");
		tvPayerAccount.setText(batchCertPreviewModel.getAccount());
		tvTradeNos.setText(batchCertPreviewModel.getTradeNos());
		tvIncomeMethod.setText(batchCertPreviewModel.getIncomeMethod());
		tvRecordNos.setText(batchCertPreviewModel.getRecordNos());
		tvTakeTime.setText(batchCertPreviewModel.getTakeTime());
		tvRemarks.setText(batchCertPreviewModel.getRemarks());
	}

	/**
	 * Builds a bitmap from the view's drawing cache, then turns the cache off again.
	 */
	public Bitmap captureViewBitmap(View view) {
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache(true);
		Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		return bmp;
	}

	/**
	 * Goes through refresh, so a reload also fetches the config, the whitelist and the totals.
	 */
	@Override
	public void reload() {
		refresh();
	}
}
