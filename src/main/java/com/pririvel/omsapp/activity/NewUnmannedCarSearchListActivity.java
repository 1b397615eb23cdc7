/*
 * Hosts a NewTakeGoodsCarList view and drives it from a search box. onCreate inflates the layout,
 * binds the views, sets the list's user type to NH_ADMIN and loads it once. After that, the
 * keyboard's search action reloads the list with the typed text as its out code, and the cancel
 * control closes the screen.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview.NewTakeGoodsCarList;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NewUnmannedCarSearchListActivity extends BaseActivity {

  @BindView(R.id.et_search)
  EditTextWithDelete etSearch;
  @BindView(R.id.admin_take_goods_car_list)
  NewTakeGoodsCarList adminTakeGoodsCarList;

  /**
   * Handed to the list before its first refresh and never changed afterwards.
   */
  private String userType = "NH_ADMIN";

  /**
   * Builds an explicit intent with no extras, which is consistent with onParseIntent reading
   * nothing.
   */
  public static Intent getStartIntent(Context context){
    return new Intent(context,NewUnmannedCarSearchListActivity.class);
  }

  @Override
  protected void setupStatusBar() {
    super.setupStatusBar();
    // Runs after the base setup so this color replaces whatever the base class applied.
    StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
  }

  @Override
  protected void onParseIntent(Intent intent) {

  }

  @Override
  protected void onSaveState(Bundle bundle) {

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before binding, because binding looks up et_search,
    // admin_take_goods_car_list and tv_cancel in it and throws if any of them is missing.
    setContentView(R.layout.activity_car_search_list_new);
    ButterKnife.bind(this);
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      public boolean onEditorAction(TextView v, int actionId,
                                    KeyEvent event) {
        String string = StringUtil.trimOrNull(v.getText()
                .toString());
        // Only the search action is handled. The out code is set before refresh so the reload uses
        // it, and returning true consumes the event. Any other action returns false and leaves the
        // editor's default handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          adminTakeGoodsCarList.setOutCode(string);
          adminTakeGoodsCarList.refresh();
          KeyboardUtil.hideKeyboard(etSearch);
          return true;
        }
        return false;
      }
    });
    // The user type is set before the first refresh so the initial load uses it. Later search
    // refreshes keep it because nothing resets it.
    adminTakeGoodsCarList.setUserType(userType);
    adminTakeGoodsCarList.refresh();
  }

  @Override
  protected void onInitView(Bundle savedInstanceState) {

  }

  /**
   * Only tv_cancel is bound to this handler, so the switch has a single case, and it ends the
   * activity.
   */
  @OnClick(R.id.tv_cancel)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        finish();
        break;
    }
  }
}
