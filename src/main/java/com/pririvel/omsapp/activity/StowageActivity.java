/*
 * Hosts five modules as tabs in a bottom navigation bar. Each tab's content view is built lazily
 * by showTab, cached in contentViews, and only one of them is attached to contentContainer at a
 * time. currentTab is shared state: it is restored from the saved state or the INDEX extra and
 * read by back handling, scan routing and upload handling. switchTab and the back key both guard
 * leaving the put-in tab (index 2): they check for an unfinished save and for pending scanned
 * items first. Images picked with request codes 1000 or 1001 are compressed off the main thread,
 * then uploaded, and the resulting URL is posted as an UploadReceiptEvent.
 */
package com.pririvel.omsapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.PutInRefreshEvent;
import com.pririvel.omsapp.event.SwitchPositionEvent;
import com.pririvel.omsapp.model.UploadImageModel;
import com.pririvel.omsapp.module.AccountModule;
import com.pririvel.omsapp.module.CompletedModule;
import com.pririvel.omsapp.module.HomeModule;
import com.pririvel.omsapp.module.PutInModule;
import com.pririvel.omsapp.module.SettingModule;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.coverlet.UploadReceiptEvent;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.zhihu.matisse.Matisse;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class StowageActivity extends BaseActivity
{
	/**
	 * showTab pushes serviceStock into a module that implements this, right after initialising it.
	 * So the value reaches the module before its view is created.
	 */
	public interface IHomeDeliveryServiceStock
	{
		void setServiceStock(int stock);
	}
	/**
	 * Set to true when a delayed login check is scheduled in onResume and cleared by checkLogin,
	 * so at most one check is pending at a time.
	 */
	boolean loginChecked = false;

	private ViewGroup contentContainer;
	/**
	 * Order matters: index 0 is cast to HomeModule and index 2 to PutInModule elsewhere in this
	 * class. Reordering this array would break those casts and the tab-2 checks.
	 */
	private Module[] modules = {
			new HomeModule(),
			new AccountModule(),
			new PutInModule(),
			new CompletedModule(),
			new SettingModule()
	};

	/**
	 * Index shared by modules, tabViews and contentViews. It is saved under the key "tab" and may
	 * be replaced by the INDEX intent extra.
	 */
	private int currentTab = 0;
	private int serviceStock = 0;
	/**
	 * Both arrays are sized 5 to match modules. tabViews is filled in onCreate; contentViews
	 * entries stay null until showTab first builds that tab.
	 */
	private View[] tabViews = new View[5];
	private View[] contentViews = new View[5];

	@Override
	protected void onInitView(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			currentTab = savedInstanceState.getInt("tab");
		}
	}

	@Override
	protected void onSaveState(Bundle outState) {
		if (outState != null) {
			outState.putInt("tab", currentTab);
		}
	}

	@Override
	protected void onParseIntent(Intent intent)
	{
		// The current values are passed as the parse defaults. For example, an intent without
		// INDEX leaves the tab as it was.
		currentTab = NumberUtil.parseIntOrDefault(intent.getStringExtra("INDEX"), currentTab);
		serviceStock = NumberUtil.parseIntOrDefault(intent.getStringExtra("homeDeliveryServiceStock"), serviceStock);
		Logger.logDebug("StowageActivity", "homeDeliveryServiceStock: "+serviceStock);
	}

	@Override
	protected boolean interceptBackPressed() {
		// On the put-in tab, back is consumed (returns true) when a save is in progress or scanned
		// items are pending. In the second case only the dialog's OK button finishes the activity.
		// Any other tab falls through to the default handling.
		if (currentTab == 2) {
			PutInModule putInModule = (PutInModule) modules[2];
			if (putInModule.trySave()) {
				ToastUtil.showToast(StowageActivity.this, "您有商品正在备货中,请稍后操作!");
				return true;
			} else {
				if (putInModule.hasPendingItems()){
					DialogView dialogView = ZAlertDialog.create(this)
							.setTitle("提示")
							.addMessage("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成拿货数据不准确！请谨慎选择！")
							.setOkListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Logger.logInfo("StowageActivity", "扫码页面退出二次确认弹框,点击确认按钮");
									finish();
								}
							})
							.setCancelListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Logger.logInfo("StowageActivity", "扫码页面退出二次确认弹框,点击取消按钮");

								}
							});
					// Touching outside does not close the dialog, so the user must choose OK or
					// Cancel.
					dialogView.setCanceledOnTouchOutside(false);
					dialogView.show();
					return true;
				}else {
					return super.interceptBackPressed();
				}

			}
		}else {
			return super.interceptBackPressed();
		}

	}

	@Override
	protected void setupStatusBar() {
		super.setupStatusBar();
		StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color),0);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both request codes take the same path here. The code is carried through to uploadImage,
		// where 1001 selects receipt type 4.
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			TaskUtil.runInBackground(new Runnable() {
				@Override
				public void run() {
					// Runs in the background and proceeds only if the picker returned either a
					// file path or a URI.
					if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) || ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
						String imagePath = compressPickedImage(data);
						// A null path means compression failed: the loading dialog is dismissed, a
						// toast is shown and nothing is uploaded.
						if (imagePath == null) {
							TaskUtil.post(new Runnable() {
								@Override
								public void run() {
									LoadingDialog.dismiss();
								}
							});

							ToastUtil.showToastAsync(StowageActivity.this, "压缩图片失败，请清理内存后重试。");
							return;
						}
						// uploadImage shows a dialog, so it is posted back to the main thread.
						TaskUtil.post(new Runnable() {
							@Override
							public void run() {
								uploadImage(imagePath, requestCode);
							}
						});
					}
				}
			});
		}else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
			TaskUtil.runInBackground(new Runnable() {
				@Override
				public void run() {
					if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) || ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
						String imagePath = compressPickedImage(data);
						if (imagePath == null) {
							TaskUtil.post(new Runnable() {
								@Override
								public void run() {
									LoadingDialog.dismiss();
								}
							});

							ToastUtil.showToastAsync(StowageActivity.this, "压缩图片失败，请清理内存后重试。");
							return;
						}
						TaskUtil.post(new Runnable() {
							@Override
							public void run() {
								uploadImage(imagePath, requestCode);
							}
						});
					}
				}
			});
		}


	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stowage);

		// Register to the event bus for messaging.
		EventBusHelper.registerWithActivity(this, this);

		contentContainer = ViewUtil.findActivityViewById(this, R.id.main_content);

		for (int i = 0; i < modules.length; i++)
		{
			// Every module gets the application context before any of them is initialised by
			// showTab.
			modules[i].context = getApplicationContext();
		}

		// One listener serves all tabs. It finds the tapped tab by comparing the clicked view's
		// identity against tabViews.
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				for (int i = 0; i < tabViews.length; i++)
				{
					if (v == tabViews[i])
					{
						Logger.logInfo("StowageActivity", Utils.getIdentityHash(StowageActivity.this) + " tabViews  showTab  position:  " + currentTab);
						switchTab(i);
					}
				}
			}
		};

		LinearLayout mainNavBar = ViewUtil.findActivityViewById(this, R.id.main_nav_bar);

		for (int i = 0; i < modules.length; i++)
		{
			// Tabs are added in module order with width 0 and weight 1 (see createTabView), so
			// they split the bar evenly.
			tabViews[i] = createTabView(modules[i]);
			tabViews[i].setOnClickListener(onClickListener);
			mainNavBar.addView(tabViews[i]);
		}

		Logger.logInfo("StowageActivity", Utils.getIdentityHash(this) + " onCreate  showTab  position:  " + currentTab);
		// Must come after the loop above, because updateTabSelection touches every entry of
		// tabViews.
		switchTab(currentTab);
		ScannerHelper.registerScanReceiver(this,new ScannerHelper.OnCallBack() {
			@Override
			public void onScanResult(String result) {
				// Scan results are used only while the put-in tab is showing. The beep plays only
				// on devices whose model name contains "5501".
				if (currentTab==2){
					((PutInModule) modules[2]).handleScanCode(result);
					if (Build.MODEL.contains("5501")){
						ScanBeepManager.playScanBeep();
					}

				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		Logger.logInfo("StowageActivity", Utils.getIdentityHash(this) + " onDestroy");
		for (int i = 0; i < modules.length; i++)
		{
			if (modules[i].isInitialized())
			{
				modules[i].onShow();
			}
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.logInfo("StowageActivity", Utils.getIdentityHash(this) + " onNewIntent  showTab  position:  " + currentTab);
		// May change currentTab from the new intent's extras before that tab is switched to.
		onParseIntent(intent);
		// Re-showing the current tab returns early in showTab if its view is already attached.
		switchTab(currentTab);
	}

	@Override
	protected void onPause() {
		Logger.logInfo("StowageActivity", Utils.getIdentityHash(this) + " onPause");
		for (int i = 0; i < modules.length; i++)
		{
			if (modules[i].isInitialized())
			{
				modules[i].onHide();
			}
		}
		super.onPause();
	}

	/**
	 * Runs on the main thread and refreshes the home module (index 0) whenever a put-in refresh
	 * event arrives.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPutInRefreshEvent(PutInRefreshEvent event) {
		((HomeModule)modules[0]).refresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.logInfo("StowageActivity", Utils.getIdentityHash(this) + " onResume");
		for (int i = 0; i < modules.length; i++)
		{
			if (modules[i].isInitialized())
			{
				modules[i].onDestroy2();
			}
		}
		// Schedules one login check 1000 ms after resume. The flag stops a second resume within
		// that delay from queueing another check.
		if (loginChecked == false) {
			loginChecked = true;
			TaskUtil.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!loginChecked) {
						return;
					}
					checkLogin();
				}
			}, 1000);
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSwitchPositionEvent(SwitchPositionEvent event)
	{
		Logger.logInfo("StowageActivity", Utils.getIdentityHash(this) + " onSwitchPositionEvent  showTab  position:  " + event.position);
		// Goes through switchTab, so an event-driven switch away from the put-in tab gets the same
		// save and pending-items guard as a tap.
		switchTab(event.position);
	}

	private void checkLogin()
	{
		// While a login screen is open no second one is started; loginChecked is cleared all the
		// same, so a later onResume schedules a new check.
		if (ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
			loginChecked = false;
			return;
		}
		AppStoreManager.getInstance();
		// When logged out, a login is requested. Its callback re-sends onPageShow to the current
		// tab's page, so the page can reload after login.
		if (LoginManager.isLoggedOut())
		{
			LoginManager.requireLogin(this, new Runnable() {
				@Override
				public void run() {
					View contentView = contentViews[currentTab];
					if (contentView instanceof Page) {
						((Page) contentView).onPageShow();
					}
				}
			});
		}
		loginChecked = false;
	}

	private View createTabView(Module module)
	{
		View tabView = View.inflate(this, R.layout.home_tab_view, null);

		ImageView iconView = tabView.findViewById(R.id.tab_iv);
		TextView textView = tabView.findViewById(R.id.tab_tv);

		iconView.setImageResource(module.getSortOrder());
		textView.setText(module.getTitle());
		tabView.setLayoutParams(new LinearLayout.LayoutParams(
				0,
				ViewGroup.LayoutParams.MATCH_PARENT,
				1.0f));
		return tabView;
	}

	/**
	 * Marks exactly one tab as selected. A position outside 0–4 leaves none selected.
	 */
	private void updateTabSelection(int position)
	{
		for (int i = 0; i < tabViews.length; i++)
		{
			tabViews[i].setSelected(i == position);
		}
	}

	/**
	 * currentTab and the tab highlight are updated first. The loop then detaches every other
	 * attached content view and calls its onPageHide. If the target view is already attached, the
	 * method returns early without re-showing it. Otherwise a missing view is built once: the
	 * module is initialised, given serviceStock, laid out above nav_divider, cached, and sent
	 * onPageCreate. The view is then attached and sent onPageShow. Example: going from tab 0 to
	 * tab 3 for the first time removes view 0 (onPageHide), builds view 3 (onPageCreate), attaches
	 * it (onPageShow). Returning to tab 0 reuses the cached view, so only onPageShow is called.
	 */
	private void showTab(int position) {
		Logger.logInfo("StowageActivity", Utils.getIdentityHash(this) + " showTab  position:  " + position);
		currentTab = position;
		updateTabSelection(position);

		for (int i = 0; i < modules.length; i++) {
			View hideView = contentViews[i];
			if (i == position && hideView != null && hideView.getParent() != null) {
				//已经加载，是可见的，没有处理，退出
				return;
			}
			if (i != position && hideView != null && hideView.getParent() != null) {
				//已经加载，是可见的，需要隐藏掉
				((ViewGroup) hideView.getParent()).removeView(hideView);
				//通知页面，View进行隐藏
				if (hideView instanceof Page) {
					((Page)hideView).onPageHide();
				}
			}
		}
		//现在要显示的，有可能已经加载过，
		View showView = contentViews[position];
		if (showView == null) {
			modules[position].initialize(this);

			if (modules[position] instanceof IHomeDeliveryServiceStock) {
				((IHomeDeliveryServiceStock)modules[position]).setServiceStock(serviceStock);
			}

			showView = modules[position].getView();

			RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			// Keeps the page above the nav_divider view so it does not overlap the navigation bar.
			lparam.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
			showView.setLayoutParams(lparam);
			contentViews[position] = showView;//保存View
			//通知页面，View初始化完成
			if (showView instanceof Page) {
				((Page)showView).onPageCreate();
			}
		}
		contentContainer.addView(showView);
		//通知页面，可以显示 View了
		if (showView instanceof Page) {
			((Page)showView).onPageShow();
		}
	}

	private void switchTab(int position)
	{
		// Only leaving the put-in tab is guarded. If a save is running, a toast is shown and the
		// tab stays. If items are pending, the switch happens only after the dialog's OK.
		// Switching among other tabs, or to tab 2 itself, calls showTab directly.
		if (currentTab == 2 && position != 2) {// 离开备货页面

			PutInModule putInModule = (PutInModule) modules[2];
			if (putInModule.trySave()) {
				ToastUtil.showToast(StowageActivity.this, "您有商品正在备货中,请稍后操作!");
			} else {
				if (putInModule.hasPendingItems()){
					DialogView dialogView = ZAlertDialog.create(this)
							.setTitle("提示")
							.addMessage("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成拿货数据不准确！请谨慎选择！")
							.setOkListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Logger.logInfo("StowageActivity", Utils.getIdentityHash(StowageActivity.this)+ " 切出扫码页面二次确认弹框,点击确认按钮");
									showTab(position);
								}
							})
							.setCancelListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Logger.logInfo("StowageActivity", Utils.getIdentityHash(StowageActivity.this)+ " 切出扫码页面二次确认弹框,点击取消按钮");

								}
							});
					dialogView.setCanceledOnTouchOutside(false);
					dialogView.show();
				}else {
					showTab(position);
				}

			}
		} else {
			showTab(position);
		}
	}

	/**
	 * Called on a background thread. Either the album path or the camera URI may be null.
	 * ImageUtil gets both, and a null result is treated as a failed compression by the caller.
	 */
	private String compressPickedImage(Intent data) {
		// Compress picture.
		String albumPath = ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) ? Matisse.obtainPathResult(data).get(0) : null;
		Uri cameraUri = ListUtil.isNotEmptyList(Matisse.obtainResult(data)) ? Matisse.obtainResult(data).get(0) : null;
		return ImageUtil.compressImage(this, albumPath, cameraUri);
	}

	/**
	 * Shows a loading dialog and uploads the file as image/jpeg. Each callback posts back to the
	 * main thread, dismisses the dialog and builds a URL from the returned full path, on the test
	 * or production host. Receipt type: request 1001 gives 4; otherwise being on tab 2 gives 0,
	 * else 1. For example, code 1000 while on tab 2 posts type 0, and while on tab 1 posts type 1.
	 */
	public void uploadImage(final String imagePath, final int requestCode) {
		LoadingDialog.show(this, "正在解析图片,请稍等");
		ZData.createMiner(ExExternalReturnGoodsMiners.class)
				.uploadFile("QINIU", new UploadFile("image/jpeg", new File(imagePath)),
						new DataMiner.DataMinerObserver() {
							@Override
							public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
								TaskUtil.post(new Runnable() {
									@Override
									public void run() {
										LoadingDialog.dismiss();
										boolean isTest = false;
										if (error.getCode() == 0) {
											ExExternalReturnGoodsMiners.UploadImageEntity entity = (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse();
											UploadImageModel model = entity.getData();
											if (model != null) {
												// 上传图片成功.
												if (APKUtil.isTestEnv(StowageActivity.this)) {
													isTest = true;
												}
												// The host prefix depends only on whether the app
												// runs in the test environment, and the model's full
												// path is appended to it.
												String url = isTest ? ("http://qiniutest.image-host.example/" + model.getFullPath()) : ("http://qiniu.image-host.example/" + model.getFullPath());
												int loadReceiptType = 1;
												if (requestCode == 1001) {
													loadReceiptType = 4;
												} else {
													if (currentTab == 2) {
														loadReceiptType = 0;
													}
												}
												EventBus.getDefault().post(new UploadReceiptEvent(url, loadReceiptType));
											}
										}
									}
								});
								return false;
							}

							@Override
							public void onDataSuccess(final DataMiner dataMiner) {
								TaskUtil.post(new Runnable() {
									@Override
									public void run() {
										LoadingDialog.dismiss();
										boolean isTest = false;
										{
											ExExternalReturnGoodsMiners.UploadImageEntity entity = (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse();
											UploadImageModel model = entity.getData();
											// A response without data posts no event, but the
											// loading dialog has already been dismissed above.
											if (model != null) {
												// 上传图片成功.
												if (APKUtil.isTestEnv(StowageActivity.this)) {
													isTest = true;
												}
												String url = isTest ? ("http://qiniutest.image-host.example/" + model.getFullPath()) : ("http://qiniu.image-host.example/" + model.getFullPath());
												// currentTab is read when the upload finishes, not
												// when the image was picked, so switching tabs
												// during the upload changes the type for code 1000.
												int loadReceiptType = 1;
												if (requestCode == 1001) {
													loadReceiptType = 4;
												} else {
													if (currentTab == 2) {
														loadReceiptType = 0;
													}
												}
												EventBus.getDefault().post(new UploadReceiptEvent(url, loadReceiptType));
											}
										}
									}
								});
							}
						}).showLoading(this, "正在上传图片请稍后...").execute();
	}
}
