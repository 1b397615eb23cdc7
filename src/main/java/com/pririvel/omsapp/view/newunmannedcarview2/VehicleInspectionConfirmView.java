/*
 * Presents a vehicle inspection confirmation form: it shows the task's vehicle code and site name,
 * and collects an inspection result, a remark and up to three photos. The photo flow runs in a
 * fixed order. A click requests camera and storage permissions, and a full grant opens the Matisse
 * picker. The host then forwards the picker result to onActivityResult, the images are compressed
 * off the UI thread, and each compressed file is uploaded. Upload callbacks are posted back to the
 * UI thread, where shared counters decide when the loading dialog closes and the button label is
 * refreshed.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UploadImageModel;
import com.pririvel.omsapp.model.VehicleInspectionTaskModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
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

public class VehicleInspectionConfirmView extends LinearLayout {
    @BindView(R.id.tv_vehicle_no) TextView tvVehicleNo;
    @BindView(R.id.tv_site_name) TextView tvSiteName;
    @BindView(R.id.et_remark) EditText etRemark;
    @BindView(R.id.tv_photo_button) TextView tvPhotoButton;
    @BindView(R.id.rg_inspection_result) RadioGroup rgInspectionResult;
    @BindView(R.id.rb_result_repaired) RadioButton rbResultRepaired;
    @BindView(R.id.rb_result_handled) RadioButton rbResultHandled;
    @BindView(R.id.rb_result_normal) RadioButton rbResultNormal;

    /**
     * Matisse is started from this fragment, so its result arrives at that fragment; only the
     * second constructor sets it.
     */
    private Fragment fragment;
    /**
     * Local paths of the last batch that compressed successfully; the whole list is replaced on
     * each such batch.
     */
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Full URLs uploaded in the current batch; cleared when a batch starts, so a new pick replaces
     * earlier uploads instead of adding to them.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    private VehicleInspectionTaskModel taskModel;
    /**
     * Progress of the current batch, changed only on the UI thread; the batch ends once
     * completedUploadCount reaches totalUploadCount, whether each upload succeeded or failed.
     */
    private int totalUploadCount;
    private int completedUploadCount;

    public VehicleInspectionConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VehicleInspectionConfirmView(Context context, Fragment fragment) {
        super(context);
        this.fragment = fragment;
        initView();
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because the binding
     * looks up each child by id and fails if one is missing.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.view_vehicle_inspection_confirm, this);
        ButterKnife.bind(this);
    }

    /**
     * The picker opens only on a full grant; a partial grant shows a toast, and the user has to
     * tap again.
     */
    private void openImagePicker() {
        String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
        XXPermissions.with(getContext())
                .permission(permissions)
                .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:获取图片,上传巡检照片"))
                .unchecked().request(new OnPermissionCallback() {
                    // never is true when further prompts are blocked, so the app's permission
                    // settings page is opened instead of asking again.
                    @Override public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            ToastUtil.showToastAsync(getContext(), "请在设置中开启应用权限");
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        } else {
                            ToastUtil.showToastAsync(getContext(), "获取权限失败");
                        }
                    }
                    @Override public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            ToastUtil.showToastAsync(getContext(), "获取部分权限成功，但部分权限未正常授予");
                        } else {
                            FileTools.createDir("SampleApp");
                            // Request code 1001 must match the check in onActivityResult. At most
                            // 3 images, camera capture through Config.providerAuthority, portrait
                            // only; the filter gets 320, 320 and 5 * 1024 * 1024 = 5,242,880
                            // bytes.
                            Matisse.from(fragment)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, Config.providerAuthority))
                                    .maxSelectable(3)
                                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .forResult(1001);
                        }
                    }
                });
    }

    @OnClick(R.id.tv_photo_button) public void onViewClicked() {
        openImagePicker();
    }

    /**
     * Issues one upload request per path without waiting for the earlier ones, so photoUrls fills
     * in callback order. The only caller passes a non-empty list, which keeps totalUploadCount
     * above zero so the dialog can close.
     */
    private void uploadPhotos(ArrayList<String> paths) {
        photoUrls.clear();
        totalUploadCount = paths.size();
        completedUploadCount = 0;
        LoadingDialog.show(getContext(), "正在上传照片...");
        for (String path : paths) {
            ZData.createMiner(ExExternalReturnGoodsMiners.class)
                    .uploadFile("QINIU",
                            new UploadFile("image/jpeg", new File(path)),
                            new DataMiner.DataMinerObserver() {
                                // An error whose code is 0 is still read as a response and its
                                // path is used; any other code counts as one failed upload.
                                @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    if (error.getCode() == 0) {
                                        ExExternalReturnGoodsMiners.UploadImageEntity entity
                                                = (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse();
                                        UploadImageModel model = entity.getData();
                                        onImageUploaded(model != null ? model.getFullPath() : null);
                                    } else {
                                        onImageUploaded(null);
                                    }
                                    return true;
                                }

                                // A success with no data model is passed on as null, so it is
                                // counted as a failure but still advances the batch.
                                @Override public void onDataSuccess(DataMiner dataMiner) {
                                    ExExternalReturnGoodsMiners.UploadImageEntity entity = (ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner
                                            .getResponse();
                                    UploadImageModel model = entity.getData();
                                    onImageUploaded(model != null ? model.getFullPath() : null);
                                }
                            }).setShowLoading(false).setShowErrorToast(false).execute();
        }
    }

    /**
     * Each callback branch calls this once with a path or null. The work is posted to the UI
     * thread because the list, the counters and the views change here. Example: three uploads
     * where the second fails give one toast and two URLs, and the third callback closes the dialog
     * and shows 2 photos.
     */
    private void onImageUploaded(final String path) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override public void run() {
                if (path != null) {
                    String space = APKUtil.isTestEnv(getContext()) ? "http://cdn-test.example/" : "http://cdn.example/";
                    photoUrls.add(space + path);
                } else {
                    ToastUtil.showToastAsync(getContext(), "部分照片上传失败");
                }
                completedUploadCount++;
                if (completedUploadCount >= totalUploadCount) {
                    LoadingDialog.dismiss();
                    updatePhotoButton();
                }
            }
        });
    }

    /**
     * The count comes from photoUrls, not photoPaths, so only uploaded photos are counted; zero
     * restores the initial add-photo look.
     */
    private void updatePhotoButton() {
        int photoCount = photoUrls.size();
        if (photoCount > 0) {
            tvPhotoButton.setText("已上传 " + photoCount + " 张照片");
            tvPhotoButton.setTextColor(getResources().getColor(R.color.color_83bf24));
            tvPhotoButton.setBackgroundResource(R.drawable.shape_inspection_photo_button_checked);
        } else {
            tvPhotoButton.setText("+ 添加照片");
            tvPhotoButton.setTextColor(getResources().getColor(R.color.color_666666));
            tvPhotoButton.setBackgroundResource(R.drawable.shape_inspection_photo_button);
        }
    }

    /**
     * Keeps the model for getTaskModel and fills the two labels; model must not be null.
     */
    public void bindTaskModel(VehicleInspectionTaskModel model) {
        this.taskModel = model;
        tvVehicleNo.setText(model.getVehicleCode());
        tvSiteName.setText(model.getInspectionSiteName());
    }

    /**
     * Maps the checked button to the code a caller submits: repaired gives REPAIR_REPORTED,
     * handled gives INFLATED, normal gives FALSE_POSITIVE; with nothing checked it returns an
     * empty string.
     */
    public String getInspectionResult() {
        int checkedId = rgInspectionResult.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_result_repaired) {
            return "REPAIR_REPORTED";
        } else if (checkedId == R.id.rb_result_handled) {
            return "INFLATED";
        } else if (checkedId == R.id.rb_result_normal) {
            return "FALSE_POSITIVE";
        }
        return "";
    }

    /**
     * RadioGroup reports -1 when no button is checked.
     */
    public boolean hasInspectionResult() {
        return rgInspectionResult.getCheckedRadioButtonId() != -1;
    }

    public String getRemark() {
        return etRemark.getText().toString().trim();
    }

    /**
     * Both getters return the live lists, so callers see later changes and any edits they make
     * alter this view's state.
     */
    public ArrayList<String> getPhotoUrls() {
        return photoUrls;
    }

    public ArrayList<String> getPhotoPaths() {
        return photoPaths;
    }

    public VehicleInspectionTaskModel getTaskModel() {
        return taskModel;
    }

    /**
     * This is not a View callback, so the host must pass its result in. Only request 1001 with
     * RESULT_OK and non-null data is handled, and the method returns early when neither paths nor
     * URIs came back.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            final List<String> obtainPathResult = Matisse.obtainPathResult(data);
            final List<Uri> obtainUriResult = Matisse.obtainResult(data);
            if (ListUtil.isEmptyList(obtainPathResult) && ListUtil.isEmptyList(obtainUriResult)) {
                return;
            }
            // Compress in the background, then upload from the UI thread
            TaskUtil.runInBackground(new Runnable() {
                @Override public void run() {
                    final ArrayList<String> compressedPaths = new ArrayList<>();
                    // A null compression result drops only that image, so three picks can yield
                    // fewer uploads.
                    if (ListUtil.isNotEmptyList(obtainPathResult)) {
                        for (String srcPath : obtainPathResult) {
                            String destPath = ImageUtil.compressImage(getContext(), srcPath, null);
                            if (destPath != null) {
                                compressedPaths.add(destPath);
                            }
                        }
                    }
                    // The URI fallback runs only when no path compressed, and it uses just the
                    // first URI, so it yields at most one photo.
                    if (compressedPaths.isEmpty() && ListUtil.isNotEmptyList(obtainUriResult)) {
                        Uri uri = obtainUriResult.get(0);
                        String destinationPath = ImageUtil.compressImage(getContext(), null, uri);
                        if (destinationPath != null) {
                            compressedPaths.add(destinationPath);
                        }
                    }
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            // If nothing compressed, earlier photos and URLs are kept and only a
                            // toast is shown; otherwise the paths are replaced and uploaded.
                            if (compressedPaths.isEmpty()) {
                                ToastUtil.showToastAsync(getContext(), "压缩图片失败，请清理内存后重试。");
                            } else {
                                photoPaths.clear();
                                photoPaths.addAll(compressedPaths);
                                uploadPhotos(compressedPaths);
                            }
                        }
                    });
                }
            });
        }
    }
}
