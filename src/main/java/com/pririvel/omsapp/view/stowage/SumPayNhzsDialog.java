/*
 * Shows a centered dialog for entering payment amounts, a remark of up to 50 characters and an
 * optional receipt image, then hands the parsed values to a listener. The total, real and
 * preferential fields are linked: a text watcher on the focused field recalculates a neighbouring
 * field, using the focus flags to tell user edits from programmatic ones. The amountEmpty flag
 * decides whether a field is copied straight across or computed by addition or subtraction.
 * Callers build the dialog through create(), which sets the pay type, title and prefilled amounts
 * before it is shown. The dialog is dismissed after either submit button.
 */
package com.pririvel.omsapp.view.stowage;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.util.ClickUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageUtil;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.GifSizeFilter;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SumPayNhzsDialog extends DialogView {

    /**
     * Stored by setPayType, which also uses the value to decide which amount rows are visible.
     */
    private int payType;
    private TextView tvNum;
    private EditText etRealAmount;
    private EditText etPreferentialAmount;
    private EditText etRemark;
    private EditText etTotalAmount;
    LinearLayout llTotalAmount;
    LinearLayout llPreferentialAmount;
    private TextView tvTitle;
    /**
     * An empty or null value means no image, so submit passes an empty list.
     */
    public String ticketImagePath;
    LinearLayout llStockAmount;
    EditText etStockAmount;
    LinearLayout llRealAmount;
    TextView tvUpload;
    ZImageView zimgGoodsImg;
    private ImageView ivHelp;
    private OnCallBackListener callBackListener;
    /**
     * Each focus flag mirrors whether its field holds focus, so only text the user types into that
     * field triggers recalculation.
     */
    private boolean totalFocused;
    private boolean realFocused;
    private boolean preferentialFocused;
    /**
     * Starts true and is only ever set to false in this class, by checkAmounts or setAmounts.
     * While true, editing a field copies its value instead of computing a difference.
     */
    private boolean amountEmpty = true;

    /**
     * Protected, so callers go through create(). The layout is inflated by the superclass before
     * initViews looks up its views.
     */
    protected SumPayNhzsDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_sum_nhzs_pay);
        initViews(context, getContentView());
    }
    /**
     * The context is cast to Activity here and when the picker opens, so the dialog must be built
     * with an Activity context.
     */
    private void requestTicketImage (){
        String[] permissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        XXPermissions.with(context)
                .permission(permissions)
                .interceptor(new PermissionInterceptor((Activity) context,"权限使用说明：\n相册权限:获取图片,上传小票图片"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> deniedList, boolean never) {
                        // If the user refused permanently, the app settings page is opened so the
                        // permissions can be granted by hand.
                        if (never) {
                            ToastUtil.showToastAsync(context, "请在设置中开启应用权限");
                            XXPermissions.startPermissionActivity(context, deniedList);
                        } else {
                            ToastUtil.showToastAsync(context, "获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> grantedList, boolean all) {
                        // A partial grant only shows a toast; the picker opens only when every
                        // requested permission is granted.
                        if (!all) {
                            ToastUtil.showToastAsync(context, "获取部分权限成功，但部分权限未正常授予");
                        } else {
                            FileTools.createDir("ExampleStore");
                            // Opens a picker limited to one image, with camera capture enabled.
                            // The result goes to the host activity under request code 1000, and
                            // the chosen path is expected back through showTicketImage.
                            Matisse.from((Activity)context)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, Config.providerAuthority))
                                    .maxSelectable(1)
                                    .addFilter(new GifSizeFilter(320, 320, 5242880))
                                    .gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .forResult(1000);
                        }
                    }
                });


    }
    /**
     * amounts must be non-null. Only a positive value prefills the fields, so 0.00 or a negative
     * value leaves them empty and amountEmpty stays true.
     */
    public static SumPayNhzsDialog create(Context context, int payType, String title,BigDecimal amounts) {
        SumPayNhzsDialog dialog = new SumPayNhzsDialog(context);
        dialog.setPayType(payType);
        dialog.setTitle(title);
            if(amounts.compareTo(new BigDecimal("0.00")) > 0){
                dialog.setAmounts(amounts);
            }

        return dialog;
    }

    /**
     * Treats a blank field as zero. Once any of the three amounts is positive, it switches the
     * dialog into calculation mode for good, because nothing resets the flag.
     */
    private void checkAmounts() {
        String preferentialString  = etPreferentialAmount.getText().toString().trim();
        String realString  = etRealAmount.getText().toString().trim();
        String totalString  = etTotalAmount.getText().toString().trim();
        BigDecimal preferential =  new BigDecimal(StringUtil.isNotEmpty(preferentialString) ? preferentialString : "0.00");
        BigDecimal real =  new BigDecimal(StringUtil.isNotEmpty(realString) ? realString : "0.00");
        BigDecimal total =  new BigDecimal(StringUtil.isNotEmpty(totalString) ? totalString : "0.00");
        BigDecimal zeroStr =  new BigDecimal(0);
        if (preferential.compareTo(zeroStr) > 0 || real.compareTo(zeroStr) > 0 || total.compareTo(zeroStr) > 0) {
            amountEmpty = false;
        }
    }

    /**
     * While this field is focused, each edit sets total = real + preferential. For example, real
     * 80 plus preferential 20 writes 100 into total. In copy mode the preferential text is copied
     * into total as is.
     */
    private void bindPreferentialWatcher() {
        etPreferentialAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Formatting runs first because it may edit s, which re-enters this watcher before
                // the values below are read.
                formatDecimalInput(s, etPreferentialAmount);
                if (preferentialFocused) {
                    String preferentialString  = etPreferentialAmount.getText().toString().trim();
                    String realString  = etRealAmount.getText().toString().trim();
                    BigDecimal preferential =  NumberUtil.parseDecimal(preferentialString);
                    BigDecimal real =  NumberUtil.parseDecimal(realString);
                    if (amountEmpty) {
                        etTotalAmount.setText(preferentialString);
                    } else {
                        // 应付金额=实付金额+优惠金额
                        BigDecimal total = real.add(preferential);
                        etTotalAmount.setText(StringUtil.isNotEmpty(total.toString()) ? total.toString() : "0.00");
                    }
                }

            }
        });
        etPreferentialAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                preferentialFocused = hasFocus;
                // A zero value such as "0.00" is cleared on focus so typing replaces it rather
                // than appending. checkAmounts runs on both gaining and losing focus.
                BigDecimal oldStr = NumberUtil.parseDecimal(etPreferentialAmount.getText().toString().trim());
                if (hasFocus && oldStr.compareTo(new BigDecimal(0)) == 0) {
                    etPreferentialAmount.setText("");
                }
                checkAmounts();
            }
        });
    }

    /**
     * While real is focused, each edit sets preferential = total - real. For example, total 100
     * and real 80 writes 20. Writing preferential re-enters its watcher, but preferentialFocused
     * is false then, so the chain stops there.
     */
    private void bindRealWatcher() {
        etRealAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                formatDecimalInput(s, etRealAmount);
                if (realFocused) {
                    String totalString  = etTotalAmount.getText().toString().trim();
                    String realString  = etRealAmount.getText().toString().trim();
                    BigDecimal total =  NumberUtil.parseDecimal(totalString);
                    BigDecimal real =  NumberUtil.parseDecimal(realString);
                    if (amountEmpty) {
                        etTotalAmount.setText(realString);
                    } else {
                        // 优惠金额=应付金额-实付金额
                        BigDecimal preferential = total.subtract(real);
                        etPreferentialAmount.setText(StringUtil.isNotEmpty(preferential.toString()) ? preferential.toString() : "0.00");
                    }
                }

            }
        });
        etRealAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                realFocused = hasFocus;
                // Unlike the other two focus listeners, this one only parses the text when focus
                // is gained.
                if (hasFocus) {
                    String realString  = etRealAmount.getText().toString().trim();
                    BigDecimal real =  new BigDecimal(StringUtil.isNotEmpty(realString) ? realString : "0.00");
                    if (real.compareTo(new BigDecimal(0)) == 0) {
                        etRealAmount.setText("");
                    }
                }
                checkAmounts();

            }
        });
    }

    /**
     * The counter shows the current length out of 50, and a character typed past the limit is
     * removed again.
     */
    private void bindRemarkWatcher() {
        tvNum.setText("0/50");
        etRemark.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;
            private int num;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // num is the remaining count, so 50 - num is just the current length. For example,
                // 12 characters shows "12/50".
                num = 50 - s.length();
                tvNum.setText(50 - num + "/50");
                editStart = etRemark.getSelectionStart();
                editEnd = etRemark.getSelectionEnd();
                // Drop the character typed beyond the 50 character limit
                if (temp.length() > 50) {
                    // Removes the character just before the cursor. For example, typing a 51st
                    // character at the end leaves the cursor at 51 and deletes the range 50 to 51.
                    // setText then re-enters this watcher with 50 characters, so the counter
                    // settles at "50/50".
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editEnd;
                    etRemark.setText(s);
                    etRemark.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * The stock field is only formatted; it takes no part in the cross-field calculation.
     */
    private void bindStockWatcher() {
        etStockAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                formatDecimalInput(s, etStockAmount);
            }
        });
    }

    /**
     * While total is focused, each edit either copies total into real (copy mode) or sets
     * preferential = total - real. For example, total 100 and real 80 writes 20. If real is
     * larger, say total 75 and real 80, preferential becomes -5.
     */
    private void bindTotalWatcher() {
        etTotalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                formatDecimalInput(s, etTotalAmount);
                if (totalFocused) {
                    String totalString  = etTotalAmount.getText().toString().trim();
                    String realString  = etRealAmount.getText().toString().trim();
                    BigDecimal total =  NumberUtil.parseDecimal(totalString);
                    BigDecimal real =  NumberUtil.parseDecimal(realString);
                    if (amountEmpty) {
                        // 实付金额默认为应付金额
                        etRealAmount.setText(total.toString());
                    } else {
                        // 优惠金额=应付金额-实付金额
                        BigDecimal preferential = total.subtract(real);
                        etPreferentialAmount.setText(StringUtil.isNotEmpty(preferential.toString()) ? preferential.toString() : "0.00");
                    }
                }

            }
        });
        etTotalAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                totalFocused = hasFocus;
                BigDecimal oldStr = NumberUtil.parseDecimal(etTotalAmount.getText().toString().trim());
                if (hasFocus && oldStr.compareTo(new BigDecimal(0)) == 0) {
                    etTotalAmount.setText("");
                }
                checkAmounts();
            }
        });
    }

    /**
     * The views are looked up before the bind methods run because the watchers read them.
     * realFocused is set by hand because requestFocus happens before the focus listener on real is
     * attached, so that listener cannot record it.
     */
    private void initViews(Context context, View view) {
        setGravity(Gravity.CENTER);
        ivHelp = view.findViewById(R.id.iv_help);
        tvTitle = view.findViewById(R.id.tv_title);
        etTotalAmount = view.findViewById(R.id.total_amount);
        etRealAmount = view.findViewById(R.id.real_amount);
        etRealAmount.requestFocus();
        realFocused = true;
        etPreferentialAmount = view.findViewById(R.id.preferential_amount);
        etRemark = view.findViewById(R.id.editText);
        tvNum = view.findViewById(R.id.tv_num);
        llStockAmount = view.findViewById(R.id.ll_stock_amount);
        etStockAmount = view.findViewById(R.id.stock_amount);
        llTotalAmount = view.findViewById(R.id.ll_total_amount);
        llPreferentialAmount = view.findViewById(R.id.ll_preferential_amount);
        llRealAmount = view.findViewById(R.id.ll_real_amount);
        tvUpload = view.findViewById(R.id.tv_upload);
        zimgGoodsImg = view.findViewById(R.id.zimg_goods_img);

        bindTotalWatcher();
        bindRealWatcher();
        bindPreferentialWatcher();
        bindStockWatcher();
        bindRemarkWatcher();
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    // The button label tells the two modes apart. In delete mode, clearing the
                    // path to "" hides the image and makes submit send no image.
                    if (tvUpload.getText().equals("删除")) {
                        zimgGoodsImg.setVisibility(View.GONE);
                        tvUpload.setText("上传小票");
                        ticketImagePath = "";
                    } else {
                        requestTicketImage();
                    }
                }
            }
        });
        zimgGoodsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image view is only made visible by showTicketImage, so ticketImagePath is
                // normally set whenever it can be clicked.
                context.startActivity(PreviewImageActivity.createIntent(context, ticketImagePath));
            }
        });

        view.findViewById(R.id.tv_no_take_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    // Both submit buttons share submit; the code passed, 0 or 1, reaches the
                    // listener as takeAllState.
                    submit(0);
                }
            }
        });
        view.findViewById(R.id.tv_take_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickUtils.isFastClick()) {
                    submit(1);
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToastAsync(context,"货未拿全：今日还需拿货，供应商拿货任务正常展示\n\n货已拿全：当前拿货任务已完成，供应商拿货任务隐藏，若有新增的拿货任务则重新展示");
            }
        });
    }

    // Prefixes a leading "." with "0" and keeps at most two decimal places
    private void formatDecimalInput(Editable s, EditText editText) {
        if (s == null) {
            return;
        }
        String amountStr= StringUtil.isNotEmpty(s.toString()) ? s.toString().trim() : "0.00";
        if (s.toString().startsWith(".")) {
            editText.setText("0"+amountStr);
            editText.setSelection(editText.getText().length());
        }
        String str=s.toString();
        int index = str.indexOf(".");
        // Requiring index > 0 leaves text that starts with "." to the branch above.
        if (index > 0 && str.length()-index-1>2) {
            s.delete(index + 3, index + 3 + 1);
        }
    }

    /**
     * Blank fields are sent as 0.00. Hidden rows are still read, so with pay type 1 a prefilled
     * total and real are submitted alongside stock. The dialog is dismissed even when no listener
     * is set.
     */
    private void submit(int code) {
        String totalString  = etTotalAmount.getText().toString().trim();
        String realString  = etRealAmount.getText().toString().trim();
        String preferentialString  = etPreferentialAmount.getText().toString().trim();
        String stockString  = etStockAmount.getText().toString().trim();
        String remark  = etRemark.getText().toString().trim();
        BigDecimal total =  new BigDecimal(StringUtil.isNotEmpty(totalString) ? totalString : "0.00");
        BigDecimal real =  new BigDecimal(StringUtil.isNotEmpty(realString) ? realString : "0.00");
        BigDecimal preferential =  new BigDecimal(StringUtil.isNotEmpty(preferentialString) ? preferentialString : "0.00");
        BigDecimal stock =  new BigDecimal(StringUtil.isNotEmpty(stockString) ? stockString : "0.00");

        ArrayList<String> imagePaths = new ArrayList<>();
        if (StringUtil.isNotEmpty(ticketImagePath)) {
            imagePaths.add(ticketImagePath);
        }
        if (callBackListener != null) {
            callBackListener.onConfirm(code, total, real, preferential, stock,remark,imagePaths);
        }
        dismiss();
    }

    /**
     * Initialises the image loader if needed before loading, then switches the upload button into
     * delete mode and shows the image.
     */
    public void showTicketImage (String imageNetPath) {
        if(ZImageUtil.needInit()) {
            ZImage.reset();
            ZImage.init(context);
        }
        ticketImagePath = imageNetPath;
        tvUpload.setText("删除");
        zimgGoodsImg.setVisibility(View.VISIBLE);
        zimgGoodsImg.loadImage(imageNetPath);

    }

    /**
     * Returns this so it can be chained after create().
     */
    public SumPayNhzsDialog setCallBackListener(OnCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
        return this;
    }


    /**
     * Type 4 shows the total, preferential and real rows, while type 1 shows only the stock row.
     * Any other value hides all four rows.
     */
    public void setPayType(int type) {
        this.payType = type;
        llTotalAmount.setVisibility(type==4 ? View.VISIBLE : View.GONE);
        llPreferentialAmount.setVisibility(type==4 ? View.VISIBLE : View.GONE);
        llRealAmount.setVisibility(type==4 ? View.VISIBLE : View.GONE);
        llStockAmount.setVisibility(type==1 ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Because realFocused is already true, setting real here fires its watcher while amountEmpty
     * is still true, so the same value is copied into total. Only after that is calculation mode
     * switched on.
     */
    public void setAmounts(BigDecimal amounts) {
        etTotalAmount.setText(amounts.toString());
        etRealAmount.setText(amounts.toString());
        etStockAmount.setText(amounts.toString());
        amountEmpty = false;
    }


    /**
     * ticketImgPath holds either no entries or the single selected path.
     */
    public interface OnCallBackListener {
        void onConfirm(int takeAllState, BigDecimal totalAmount, BigDecimal realAmount, BigDecimal preferentialAmount, BigDecimal stockAmount,String remark,ArrayList<String> ticketImgPath);
    }
}
