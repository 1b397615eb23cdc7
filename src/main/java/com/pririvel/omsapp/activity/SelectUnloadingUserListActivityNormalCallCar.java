/*
 * Shows a searchable list of unloading users for one record and returns the picked user's uuid and
 * short name as the activity result. The record id passes from createIntent through onParseIntent
 * into loadUsers, which calls postUnloadingUserList with the id and a keyword. Each response
 * replaces the shared users list shown by the adapter. Tapping either a whole row or its checkbox
 * marks that user and clears every other model's selected flag. The confirm button then returns
 * the flagged user, or shows a toast if none is flagged.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnLoadUserListModelNormalCallCar;
import com.pririvel.omsapp.service.TakeGoodsCarNewMiners2NormalCallCar;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

public class SelectUnloadingUserListActivityNormalCallCar extends TitleBarActivity {


    /**
     * Comes from the "id" extra, with 0 when the extra is absent, and is sent with every query.
     */
    private long recordId;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Read by both click handlers and the confirm button. It stays null until the first response,
     * and an empty response becomes an empty list.
     */
    private ArrayList<UnLoadUserListModelNormalCallCar> users;
    private RecyclerViewBaseAdapter<UnLoadUserListModelNormalCallCar, SimpleViewHolder> adapter;

    /**
     * The "id" key must match the one onParseIntent reads.
     */
    public static Intent createIntent(Context context, long recordId) {
        Intent i = new Intent(context, SelectUnloadingUserListActivityNormalCallCar.class);
        i.putExtra("id", recordId);
        return i;
    }

    private void initRecyclerView() {

        // Selection state is kept on the models rather than the views, so a rebound row takes its
        // checkbox state from item.isSelected().
        adapter = new RecyclerViewBaseAdapter<UnLoadUserListModelNormalCallCar, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_car_select_address_popwindow_normal_call_car, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UnLoadUserListModelNormalCallCar item, int position) {
                TextView tvCarTitle = (TextView) holder.itemView.findViewById(R.id.tv_title);
                final CheckBox checkBox = holder.itemView.findViewById(R.id.select_get_goods);
                tvCarTitle.setText(item.getShortName());
                checkBox.setChecked(item.isSelected());
                // A tap anywhere on the row selects this user, the same as tapping the checkbox.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // single choice: only the clicked user stays selected
                        for (UnLoadUserListModelNormalCallCar model : users) {
                            // Matching is by unLoadUserId, so every model that shares the clicked
                            // id ends up selected.
                            if (model.getUnLoadUserId() == item.getUnLoadUserId()) {
                                model.setSelected(true);
                            } else {
                                model.setSelected(false);
                            }

                        }
                        notifyDataSetChanged();


                    }
                });
                // Duplicates the row handler so a direct tap on the checkbox gives the same single
                // selection. Change both together.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (UnLoadUserListModelNormalCallCar model : users) {
                            if (model.getUnLoadUserId() == item.getUnLoadUserId()) {
                                model.setSelected(true);
                            } else {
                                model.setSelected(false);
                            }

                        }
                        // A full refresh is needed because the box that was checked before sits in
                        // another row.
                        notifyDataSetChanged();


                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, getResources().getColor(R.color.color_gray_d1));

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {
        // Without the extra this is 0, and loadUsers still sends that value.
        recordId = intent.getLongExtra("id", 0);

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_unloading_user_list_normal_call_car);
        ButterKnife.bind(this);
        setTitle("选择送货用户");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                String search = StringUtil.trimOrNull(textView.getText().toString());
                // Only the search action triggers a query and hides the keyboard. Other actions
                // are returned unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadUsers(search);
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

        // The first query uses an empty keyword, before any search has been typed.
        loadUsers("");
        initRecyclerView();
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure) {
            UnLoadUserListModelNormalCallCar canSelected = null;
            if (ListUtil.isNotEmptyList(users)) {

                // With several flagged models the last one wins, though the click handlers leave
                // at most one flagged per id.
                for (UnLoadUserListModelNormalCallCar user : users) {
                    if (user != null && user.isSelected()) {
                        canSelected = user;
                    }

                }
            }
            // Covers an empty list, a list not yet loaded, and a list with no selection. The
            // activity stays open in each case.
            if (canSelected == null) {
                ToastUtil.showToast(SelectUnloadingUserListActivityNormalCallCar.this, "请选择送货用户");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The result key here is "uuid", and it carries the model's uuid.
            bundle.putSerializable("uuid", canSelected.getUuid());
            bundle.putSerializable("shortName", canSelected.getShortName());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

        }

    }

    /**
     * Queries the users for recordId filtered by keyword, with no loading indicator, and applies
     * the result on the UI thread.
     */
    public void loadUsers(String keyword) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("keyWord", keyword);
        params.put("id", recordId);
        ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class)
                .postUnloadingUserList
                        (params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                // The users field and the adapter are changed only on the UI
                                // thread, the same thread the click handlers run on.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TakeGoodsCarNewMiners2NormalCallCar.UnloadingUserListEntity userList = (TakeGoodsCarNewMiners2NormalCallCar.UnloadingUserListEntity) dataMiner.getResponse();
                                        // The response replaces users, so earlier selections are
                                        // dropped. On an empty result the adapter is cleared.
                                        users = userList.getData();
                                        if (users == null) {
                                            users = new ArrayList<>();
                                        }
                                        adapter.setDataAndNotify(users);

                                    }
                                }
                                );
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // Errors leave users and the adapter unchanged.
                                return false;
                            }
                        })
                .setShowLoading(false).execute();


    }
}
