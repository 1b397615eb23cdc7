/*
 * Builds a centred, cancelable dialog that shows a store's name with optional icons, its address,
 * a dial button and a copy button. The constructor looks up the views and attaches both click
 * handlers once. setStoreInfo then fills in the text and stores the phone and address that those
 * handlers read at click time. Until setStoreInfo runs, both values are null, so a click only
 * shows a toast.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class StoreDetailDialog extends DialogView {

    private TextView nameView,addressView,copyView;
    private ImageView dialView;
    /**
     * Read when the dial button is clicked; a null or empty value makes the handler show a toast
     * instead of placing a call.
     */
    private String phone;
    /**
     * Read by the copy handler, which copies only a non-empty value and otherwise shows a toast.
     */
    private String address;

    StoreDetailDialog(final Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.store_detail_dialog);
        initViews(context, this.getContentView());
    }

    public static StoreDetailDialog create(Context context) {
        return new StoreDetailDialog(context);
    }

    private void initViews(final Context context, View view) {
        setWindowAnim(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        nameView = (TextView) (view.findViewById(R.id.nameOfShop));
        dialView = view.findViewById(R.id.dialing);
        addressView = view.findViewById(R.id.store_address);
        copyView = view.findViewById(R.id.copy);
        dialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(phone != null && !phone.equals("")) {
                    Utils.callPhone(context, phone);
                }else {
                    ToastUtil.showToastAsync(context, "该商家尚未添加手机号");
                }
            }
        });
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (address != null && !address.equals("")) {
                    Utils.copyText(address, context);
                    ToastUtil.showToastAsync(context, "复制成功");
                }else {
                    ToastUtil.showToastAsync(context, "该商家未设置地址");
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained after create. A flag equal to exactly 1 adds the
     * matching text segment after the name; any other value adds an empty string.
     */
    public StoreDetailDialog setStoreInfo(String phone, String nameString, String addressString, int yesOrNo1, int yesOrNo2) {
        addressView.setText(addressString);
        this.phone = phone;
        this.address = addressString;

        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.di_icon);
        // Both icons are bounded to a 15dp square converted to pixels for the current screen
        // density, so they keep the same physical size on any screen.
        drawable1.setBounds(0,0, DensityUtil.dip2px(context, 15.0F),DensityUtil.dip2px(context, 15.0F));
        Drawable drawable2 = context.getResources().getDrawable(R.mipmap.alipay_icon);
        drawable2.setBounds(0,0, DensityUtil.dip2px(context, 15.0F),DensityUtil.dip2px(context, 15.0F));
        RxTextTool.of(nameString+"")
                .append(yesOrNo1 == 1 ? "图片" : "")
                .setDrawable(drawable2)
                .append(yesOrNo2 == 1 ? "图片" : "")
                .setDrawable(drawable1)
                .into(nameView);
        return this;
    }
}
