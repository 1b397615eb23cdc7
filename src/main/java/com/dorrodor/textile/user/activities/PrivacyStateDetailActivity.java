/*
 * Shows either the user agreement or the privacy policy as a web page under a title bar, chosen by
 * the intent's "type" extra.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.view.privacystate.PrivacyStateDetailView2;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;

public class PrivacyStateDetailActivity extends TitleBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type "1" shows the user agreement, anything else the privacy policy
        String type = getIntent().getStringExtra("type");
        // A missing extra gives null, which "1".equals accepts, so the screen falls back to the
        // privacy policy.
        String title ="1".equals(type)?"用户协议":"隐私权政策";
        String url = "1".equals(type)?Config.agreementUrl:Config.privacyUrl;
        setTitle(title);
        PrivacyStateDetailView2 view = new PrivacyStateDetailView2(this);
        setContentView(view);
        view.loadUrl(url);
    }

    /**
     * All setup happens in onCreate, so these hooks do nothing.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle saveState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }
}
