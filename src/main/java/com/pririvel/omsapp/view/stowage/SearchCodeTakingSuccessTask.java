/*
 * Rebuilds the view's searchCodeList from a SearchCodeTaking response on the UI thread. With data,
 * every row, order and unique code is marked checked, open and selected, and the store is taken
 * from the first row. Without data, the list is cleared and the scan history is loaded from the
 * local greenDAO store to decide whether the history entry shows. Both paths then recompute the
 * select-all state, the selector image and the summary, reset the adapter, and run onDone.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;

class SearchCodeTakingSuccessTask implements Runnable {
	final SearchCodeTakingObserver observer;
	final DataMiner                miner;

	SearchCodeTakingSuccessTask( final SearchCodeTakingObserver observer,
			final DataMiner miner ) {
		this.observer = observer;
		this.miner = miner;
	}

	@Override
	public void run() {
		// Search is re-enabled first, including when the data turns out to be empty or null.
		PutInView.setSearchEnabled( observer.view , true );
		StowageMiners.SearchCodeTakingListEntity entity
				= ( StowageMiners.SearchCodeTakingListEntity ) miner.getResponse();
		final ArrayList< SearchCodeModel > data = entity.getData();
		Logger.logInfo( "PutInView" , Utils.getIdentityHash( observer.view )
				+ " getSearchCodeTakingList  success" );

		if( data != null && data.size() > 0 ) {
			Logger.logInfo( "PutInView" , Utils.getIdentityHash( observer.view )
					+ " searchCodeTakingList: "
					+ ZJson.toJson( data ) );
			// Null rows and null orders are skipped. Unlike a scan, this sets isred whenever any
			// order's goodsPrice differs from the row's, even when there is only one order.
			for( final SearchCodeModel searchCodeModel : data ) {
				if( searchCodeModel != null ) {
					searchCodeModel.setCodeCheck( true );
					if( searchCodeModel.getOrderList() != null ) {
						for( final OrderListModel orderListModel : searchCodeModel
								.getOrderList() ) {
							if( orderListModel != null ) {
								orderListModel.setOrderCheck( true );
								orderListModel.setCodeOpen( true );
							} else {
								continue;
							}
							if( orderListModel.getGoodsPrice()
									!= searchCodeModel.getGoodsPrice() ) {
								searchCodeModel.setIsred( true );
							}
							if( orderListModel.getUniqueCodeList() != null ) {
								for( final OrderListModel.UniqueCodeListModel
										uniqueCodeListModel : orderListModel
										.getUniqueCodeList() ) {
									if( uniqueCodeListModel
											!= null ) {
										uniqueCodeListModel
												.setSelectCode
														( true );
									}
								}
							}
						}
					}
				}
			}
			// Clearing and refilling changes the contents of the list that getSearchCodeList
			// returns rather than replacing it.
			PutInView.getSearchCodeList( observer.view ).clear();
			PutInView.getSearchCodeList( observer.view ).addAll( data );
			// Store id and name come from the first row only, and the offline pay switch is
			// queried only when the store id changes.
			if( data.get( 0 ) != null ) {
				if( !StringUtil.equalsNullSafe( PutInView.getStoreId(observer.view),
						data.get( 0 )
								.getStoreId() ) ) {
					PutInView.setStoreId( observer.view,data.get( 0 )
							.getStoreId() );
					PutInView.callQueryOfflinePaySwitch(observer.view,PutInView.getStoreId(observer.view));
				}
				PutInView.setStoreName( observer.view,data.get( 0 )
						.getStoreName() );
			}
			if( observer.view.tvHistoryEntry != null ) {
				observer.view.tvHistoryEntry.setVisibility( View.GONE );
			}
		} else {
			PutInView.getSearchCodeList( observer.view ).clear();
			Logger.logInfo( "PutInView" , Utils.getIdentityHash( observer.view )
					+ " searchCodeTakingList为空" );
			//扫码历史记录
			final AbstractDao abstractDao = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao();
			PutInView.setHistoryCodes( observer.view,abstractDao.loadAll() );
			if( observer.view.tvHistoryEntry != null ) {
				observer.view.tvHistoryEntry.setVisibility((  ListUtil
						.isNotEmptyList( PutInView.getHistoryCodes(observer.view) )
						&& PutInView.isEmptyStateAllowed(observer.view) ) ? View.VISIBLE
						: View.GONE );
			}
		}
		//  当列表更新后，需要更新全选状态
		PutInView.callUpdateAllCheckState(observer.view,PutInView.getSearchCodeList(observer.view));
		//  根据全选状态更改根View的selector
		observer.view.updateSelectorImage( PutInView.isAllChecked(observer.view) );
		// The summary is recomputed after the check states and selector image have been updated.
		PutInView.callUpdateSelectedSummary(observer.view);
		observer.view.searchCodeAdapter.setData( PutInView.getSearchCodeList(observer.view) );
		observer.view.zRecyList.setAdapter(observer.view.searchCodeAdapter );
		RecyclerViewUtil.setupVerticalDivided( observer.view.zRecyList , 0 );
		// onDone runs on both paths once the adapter has the new list.
		if( observer.onDone != null ) {
			observer.onDone.run();
		}
	}
}
