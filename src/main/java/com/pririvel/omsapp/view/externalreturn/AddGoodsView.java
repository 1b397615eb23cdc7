/*
 * Form view for adding one goods line: the user types a code, a price and a quantity, chooses a
 * supplier from a live search list, and may attach one photo. Typing in the supplier field runs a
 * remote fuzzy search, and its records fill a popup list; tapping a row sets storeId and hides the
 * list. For the photo, pickImage opens a picker, the host passes the result to handlePickedImages,
 * and that compresses the file and hands it to uploadGoodsImage, which stores the remote URL.
 * Callers read the form through getData, getNum and getPrice; getData shows a toast and returns
 * null when a required field is missing.
 */
package com.pririvel.omsapp.view.externalreturn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddGoodsView extends LinearLayout {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_price)
    EditText etPrice;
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


    /**
     * One-shot switch that a list pick clears just before it writes the supplier name. The watcher
     * then skips the search for that programmatic edit and sets the switch back to true.
     */
    private boolean supplierSearchEnabled = true;
    /**
     * Incremented for every supplier search and every list pick; only the response of the latest
     * search is applied.
     */
    private int supplierSearchSeq;
    /**
     * Shows the records of the latest applied search; the click handler on each row performs the
     * pick.
     */
    private RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder> supplierAdapter;
    /**
     * Local path of the last picked image, which is displayed after a successful upload; it is
     * null when the picker returned only a content URI.
     */
    private String selectedImagePath;
    /**
     * Sent as goodsImage. It is null until an upload finishes, becomes an environment-specific
     * host plus the returned full path, and is set to empty again when the image is deleted.
     */
    private String goodsImageUrl;
    /**
     * Id of the chosen supplier, where 0 means none and getData rejects it. Every change to the
     * supplier text first resets it to 0.
     */
    private int storeId;
    FuzzyQueryPageModel.RecordsBean selectedSupplier;

    public AddGoodsView(Context context) {
        this(context, null);
    }

    public AddGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind runs, because bind
        // looks the annotated fields up inside it, and every later line in the constructor uses
        // those fields.
        LayoutInflater.from(getContext()).inflate(R.layout.view_add_goods, this);
        ButterKnife.bind(this);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //内容改变前调用
                Log.i("Marlo","内容改变之前调用:"+s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //内容改变后调用
                if (editable == null) {
                    return;
                }
                // A blank field falls back to "0.00" here, but priceString is only used when the
                // text starts with a dot.
                String priceString = StringUtil.isNotEmpty(editable.toString()) ? editable.toString().trim() : "0.00";
                // A leading dot gets a zero put in front, so ".5" becomes "0.5". setText fires
                // this watcher again with text that no longer starts with a dot, so the rewrite
                // happens only once.
                if (editable.toString().startsWith(".")) {
                    etPrice.setText("0" + priceString);
                    //设置光标移动到最后
                    etPrice.setSelection(etPrice.getText().length());
                }

                // Runs after every edit, including the nested pass started by the setText above.
                limitDecimalPlaces(editable);
            }

        });
        etSelectSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                String contentText = editable.toString().trim();
                // Every edit, typed or written by a list pick, drops the chosen supplier id first.
                // A pick assigns the id again right after its setText.
                storeId = 0;
                if (StringUtil.isEmpty(contentText)) {
                    contentText = "";
                }

                // This is the edit written by a list pick: re-arm the switch and skip the search,
                // so the list does not open again over the chosen name.
                if (!supplierSearchEnabled) {
                    supplierSearchEnabled = true;
                    return;
                }

                // Blank text is still searched, as an empty string.
                searchSuppliers(contentText);
            }
        });

        supplierAdapter = new RecyclerViewBaseAdapter<FuzzyQueryPageModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View v = View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null);
                SimpleViewHolder holder = new SimpleViewHolder(v);
                return holder;
            }

            @Override
            protected void bindData(SimpleViewHolder holder, FuzzyQueryPageModel.RecordsBean record, int position) {
                TextView typeName=(TextView)holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout layout=(RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
                typeName.setText(record.getStoreName());
                // The listener is set again on every bind, so it always captures the record now
                // shown in that row.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedSupplier = record;
                        supplierSearchEnabled = false;
                        // Makes any search still in flight stale, so its late response cannot
                        // refill the list and show it over the chosen name.
                        supplierSearchSeq++;
                        // setText runs the supplier watcher synchronously, and the watcher sets
                        // storeId to 0, so storeId has to be assigned after this call and not
                        // before it.
                        etSelectSupplier.setText(selectedSupplier.getStoreName());
                        storeId = selectedSupplier.getStoreId();
                        recyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(supplierAdapter);
        // Separates the supplier rows with dividers in the gray d1 color.
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));


    }

    /**
     * Asks for camera and storage permissions through an interceptor that first shows an
     * explanation, then opens a single-image picker that can also take a photo. The result goes to
     * the host activity under request code 1000, which handlePickedImages checks. getContext() is
     * cast to Activity for both the interceptor and the picker, so this view must sit in an
     * Activity.
     */
    private void pickImage() {
        String[] permissions = new String[]{
                "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"
        };
        XXPermissions.with(getContext())
                .permission(permissions)
                .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:获取图片,上传商品图片"))
                .unchecked()
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // On a permanent denial the user is sent to the app's permission settings,
                        // because the system dialog can no longer be shown.
                        if (doNotAskAgain) {
                            ToastUtil.showToastAsync(getContext(), "请在设置中开启应用权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ToastUtil.showToastAsync(getContext(), "获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Every requested permission must be granted; after a partial grant only a
                        // toast appears and the picker is not opened.
                        if (!all) {
                            ToastUtil.showToastAsync(getContext(), "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }

                        FileTools.createDir("DemoShop");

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
     * etPrice的小数点位数控制
     */
    private void limitDecimalPlaces(Editable editable) {
        String priceString = editable.toString();
        int positionSpot = priceString.indexOf(".");
        // Checks only a dot that has at least one digit before it; a dot at index 0 is handled by
        // the price watcher instead.
        if (positionSpot > 0) {
            String lastContent = priceString.substring(positionSpot + 1);
            if (lastContent.length() > 2) {
                // Removes the one character just after the second decimal. For "12.345" the dot is
                // at 2 and the fraction "345" is longer than 2, so delete(5, 6) removes the '5'
                // and leaves "12.34". The deletion fires the watcher again, which then finds two
                // decimals and stops.
                editable.delete(positionSpot + 3, positionSpot + 4);
            }
        }
    }

    /**
     * Validates the code, then the quantity, then the supplier, and stops with a toast and null at
     * the first failure. Otherwise the single code string fills spuId, goodsName and every key of
     * the one sysGoodsList entry. For code "A1" the entry is {skuId: A1, colorAtt: A1, skuName:
     * A1, goodsName: A1}. Price and quantity are not put in the map; callers read them through
     * getPrice and getNum.
     */
    public ArrayMap<String, Object> getData(){
        if (StringUtil.isEmpty(etName.getText().toString().trim())){
            ToastUtil.showToastAsync(getContext(), "请输入商品编码");
            return null;
        }
        // Rejects a quantity that is blank or zero.
        if (StringUtil.isEmpty(etNum.getText().toString().trim()) || Integer.parseInt(etNum.getText().toString().trim()) == 0){
            ToastUtil.showToastAsync(getContext(), "数量不能小于1");
            return null;
        }
        if (storeId == 0){
            ToastUtil.showToastAsync(getContext(), "请选择供应商");
            return null;
        }
        ArrayMap<String,Object> arrayMap = new ArrayMap<>();
        String name = etName.getText().toString().trim();
        arrayMap.put("spuId",name);
        arrayMap.put("goodsName",name);
        ArrayList<ArrayMap> arrayList = new ArrayList<>();
        ArrayMap<String ,String> sysGoods = new ArrayMap<>();
        sysGoods.put("skuId",name);
        sysGoods.put("colorAtt",name);
        sysGoods.put("skuName",name);
        sysGoods.put("goodsName",name);
        arrayList.add(sysGoods);
        arrayMap.put("sysGoodsList",arrayList);
        arrayMap.put("storeId",storeId);
        // goodsImage is null when no upload has finished, or empty after the image was deleted.
        arrayMap.put("goodsImage",goodsImageUrl);

        return arrayMap;
    }

    /**
     * Returns the same trimmed text that getData uses for every code key.
     */
    public String getGoodsCode(){
        return etName.getText().toString().trim();
    }

    /**
     * Parses the text without trimming it. getData is where the field is checked for being blank
     * or zero.
     */
    public int getNum(){
        return Integer.parseInt(etNum.getText().toString());
    }

    /**
     * A blank field gives 0.00 (scale 2); any other text is parsed exactly as typed.
     */
    public BigDecimal getPrice(){
        String contentText = etPrice.getText().toString().trim();
        String priceString = StringUtil.isEmpty(contentText) ? "0.00" : contentText;
        BigDecimal newPrice = new BigDecimal(priceString);
        return newPrice;
    }

    /**
     * Expects the host activity's result arguments and acts only on request code 1000 from
     * pickImage with RESULT_OK. Compression runs in the background, and the upload is posted back
     * to the main thread because it shows a dialog and updates views.
     */
    public void handlePickedImages(int requestCode, int resultCode, Intent data){
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            TaskUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Goes on when either a file path or a content URI came back; compressImage
                    // receives both, and either one may be null.
                    if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) || ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                        selectedImagePath = ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) ? Matisse.obtainPathResult(data).get(0) : null;
                        final Uri contentUri = ListUtil.isNotEmptyList(Matisse.obtainResult(data)) ? Matisse.obtainResult(data).get(0) : null;
                        final String filePath = ImageUtil.compressImage(getContext(), selectedImagePath, contentUri);
                        // A null path means compression failed, so the loading dialog is dismissed
                        // on the main thread and a toast is shown.
                        if (filePath == null) {
                            TaskUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                }
                            });
                            ToastUtil.showToastAsync(getContext(), "压缩图片失败，请清理内存后重试。");
                        } else {
                            TaskUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    uploadGoodsImage(filePath);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Each call takes a new sequence number and runs a remote fuzzy search for suppliers matching
     * the text. The response is applied on the main thread only if no later search or pick has
     * moved supplierSearchSeq since then. An error shows the server's message as a toast.
     */
    public void searchSuppliers(String search){
        // 重新查询
        final int seq = ++supplierSearchSeq;
        ZData.createMiner(ExExternalReturnGoodsMiners.class)
                .fetchFuzzyQueryPage(search,50,1,new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(getContext(), dataMinerError.getMessage());
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                // For example, typing "ab" and then "abc" sends seq 1 and then seq
                                // 2; if seq 1 answers last, it is dropped here.
                                if (seq != supplierSearchSeq) {
                                    return;
                                }
                                FuzzyQueryPageModel model = ((ExExternalReturnGoodsMiners.FuzzyQueryPageEntity) dataMiner.getResponse()).getData();
                                // A null model leaves the list exactly as it was.
                                if (model != null){
                                    ArrayList<FuzzyQueryPageModel.RecordsBean> records = model.getRecords();
                                    // An empty result hides the list instead of showing an empty
                                    // popup.
                                    if (ListUtil.isNotEmptyList(records)) {
                                        supplierAdapter.setDataAndNotify(records);
                                        recyclerViewPop.setVisibility(VISIBLE);
                                    } else {
                                        // 查下来的数据为空,隐藏列表
                                        recyclerViewPop.setVisibility(GONE);
                                    }
                                }
                            }
                        });
                    }
                })
                .execute();
    }

    /**
     * Uploads the compressed file as image/jpeg while a loading dialog shows. On the main thread
     * it dismisses the dialog, switches the upload label to its delete text, shows the picked
     * image and stores goodsImageUrl. The host part of the URL depends on APKUtil.isTestEnv, and
     * the path part is the full path the server returned.
     */
    public void uploadGoodsImage(String filePath){

        LoadingDialog.show(getContext(), "正在解析图片,请稍等");

        ZData.createMiner(ExExternalReturnGoodsMiners.class)
                .uploadFile("QINIU",
                        new UploadFile("image/jpeg", new File(filePath)),
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                TaskUtil.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                        // An error callback with code 0 is handled exactly like
                                        // the success path below; any other code only dismisses
                                        // the dialog.
                                        if (dataMinerError.getCode() == 0) {
                                            ExExternalReturnGoodsMiners.UploadImageEntity responseBody = (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse();
                                            UploadImageModel model = responseBody.getData();
                                            if (model != null) {
                                                tvUpload.setText("删除");
                                                zimgGoodsImg.setVisibility(VISIBLE);
                                                // Displays the local picked file, not the uploaded
                                                // copy.
                                                zimgGoodsImg.loadImage(selectedImagePath);
                                                if(APKUtil.isTestEnv(getContext())){
                                                    goodsImageUrl = "http://qiniutest.shop.example/" + model.getFullPath();
                                                }else{
                                                    goodsImageUrl = "http://qiniu.shop.example/" + model.getFullPath();
                                                }
                                            }
                                        }
                                    }
                                });
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.dismiss();
                                        ExExternalReturnGoodsMiners.UploadImageEntity responseBody = (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse();
                                        UploadImageModel model = responseBody.getData();
                                        if (model != null) {
                                            tvUpload.setText("删除");
                                            zimgGoodsImg.setVisibility(VISIBLE);
                                            zimgGoodsImg.loadImage(selectedImagePath);
                                            if(APKUtil.isTestEnv(getContext())){
                                                goodsImageUrl = "http://qiniutest.shop.example/" + model.getFullPath();
                                            }else{
                                                goodsImageUrl = "http://qiniu.shop.example/" + model.getFullPath();
                                            }
                                        }
                                    }
                                });
                            }
                        }
                )
                .showLoading(getContext(), "正在上传图片请稍后...")
                .execute();
    }

    /**
     * The upload label also serves as the image state. When it shows the delete text, a click
     * hides the image, restores the upload text and empties goodsImageUrl; otherwise the click
     * starts pickImage. selectedImagePath is left unchanged in both cases.
     */
    @OnClick({R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_upload:
                if (tvUpload.getText().equals("删除")) {
                    zimgGoodsImg.setVisibility(GONE);
                    tvUpload.setText("上传图片");
                    goodsImageUrl = "";
                } else {
                    pickImage();
                }
                break;
        }
    }
}
