/*
 * Collects the fields of one goods entry for an after-sale record: text inputs, a quantity, a
 * supplier chosen from a live fuzzy search, and one product image. Typing in the supplier box runs
 * searchSupplier, whose results fill a popup list. Tapping a row writes the name back and stores
 * its store id, and supplierSearchEnabled suppresses the search that this write would otherwise
 * start. The upload button runs pickImage, which asks for camera and storage permissions and opens
 * an image picker with request code 1000. The host must pass its activity result to
 * handlePickedImage, which compresses the image off the UI thread and hands the file to
 * uploadImage; the getters and getData read the results back.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FuzzyQueryPageModel;
import com.pririvel.omsapp.model.UploadImageModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.GifSizeFilter;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.ui.PermissionInterceptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be created with an Activity context, because pickImage casts getContext() to Activity for
 * both the permission interceptor and the picker.
 */
public class AfterSaleAddGoodsView extends LinearLayout {
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_select_supplier)
    EditText etSelectSupplier;
    @BindView(R.id.zimg_goods_img)
    ZImageView zimgGoodsImg;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_goods_code)
    EditText etGoodsCode;
    @BindView(R.id.et_spu_code)
    EditText etSpuCode;
    @BindView(R.id.et_color)
    EditText etColor;
    @BindView(R.id.et_spec)
    EditText etSpec;

    /**
     * Rows are the supplier records of the latest successful search; each non-empty result
     * replaces the whole list through setDataAndNotify.
     */
    private RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder> supplierAdapter;
    /**
     * When false, the next afterTextChanged skips its search and sets this back to true. A row
     * click clears it just before writing the chosen name into the box, so exactly that one write
     * skips the search.
     */
    private boolean supplierSearchEnabled = true;
    /**
     * Kept after the box is edited by hand; only supplierId is reset then, so this may no longer
     * match the text in the box.
     */
    FuzzyQueryPageModel.RecordsBean selectedSupplier;  // 当前选中供应商
    /**
     * Set from the picker result on a background thread and shown in zimgGoodsImg once the upload
     * returns; deleting the image does not clear it.
     */
    private String localImagePath; // 本地图片路径
    /**
     * Null until an upload returns data, and set to an empty string when the user deletes the
     * image.
     */
    private String imageUrl; // 上传后的图片地址
    /**
     * 0 means no supplier is chosen. Every text change in the supplier box resets it to 0, and
     * only a row click sets a real id.
     */
    private int supplierId;  // 当前选中供应商ID

    public AfterSaleAddGoodsView(Context context) {
        this(context, null);
    }

    public AfterSaleAddGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks up
     * each child view by id and fails on any view that is missing.
     */
    public AfterSaleAddGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflate = LayoutInflater.from(getContext());
        inflate.inflate(R.layout.view_after_sale_add_goods, this);
        ButterKnife.bind(this);

        etSelectSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit, including the programmatic setText that a supplier row click
            // performs.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }

                String key = s.toString().trim();
                // 手动输入关键字后必须重新选择供应商
                supplierId = 0;

                // A blank or whitespace-only entry still triggers a search, with an empty key,
                // rather than hiding the popup.
                if (StringUtil.isEmpty(key)) {
                    key = "";
                }

                // The skipped branch re-arms the flag, so only the single change caused by a row
                // click goes unsearched; the next keystroke searches again.
                if (!supplierSearchEnabled) {
                    supplierSearchEnabled = true;
                } else {
                    searchSupplier(key);
                }
            }
        });

        // Each row shows one supplier's store name; tapping a row is the only way supplierId gets
        // a non-zero value.
        supplierAdapter = new RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean,
                SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(),
                        R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder,
                                    final FuzzyQueryPageModel.RecordsBean item, int position) {
                TextView textView = holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout = holder.itemView.findViewById(R.id.rl_layout);
                textView.setText(item.getStoreName());
                // 点击供应商，更新当前选中供应商
                rlLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedSupplier = item;
                        // 阻止搜索
                        supplierSearchEnabled = false;
                        // Order matters here: setText fires afterTextChanged, which zeroes
                        // supplierId. For example, tapping store A with id 12 makes
                        // afterTextChanged set supplierId to 0, find the flag false, reset it to
                        // true and skip the search. The next line then sets supplierId to 12, so
                        // the id must stay after setText.
                        etSelectSupplier.setText(selectedSupplier.getStoreName());
                        supplierId = selectedSupplier.getStoreId();
                        // Hides the popup right away; the search skipped above means no new result
                        // will reopen it.
                        recyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };

        recyclerViewPop.setAdapter(supplierAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop,
                context.getResources().getColor(R.color.color_gray_d1));
    }

    public String getGoodsName() {
        return etGoodsName.getText().toString().trim();
    }

    public String getGoodsCode() {
        return etGoodsCode.getText().toString().trim();
    }

    // 获取到SPU码
    public String getSpuCode(){
        return etSpuCode.getText().toString().trim();
    }

    public String getColor() {
        return etColor.getText().toString().trim();
    }

    public String getSpec() {
        return etSpec.getText().toString().trim();
    }

    /**
     * An empty box gives 0. Otherwise the trimmed text goes to Integer.parseInt, which throws
     * NumberFormatException for non-digit text or for values beyond int range, such as 3000000000.
     */
    public int getNum() {
        int num = StringUtil.isEmpty(etNum.getText().toString().trim()) ? 0 :
                Integer.parseInt(etNum.getText().toString().trim());
        return num;

    }


    public String getSelectSupplier() {
        return etSelectSupplier.getText().toString().trim();
    }

    /**
     * Returns 0 whenever the supplier box was edited after the last row click, even if the typed
     * text equals a supplier's name.
     */
    public int getSelectSupplierId() {
        return supplierId;
    }

    /**
     * Null before any upload and an empty string after a delete, so callers must handle both.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Builds the request map with a single entry in sysGoodsList. storeId is 0 when no supplier
     * was picked, and goodsImage is null or empty when no image is attached.
     */
    public ArrayMap<String, Object> getData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        String goodsName = etGoodsName.getText().toString().trim();
        params.put("spuId", goodsName);
        params.put("goodsName", goodsName);

        List<Object> list = new ArrayList<>();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("skuId",goodsName);
        map.put("colorAtt", goodsName);
        map.put("skuName",goodsName);
        map.put("goodsName",goodsName);
        list.add(map);
        params.put("sysGoodsList", list);
        params.put("storeId",supplierId);
        params.put("goodsImage",imageUrl);
        return params;
    }

    /**
     * Requests page 1 with at most 50 records matching key. Both callbacks post their work through
     * TaskUtil.runOnUiThread before touching the views or showing a toast.
     */
    public void searchSupplier(String key) {
        ZData.createMiner(ExExternalReturnGoodsMiners.class).
                fetchFuzzyQueryPage(key, 50, 1, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError err) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(getContext(), err.getMessage());
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ExExternalReturnGoodsMiners.FuzzyQueryPageEntity entity =
                                        (ExExternalReturnGoodsMiners.FuzzyQueryPageEntity) dataMiner.getResponse();
                                FuzzyQueryPageModel data = entity.getData();
                                // A null payload leaves the popup as it was; a non-empty record
                                // list shows it, and an empty list hides it.
                                if (data != null) {
                                    ArrayList<FuzzyQueryPageModel.RecordsBean> records = data.getRecords();
                                    if (ListUtil.isNotEmptyList(records)) {
                                        supplierAdapter.setDataAndNotify(records);
                                        recyclerViewPop.setVisibility(VISIBLE);
                                    } else {
                                        recyclerViewPop.setVisibility(GONE);
                                    }
                                }
                            }
                        });
                    }
                }).execute();
    }

    /**
     * Requests camera and both storage permissions in one call. Only a full grant opens the
     * picker; a partial grant shows a toast and stops there.
     */
    private void pickImage(){
        final String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        XXPermissions.with(getContext())
                .permission(permissions)
                .interceptor(new PermissionInterceptor((Activity)getContext(), "权限使用说明：\n" +
                        "相册权限:获取图片,上传商品图片"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean quick) {
                        // When quick is true, the user is also sent to the settings page for the
                        // listed permissions; otherwise only a failure toast is shown.
                        if (quick) {
                            ToastUtil.showToast(getContext(), "请在设置中开启应用权限");
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ToastUtil.showToast(getContext(), "获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToast(getContext(), "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }

                        // 需要WRITE_EXTERNAL_STORAGE权限
                        FileTools.createDir("ShopAppFiles");


                        // The picker allows a single image, optionally taken with the camera and
                        // saved through Config.providerAuthority. The result returns to the host
                        // activity with request code 1000, the same code handlePickedImage checks.
                        Matisse.from((Activity)getContext())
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
                                .forResult(1000);
                    }
                });

    }


    /**
     * Must be called from the host's onActivityResult; it ignores other request codes and results
     * that are not RESULT_OK. Reading the picker result and compressing the image run in the
     * background, and only the upload start is posted back to the UI thread.
     */
    public void handlePickedImage(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            TaskUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Returns silently when the picker gave neither a file path nor a Uri. If only
                    // one of them exists, the other reaches compressImage as null.
                    if (!ListUtil.isNotEmptyList(Matisse.obtainPathResult(data))
                            && !ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                        return;
                    }

                    localImagePath = ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) ? Matisse.obtainPathResult(data).get(0) : null;

                    Uri imageUri = ListUtil.isNotEmptyList(Matisse.obtainResult(data))? Matisse.obtainResult(data).get(0) : null;

                    // The compression runs in the background, inside this Runnable.
                    String outFile = ImageUtil.compressImage(getContext(), localImagePath, imageUri);

                    if (outFile == null) {
                        // 压缩失败
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        // This code is still on the background thread, so the toast uses the async
                        // variant.
                        ToastUtil.showToastAsync(getContext(), "压缩图片失败，请清理内存后重试。");
                        return;
                    }
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            uploadImage(outFile);
                        }
                    });
                }
            });
        }
    }


    /**
     * Sends the compressed file as image/jpeg under the "QINIU" target. On a result it shows the
     * local image, switches the button text to 删除 and stores imageUrl as an environment-specific
     * host prefix plus data.getFullPath().
     */
    public void uploadImage(String outFile) {
        LoadingDialog.show(getContext(), "正在解析图片,请稍等");
        ZData.createMiner(ExExternalReturnGoodsMiners.class)
                .uploadFile("QINIU",
                        new UploadFile("image/jpeg", new File(outFile)),
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError err) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                        // 错误码为0时仍按上传结果处理
                                        if (err.getCode() == 0) {
                                            // This branch repeats the success path below, so any
                                            // change to how imageUrl is built or how the image is
                                            // shown has to be made in both places.
                                            ExExternalReturnGoodsMiners.UploadImageEntity entity =
                                                    (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse();
                                            UploadImageModel data = entity.getData();
                                            if (data != null) {
                                                tvUpload.setText("删除");
                                                zimgGoodsImg.setVisibility(VISIBLE);
                                                zimgGoodsImg.loadImage(localImagePath);
                                                if (APKUtil.isTestEnv(getContext())){
                                                    imageUrl = "http://images-test.example/" + data.getFullPath();
                                                }else {
                                                    imageUrl = "http://images.example/" + data.getFullPath();
                                                }

                                            }
                                        }
                                    }
                                });
                                return false;
                            }

                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                        ExExternalReturnGoodsMiners.UploadImageEntity entity =
                                                (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse();
                                        UploadImageModel data = entity.getData();
                                        if (data != null) {
                                            // The button text doubles as state: onViewClicked
                                            // treats the exact text 删除 as meaning an image is
                                            // attached.
                                            tvUpload.setText("删除");
                                            zimgGoodsImg.setVisibility(VISIBLE);
                                            zimgGoodsImg.loadImage(localImagePath);
                                            // APKUtil.isTestEnv chooses which image host prefix
                                            // goes in front of the returned path.
                                            if (APKUtil.isTestEnv(getContext())) {
                                                imageUrl = "http://images-test.example/" + data.getFullPath();
                                            }else  {
                                                imageUrl = "http://images.example/" + data.getFullPath();
                                            }
                                        }
                                    }
                                });
                            }
                        }).showLoading(getContext(), "正在上传图片请稍后...").execute();
    }

    /**
     * Works as a toggle. With the text 删除 it hides the image, restores the upload label and sets
     * imageUrl to an empty string; with any other text it starts pickImage.
     */
    @OnClick({R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload:
                if (tvUpload.getText().equals("删除")){
                    zimgGoodsImg.setVisibility(GONE);
                    tvUpload.setText("上传图片");
                    imageUrl =  "";
                }  else {
                    pickImage();
                }
                break;
        }
    }
}
