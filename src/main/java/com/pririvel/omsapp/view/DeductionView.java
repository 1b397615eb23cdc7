/*
 * Renders a deduction panel with a checkbox that reveals an amount field, plus an optional receipt
 * image slot. The host calls setDeductionData to fix the cap and prefill the field. A text watcher
 * then keeps the typed amount to two decimals and no greater than that cap, and getDeductionAmount
 * reads the field back. setUpLoadReceiptUuidList decides whether the receipt row shows at all. The
 * upload label runs pickImage, and the host passes the chosen path back through setImageData,
 * whose label text then decides what the next click does.
 */
package com.pririvel.omsapp.view;

import android.Manifest;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DeductionView extends LinearLayout {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ct_deduction)
    CheckedTextView ctDeduction;
    @BindView(R.id.tv_deduction_amount)
    TextView tvDeductionAmount;
    @BindView(R.id.et_deduction_amount)
    EditText etDeductionAmount;
    @BindView(R.id.ll_deduction_amount)
    LinearLayout llDeductionAmount;
    @BindView(R.id.tv_deduction_amount_tip)
    TextView tvDeductionAmountTip;
    @BindView(R.id.zimg_goods_img)
    ZImageView zimgGoodsImg;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    // 最大抵扣金额
    private BigDecimal maxDeduction = new BigDecimal("0.00");

    /**
     * Whether the amount tip may appear when the checkbox is ticked; setDeductionData sets it and
     * only onViewClicked() reads it.
     */
    private boolean tipVisible = true;
    public DeductionView(Context context) {
        this(context, null);
    }

    public DeductionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_deduction, this);
        // Binding must follow inflation, because the views looked up by id exist only once
        // view_dialog_deduction has been added to this layout; every bound field is null until
        // then.
        ButterKnife.bind(this);

        etDeductionAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Sample", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }

                // Empty input falls back to "0.00" so the later parse has a number; clearing the
                // field leaves content "0.00", which never exceeds the cap.
                String content = StringUtil.isNotEmpty(editable.toString()) ? editable.toString().trim() : "0.00";
                // A leading dot gets a zero in front, so typing "." becomes "0." and the cursor
                // moves to the end; setText runs this watcher again on the new text.
                if (editable.toString().startsWith(".")) {
                    etDeductionAmount.setText("0" + content);
                    etDeductionAmount.setSelection(etDeductionAmount.getText().length());
                }

                // Trimming edits the Editable in place, and Android reports that change back to
                // this watcher, so each pass removes one surplus digit until two remain.
                truncateDecimals(editable);

                // The text is read again after trimming so that the parsed value matches what is
                // left in the field.
                content = StringUtil.isNotEmpty(editable.toString()) ? editable.toString().trim() : content;
                BigDecimal deductionAmount;
                try {
                    deductionAmount = new BigDecimal(content);
                } catch (NumberFormatException e) {
                    // 输入尚不是完整的数字（如单独的"."）
                    return;
                }
                // Clamp to the cap: with maxDeduction 50.00, typing 60 makes 50.00 < 60 true, so
                // the field is replaced by "50.00" and the cursor is placed after it; an equal
                // value is left alone.
                if (maxDeduction.compareTo(deductionAmount)<0) {
                    // 最大退款金额不能大于上线
                    etDeductionAmount.setText(maxDeduction.toString());
                    etDeductionAmount.setSelection(maxDeduction.toString().length());
                }
            }
        });
    }

    private void truncateDecimals (Editable editable) {
        String content = editable.toString();

        int dotIndex = content.indexOf(".");
        // dotIndex > 0 skips a leading dot, which the watcher rewrites first. For "12.345",
        // dotIndex is 2 and 6-2-1 = 3 digits follow, so delete(5, 6) drops the third decimal and
        // leaves "12.34"; nothing is rounded.
        if (dotIndex > 0 && content.length() - dotIndex-1 > 2) {
            // 小数点位数超过两位 自动截取 非四舍五入
            editable.delete(dotIndex + 1 + 2, dotIndex + 1 + 3);
        }
    }

    public boolean isDeductionChecked () {
        return this.ctDeduction.isChecked();
    }
    /**
     * Fills the panel for one use: the label shows maxDeduction as given, while the stored cap is
     * the smaller of maxDeduction and dynamicDeduction.
     */
    public void setDeductionData (CharSequence content, BigDecimal maxDeduction, BigDecimal dynamicDeduction, boolean tipVisible) {
        tvDeductionAmount.setText("剩余可抵扣金额为 " + maxDeduction.toString() + "元");

        // Example: max 100 and dynamic 80 give a cap of 80, dynamic 120 gives 100, and equal
        // values keep the dynamic one.
        if (dynamicDeduction.compareTo(maxDeduction)>0) {
            this.maxDeduction = maxDeduction;
        } else {
            this.maxDeduction = dynamicDeduction;
        }
        this.tipVisible = tipVisible;
        tvContent.setText(content);

        // Prefilling runs the watcher, which keeps the value because it equals the cap rather than
        // exceeding it.
        etDeductionAmount.setText(this.maxDeduction.toString());
    }

    /**
     * Returns 0.00 for an empty field; any other text goes straight to the BigDecimal constructor,
     * which throws NumberFormatException if it is not a number. The checkbox state is not
     * consulted, so callers check isDeductionChecked themselves.
     */
    public BigDecimal getDeductionAmount () {
        String deductionAmount = etDeductionAmount.getText().toString();
        if (StringUtil.isEmpty(deductionAmount)) {
            return new BigDecimal("0.00");
        }
        return new BigDecimal(deductionAmount);
    }

    @OnClick(R.id.ct_deduction)
    public void onViewClicked() {
        // The checked state is flipped here by hand. The amount row and tip follow it, and
        // unticking hides both whatever tipVisible says.
        ctDeduction.setChecked(! ctDeduction.isChecked());

        if (ctDeduction.isChecked()) {
            llDeductionAmount.setVisibility(VISIBLE);
            if (this.tipVisible) {
                tvDeductionAmountTip.setVisibility(VISIBLE);
            }
        } else {
            llDeductionAmount.setVisibility(GONE);
            tvDeductionAmountTip.setVisibility(GONE);
        }
    }

    //上传的图片路径
    public String imagePath;
    /**
     * Asks for camera and storage permissions and, only when all are granted, opens a one-image
     * picker started for result with request code 1000. The choice therefore arrives in the host
     * Activity, not in this view.
     */
    private void pickImage() {
       String[] strings = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // The Activity casts here and below require this view to have an Activity as its context;
        // any other context throws ClassCastException when this runs.
        XXPermissions.with(getContext())
                .permission(strings)
                .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:获取图片,上传小票图片"))
                .unchecked()
                .request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> denied, boolean never) {
                // When never is set, the toast points to settings and the app's permission page is
                // opened for the denied list; otherwise only a failure toast is shown.
                if (never) {
                    ToastUtil.showToastAsync(getContext(), "请在设置中开启应用权限");
                    XXPermissions.startPermissionActivity(getContext(), denied);
                } else {
                    ToastUtil.showToastAsync(getContext(), "获取权限失败");
                }
            }

            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant counts as failure: the picker opens only when every requested
                // permission was granted.
                if(!all){
                    ToastUtil.showToastAsync(getContext(),"获取部分权限成功，但部分权限未正常授予");
                    return;
                }
                FileTools.createDir("ExampleShop");
                // Allows at most one image, with camera capture in the picker stored through
                // Config.providerAuthority; the size and dimension values go to the library as
                // they stand.
                Matisse.from((Activity) getContext())
                        .choose(MimeType.ofImage(), false)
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
                        .forResult(1000);
            }
        });

    }

    /**
     * The host calls this with the picked path. Relabelling the button to "删除" is what makes the
     * next tv_upload click clear the image instead of picking a new one.
     */
    public void setImageData(final String imagePath) {
        this.imagePath = imagePath;
        tvUpload.setText("删除");
        zimgGoodsImg.setVisibility(VISIBLE);
        zimgGoodsImg.loadImage(imagePath);
    }

    /**
     * Shows the receipt row only when the logged-in user's uuid is in sellerList. With no current
     * user, or when ListUtil reports the list empty, the row keeps whatever visibility it had.
     */
    public void setUpLoadReceiptUuidList(ArrayList<String> sellerList) {
        User onLineUser = LoginManager.getCurrentUser();
        if (onLineUser != null && ListUtil.isNotEmptyList(sellerList)) {
            if (sellerList.contains(onLineUser.getUuid())) {
                rlLayout.setVisibility(VISIBLE);
            } else {
                rlLayout.setVisibility(GONE);
            }
        }

    }


    @OnClick({R.id.zimg_goods_img,R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zimg_goods_img:
                final ArrayList<String> images = new ArrayList<>();
                images.add(imagePath);
                // Each click previews the image shown at that moment.
                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(),images,0, false));
                break;
            case R.id.tv_upload:
                // The label doubles as state: "删除" means an image is attached, so the click hides
                // it and clears imagePath; any other label starts pickImage.
                if (tvUpload.getText().equals("删除")) {
                    zimgGoodsImg.setVisibility(GONE);
                    tvUpload.setText("上传小票");
                    imagePath = "";
                } else {
                    pickImage();
                }
                break;
            default:
                break;
        }
    }
}
