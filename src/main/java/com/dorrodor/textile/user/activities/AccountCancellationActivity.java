/*
 * Shows an account cancellation screen whose two text blocks are styled in code. Agreeing closes
 * the screen and posts a LoginOutEvent to EventBus. The parse, init and save hooks are left empty,
 * so the screen reads nothing from its intent and keeps no state.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.jalrator.textile.common.eventbus.LoginOutEvent;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ColorUtil;

import org.greenrobot.eventbus.EventBus;

public class AccountCancellationActivity extends TitleBarActivity {

    @BindView(R2.id.tv_content1)
    TextView tvContent1;
    @BindView(R2.id.tv_content2)
    TextView tvContent2;

    /**
     * Both texts get the same treatment: the prefix up to and including the first full-width colon
     * is coloured and drawn at 35 px, and the rest is drawn at 30 px. For example, "Note：text"
     * gives a colon index of 4 and an index of 5, so characters 0 to 4 are highlighted.
     */
    private void setupContentText() {
        String content1 = getString(R.string.account_cancellation_content1);
        SpannableString title = new SpannableString(content1);
        int index = content1.indexOf("：") + 1;
        title.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4063")), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setSpan((new AbsoluteSizeSpan(35)), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The smaller size runs from the end of the highlighted prefix to the end of the string,
        // so the two size spans never overlap.
        title.setSpan((new AbsoluteSizeSpan(30)), index, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent1.setText(title);

        String content2 = getString(R.string.account_cancellation_content2);
        SpannableString s2 = new SpannableString(content2);
          int index2 = content2.indexOf("：") + 1;
        s2.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4063")), 0, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan((new AbsoluteSizeSpan(35)), 0, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2.setSpan((new AbsoluteSizeSpan(30)), index2, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent2.setText(s2);
    }

    @Override
    protected void onParseIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        // Binding must follow setContentView so the layout's views exist, and must precede
        // setupContentText, which writes into tvContent1 and tvContent2.
        ButterKnife.bind(this);
        setTitle(R.string.account_cancellation);
        setupContentText();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveState(Bundle saveState) {

    }

    @OnClick(R2.id.btn_agree_cancellation)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_agree_cancellation) {
            // Agreeing only closes this screen and hands a LoginOutEvent to EventBus; nothing else
            // happens here.
            finish();
            EventBus.getDefault().post(new LoginOutEvent());
        }
    }
}
