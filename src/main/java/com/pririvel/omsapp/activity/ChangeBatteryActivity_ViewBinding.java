/*
 * Connects ChangeBatteryActivity to its layout and routes its clicks. The constructor looks up
 * each required view in source by id, casts it to the field's widget type and stores it on the
 * activity. Ten of these views get a debouncing click listener that forwards to the activity's
 * single onViewClicked method, and the binding keeps its own reference to each of those views.
 * unbind then nulls the activity fields, detaches those listeners and drops the activity
 * reference. unbind may run only once per binding.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ChangeBatteryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks this binding as already cleared and makes a
   * second unbind throw.
   */
  private ChangeBatteryActivity target;

  /**
   * Each of these ten view fields is kept only so unbind can remove the click listener set on it;
   * the two bottom views have no matching field on the activity.
   */
  private View step1ScanView;

  private View step1RescanView;

  private View step2ScanView;

  private View step2RescanView;

  private View step3SiteView;

  private View step3ScanView;

  private View step3RescanView;

  private View completeSwapView;

  private View bottomChargingView;

  private View bottomBatterySwapView;

  /**
   * Utils.findRequiredView throws IllegalStateException, quoting the description string, when an
   * id is missing from source, so binding fails at once rather than leaving a field null.
   */
  public ChangeBatteryActivity_ViewBinding(ChangeBatteryActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is fetched first as a plain View so the same instance
    // can be cast into the activity field, stored for unbind and given a listener.
    View view;
    target.llStep1Card = Utils.findRequiredViewAsType(source, R.id.ll_step1_card, "field 'llStep1Card'", LinearLayout.class);
    target.tvStep1Index = Utils.findRequiredViewAsType(source, R.id.tv_step1_index, "field 'tvStep1Index'", TextView.class);
    target.ivStep1Done = Utils.findRequiredViewAsType(source, R.id.iv_step1_done, "field 'ivStep1Done'", ImageView.class);
    target.tvStep1Title = Utils.findRequiredViewAsType(source, R.id.tv_step1_title, "field 'tvStep1Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_step1_scan, "field 'llStep1Scan' and method 'onViewClicked'");
    target.llStep1Scan = Utils.castView(view, R.id.ll_step1_scan, "field 'llStep1Scan'", LinearLayout.class);
    step1ScanView = view;
    // Every listener in this constructor calls the same onViewClicked, so the activity must tell
    // the ten sources apart by view id. DebouncingOnClickListener collapses rapid repeat taps, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes this listener.
        target.onViewClicked(p0);
      }
    });
    target.ivStep1ScanIcon = Utils.findRequiredViewAsType(source, R.id.iv_step1_scan_icon, "field 'ivStep1ScanIcon'", ImageView.class);
    target.tvStep1ScanHint = Utils.findRequiredViewAsType(source, R.id.tv_step1_scan_hint, "field 'tvStep1ScanHint'", TextView.class);
    target.llStep1Result = Utils.findRequiredViewAsType(source, R.id.ll_step1_result, "field 'llStep1Result'", LinearLayout.class);
    target.ivStep1ResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_step1_result_icon, "field 'ivStep1ResultIcon'", ImageView.class);
    target.tvStep1Code = Utils.findRequiredViewAsType(source, R.id.tv_step1_code, "field 'tvStep1Code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_step1_rescan, "field 'tvStep1Rescan' and method 'onViewClicked'");
    target.tvStep1Rescan = Utils.castView(view, R.id.tv_step1_rescan, "field 'tvStep1Rescan'", TextView.class);
    step1RescanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStep2Card = Utils.findRequiredViewAsType(source, R.id.ll_step2_card, "field 'llStep2Card'", LinearLayout.class);
    target.tvStep2Index = Utils.findRequiredViewAsType(source, R.id.tv_step2_index, "field 'tvStep2Index'", TextView.class);
    target.ivStep2Done = Utils.findRequiredViewAsType(source, R.id.iv_step2_done, "field 'ivStep2Done'", ImageView.class);
    target.tvStep2Title = Utils.findRequiredViewAsType(source, R.id.tv_step2_title, "field 'tvStep2Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_step2_scan, "field 'llStep2Scan' and method 'onViewClicked'");
    target.llStep2Scan = Utils.castView(view, R.id.ll_step2_scan, "field 'llStep2Scan'", LinearLayout.class);
    step2ScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStep2ScanIcon = Utils.findRequiredViewAsType(source, R.id.iv_step2_scan_icon, "field 'ivStep2ScanIcon'", ImageView.class);
    target.tvStep2ScanHint = Utils.findRequiredViewAsType(source, R.id.tv_step2_scan_hint, "field 'tvStep2ScanHint'", TextView.class);
    target.llStep2Result = Utils.findRequiredViewAsType(source, R.id.ll_step2_result, "field 'llStep2Result'", LinearLayout.class);
    target.ivStep2ResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_step2_result_icon, "field 'ivStep2ResultIcon'", ImageView.class);
    target.tvStep2Code = Utils.findRequiredViewAsType(source, R.id.tv_step2_code, "field 'tvStep2Code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_step2_rescan, "field 'tvStep2Rescan' and method 'onViewClicked'");
    target.tvStep2Rescan = Utils.castView(view, R.id.tv_step2_rescan, "field 'tvStep2Rescan'", TextView.class);
    step2RescanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The site view is bound before the step 3 card fields; the order of lookups does not matter
    // because each one looks up an independent id in source.
    view = Utils.findRequiredView(source, R.id.tv_step3_site, "field 'tvStep3Site' and method 'onViewClicked'");
    target.tvStep3Site = Utils.castView(view, R.id.tv_step3_site, "field 'tvStep3Site'", TextView.class);
    step3SiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStep3Card = Utils.findRequiredViewAsType(source, R.id.ll_step3_card, "field 'llStep3Card'", LinearLayout.class);
    target.tvStep3Index = Utils.findRequiredViewAsType(source, R.id.tv_step3_index, "field 'tvStep3Index'", TextView.class);
    target.ivStep3Done = Utils.findRequiredViewAsType(source, R.id.iv_step3_done, "field 'ivStep3Done'", ImageView.class);
    target.tvStep3Title = Utils.findRequiredViewAsType(source, R.id.tv_step3_title, "field 'tvStep3Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_step3_scan, "field 'llStep3Scan' and method 'onViewClicked'");
    target.llStep3Scan = Utils.castView(view, R.id.ll_step3_scan, "field 'llStep3Scan'", LinearLayout.class);
    step3ScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStep3ScanIcon = Utils.findRequiredViewAsType(source, R.id.iv_step3_scan_icon, "field 'ivStep3ScanIcon'", ImageView.class);
    target.tvStep3ScanHint = Utils.findRequiredViewAsType(source, R.id.tv_step3_scan_hint, "field 'tvStep3ScanHint'", TextView.class);
    target.llStep3Result = Utils.findRequiredViewAsType(source, R.id.ll_step3_result, "field 'llStep3Result'", LinearLayout.class);
    target.ivStep3ResultIcon = Utils.findRequiredViewAsType(source, R.id.iv_step3_result_icon, "field 'ivStep3ResultIcon'", ImageView.class);
    target.tvStep3Code = Utils.findRequiredViewAsType(source, R.id.tv_step3_code, "field 'tvStep3Code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_step3_rescan, "field 'tvStep3Rescan' and method 'onViewClicked'");
    target.tvStep3Rescan = Utils.castView(view, R.id.tv_step3_rescan, "field 'tvStep3Rescan'", TextView.class);
    step3RescanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete_swap, "field 'tvCompleteSwap' and method 'onViewClicked'");
    target.tvCompleteSwap = Utils.castView(view, R.id.tv_complete_swap, "field 'tvCompleteSwap'", TextView.class);
    completeSwapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom charging entry is bound only for its click, with no activity field, so only its
    // listener is cleared in unbind.
    view = Utils.findRequiredView(source, R.id.ll_bottom_charging, "method 'onViewClicked'");
    bottomChargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the charging entry, the battery swap entry exists only as a click source for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_bottom_battery_swap, "method 'onViewClicked'");
    bottomBatterySwapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After unbind, the activity's view fields are null, so any code that still uses them would hit
   * a NullPointerException.
   */
  @Override
  public void unbind() {
    ChangeBatteryActivity target = this.target;
    // A second call finds target already null and throws instead of running setOnClickListener on
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops pointing at the activity
    // even if a later step throws.
    this.target = null;

    // Nulling the fields releases the view hierarchy held by the activity; the order of these
    // assignments carries no meaning.
    target.llStep1Card = null;
    target.tvStep1Index = null;
    target.ivStep1Done = null;
    target.tvStep1Title = null;
    target.llStep1Scan = null;
    target.ivStep1ScanIcon = null;
    target.tvStep1ScanHint = null;
    target.llStep1Result = null;
    target.ivStep1ResultIcon = null;
    target.tvStep1Code = null;
    target.tvStep1Rescan = null;
    target.llStep2Card = null;
    target.tvStep2Index = null;
    target.ivStep2Done = null;
    target.tvStep2Title = null;
    target.llStep2Scan = null;
    target.ivStep2ScanIcon = null;
    target.tvStep2ScanHint = null;
    target.llStep2Result = null;
    target.ivStep2ResultIcon = null;
    target.tvStep2Code = null;
    target.tvStep2Rescan = null;
    target.tvStep3Site = null;
    target.llStep3Card = null;
    target.tvStep3Index = null;
    target.ivStep3Done = null;
    target.tvStep3Title = null;
    target.llStep3Scan = null;
    target.ivStep3ScanIcon = null;
    target.tvStep3ScanHint = null;
    target.llStep3Result = null;
    target.ivStep3ResultIcon = null;
    target.tvStep3Code = null;
    target.tvStep3Rescan = null;
    target.tvCompleteSwap = null;

    // Removing each listener breaks the link from the view back to the activity captured in the
    // listener, and the stored view is then dropped too.
    step1ScanView.setOnClickListener(null);
    step1ScanView = null;
    step1RescanView.setOnClickListener(null);
    step1RescanView = null;
    step2ScanView.setOnClickListener(null);
    step2ScanView = null;
    step2RescanView.setOnClickListener(null);
    step2RescanView = null;
    step3SiteView.setOnClickListener(null);
    step3SiteView = null;
    step3ScanView.setOnClickListener(null);
    step3ScanView = null;
    step3RescanView.setOnClickListener(null);
    step3RescanView = null;
    completeSwapView.setOnClickListener(null);
    completeSwapView = null;
    bottomChargingView.setOnClickListener(null);
    bottomChargingView = null;
    bottomBatterySwapView.setOnClickListener(null);
    bottomBatterySwapView = null;
  }
}
