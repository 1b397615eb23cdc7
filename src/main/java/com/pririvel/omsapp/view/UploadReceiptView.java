/*
 * A receipt-upload panel that inflates its layout, binds child views through ButterKnife and keeps
 * a memo character counter, a two-choice price check and one receipt image. Tapping upload asks
 * for camera and storage permissions and then opens a single-image picker; the pick result goes
 * back to the hosting Activity. The image appears only when setImageData is called, which also
 * turns the upload button into a delete button. The imageUrl field, the button text and the image
 * visibility together form the state that onViewClicked reads to choose between deleting and
 * picking. setUpLoadReceiptUuidList decides whether the current user sees these sections at all.
 */
package com.pririvel.omsapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pririvel.omsapp.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageUtil;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.GifSizeFilter;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class UploadReceiptView extends LinearLayout {


    /**
     * Delegates to the three-argument constructor, so every constructor path inflates the layout
     * and binds the views.
     */
    public UploadReceiptView(Context context) {
        this(context, null);
    }

    public UploadReceiptView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The bound fields below are filled by ButterKnife.bind in the constructor and are null until
     * then; binding throws if the inflated layout lacks any of these ids.
     */
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.zimg_goods_img)
    ZImageView zimgGoodsImg;

    @BindView(R.id.tv_upload)
    TextView tvUpload;

    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    @BindView(R.id.ct_price_no_error)
    CheckedTextView ctPriceNoError;

    @BindView(R.id.ct_price_error)
    CheckedTextView ctPriceError;

    @BindView(R.id.ll_price_layout)
    LinearLayout llPriceLayout;

    @BindView(R.id.editText)
    EditText editText;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.ll_memo_layout)
    LinearLayout llMemoLayout;

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up each id among the
     * children just attached to this view. The watcher is added afterwards because editText is
     * null until binding has run.
     */
    public UploadReceiptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_upload_receipt, this);
        ButterKnife.bind(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only logs; the counter is updated in afterTextChanged.
                Log.i("Tobin", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Shows the trimmed length over 50, so "  ab " displays 2/50. An empty field shows
                // 0/50.
                if (StringUtil.isNotEmpty(s.toString())) {
                    String ss = s.toString().trim();
                    tvNum.setText(ss.length() + "/50");
                } else {
                    tvNum.setText("0/50");
                }

            }
        });
    }

    /**
     * Returns 1 only when the no-error option is checked. It returns 0 both when the error option
     * is checked and when neither option has been tapped yet.
     */
    public int getCheckPrice() {

        return ctPriceNoError.isChecked() ? 1 : 0;
    }

    /**
     * Returns the trimmed memo text, or an empty string for an empty field.
     */
    public String getRefundRemark() {
        return editText.getText().toString().trim();
    }

    @OnClick({R.id.zimg_goods_img, R.id.tv_upload, R.id.ct_price_no_error, R.id.ct_price_error})
    public void onViewClicked(View view) {

        // One handler serves all four bound clickable views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.zimg_goods_img:
                // Passes imageUrl as it stands: null before any setImageData call, or empty after
                // a delete.
                getContext().startActivity(PreviewImageActivity.createIntent(getContext(), imageUrl));
                break;
            case R.id.tv_upload:
                // The button label doubles as state. After setImageData it reads 删除, so a tap
                // hides the image and resets both the label and imageUrl; any other label starts
                // the permission and picker flow.
                if (tvUpload.getText().equals("删除")) {
                    zimgGoodsImg.setVisibility(GONE);
                    tvUpload.setText("上传小票");
                    imageUrl = "";
                } else {

                    requestPermissionsAndPick();
                }

                break;
            case R.id.ct_price_no_error:
                // The two checked views act as a radio pair: each tap checks one and unchecks the
                // other.
                ctPriceNoError.setChecked(true);
                ctPriceError.setChecked(false);
                break;

            case R.id.ct_price_error:
                ctPriceNoError.setChecked(false);
                ctPriceError.setChecked(true);
                break;
        }
    }

    /**
     * The current receipt image address, read by the preview tap; it is null until setImageData
     * runs and empty after a delete.
     */
    public String imageUrl;

    public void setImageData(String urlString) {
        // When ZImageUtil.needInit() reports true, ZImage is reinitialised with this view's
        // context before the image load below.
        if (ZImageUtil.needInit()) {
            ZImage.reset();
            ZImage.init(getContext());
        }
        imageUrl = urlString;
        // Setting the delete label makes the next tap on tv_upload remove this image rather than
        // open the picker again.
        tvUpload.setText("删除");
        zimgGoodsImg.setVisibility(VISIBLE);
        zimgGoodsImg.loadImage(urlString);


    }

    int index = 1;

    /**
     * Requires the view's context to be an Activity, because both the permission interceptor and
     * the picker cast it to one.
     */
    private void requestPermissionsAndPick() {
        String[] permissions = new String[]{
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        };

        XXPermissions.with(getContext())
                .permission(permissions)
                .interceptor(new PermissionInterceptor((Activity) getContext(),
                        "权限使用说明：\n相册权限:获取图片,上传小票图片"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // If the user chose not to be asked again, only the system settings page
                        // can grant the permission, so the toast is followed by opening that page.
                        // Otherwise only a failure toast is shown.
                        if (doNotAskAgain) {
                            ToastUtil.showToast(getContext(), "请在设置中开启应用权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ToastUtil.showToast(getContext(), "获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The picker opens only when every requested permission was granted; a
                        // partial grant shows a toast and nothing else.
                        if (all) {
                            FileTools.createDir("Loomhall");
                            // Allows one image at most, with camera capture through the
                            // Config.providerAuthority provider authority, GIFs filtered by
                            // GifSizeFilter(320, 320, 5 * 1024 * 1024), portrait orientation and
                            // an original-size limit of 10. The chosen item returns to the
                            // Activity under request code 1000.
                            Matisse.from((Activity) getContext())
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    // 拍照的路径设置
                                    .captureStrategy(new CaptureStrategy(true, Config.providerAuthority))
                                    .maxSelectable(1)
                                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .forResult(1000);
                        } else {
                            ToastUtil.showToast(getContext(), "获取部分权限成功，但部分权限未正常授予");
                        }
                    }


                });
    }

    public void setUpLoadReceiptUuidList(ArrayList<String> uuidList) {
        User user = LoginManager.getCurrentUser();
        // Visibility is left unchanged when no user is logged in or when ListUtil finds the list
        // empty, so the sections keep their previous state.
        if (user == null) {
            return;
        }
        if (!ListUtil.isNotEmptyList(uuidList)) {
            return;
        }

        // Only users in the list see the receipt, price and memo sections
        rlLayout.setVisibility(uuidList.contains(user.getUuid()) ? VISIBLE : GONE);
        llPriceLayout.setVisibility(uuidList.contains(user.getUuid()) ? VISIBLE : GONE);
        llMemoLayout.setVisibility(uuidList.contains(user.getUuid()) ? VISIBLE : GONE);

    }
}
