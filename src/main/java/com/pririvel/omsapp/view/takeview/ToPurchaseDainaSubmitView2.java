/*
 * Builds a purchase confirmation form: it inflates its layout, binds its child views and lets the
 * user step two integer counts up or down, type a price limited to two decimals, toggle
 * package-code printing and attach one receipt image. Binding has to finish in the constructor
 * before the price watcher is attached, because the watcher uses bound fields. Image picking goes
 * through a permission request and then the Matisse picker, whose result returns to the hosting
 * Activity; setImageData is how a chosen path comes back and shows the preview. Both submit
 * buttons validate the form and then report through the OnCallBack from setOnCallBack, which must
 * be set before they are pressed, while setNeedReceipt decides whether a receipt is required.
 */
package com.pririvel.omsapp.view.takeview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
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
 * Must be given an Activity context, because the permission interceptor and the image picker cast
 * getContext() to Activity.
 */
public class ToPurchaseDainaSubmitView2 extends LinearLayout {

    @BindView(R.id.iv_minus_goods)
    ImageView ivMinusGoods;
    /**
     * Purchased goods quantity, public so that code outside the view can read the entered value
     * directly.
     */
    @BindView(R.id.et_count_goods)
    public EditText etCountGoods;
    @BindView(R.id.iv_add_goods)
    ImageView ivAddGoods;
    @BindView(R.id.et_price)
    public EditText etPrice;
    @BindView(R.id.zimg_goods_img)
    ZImageView zimgGoodsImg;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    /**
     * Its state is stored in SettingManager under the key ToPurchaseDainaSubmitView2; when it is
     * ticked, submitting requires etCount to be at least 1.
     */
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    /**
     * Package-code print count, validated only while checkbox is ticked.
     */
    @BindView(R.id.et_count)
    public EditText etCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_cancel_submit)
    TextView tvCancelSubmit;
    @BindView(R.id.tv_today_ok)
    TextView tvTodayOk;
    @BindView(R.id.tv_today_no_ok)
    TextView tvTodayNoOk;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    /**
     * Marker that is visible only when needReceipt is 1.
     */
    @BindView(R.id.tv_xing)
    TextView tvXing;

    /**
     * Receipt image path: null until setImageData runs and empty after delete, and it must be
     * non-empty on submit when needReceipt is 1.
     */
    public String imagePath;

    public ToPurchaseDainaSubmitView2(Context context) {
        this(context, null);
    }

    public ToPurchaseDainaSubmitView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToPurchaseDainaSubmitView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root makes the layout's views children of this LinearLayout,
        // which ButterKnife.bind then looks up; bind must come before the watcher below, because
        // etPrice is null until then.
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_to_purchase_daina_submit2, this);
        ButterKnife.bind(this);

        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Demo", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) return;

                // The default is used only when the field is empty, and in that case the
                // leading-dot check below is false anyway.
                String inputPriceSave = "0.00";
                if(StringUtil.isNotEmpty(s.toString())){
                    inputPriceSave = s.toString().trim();
                }

                //以小数点开头时.(),添加默认数字 0.
                if(s.toString().startsWith(".")){
                    // Replacing ".5" with "0.5" runs afterTextChanged again, but the new text no
                    // longer starts with a dot, so this branch runs once; the selection call keeps
                    // the cursor after the last character.
                    etPrice.setText("0"+inputPriceSave);
                    etPrice.setSelection(etPrice.getText().length());
                }

                // Runs on every change, including the changes made by this watcher's own edits.
                limitDecimals(s);
            }
        });
    }

    /**
     * Opens the picker only after every requested permission is granted; a partial or refused
     * grant ends with a toast.
     */
    private void requestPickImage() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        XXPermissions.with(getContext())
                .permission(permissions)
                .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:获取图片,上传小票图片"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is false when only some permissions were granted, and the picker is
                        // not opened then.
                        if (!all) {
                            ToastUtil.showToastAsync(getContext(), "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        // Creates the SampleShop directory before the picker can capture a photo.
                        FileTools.createDir("SampleShop");
                        // Allows one image, with camera capture shared through
                        // Config.providerAuthority; the picked result goes to the hosting Activity
                        // under request code 1001, not to this view.
                        Matisse.from((Activity) getContext())
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, Config.providerAuthority))
                                .maxSelectable(1)
                                .addFilter(new GifSizeFilter(320, 320, 5242880))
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
                        // never is true when the user has denied for good, so the system settings
                        // page opened here is the only way left to grant access.
                        if (never) {
                            ToastUtil.showToastAsync(getContext(), "请在设置中开启应用权限");
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ToastUtil.showToastAsync(getContext(), "获取权限失败");
                        }
                    }
                });
    }

    /**
     * 限制小数点后两位
     */
    private void limitDecimals(Editable text) {
        // Removes at most one character per call, the third digit after the point: for "12.345"
        // the dot is at 2 and 6-2-1=3 digits follow, so index 5 is deleted, giving "12.34". The
        // delete fires the watcher again, so "1.23456" shrinks one step at a time until "1.23".
        String editableText = text.toString();

        // indexOf > 0 skips text with no dot (-1) and text that starts with a dot (0), which the
        // watcher has already prefixed with 0.
        if (editableText.indexOf(".") > 0) {
            if (editableText.length() - editableText.indexOf(".") - 1 > 2) {
                text.delete(editableText.indexOf(".") + 2 + 1, editableText.indexOf(".") + 3 + 1);
            }
        }
    }


    /**
     * Fills both fields and puts the cursor at their end; the price passes through the watcher, so
     * 3.14159 shows as 3.14 while 12.50 stays 12.50. The checkbox is restored from the same key
     * its click writes, so the choice carries over between uses.
     */
    @SuppressLint("SetTextI18n")
    public void setGoodsCountAndPrice(int goodCount, BigDecimal price) {
        etCountGoods.setText(goodCount + "");
        etCountGoods.setSelection(etCountGoods.getText().toString().length());

        etPrice.setText(price + "");
        etPrice.setSelection(etPrice.getText().toString().length());

        checkbox.setChecked(SettingManager.getBoolean("ToPurchaseDainaSubmitView2"));
    }

    /**
     * One handler for every clickable child, with the listener for each id set up by the binding
     * class.
     */
    @OnClick({R.id.iv_minus_goods, R.id.iv_add_goods, R.id.zimg_goods_img, R.id.checkbox, R.id.iv_minus, R.id.iv_add, R.id.tv_cancel_submit, R.id.tv_today_ok, R.id.tv_today_no_ok, R.id.iv_delete, R.id.iv_add_image})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_minus_goods:
                String orderNumberGoods = etCountGoods.getText().toString().trim();
                if(StringUtil.isNotEmpty(orderNumberGoods)){
                    int number = Integer.parseInt(orderNumberGoods);
                    // Stops at zero, so decrementing 0 leaves 0; an empty field stays empty.
                    if(number > 0){
                        etCountGoods.setText(String.valueOf(number - 1));
                        etCountGoods.setSelection(etCountGoods.getText().toString().trim().length());
                    }
                }
                break;
            case R.id.iv_add_goods:
                String orderNumberACountGoods = etCountGoods.getText().toString().trim();
                // An empty field counts as 0, so the first tap shows 1.
                if(StringUtil.isEmpty(orderNumberACountGoods)){
                    orderNumberACountGoods = "0";
                }
                int goodsNumber = Integer.parseInt(orderNumberACountGoods);
                etCountGoods.setText(String.valueOf(goodsNumber + 1));
                etCountGoods.setSelection(etCountGoods.getText().toString().trim().length());
                break;
            case R.id.zimg_goods_img:
                ArrayList<String> imageList = new ArrayList<>();
                // Previews the single attached image at index 0.
                imageList.add(imagePath);
                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageList, 0, false));
                break;
            case R.id.checkbox:
                // Written on every click so that setGoodsCountAndPrice can restore it later.
                SettingManager.putBoolean("ToPurchaseDainaSubmitView2",checkbox.isChecked());
                break;
            case R.id.iv_minus:
                String orderNumber = etCount.getText().toString().trim();
                if(StringUtil.isNotEmpty(orderNumber)){
                    int number = Integer.parseInt(orderNumber);
                    if(number > 0){
                        etCount.setText(String.valueOf(number - 1));
                        etCount.setSelection(etCount.getText().toString().trim().length());
                    }
                }
                break;
            case R.id.iv_add:
                String orderACount = etCount.getText().toString().trim();
                if(StringUtil.isEmpty(orderACount)){
                    orderACount = "0";
                }
                int number = Integer.parseInt(orderACount);
                etCount.setText(String.valueOf(number + 1));
                etCount.setSelection(etCount.getText().toString().trim().length());
                break;

            case R.id.tv_cancel_submit:
                // Cancel runs no checks; callBack must already be set through setOnCallBack.
                callBack.onCancel();
                break;
            case R.id.tv_today_ok:
                // Checks run in order: count present, count above zero, print count at least 1
                // only when ticked, and receipt path present only when needReceipt is 1. The first
                // failure shows a toast and returns without a callback.
                if(StringUtil.isEmpty(etCountGoods.getText().toString().trim())){
                    ToastUtil.showToastAsync(getContext(), "请填写采购数后重试");
                    return;
                }
                if(Integer.parseInt(etCountGoods.getText().toString().trim()) <= 0){
                    ToastUtil.showToastAsync(getContext(), "实际采购商品数不能为0");
                    return;
                }
                // For example, with the checkbox ticked and etCount set to "0", submitting stops
                // here.
                if(checkbox.isChecked() && (StringUtil.isEmpty(etCount.getText().toString().trim()) || (Integer.parseInt(etCount.getText().toString().trim())) < 1)){
                    ToastUtil.showToastAsync(getContext(), "请填写打印包裹码数量后重试");
                    return;
                }
                if(needReceipt == 1 && StringUtil.isEmpty(imagePath)){
                    ToastUtil.showToastAsync(getContext(), "请上传小票后提交");
                    return;
                }
                callBack.onSubmitOk();
                break;
            case R.id.tv_today_no_ok:
                // Runs the same checks as tv_today_ok but ends in onSubmitNoOk.
                String countGoods = etCountGoods.getText().toString().trim();
                if(StringUtil.isEmpty(countGoods)){
                    ToastUtil.showToastAsync(getContext(), "请填写采购数后重试");
                    return;
                }
                if(Integer.parseInt(etCountGoods.getText().toString().trim()) <= 0){
                    ToastUtil.showToastAsync(getContext(), "实际采购商品数不能为0");
                    return;
                }
                if(checkbox.isChecked() && (StringUtil.isEmpty(etCount.getText().toString().trim()) || (Integer.parseInt(etCount.getText().toString().trim())) < 1)){
                    ToastUtil.showToastAsync(getContext(), "请填写打印包裹码数量后重试");
                    return;
                }
                if(Integer.parseInt(countGoods)> 0 && needReceipt == 1 && StringUtil.isEmpty(imagePath)){
                    ToastUtil.showToastAsync(getContext(), "请上传小票后提交");
                    return;
                }
                callBack.onSubmitNoOk();
                break;
            case R.id.iv_delete:
                // Clearing the path makes the receipt check fail again when needReceipt is 1.
                imagePath = "";
                rlLayout.setVisibility(GONE);
                ivAddImage.setVisibility(VISIBLE);
                break;
            case R.id.iv_add_image:
                requestPickImage();
                break;
        }
    }

    /**
     * Sets up ZImage again when ZImageUtil reports that it needs setup, then stores the path and
     * replaces the add button with the preview.
     */
    public void setImageData(String imagePath){
        if(ZImageUtil.needInit()){
            ZImage.reset();
            ZImage.init(getContext());
        }
        this.imagePath = imagePath;
        rlLayout.setVisibility(VISIBLE);
        ivAddImage.setVisibility(GONE);
        zimgGoodsImg.loadImage(imagePath);
    }

    /**
     * Outcomes of the form: onSubmitOk and onSubmitNoOk fire only after validation passes, and
     * onCancel fires with no checks.
     */
    public interface OnCallBack{
        void onSubmitOk();
        void onSubmitNoOk();
        void onCancel();
    }

    private OnCallBack callBack;

    public void setOnCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only 1 makes the receipt required and shows tvXing; any other value, including the default
     * 0, leaves it optional and hides the marker.
     */
    public void setNeedReceipt(int needReceipt){
        this.needReceipt = needReceipt;
        if(tvXing != null){
            tvXing.setVisibility(needReceipt == 1?View.VISIBLE:View.GONE);
        }
    }
    /**
     * Stays 0 until setNeedReceipt is called.
     */
    int needReceipt;
}
