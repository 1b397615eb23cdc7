/*
 * Registers express parcels by scanned tracking number and lists each successful registration.
 * Each entered code goes through onCodeEntered, which reloads the company configuration.
 * loadLogisticsCompanies then either opens the company filter or, for a scan, uses the
 * configuration to choose between looking up the company by number (queryLogisticsNo) and
 * submitting directly. submitScanRecord saves the record and prepends a line to the history.
 * companyNames, selectedCompany, matchedCompany and autoIdentify are shared state written by these
 * callbacks. When the configuration can't be loaded, dispatchCompanyAction restores the built-in
 * company list and continues with auto-identification on.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CompanyByLogisticsNoModel;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.LogisticsCompanyBeanModel;
import com.pririvel.omsapp.model.LogisticsCompanyModel;
import com.pririvel.omsapp.service.FSPAfterSaleScanMiners;
import com.pririvel.omsapp.util.ToolUtils;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

/**
 * 快递登记
 */
public class FSPExpressRegistrationActivity extends TitleBarActivity {


    /**
     * Scanner or keyboard input lands in this field, which is cleared as soon as a code is taken
     * from it.
     */
    @BindView(R.id.et_code)
    EditTextWithDelete etCode;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;

    //快递公司名称 (可动态获取)
    String[] companyNames = new String[]{"中通快递", "申通快递", "顺丰快递", "圆通快递",
            "韵达快递", "京东快递", "邮政快递", "丰网速运",
            "百世汇通快递", "天天快递", "德邦物流", "其他"};

    //筛选控件
    private OrderTypeFilterPopupView filterPopup;
    /**
     * Company chosen in the filter popup. It is null or empty until a choice is made, and again
     * after the popup closes without one; submitScanRecord then replaces it with the catch-all
     * last entry "其他".
     */
    String selectedCompany;
    /**
     * Company returned by the tracking-number lookup. It is kept only when it equals an entry of
     * companyNames and is reset to empty before each lookup result is applied.
     */
    String matchedCompany;

    //扫描记录
    ArrayList<String> scanRecords = new ArrayList<>();
    /**
     * Starts true and is overwritten from the configuration only for scan requests.
     * dispatchCompanyAction forces it back to true whenever the configuration is unavailable.
     */
    boolean autoIdentify = true;//是否自动识别快递公司

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_express_registration);
        setTitle("快递登记");
        ButterKnife.bind(this);

        //获取快递公司列表
        loadLogisticsCompanies(-1, "");

        // The load with action -1 just before this line only refreshes companyNames, or restores
        // the defaults on failure, and opens nothing. Focusing the field lets scanned input land
        // there at once.
        etCode.requestFocus();//自动聚焦输入框
        // The listener reacts to Enter or KEYCODE_UNKNOWN and posts the read of the text, so it
        // runs after the current key event is handled. Returning false leaves the event to the
        // field's normal handling.
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etCode.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etCode.getText().toString();
                            onCodeEntered(code);
                        }
                    });
                }
                return false;
            }
        });

        // recordAdapter is a field initializer, so it is ready here. It starts empty and fills
        // only as registrations succeed.
        zRecyList.setAdapter(recordAdapter);
        RecyclerViewUtil.setupVerticalDivided(zRecyList, 0);

    }

    @OnClick({R.id.tv_statistics, R.id.ll_filter_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_type://快递公司名称筛选

                // The filter popup opens only after the company list has been reloaded, from the
                // response or, on failure, from the defaults.
                loadLogisticsCompanies(0, "");

                break;
            case R.id.tv_statistics://统计查询
                startActivity(new Intent(this, FSPExpressRegistrationStatisticsActivity.class));
                break;
        }
    }

    /**
     * 筛选
     */
    private void showFilterPopup() {
        // The popup and its type list are built once, from companyNames as it stands on the first
        // call. Later calls reuse them, and each type's number is its index in that array at that
        // time.
        if (filterPopup == null) {
            final ArrayList<FiltrateTypeModel> typeList = new ArrayList<>();
            for (int i = 0; i < companyNames.length; i++) {
                String typeStr = companyNames[i];
                FiltrateTypeModel type = new FiltrateTypeModel();
                type.setTypeStr(typeStr);
                type.setType(i);
                typeList.add(type);
            }

            filterPopup = OrderTypeFilterPopupView.create(this);
            filterPopup.setData(typeList);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Closing the popup with no selected type sets selectedCompany to empty and
                    // resets the label and selected states, so scans fall back to the default
                    // company.
                    FiltrateTypeModel type = filterPopup.getSelectedType();
                    if (type != null) {
                        selectedCompany = type.getTypeStr();
                        tvFilter.setText(type.getTypeStr());
                        llFilterType.setSelected(true);
                        tvFilter.setSelected(true);
                        ivFilter.setSelected(true);
                    } else {
                        selectedCompany = "";
                        tvFilter.setText("快递名称");
                        llFilterType.setSelected(false);
                        tvFilter.setSelected(false);
                        ivFilter.setSelected(false);
                    }
                }
            });
        }
        filterPopup.showAsDropDown(llFilterType, 0, 0);
    }

    private void queryLogisticsNo(String logisticsNo) {
        // An empty number sends no lookup and just returns focus to the input.
        if (StringUtil.isNotEmpty(logisticsNo)) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("logisticsNo", logisticsNo);//快递单号
            // Only the tracking number is sent. Both outcomes switch to the UI thread before
            // touching matchedCompany and calling submitScanRecord.
            ZData.createMiner(FSPAfterSaleScanMiners.class).getCompanyByLogisticsNo(map, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FSPAfterSaleScanMiners.CompanyByLogisticsNoEntity entity =
                                    ((FSPAfterSaleScanMiners.CompanyByLogisticsNoEntity) miner.getResponse());

                            CompanyByLogisticsNoModel companyByLogisticsNoModel = entity.getData();

                            // Cleared first so a match from the previous scan is never reused. It
                            // is set only on an exact name match: a returned name absent from
                            // companyNames leaves it empty.
                            matchedCompany = "";
                            if (!ToolUtils.isEmpty(companyByLogisticsNoModel + "")) {
                                for (int i = 0; i < companyNames.length; i++) {
                                    if (companyNames[i].equals(companyByLogisticsNoModel.getName())) {
                                        matchedCompany = companyByLogisticsNoModel.getName();
                                        break;
                                    }
                                }
                            }

                            // The record is submitted whether or not a match was found, and
                            // submitScanRecord handles an empty match.
                            submitScanRecord(logisticsNo);

                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed lookup still registers the parcel. Its empty match makes
                            // submitScanRecord fall back to the selected company.
                            matchedCompany = "";
                            submitScanRecord(logisticsNo);
                        }
                    });
                    return false;
                }
            }).execute();

        } else {
            etCode.requestFocus();
        }
    }

    /**
     * 获取快递列表
     */
    private void loadLogisticsCompanies(final int companyAction, final String logisticsNo) {
        // The request keys are fixed, and the response carries the company configuration as a JSON
        // string in param.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("type", "receiptReturnWeightSetting");
        map.put("name", "receiptReturnWeightSetting");
        map.put("page", "receiptReturn");
        ZData.createMiner(FSPAfterSaleScanMiners.class).getLogisticsCompanyConfig(map, new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                Log.e("请求出错",error.getMessage()+"");
                // On failure, the requested action continues with the built-in list through
                // dispatchCompanyAction, on the UI thread like the success path.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dispatchCompanyAction(companyAction, logisticsNo);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPAfterSaleScanMiners.LogisticsCompanyEntity entity =
                                ((FSPAfterSaleScanMiners.LogisticsCompanyEntity) miner.getResponse());

                        LogisticsCompanyModel logisticsCompanyModel = entity.getData();

                        if (!ToolUtils.isEmpty(logisticsCompanyModel + "")) {
                            String param = logisticsCompanyModel.getParam();
                            if (StringUtil.isNotEmpty(param)) {
                                ArrayList<String> expressList = new ArrayList<>();
                                Gson gson = new Gson();
                                // param is parsed with Gson into LogisticsCompanyBeanModel. Its
                                // expressList supplies the company names in order, and these
                                // replace companyNames for both the filter and the lookup
                                // matching.
                                LogisticsCompanyBeanModel data = gson.fromJson(param, new TypeToken<LogisticsCompanyBeanModel>() {
                                }.getType());
                                for (LogisticsCompanyBeanModel.ExpressListBean expressListBean : data.getExpressList()) {
                                    expressList.add(expressListBean.getLogisticsCompany());
                                }

                                //获取了所有的快递公司名称, 作为筛选字段用
                                companyNames = expressList.toArray(new String[expressList.size()]);
                                //不同操作的请求结果处理不同
                                if (companyAction == 0) {//筛选
                                    showFilterPopup();
                                } else if (companyAction == 1) {//回车登记
                                    //得到自动识别快递公司是否开启
                                    autoIdentify = data.isAutoIdentify();
                                    // autoIdentify is refreshed from the configuration only for
                                    // scans. When it is off, the number is submitted straight away
                                    // with the selected or default company and no lookup.
                                    if (autoIdentify) {
                                        queryLogisticsNo(logisticsNo);//查询扫描结果对应的快递类型
                                    } else {
                                        submitScanRecord(logisticsNo);
                                    }
                                }

                            } else {
                                // An empty param, like a missing model at the outer check, falls
                                // back to the built-in list through dispatchCompanyAction.
                                dispatchCompanyAction(companyAction, logisticsNo);
                            }
                        } else {
                            dispatchCompanyAction(companyAction, logisticsNo);
                        }

                    }
                });
            }
        }).execute();

    }

    private void submitScanRecord(final String logisticsNo) {
        // An empty number sends nothing and returns focus to the input.
        if (StringUtil.isNotEmpty(logisticsNo)) {
            ArrayMap<String, Object> map = new ArrayMap<>();
            // An empty selection is replaced in the field itself by "其他" and stays that way until
            // the popup sets it again.
            if (StringUtil.isEmpty(selectedCompany)) {
                selectedCompany = "其他";
            }

            // Example: the lookup found no match and no filter was chosen. selectedCompany becomes
            // "其他", matchedCompany copies it, and "其他" is sent.
            if (autoIdentify) {//使用自动识别
                if (StringUtil.isEmpty(matchedCompany)) {
                    // Falls back to the selected company when no match was found.
                    matchedCompany = selectedCompany;
                }
                map.put("logisticsCompany", matchedCompany);
            } else {//不使用自动识别
                map.put("logisticsCompany", selectedCompany);//使用选中或者默认快递
            }

            // The company actually sent is captured here, so the history line shows it even if the
            // shared fields change before the response arrives.
            final String sentCompany = (String) map.get("logisticsCompany");
            map.put("logisticsNo", logisticsNo);//快递单据号
            map.put("src", 2);

            // The save request carries the company, the tracking number and src. Both outcomes
            // play a sound on the UI thread.
            ZData.createMiner(FSPAfterSaleScanMiners.class).saveStockRefundLogisticsReg(map, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
                            String st = "";
                            if (autoIdentify) {
                                // The number prefix counts the records already listed, so the
                                // third successful registration reads "3.<company>：<number>".
                                st = (ListUtil.sizeOf(scanRecords) + 1) + "." + sentCompany + "：" + logisticsNo;
                            } else {
                                st = (ListUtil.sizeOf(scanRecords) + 1) + "." + sentCompany + "：" + logisticsNo;
                            }
                            // Inserting at index 0 keeps the newest registration at the top, and
                            // the whole list is handed to the adapter again.
                            scanRecords.add(0, st);
                            recordAdapter.setDataAndNotify(scanRecords);
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed save only plays the failure sound, and nothing is added to
                            // the history.
                            ScanBeepManager.playSound(ScanBeepManager.registrationFailureSoundId);
                        }
                    });
                    return false;
                }
            }).execute();

        } else {
            etCode.requestFocus();
        }
    }

    //扫描记录适配器
    RecyclerViewBaseAdapter<String, SimpleViewHolder> recordAdapter
            = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.fsp_express_register_item_view, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, String item, int position) {
            TextView tvContent = ViewUtil.findChildViewById(holder.itemView, R.id.tv_content);
            TextView tvType = ViewUtil.findChildViewById(holder.itemView, R.id.tv_type);
            // Every row gets the same success label, because only successful saves are added to
            // scanRecords.
            tvType.setText("登记成功");
            tvContent.setText(item);
        }
    };

    /**
     * The field is cleared first, so the code travels only as the argument. The configuration
     * reload then decides how it is registered, so each scan costs a configuration request before
     * any lookup or save.
     */
    public void onCodeEntered(String code) {
        if (etCode != null) {
            etCode.setText("");
        }
        loadLogisticsCompanies(1,code);//获取快递列表
    }


    //获取快递列表失败时, 使用默认快递公司列表继续处理
    private void dispatchCompanyAction(int companyAction, String logisticsNo) {

        // Without configuration, auto-identification is forced on and the twelve built-in names
        // are restored, so a scan taking this path always goes through the number lookup.
        autoIdentify = true;

        companyNames = new String[]{"中通快递", "申通快递", "顺丰快递", "圆通快递",
                "韵达快递", "京东快递", "邮政快递", "丰网速运",
                "百世汇通快递", "天天快递", "德邦物流", "其他"};

        // Action 0 opens the filter and 1 registers the scanned number. Any other value, such as
        // the -1 load at creation, stops after the list reset.
        if (companyAction == 0) {
            showFilterPopup();
        } else if (companyAction == 1) {
            queryLogisticsNo(logisticsNo);//查询扫描结果对应的快递类型
        }
    }
}
