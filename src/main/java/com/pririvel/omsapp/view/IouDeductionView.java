/*
 * Collects what a user enters for one order line: whether to deduct from an IOU balance and by how
 * much, whether the price is correct, a remark of up to 50 characters, and an optional receipt
 * photo. The constructor inflates the layout, binds the views with ButterKnife and adds watchers.
 * The amount watcher keeps the entry to two decimal places and caps it at deductionLimit. The host
 * sets things up in order: setPriceInfo before setDeductionInfo, because the latter checks
 * priceFixed. The host then reads the results through the getters and isDeductionChecked. Picking
 * a receipt asks for permissions and then opens the Matisse picker. The chosen path is shown
 * through setImageData.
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
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.GifSizeFilter;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IouDeductionView extends LinearLayout {

    /**
     * The fields below are filled by ButterKnife.bind in the constructor and are null before that
     * call.
     */
    @BindView(R.id.ct_deduction)
    CheckedTextView ctDeduction;
    @BindView(R.id.tv_deduction_amount)
    TextView tvDeductionAmount;
    @BindView(R.id.tv_deduction_amount_tip)
    TextView tvDeductionAmountTip;
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.et_deduction_amount)
    EditText etDeductionAmount;
    @BindView(R.id.ll_deduction_amount)
    LinearLayout llDeductionAmount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.zimg_goods_img)
    ZImageView zimgGoodsImg;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.ll_memo_layout)
    LinearLayout llMemoLayout;
    @BindView(R.id.ct_price_no_error)
    CheckedTextView ctPriceNoError;
    @BindView(R.id.ct_price_error)
    CheckedTextView ctPriceError;
    @BindView(R.id.ll_price_layout)
    LinearLayout llPriceLayout;
    /**
     * Highest amount the user may enter; it starts at zero, so before setDeductionInfo runs, any
     * positive entry snaps back to "0.00".
     */
    private BigDecimal deductionLimit = new BigDecimal("0.00");
    public String imagePath;//如果用户选择了凭证需要进行赋值
    /**
     * Decides whether the tip under the amount row is shown when the deduction is turned on;
     * setDeductionInfo sets it.
     */
    private boolean showTip = true;
    /**
     * Once set by setPriceInfo, the deduction is forced on: setDeductionInfo checks the box and
     * the checkbox ignores taps.
     */
    private boolean priceFixed;

    public IouDeductionView(Context context) {
        this(context, null);
    }

    public IouDeductionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IouDeductionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_lou_deduction, this);
        ButterKnife.bind(this);

        etDeductionAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("DeductionView", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Empty text is treated as "0.00" so that the BigDecimal comparison below still
                // gets a number.
                String editable = "0.00";
                if (StringUtil.isNotEmpty(s.toString())) {
                    editable = s.toString().trim();
                }
                // A leading dot becomes a leading zero: ".5" becomes "0.5" with the cursor at the
                // end. Calling setText runs this watcher again, so the return stops the rest of
                // this pass from acting on stale text.
                if (s.toString().startsWith(".")) {
                    etDeductionAmount.setText("0" + editable);
                    etDeductionAmount.setSelection(etDeductionAmount.getText().length());
                    return;
                }
                // Trims s itself before the cap check, so the check sees at most two decimal
                // places.
                trimDecimalPlaces(s);

                // Read again because trimDecimalPlaces may have changed s.
                if (StringUtil.isNotEmpty(s.toString())) {
                    editable = s.toString().trim();
                }
                // Amounts above the cap are replaced by the cap: with a limit of 50.00, typing 60
                // leaves "50.00" with the cursor at the end.
                if (deductionLimit.compareTo(new BigDecimal(editable)) < 0) {
                    etDeductionAmount.setText(deductionLimit.toString());
                    etDeductionAmount.setSelection(deductionLimit.toString().length());
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                Log.i("DeductionView", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                // The counter counts trimmed text: "  abc " shows "3/50".
                if (StringUtil.isNotEmpty(s.toString())) {
                    String editable = s.toString().trim();
                    tvNum.setText(editable.length() + "/50");
                } else {
                    tvNum.setText("0/50");
                }
            }
        });
    }

    /**
     * Deletes one character after the second decimal digit: in "1.234" the dot is at 1, three
     * digits follow, so index 4 goes and "1.23" is left. Editing s runs the watcher again, so a
     * longer pasted tail is cut one character per pass. A leading dot (index 0) is skipped here
     * because the watcher has already added a zero in front.
     */
    private void trimDecimalPlaces(Editable s) {
        String text = s.toString();
        int decimalIdx = text.indexOf(".");
        if (decimalIdx > 0 && text.length() - decimalIdx - 1 > 2) {
            s.delete(decimalIdx + 3, decimalIdx + 4);
        }
    }

    public boolean isDeductionChecked() {
        return ctDeduction.isChecked();
    }

    /**
     * The cap is the smaller of the two amounts: with 30 remaining and a limit of 50, the cap is
     * 30. The amount field is filled with that cap, which also runs its watcher. When the price is
     * fixed, the deduction is turned on and cannot be toggled.
     */
    public void setDeductionInfo(CharSequence content, BigDecimal deductionAmount, BigDecimal deductionLimit, boolean showTip) {
        tvDeductionAmount.setText("剩余欠条金额为 " + deductionAmount.toString() + "元");
        if (deductionLimit.compareTo(deductionAmount) > 0) {
            this.deductionLimit = deductionAmount;
        } else {
            this.deductionLimit = deductionLimit;
        }
        this.showTip = showTip;
        tvContent.setText(content);
        etDeductionAmount.setText(this.deductionLimit.toString());
        if (priceFixed) {
            ctDeduction.setChecked(true);
            llDeductionAmount.setVisibility(View.VISIBLE);
            if (showTip) {
                tvDeductionAmountTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only a fixed price changes the views: it hides the amount entry, shows the help icon and
     * shows the price. Passing false records the flag but leaves the visibility as it was.
     */
    public void setPriceInfo(boolean priceFixed, BigDecimal price) {
        this.priceFixed = priceFixed;
        if (priceFixed) {
            etDeductionAmount.setVisibility(GONE);
            ivWenhao.setVisibility(VISIBLE);
            tvPrice.setText(price + "元");
        }
    }

    /**
     * Returns 1 only when "no error" is checked; "error", or neither box checked, both give 0.
     */
    public int  getCheckPrice() {
        if (ctPriceNoError.isChecked()) {
            return 1;
        }
        return 0;
    }

    /**
     * Parses the field no matter what the checkbox says, so callers check isDeductionChecked
     * first; an empty field gives 0.00.
     */
    public BigDecimal getDeductionAmount() {
        String deductionAmount = etDeductionAmount.getText().toString();
        if (StringUtil.isEmpty(deductionAmount)) {
            return new BigDecimal("0.00");
        }
        return new BigDecimal(deductionAmount);
    }

    public String getRefundRemark() {
        return editText.getText().toString().trim();
    }


    /**
     * Toggles the deduction section by hand; while the price is fixed the box stays as
     * setDeductionInfo left it.
     */
    @OnClick({R.id.ct_deduction})
    public void onViewClicked() {
        if (priceFixed) {
            return;
        }
        ctDeduction.setChecked(!ctDeduction.isChecked());
        if (ctDeduction.isChecked()) {
            llDeductionAmount.setVisibility(VISIBLE);
            if (showTip) {
                tvDeductionAmountTip.setVisibility(VISIBLE);
            }
        } else {
            // Unchecking hides the tip even when showTip is true.
            llDeductionAmount.setVisibility(GONE);
            tvDeductionAmountTip.setVisibility(GONE);
        }
    }
    @OnClick({  R.id.tv_upload, R.id.zimg_goods_img,R.id.iv_wenhao, R.id.ct_price_no_error, R.id.ct_price_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wenhao:
                ZAlertDialog.create(getContext())
                        .setTitle("提示")
                        .addMessage("代发订单欠条抵扣：由于不同用户只能用自己的欠条，所以即使代发仓代保管的总欠条金额足够，也不能跨用户使用")
                        .hideCancelButton()
                        .show();
                break;
            case R.id.tv_upload:
                // The button label acts as the state: it holds the label set by setImageData only
                // while an image is attached. Tapping it then clears the preview and empties
                // imagePath, and otherwise starts a new pick.
                if (tvUpload.getText().equals("删除")) {
                    zimgGoodsImg.setVisibility(GONE);
                    tvUpload.setText("上传小票");
                    imagePath = "";
                } else {
                    pickImage();
                }
                break;
            case R.id.zimg_goods_img:
                // The preview is opened with a one-item list holding the current path, starting at
                // index 0.
                final ArrayList<String> paths = new ArrayList<>();
                paths.add(imagePath);
                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), paths, 0, false));
                break;
            // The two price checkboxes act as a radio pair: checking one clears the other.
            case R.id.ct_price_no_error:
                ctPriceNoError.setChecked(true);
                ctPriceError.setChecked(false);
                break;
            case R.id.ct_price_error:
                ctPriceNoError.setChecked(false);
                ctPriceError.setChecked(true);
                break;
        }
    }

    /**设置已选择的凭证图片并显示*/
    public void setImageData(String path) {
        // Resets and starts the image loader again when the library says it needs setup, before
        // loadImage uses it.
        if (ZImageUtil.needInit()) {
            ZImage.reset();
            ZImage.init(getContext());
        }
        imagePath = path;
        tvUpload.setText("删除");
        zimgGoodsImg.setVisibility(VISIBLE);
        zimgGoodsImg.loadImage(path);
    }


    /**
     * The receipt, price and memo sections are shown only when the current user's uuid is in the
     * list. With no logged-in user, or when the list check fails, the layout keeps its current
     * visibility.
     */
    public void setUpLoadReceiptUuidList(ArrayList<String> receiptUuidList) {
        User user = LoginManager.getCurrentUser();
        if (user == null) {
            return;
        }
        if (ListUtil.isNotEmptyList(receiptUuidList)){
            rlLayout.setVisibility(receiptUuidList.contains(user.getUuid()) ? VISIBLE : GONE);
            llPriceLayout.setVisibility(receiptUuidList.contains(user.getUuid()) ? VISIBLE : GONE);
            llMemoLayout.setVisibility(!receiptUuidList.contains(user.getUuid()) ? GONE : VISIBLE);

        }
    }

    /**
     * 申请权限后选择或拍摄小票图片
     */
    private void pickImage() {

        // Asks for camera and storage access together, because the picker can both browse images
        // and take a photo.
        String[] permissions = new String[]{
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        };
        // Casts the context to Activity, so this view only works when it is inflated with an
        // Activity context.
        XXPermissions.with(getContext())
                .permission(permissions)
                .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:获取图片,上传小票图片"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // After a permanent denial the user gets a toast and the app's permission
                        // settings screen, since asking again would not show a prompt.
                        if (doNotAskAgain) {
                            ToastUtil.showToast(getContext(), "请在设置中开启应用权限");
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ToastUtil.showToast(getContext(), "获取权限失败");
                        }

                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant stops here, because the picker needs every one of these
                        // permissions.
                        if (!allGranted) {
                            ToastUtil.showToast(getContext(), "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }

                        FileTools.createDir("ExampleApp");
                        // Opens the picker for one image, with camera capture through the
                        // configured file provider. The size filter passes 5 * 1024 * 1024 =
                        // 5,242,880 bytes. The result goes to the host Activity with request code
                        // 1000, not to this view.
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

}
