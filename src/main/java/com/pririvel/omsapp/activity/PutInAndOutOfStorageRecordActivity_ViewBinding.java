/*
 * Binds PutInAndOutOfStorageRecordActivity. The constructor finds the pager and the tab layout in
 * the source view and fills listTabNames from resources; unbind clears the two view fields.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class PutInAndOutOfStorageRecordActivity_ViewBinding implements Unbinder {
  private PutInAndOutOfStorageRecordActivity target;

  public PutInAndOutOfStorageRecordActivity_ViewBinding(PutInAndOutOfStorageRecordActivity target,
                                                        View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);

    // The array is read at bind time, so the replacement that onCreate may make afterwards takes
    // precedence.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.listTabNames = res.getStringArray(R.array.scan_putin_outof_storage_tabs_record);
  }

  @Override
  public void unbind() {
    PutInAndOutOfStorageRecordActivity target = this.target;
    // Target is null after the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
