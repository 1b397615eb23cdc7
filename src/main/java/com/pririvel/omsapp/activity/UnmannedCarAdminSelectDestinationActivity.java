/*
 * A destination-selection screen for an unmanned car. It takes a mileage value and the start
 * site's name and id from its intent. createIntent stores the three extras under keys that
 * onParseIntent reads back into fields. onCreate binds the view and then passes all three values
 * to SelectDestinationAdminView.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview.SelectDestinationAdminView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class UnmannedCarAdminSelectDestinationActivity extends TitleBarActivity {

    @BindView(R.id.select_address_view)
    SelectDestinationAdminView selectAddressView;
    private String startSiteName;
    private int startSiteId;
    private double mile;

    /**
     * The keys and types here must match the getDoubleExtra, getStringExtra and getIntExtra calls
     * in onParseIntent.
     */
    public static Intent createIntent(Context context,double mile,String startSiteName,int startSiteId) {
        Intent intent = new Intent(context, UnmannedCarAdminSelectDestinationActivity.class);
        intent.putExtra("mile",mile);
        intent.putExtra("startSiteName",startSiteName);
        intent.putExtra("startSiteId",startSiteId);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // Missing extras give 0 for mile and startSiteId, and null for startSiteName.
        mile = intent.getDoubleExtra("mile",0);
        startSiteName = intent.getStringExtra("startSiteName");
        startSiteId = intent.getIntExtra("startSiteId",0);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmanned_car_admin_select_address);
        ButterKnife.bind(this);
        setTitle("选择目的地");
        // These calls must follow ButterKnife.bind, because selectAddressView is null until
        // binding runs.
        selectAddressView.setMile(mile);
        selectAddressView.setStartSiteId(startSiteId);
        selectAddressView.setStartSiteName(startSiteName);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
