/*
 * A LinearLayout that inflates view_dialog_add_megaphone into itself, returns the trimmed text of
 * et_sn, and opens a help page when tv_how_add is tapped.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.h5.H5Activity;

public class AddMegaphoneView extends LinearLayout {


    @BindView(R.id.et_sn)
    EditText etSn;
    @BindView(R.id.tv_how_add)
    TextView tvHowAdd;

    public AddMegaphoneView(Context context) {
        this(context, null);
    }

    public AddMegaphoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here. ButterKnife.bind must follow the inflate so that the
     * bound views already exist.
     */
    public AddMegaphoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_add_megaphone, this);
        ButterKnife.bind(this);
    }

    /**
     * Whitespace-only input returns an empty string.
     */
    public String getContent() {
        return etSn.getText().toString().trim();
    }

    @OnClick(R.id.tv_how_add)
    public void onViewClicked(View view) {
        // Only tv_how_add is bound to this handler; it opens H5Activity with a fixed tutorial
        // image address and the title 添加云喇叭.
        switch (view.getId()) {
            case R.id.tv_how_add:
                getContext().startActivity(H5Activity.createIntent(getContext(), "https://static.example/data/upload/shop/common/voice_broadcast_tutorial.png", "添加云喇叭"));
                break;
            default:
                break;
        }
    }
}
