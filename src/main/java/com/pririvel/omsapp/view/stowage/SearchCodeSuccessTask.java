/*
 * Merges a successful scan lookup into the view's searchCodeList on the UI thread. A model with
 * several choices opens a selection dialog instead. Otherwise the scan is matched by groupCode
 * against listed rows, and a row is moved or inserted at the index kept in alterPriceType. The
 * scanned order and unique code are then added to the matching row, rejected as a repeat, or left
 * as a new row. Finally the adapter is reset, the list scrolled and voice played, and then onDone
 * runs or the search box is refocused.
 */
package com.pririvel.omsapp.view.stowage;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

class SearchCodeSuccessTask implements Runnable {
	final SearchCodeObserver    observer;
	final DataMiner                miner;

	SearchCodeSuccessTask( final SearchCodeObserver observer ,
			final DataMiner miner ) {
		this.observer = observer;
		this.miner = miner;
	}

	@Override
	public void run() {
		Logger.logInfo( "PutInView" , Utils.getIdentityHash( observer.view )
				+ " getSearchCode onDataSuccess code: " + observer.code );
		// The cast expects a SearchCodeEntity response. If the resulting selected model is null
		// the task stops, so neither the list refresh nor the onDone/focus step at the end runs.
		final StowageMiners.SearchCodeEntity searchCodeEntity
				= ( StowageMiners.SearchCodeEntity ) miner.getResponse();
		//  扫描商品后，获取到商品model
		PutInView.setSelectedModel(observer.view,searchCodeEntity.getData());
		//  selectedModel为空时不做处理
		if( PutInView.getSelectedModel(observer.view) == null ) return;
		//  chooseList多于一项时，展示用户选择商品的弹窗
		if( ListUtil.sizeOf( PutInView.getSelectedModel(observer.view).getChooseList() ) > 1 ) {
			// The dialog gets the choices and the scanned code. In this branch the list is left as
			// it is and onDone is not called.
			PutInView.callShowSelectGoodsDialog(observer.view,PutInView.getSelectedModel(observer.view).getChooseList(),observer.code);
		} else if( PutInView.getSelectedModel(observer.view) != null
				&& !ListUtil.isEmptyList( PutInView.getSelectedModel(observer.view).getOrderList() )
				&& PutInView.getSelectedModel(observer.view).getOrderList().get( 0 ) != null
				&& !ListUtil.isEmptyList( PutInView.getSelectedModel(observer.view).getOrderList().get( 0 )
				.getUniqueCodeList() )
				&& PutInView.getSelectedModel(observer.view).getOrderList().get( 0 )
				.getUniqueCodeList().get( 0 ) != null ){
			// The branch needs a first order holding a first unique code; if any link is empty or
			// null, nothing more happens. uniqueCode is later looked up in each existing order's
			// code list to detect a repeated scan.
			String uniqueCode = PutInView.getSelectedModel(observer.view).getOrderList().get( 0 )
					.getUniqueCodeList().get( 0 ).getUniqueCode();
			//  将SearchCodeModel中的checkPayTime保存到observer.view
			PutInView.setStockStatus(observer.view,PutInView.getSelectedModel(observer.view).getCheckPayTime());
			Logger.logInfo( "PutInView" , Utils.getIdentityHash( observer.view )
					+ " getSearchCode data: "
					+ ZJson.toJson( PutInView.getSelectedModel(observer.view) ) );
			//  boolean标志位，当扫描的商品groupCode被包含在列表中已有商品中时置为true，否则置为false
			boolean isContent = false;
			//  在下方判断商品是否被包含的过程中判断searchCodeModel是否需要置顶显示
			PutInView.setLastSearchCode(observer.view,PutInView.getSelectedModel(observer.view).getGroupCode());
			// Because the compare is null-safe, the offline pay switch is queried only when the
			// store id changes. For example, two scans from the same store give one query, while
			// the store name is refreshed on every scan.
			if( !StringUtil.equalsNullSafe( PutInView.getStoreId(observer.view),
					PutInView.getSelectedModel(observer.view).getStoreId() ) )
			{
				PutInView.setStoreId( observer.view,PutInView.getSelectedModel(observer.view)
						.getStoreId() );
				PutInView.callQueryOfflinePaySwitch(observer.view,PutInView.getStoreId(observer.view));
			}
			PutInView.setStoreName( observer.view,PutInView.getSelectedModel(observer.view)
					.getStoreName() );
			// This first pass marks every row whose groupCode equals the scan's with contentGoods.
			// The second pass below uses that mark to find the rows this scan belongs to.
			for( int i1 = 0; i1 < PutInView.getSearchCodeList(observer.view).size(); i1++ ) {
				SearchCodeModel codeModel = PutInView.getSearchCodeList(observer.view).get( i1 );
				if( codeModel != null ) {
					//  判断当前searchCodeModel中的groupCode是否包含在已有的groupCode中
					//  如果包含，则后续另外判断该商品下的orderSn是否包含，
					//  也就是说是否包含在已有商品下
					if( codeModel.getGroupCode().equals( PutInView.getLastSearchCode(observer.view) ) ) {
						Logger.logInfo( "PutInView" , Utils.getIdentityHash( observer.view )
								+ " groupCode已存在: "
								+ PutInView.getLastSearchCode(observer.view) );
						isContent = true;
						codeModel.setContentGoods( isContent );
						//  若已有商品的vphFlag为0而当前扫描商品的vphFlag不为0，
						//  则置顶该商品
						if( codeModel.getVphFlag() == 0
								&& PutInView.getSelectedModel(observer.view).getVphFlag() != 0 ) {
							// A matching row with vphFlag 0 takes the scan's nonzero flag and
							// moves to index 0. With rows [A, B, C] and a match at 2, remove(2)
							// returns C and add(0, C) gives [C, A, B], with alterPriceType 0.
							codeModel.setVphFlag( PutInView.getSelectedModel(observer.view).getVphFlag() );
							PutInView.setAlterPriceType(observer.view,0);
							PutInView.getSearchCodeList(observer.view).add(PutInView.getAlterPriceType(observer.view),
									PutInView.getSearchCodeList(observer.view).remove( i1 ));
						} else {
							// Otherwise the row keeps its place, and alterPriceType records its
							// index for scrolling.
							PutInView.setAlterPriceType(observer.view,i1);
						}
						// A blank goods code from the scan never overwrites the row's goods code.
						if( StringUtil
								.isNotBlank( PutInView.getSelectedModel(observer.view).getGoodsCode() ) ) {
							codeModel.setGoodsCode( PutInView.getSelectedModel(observer.view)
									.getGoodsCode() );
						}
					}
				}
			}
			// Chooses where new goods go. An empty list or a nonzero vphFlag gives index 0.
			// Otherwise the goods go just after the index callGetLastWphIndex returns: 2 when it
			// returns 1, or 0 when it returns a negative value.
			if( !isContent ) {
				if( PutInView.getSearchCodeList(observer.view).size() == 0 ) {
					PutInView.setAlterPriceType(observer.view,0);
				} else {
					if (PutInView.getSelectedModel(observer.view).getVphFlag() == 0) {
						if( PutInView.callGetLastWphIndex(observer.view)  < 0 ) {
							PutInView.setAlterPriceType(observer.view,0);
						} else{
							PutInView.setAlterPriceType(observer.view,
									PutInView.callGetLastWphIndex(observer.view)  + 1);
						}
					} else {
						PutInView.setAlterPriceType(observer.view,0);
					}
				}
				PutInView.getSearchCodeList(observer.view).add(PutInView.getAlterPriceType(observer.view), PutInView
						.getSelectedModel(observer.view ));
			}
			//  若当前新增商品或置顶操作后需要置顶，列表进行滚动
			try {
				// Scrolls only to a position past the top and before the last adapter item. Any
				// exception from the cast or the scroll is dropped, so the merge below still runs.
				if(PutInView.getAlterPriceType(observer.view)  > 0 && PutInView.getAlterPriceType(observer.view)< observer
						.view.searchCodeAdapter.getItemCount() - 1) {
					LinearLayoutManager llm = (LinearLayoutManager) observer.view.zRecyList
							.getLayoutManager();
					llm.scrollToPositionWithOffset(PutInView.getAlterPriceType(observer.view), 0);
				}
			} catch(Exception e) {
			}
			final ArrayList< OrderListModel > orderListArr
					= PutInView.getSelectedModel(observer.view).getOrderList();
			Logger.logInfo( "PutInView" , Utils.getIdentityHash( observer.view )
					+ " getSearchCodeOrderList data: "
					+ ZJson.toJson( orderListArr ) );
			// This repeats the guard above on the same list, so orderListModel and
			// uniqueCodeListModel are the scan's first order and its first code entry.
			if( ListUtil.isNotEmptyList( orderListArr ) && orderListArr.get( 0 ) != null
					&& ListUtil
					.isNotEmptyList( orderListArr.get( 0 ).getUniqueCodeList() )
					&& orderListArr.get( 0 ).getUniqueCodeList().get( 0 ) != null ) {
				final OrderListModel orderListModel = orderListArr.get( 0 );
				OrderListModel.UniqueCodeListModel uniqueCodeListModel = orderListModel
						.getUniqueCodeList().get( 0 );
				//  是否重复扫码
				boolean isRepeat = false;
				//  填充searchCodeList
				if( isContent ) {
					// Each branch below clears contentGoods, and contentOrder where it was set, so
					// the marks from this scan do not carry into the next one.
					for( int i2 = 0; i2 < PutInView.getSearchCodeList(observer.view).size(); i2++ ) {
						final SearchCodeModel codeModel = (PutInView.getSearchCodeList(observer.view)).get( i2 );
						if( codeModel.isContentGoods() ) {
							//  orderSn是否已存在该商品下
							boolean contain = false;
							if( codeModel.getOrderList() != null ) {
								// Besides expanding every order, the loop marks with contentOrder
								// each order whose orderSn equals the scanned order's.
								for( int j = 0; j < codeModel.getOrderList().size(); j++ ) {
									final OrderListModel existingOrder
											= codeModel.getOrderList().get( j );
									//  自动展开扫描商品下拥有的订单
									existingOrder.setCodeOpen( true );
									if( existingOrder.getOrderSn().equals( orderListModel.getOrderSn() ) ) {
										existingOrder.setContentOrder( true );
										contain = true;
									}
								}
							}
							if( contain ) {
								if( codeModel.getOrderList() != null ) {
									for( int j = 0; j < codeModel.getOrderList().size(); j++ ) {
										final OrderListModel existingOrder = codeModel.getOrderList().get( j );
										// Only the marked orders are checked. An orderCodeList
										// that already holds uniqueCode means this code was
										// scanned before.
										if( existingOrder.isContentOrder() ) {
											if( existingOrder.getOrderCodeList()
													.contains( uniqueCode ) ) {
												// A repeat shows a toast and plays the repeat beep,
												// clears both marks, and sets isRepeat so no voice
												// is played. The break leaves only this order loop.
												ToastUtil.showToastAsync(
														observer.view.getContext() , "重复扫码" );
												ScanBeepManager
														.playSound(
																ScanBeepManager.scanRepeatSoundId );
												existingOrder.setContentOrder( false );
												codeModel.setContentGoods( false );
												Logger.logInfo( "PutInView" ,
														Utils.getIdentityHash( observer.view )
																+ " 重复扫码code: "
																+ observer.code);
												isRepeat = true;
												break;
											}
											else {
												// For a new code in an existing order, the marks are
												// cleared and the scanned entry is marked selected
												// and appended to the order's code list. The
												// selected summary is then recomputed.
												final ArrayList< OrderListModel.UniqueCodeListModel >
														uniqueCodeList = existingOrder.getUniqueCodeList();
												existingOrder.setContentOrder( false );
												codeModel.setContentGoods( false );
												uniqueCodeListModel.setSelectCode( true );
												uniqueCodeList.add( uniqueCodeListModel );
												existingOrder.setUniqueCodeList( uniqueCodeList );
												PutInView.callUpdateSelectedSummary(observer.view);
												Logger.logInfo( "PutInView" ,
														Utils.getIdentityHash( observer.view )
																+ " 添加code: " + observer.code
																+ "  到orderSn "
																+ existingOrder
																.getOrderSn() );
											}
										}
									}
								}
							}
							else {
								// The scanned order is new for these goods. It joins the row's
								// orders at the front when its vphFlag is nonzero, and at the end
								// otherwise.
								Logger.logInfo( "PutInView" ,
										Utils.getIdentityHash( observer.view )
												+ " 新增orderSn:  "
												+ orderListModel.getOrderSn() );
								if( codeModel.getOrderList() == null ) {
									codeModel.setOrderList( new ArrayList() );
								}
								if( orderListModel.getVphFlag() != 0 ) {
									codeModel.getOrderList().add( 0 , orderListModel );
								} else {
									codeModel.getOrderList().add( orderListModel );
								}
								codeModel.setContentGoods( false );
								final ArrayList< OrderListModel.UniqueCodeListModel > uniqueCodeList
										= orderListModel.getUniqueCodeList();
								// In the scanned order's own code list, only the entry equal to
								// uniqueCode becomes selected.
								if( uniqueCodeList != null && uniqueCodeList.size() > 0 ) {
									for( final OrderListModel.UniqueCodeListModel orderUniqueCode
											: uniqueCodeList ) {
										if( uniqueCode.equals( orderUniqueCode.getUniqueCode() ) ) {
											orderUniqueCode.setSelectCode( true );
										}
									}
								} else {
									final ArrayList< OrderListModel.UniqueCodeListModel > newUniqueCodeList
											= new ArrayList();
									uniqueCodeListModel.setSelectCode( true );
									orderListModel.setUniqueCodeList( newUniqueCodeList );
								}
								// Only with two or more orders can a goodsPrice that differs from
								// the row's goodsPrice set isred on the row.
								if( codeModel.getOrderList().size() > 1 ) {
									for( int j = 0; j < codeModel.getOrderList().size(); j++ ) {
										if( (codeModel.getOrderList()).get( j ).getGoodsPrice()
												!= codeModel.getGoodsPrice() ) {
											codeModel.setIsred( true );
										}
									}
								}
								orderListModel.setOrderCheck( true );
								//  根据扫码商品下选中的orderList更新复选框状态展示
								PutInView.callUpdateCodeCheck(observer.view,codeModel);
								//  当列表更新后，需要更新全选状态
								PutInView.callUpdateAllCheckState(observer.view , PutInView.getSearchCodeList(observer.view));
							}
						}
					}
				} else {
					// For goods that were not listed, the selected model, which was inserted as a
					// row above, is cut down to the scanned order, and that order to the scanned
					// code, with all of them checked.
					Logger.logInfo( "PutInView" , Utils.getIdentityHash( observer.view )
							+ " 新增groupCode:  "
							+ PutInView.getSelectedModel(observer.view).getGroupCode() );
					final ArrayList< OrderListModel > orderListModels = new ArrayList<>();
					orderListModels.add( orderListModel );
					PutInView.getSelectedModel(observer.view).setOrderList( orderListModels );
					final ArrayList< OrderListModel.UniqueCodeListModel > uniqueCodeListModels
							= new ArrayList();
					uniqueCodeListModel.setSelectCode( true );
					uniqueCodeListModels.add( uniqueCodeListModel );
					orderListModel.setUniqueCodeList( uniqueCodeListModels );
					PutInView.getSelectedModel(observer.view).setCodeCheck( true );
					orderListModel.setOrderCheck( true );
					PutInView.callUpdateCodeCheck(observer.view,PutInView.getSelectedModel(observer.view));
					PutInView.callUpdateAllCheckState(observer.view,PutInView.getSearchCodeList(observer.view));
				}
				//  非重复扫码时，播报语音提示
				if( !isRepeat && StringUtil
						.isNotEmpty(PutInView
								.getSelectedModel(observer.view).getVoice()) ) {
					// The voice text comes from the scan response. A repeat gets the toast and
					// beep instead.
					BaiDuAi.getInstance().speak( observer.view.getContext() ,
							PutInView.getSelectedModel(observer.view).getVoice() );
				}
				// The adapter takes the updated list and is set again before the second scroll,
				// which also allows the last item as a target.
				observer.view.searchCodeAdapter.setData(PutInView.getSearchCodeList(observer.view));
				observer.view.zRecyList.setAdapter(observer.view.searchCodeAdapter);
				RecyclerViewUtil.setupVerticalDivided(observer.view.zRecyList,0);
				try {
					if( PutInView.getAlterPriceType(observer.view) > 0 && PutInView.getAlterPriceType(observer.view)<= observer
							.view.searchCodeAdapter.getItemCount() - 1) {
						LinearLayoutManager llm = (LinearLayoutManager) observer.view.zRecyList
								.getLayoutManager();
						llm.scrollToPositionWithOffset(PutInView.getAlterPriceType(observer.view), 0);
					}
				} catch( Exception e ) {
				} finally {
					// The finally block runs even if scrolling throws. onDone replaces the refocus
					// of etSearch, and this is the only place a successful scan reaches either of
					// them.
					if(observer.onDone!= null){
						observer.onDone.run();
					} else{
						observer. view.etSearch.requestFocus();
					}
					Logger.logError("PutInView",Utils.getIdentityHash(observer.view)+" getOrderlist onDataSuccess requestFocus");
				}
			}
		}
	}
}
