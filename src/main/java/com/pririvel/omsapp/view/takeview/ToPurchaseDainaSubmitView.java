/*
 * Shows the content of a purchase-confirm dialog. It holds a count field stepped by minus and plus
 * buttons, a summary of number, price and balance, one optional receipt image, and a checkbox
 * whose state is saved in SettingManager under a fixed key. etCount, checkbox and imagePath are
 * public so the host can read them back. The image is picked with Matisse through forResult, so
 * the result goes back to the hosting Activity, and setImageData is the method that shows a chosen
 * path. Views are bound by ButterKnife in the three-argument constructor, which both shorter
 * constructors call.
 */
package com.pririvel.omsapp.view.takeview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.GifSizeFilter;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The Context must be an Activity, because image picking casts getContext() to Activity.
 */
public class ToPurchaseDainaSubmitView extends LinearLayout {
    @BindView(R.id.iv_minus)
    ImageView       ivMinus;
    @BindView(R.id.iv_delete)
    ImageView       ivDelete;
    @BindView(R.id.iv_add_image)
    ImageView       ivAddImage;
    @BindView(R.id.tv_xing)
    TextView        tvXing;
    @BindView(R.id.tv_num)
    TextView        tvNum;
    @BindView(R.id.tv_price)
    TextView        tvPrice;
    @BindView(R.id.tv_balance)
    TextView        tvBalance;
    @BindView(R.id.et_count)
    public EditText etCount;
    @BindView(R.id.zimg_goods_img)
    ZImageView      zimgGoodsImg;
    @BindView(R.id.rl_layout)
    RelativeLayout  rlLayout;
    @BindView(R.id.iv_add)
    ImageView       ivAdd;
    @BindView(R.id.checkbox)
    public CheckBox    checkbox;
    @BindView(R.id.ll_price_layout)
    LinearLayout    llPriceLayout;
    @BindView(R.id.ll_balance_layout)
    LinearLayout    llBalanceLayout;
    /**
     * Stored as given; a value of 1 shows the required marker next to the receipt image.
     */
    int              needReceipt;
    /**
     * Empty after the delete button is tapped, set by setImageData, and passed to the preview
     * screen.
     */
    public String   imagePath;

    public ToPurchaseDainaSubmitView(Context context) {
        this(context, null);
    }

    public ToPurchaseDainaSubmitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToPurchaseDainaSubmitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_to_purchase_daina_submit,this);
        // Binding must come after the inflate call, or the annotated views would not exist yet.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_minus, R.id.iv_delete, R.id.iv_add_image, R.id.zimg_goods_img, R.id.iv_add,R.id.checkbox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_minus:
                // Minus runs only when the text is non-empty and the number is above 0, so taps
                // never take the count below 0; for example, 1 becomes 0 and then stops.
                String minusStr = etCount.getText().toString().trim();
                if (StringUtil.isNotEmpty(minusStr)) {
                    int number = Integer.parseInt(minusStr);
                    if (number>0){
                        etCount.setText(String.valueOf(Integer.parseInt(minusStr) -1));
                        // Moves the cursor to the end, since setText resets the selection.
                        etCount.setSelection(etCount.getText().toString().trim().length());
                    }

                }
                break;
            case R.id.iv_add:
                String s1 = etCount.getText().toString().trim();
                if (StringUtil.isEmpty(s1)) {
                    // Empty text counts as 0, so the first plus tap on a blank field gives 1.
                    s1 = "0";
                }
                etCount.setText(String.valueOf(Integer.parseInt(s1) + 1));
                etCount.setSelection(etCount.getText().toString().trim().length());
                break;
            case R.id.iv_delete:
                // Clearing the path and swapping visibility brings back the add-image button.
                imagePath = "";
                rlLayout.setVisibility(GONE);
                ivAddImage.setVisibility(VISIBLE);
                break;
            case R.id.iv_add_image:
                requestImagePermission();
                break;
            case R.id.checkbox:
                // Saved on every tap; showSummary reads the same key back to restore the box.
                SettingManager.putBoolean("ToPurchaseDainaSubmitView",checkbox.isChecked());
                break;
            case R.id.zimg_goods_img:
                final ArrayList<String> images = new ArrayList<>();
                // The preview gets a one-item list holding the current image, opened at index 0.
                images.add(imagePath);
                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(),
                        images, 0, false));
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    public void showSummary(int num , BigDecimal price , BigDecimal balance){

        tvNum.setText(num+ "");
        tvPrice.setText(price + "元");
        tvBalance.setText(balance + "元");
        // A price or balance of zero or less hides its row; for example, a balance of 0 hides the
        // balance row but still writes "0元" into its text view.
        if (price.compareTo(BigDecimal.ZERO)<=0){
            llPriceLayout.setVisibility(View.GONE);
        }
        if (balance.compareTo(BigDecimal.ZERO)<=0){
            llBalanceLayout.setVisibility(View.GONE);
        }
        checkbox.setChecked(SettingManager.getBoolean("ToPurchaseDainaSubmitView"));
    }
    public void setImageData(String url) {
        // The image loader is reset and initialised again only when ZImageUtil reports that it
        // needs it.
        if (ZImageUtil.needInit()) {
            ZImage.reset();
            ZImage.init(getContext());
        }
        imagePath = url;
        rlLayout.setVisibility(VISIBLE);
        ivAddImage.setVisibility(GONE);
        zimgGoodsImg.loadImage(url);
    }

    //需要小票
    public void setNeedReceipt(int needReceipt) {
        this.needReceipt = needReceipt;
        // The null check lets this run safely before the views are bound.
        if (tvXing!=null){
            tvXing.setVisibility(needReceipt==1?VISIBLE:GONE);
        }
    }

    private void requestImagePermission() {

        String[] permissions = new String[]{
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
        };
        // Camera and both storage permissions are requested together; if only some are granted,
        // the handler shows a toast and does not open the picker.
        XXPermissions.with(getContext())
                .permission(permissions)
                .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:获取图片,上传小票图片"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToastAsync(getContext(), "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // The app folder is created before the picker opens. The picker then
                        // allows one image, offers camera capture through the configured provider
                        // authority, and filters images through GifSizeFilter.
                        FileTools.createDir("OmsApp");
                        // 选择一张小票图片
                        Matisse.from((Activity) getContext()) .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, Config.providerAuthority))
                                .maxSelectable(1)
                                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .originalEnable(true)
                                .maxOriginalSize(10)
                                .forResult(1001);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial sends the user to the app's permission settings; any
                        // other denial only shows a toast.
                        if (never) {
                            ToastUtil.showToastAsync(getContext(), "请在设置中开启应用权限");
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ToastUtil.showToastAsync(getContext(), "获取权限失败");
                        }
                    }
                });
    }
}
