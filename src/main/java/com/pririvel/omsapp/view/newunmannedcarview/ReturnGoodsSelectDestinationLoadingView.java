/*
 * A vertical form in which the user picks a loading destination user, attaches up to five photos
 * and types remarks; the caller reads these back through the getters and getRequestModel. The
 * constructor inflates the layout, binds the views, registers with the event bus and then sets up
 * the destination popup, the photo grid and the remarks counter. setData must supply the
 * CarInfoModel before loadDestinationUsers sends anything. The server's user list then either
 * preselects its first entry or fills the popup. Photo URLs reach imageUrls through
 * UploadImageModel events on the main thread, and the picker opens only after all requested
 * permissions are granted.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CarInfoModel;
import com.pririvel.omsapp.model.CurrentLoadUserSiteModel;
import com.pririvel.omsapp.model.LoadingUserListModel;
import com.pririvel.omsapp.model.UploadImageModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.GifSizeFilter;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.PictureSelector.GridImageAdapter;
import com.jalrator.textile.common.ui.PictureSelector.GridSpacingItemDecoration;
import com.jalrator.textile.common.ui.PictureSelector.OnItemClickListener;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnGoodsSelectDestinationLoadingView extends LinearLayout {

    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    private RecyclerViewBaseAdapter<LoadingUserListModel, SimpleViewHolder> adapter;
    /**
     * The chosen destination. It is set by a popup row click or by the ceng 0 preload, and stays
     * null until then, so getRequestModel returns null.
     */
    private LoadingUserListModel rUser;
    /**
     * Filled only by a successful loadCurrentLoadUserSite call, and null before that.
     */
    private CurrentLoadUserSiteModel loadUserSiteData;

    @BindView(R.id.image_recycler)
    ZRecyclerView imageRecycler;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tv_num)
    TextView tvNum;
    // 输入字数的上线
    private final int maxNum = 100;
    /**
     * The latest text seen by onTextChanged. afterTextChanged compares its length with maxNum.
     */
    private CharSequence temp;
    private int editStart;
    private int editEnd;

    private GridImageAdapter imageAdapter;
    /**
     * Shared with the grid adapter through setPictures and returned as is by getImageUrls.
     * addUploadedImage keeps it free of duplicates and at most maxImageCount long.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    private final int maxImageCount = 5;
    /**
     * Requests the camera and both storage permissions. Only a full grant creates the AppImages
     * directory and opens the picker. A partial grant or a denial only shows a toast, and on
     * denial doNotAskAgain selects the hint pointing to settings.
     */
    private GridImageAdapter.onAddPicClickListener addPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            String[] permissions = {
                    Permission.CAMERA,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    Permission.READ_EXTERNAL_STORAGE
            };
            // getContext is cast to Activity here and in the callbacks, so the view must be
            // inflated with an Activity context or the cast throws ClassCastException.
            XXPermissions.with((Activity) getContext())
                    .permission(permissions)
                    .interceptor(new PermissionInterceptor((Activity) getContext(), "权限使用说明：\n相册权限:用于选择图片等场景"))
                    .unchecked()
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            if (doNotAskAgain) {
                                ToastUtil.showToast((Activity) getContext(), "请在设置中开启应用权限");
                            } else {
                                ToastUtil.showToast((Activity) getContext(), "获取权限失败");
                            }
                        }

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // When all is false, only some of the three permissions were granted,
                            // so the picker stays closed.
                            if (!all) {
                                ToastUtil.showToast(getContext(), "获取部分权限成功，但部分权限未正常授予");
                            } else {
                                FileTools.createDir("AppImages");
                                openImagePicker();
                            }
                        }
                    });
        }
    };

    public ReturnGoodsSelectDestinationLoadingView(Context context) {
        this(context, null);
    }

    public ReturnGoodsSelectDestinationLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnGoodsSelectDestinationLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_return_goods_select_destination_loading, this);
        // Binding must come before the init calls below, because they use the bound views.
        ButterKnife.bind(this);
        // Registration lets onUploadReceiptEvent receive UploadImageModel events for the host
        // activity.
        EventBusHelper.registerWithActivity(context, this);
        initDestinationPopup();
        initImageRecycler();
        initRemarksInput();
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadReceiptEvent(final UploadImageModel model) {
        addUploadedImage(model);
    }

    /**
     * Builds the full URL by putting the host for the test or the live environment in front of the
     * model's path. The URL is added only if it is new and fewer than five are held. For example,
     * with five URLs already held, a sixth is dropped.
     */
    private void addUploadedImage(UploadImageModel model) {
        String imageUrl;
        if (APKUtil.isTestEnv(getContext())) {
            imageUrl = "http://img-test.example/" + model.getFullPath();
        } else {
            imageUrl = "http://img.example/" + model.getFullPath();
        }
        if (!imageUrls.contains(imageUrl)) {
            if (imageUrls.size() < maxImageCount){
                imageUrls.add(imageUrl);
            }
        }

        // The adapter is refreshed even when nothing was added.
        imageAdapter.setPictures(imageUrls);
        imageAdapter.notifyDataSetChanged();
    }

    private void initImageRecycler() {
        // Three columns, matching the span count given to GridSpacingItemDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3,
                GridLayoutManager.VERTICAL, false);
        imageAdapter = new GridImageAdapter(getContext(),addPicClickListener);
        imageAdapter.setMaxCount(maxImageCount);
        imageAdapter.setDeleteListener(new GridImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Only positions inside the list are removed. For example, position 3 with three
                // URLs held is ignored.
                if (position < imageUrls.size()){
                    if (position >= 0){
                        imageUrls.remove(position);
                    }
                }
            }
        });

        imageAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens a preview only for positions backed by a URL. For example, with two URLs,
                // position 2 does nothing.
                if (ListUtil.sizeOf(imageUrls) > position){
                    getContext().startActivity(PreviewImageActivity.createIntent(getContext(),
                            imageUrls.get(position)));
                }
            }
        });
        imageRecycler.setLayoutManager(layoutManager);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(3,
                DensityUtil.dip2px(getContext(),5.0F), false));
    }

    private void initDestinationPopup() {
        // Each row shows the user's destinationUserName. A tap stores that model as rUser, shows
        // its name and phone (or "--" when the phone is empty) and hides the popup.
        adapter = new RecyclerViewBaseAdapter<LoadingUserListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_add_goods_select_supplie_filter_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final LoadingUserListModel model, int position) {
                TextView tvTypeName = holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout layout = holder.itemView.findViewById(R.id.rl_layout);
                tvTypeName.setText(model.getDestinationUserName());

                layout.setOnClickListener(new OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        rUser = model;
                        tvSelectDestination.setText(rUser.getDestinationUserName());
                        String phone = rUser.getPhone();
                        if (StringUtil.isNotEmpty(phone)) {
                            tvPhone.setText("电话：" + phone);
                        } else {
                            tvPhone.setText("电话：--");
                        }
                        recyclerViewPop.setVisibility(GONE);
                    }
                });
            }
        };

        recyclerViewPop.setAdapter(adapter);
        // Vertical list with gray dividers between the destination rows.
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop,
                getContext().getResources().getColor(R.color.color_gray_d1));
    }

    // 打开相册选择一张图片，结果以请求码1000返回
    private void openImagePicker() {
        // The picked image is returned to the host Activity's onActivityResult with that request
        // code, not to this view. Camera capture uses Config.providerAuthority as the file
        // provider authority.
        Matisse.from((Activity) getContext())
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, Config.providerAuthority))
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85F)
                .imageEngine(new GlideEngine())
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(1000);
    }

    /**
     * When the popup is hidden, tapping the destination fetches users with ceng 1, and the popup
     * shows on success; when it is visible, the tap hides it. Copy acts only when a destination is
     * chosen and has a non-empty phone.
     */
    @OnClick({R.id.tv_copy, R.id.tv_select_destination})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_destination:
                if (recyclerViewPop.getVisibility() != VISIBLE) {
                    loadDestinationUsers(1);
                }else {
                    recyclerViewPop.setVisibility(GONE);
                }
                break;
            case R.id.tv_copy:
                if (rUser != null) {
                    String phone = rUser.getPhone();
                    if (StringUtil.isNotEmpty(phone)) {
                        Utils.copyText(phone,getContext());
                        ToastUtil.showToastAsync(getContext(),"复制成功");
                    }
                }
                break;
        }
    }

    CarInfoModel carInfo;
    /**
     * Stores the car whose id loadDestinationUsers sends; until this is called, that method does
     * nothing.
     */
    public void setData(CarInfoModel carInfo) {
        this.carInfo = carInfo;
    }

    private void initRemarksInput() {
        // Starts the counter at 0 of maxNum before any text is entered.
        tvNum.setText("0/" + maxNum);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // number is what is left, so maxNum - number is the current length. For example,
                // 37 characters show "37/100".
                int number = maxNum - s.length();
                tvNum.setText(maxNum - number + "/" + maxNum);
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                // Past the limit, the character before the cursor is removed. For example, typing
                // a 101st character at the end with the cursor at 101 deletes the range 100..101,
                // and the text is then set again.
                if (temp.length() > maxNum) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editEnd;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }

            }
        });
    }

    /**
     * Requests the users for carInfo's id. The success branch runs on the UI thread. With ceng 0,
     * it preselects the first entry if it is non-null and shows its name and phone. With any other
     * value, it loads a non-empty list into the popup and shows the popup even when the list is
     * empty.
     */
    public void loadDestinationUsers(final int ceng) {
        if (carInfo != null) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("id", carInfo.getId());
            ZData.createMiner(UnmannedCarMiners.class).allLoadUserList(arrayMap, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Assumes that allLoadUserList responds with a LoadUserListEntity.
                            UnmannedCarMiners.LoadUserListEntity entity = (UnmannedCarMiners.LoadUserListEntity) miner.getResponse();
                            ArrayList<LoadingUserListModel> list = entity.getData();

                            if (ceng == 0) {
                                if (ListUtil.isNotEmptyList(list)) {
                                    if (list.get(0) != null) {
                                        rUser = list.get(0);
                                        tvSelectDestination.setText(rUser.getDestinationUserName());
                                        String phone = rUser.getPhone();
                                        if (StringUtil.isNotEmpty(phone)) {
                                            tvPhone.setText("电话：" + phone);
                                        } else {
                                            tvPhone.setText("电话：--");
                                        }
                                    }
                                }
                            } else {
                                if (ListUtil.isNotEmptyList(list)) {
                                    adapter.setDataAndNotify(list);
                                }
                                recyclerViewPop.setVisibility(VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).execute();
        }
    }

    /**
     * Fetches without a loading indicator and only stores the result for getLoadUserSiteData; the
     * UI does not change.
     */
    public void loadCurrentLoadUserSite(int siteId) {
        ZData.createMiner(UnmannedCarMiners.class).getCurrentLoadUserSite(siteId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners.CurrentLoadUserSiteEntity entity = (UnmannedCarMiners.CurrentLoadUserSiteEntity) miner.getResponse();
                        loadUserSiteData = entity.getData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 获取选择的目的地数据
     */
    public LoadingUserListModel getLoadingUserListModel() {
        return rUser;
    }

    /**
     * 获取可用于请求的参数，
     */
    public ArrayMap<String, Object> getRequestModel() {
        // No destination chosen means no request parameters at all.
        if (rUser == null) {
            return null;
        }
        ArrayMap<String, Object> map = new ArrayMap<>();
        List<ArrayMap<String, Object>> listArray = new ArrayList<>();
        // A destination whose destinationSiteId is 0 leaves passingPoints as an empty list, while
        // the remarks and photos are still sent.
        if (rUser != null && rUser.getDestinationSiteId() != 0) {
            ArrayMap<String, Object> rmap = new ArrayMap<>();
            // Marks the single passing point as a loading destination.
            rmap.put("carDestTypeEnum", CarInfoModel.LOADING);
            rmap.put("destinationAccount", rUser.getDestinationAccount());
            rmap.put("destinationId", rUser.getDestinationId());
            rmap.put("destinationSiteId", rUser.getDestinationSiteId());
            rmap.put("destinationSiteName", rUser.getDestinationSiteName());
            rmap.put("destinationUuid", rUser.getDestinationUuid());
            rmap.put("destinationUserName", rUser.getDestinationUserName());
            listArray.add(rmap);
        }
        map.put("passingPoints", listArray);
        // izCompleteBack is always sent as 0 from this view.
        map.put("izCompleteBack", 0);

        // Remarks are trimmed, and photoUrl holds the URL list serialized to one JSON string
        // rather than a nested list.
        String remarks = editText.getText().toString().trim();
        ArrayMap<String, Object> eventRecord = new ArrayMap<String, Object>();
        eventRecord.put("remarks",remarks);
        eventRecord.put("photoUrl", ZJson.toJson(imageUrls));
        map.put("departCarEventRecord", eventRecord);
        return map;
    }

    /**
     * 获取当前装车场站点数据
     */
    public CurrentLoadUserSiteModel getLoadUserSiteData() {
        return loadUserSiteData;
    }

    /**
     * 获取选择的照片url列表
     */
    public ArrayList<String> getImageUrls(){
        // Returns the same list that the adapter and addUploadedImage use, so a caller's changes
        // show up in the grid state.
        return imageUrls;
    }

    /**
     * 获取备注信息
     */
    public String getRemarks(){
        // Trimmed the same way as the remarks in getRequestModel.
        return editText.getText().toString().trim();
    }
}
