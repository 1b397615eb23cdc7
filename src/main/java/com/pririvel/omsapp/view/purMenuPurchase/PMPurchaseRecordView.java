/*
 * Record page that hosts a PMPRecordListView. It asks the list to load data when the view is built
 * and again each time the page is shown, so the first show after construction loads twice.
 */
package com.pririvel.omsapp.view.purMenuPurchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.Page;

public class PMPurchaseRecordView extends LinearLayout implements Page {
  @BindView(R.id.record_list)
  PMPRecordListView recordListView;

  public PMPurchaseRecordView(Context context) {
    this(context, null);
  }

  public PMPurchaseRecordView(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public PMPurchaseRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflation and binding must come before loadData, since recordListView is only assigned by
    // the binding.
    LayoutInflater.from(context).inflate(R.layout.pmp_record_view, this, true);
    ButterKnife.bind(this);
    recordListView.loadData();
  }

  @Override
  public void onPageCreate() {

  }

  @Override
  public void onPageShow() {
    recordListView.loadData();
  }

  @Override
  public void onPageDestroy() {

  }
}
