/*
 * Edits the printer settings kept in the static fields of PrinterSetting through a dialog of text
 * fields and an auto-connect switch. create inflates the layout and calls the private constructor,
 * which binds every view, attaches the click and switch listeners, and then fills the fields
 * through loadSettings. The confirm button runs saveSettings, which copies only the non-blank
 * fields back into PrinterSetting and then persists them with PrinterSetting.saveSettings. The
 * defaults button calls PrinterSetting.resetDefaults and closes the dialog, while the clear button
 * only empties the fields. The auto-connect switch writes its value as soon as it changes, not on
 * confirm.
 */
package com.jalrator.textile.common.printer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

@Deprecated
public class PrinterSettingDialog extends DialogView implements View.OnClickListener {
    /**
     * Text inputs bound once in the constructor by view id; each holds one PrinterSetting value as
     * a string, shown by loadSettings and read back by saveSettings.
     */
    private EditText areaLeft;
    private EditText areaHorizontal;
    private EditText areaVertical;
    private EditText areaHeight;
    private EditText areaWidth;
    private EditText speed;
    private EditText barcodeX;
    private EditText barcodeY;
    private EditText barcodeOffset;
    private EditText codeWidth;
    private EditText textX;
    private EditText textY;
    private EditText textWidth;
    private EditText textSize;
    /**
     * Changes to this toggle go straight to PrinterSetting.setAutoConnect, whether or not the
     * confirm button is pressed.
     */
    private SwitchButton autoConnectSwitch;

    private PrinterSettingDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);

        // The four buttons share this dialog as their listener, and onClick tells them apart by
        // view id.
        ViewUtil.findChildViewById(contentView, R.id.tv_sure).setOnClickListener(this);
        ViewUtil.findChildViewById(contentView, R.id.iv_cancel).setOnClickListener(this);
        ViewUtil.findChildViewById(contentView, R.id.view_reset).setOnClickListener(this);
        ViewUtil.findChildViewById(contentView, R.id.view_ori).setOnClickListener(this);

        areaLeft = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_area_left);
        areaHorizontal = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_area_horizontal);
        areaVertical = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_area_vertical);
        areaHeight = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_area_height);
        areaWidth = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_area_width);
        speed = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_speed);

        barcodeX = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_barcode_x);
        barcodeY = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_barcode_y);
        barcodeOffset = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_barcode_offset);
        codeWidth = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_code_width);

        textX = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_text_x);
        textY = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_text_y);
        textWidth = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_text_width);
        textSize = (EditText) ViewUtil.findChildViewById(contentView, R.id.et_text_size);

        autoConnectSwitch = (SwitchButton) ViewUtil.findChildViewById(contentView, R.id.btn_switch);
        // Each toggle saves the new state at once and shows a toast confirming that auto-connect
        // was turned on or off.
        autoConnectSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton v, boolean isChecked) {
                PrinterSetting.setAutoConnect(isChecked);
                String msgFormat = isChecked ? "设置自动连接打印机成功" : "关闭自动连接打印机成功";
                ToastUtil.showToastAsync(v.getContext(), msgFormat);
            }
        });
        // Runs last because it writes into every field bound above.
        loadSettings();
    }

    public static PrinterSettingDialog create(Context context) {
        // The inflated layout goes to the constructor, which looks up its views, so the dialog is
        // fully built before the window animation and centered gravity are applied.
        View contentView = View.inflate(context, R.layout.printer_setting_dialog, null);
        PrinterSettingDialog dlg = new PrinterSettingDialog(context, R.style.DialogThemeDefalut,
                contentView);
        dlg.setWindowAnim(R.style.AlphaAnim);
        dlg.setGravity(Gravity.CENTER);
        return dlg;
    }

    /**
     * Empties the fields only, and PrinterSetting keeps its values. Because saveSettings skips
     * blank fields, confirming right after a clear leaves every stored value as it was.
     */
    private void clearFields() {
        areaLeft.setText("");
        areaHorizontal.setText("");
        areaVertical.setText("");
        areaHeight.setText("");
        areaWidth.setText("");
        speed.setText("");

        barcodeX.setText("");
        barcodeY.setText("");
        barcodeOffset.setText("");
        codeWidth.setText("");

        textX.setText("");
        textY.setText("");
        textWidth.setText("");
        textSize.setText("");
    }

    /**
     * Copies the current PrinterSetting values into the fields and the switch; the codeWidth field
     * shows PrinterSetting.barcodeWidth.
     */
    private void loadSettings() {
        areaLeft.setText(PrinterSetting.areaLeft);
        areaHorizontal.setText(PrinterSetting.areaHorizontal);
        areaVertical.setText(PrinterSetting.areaVertical);
        areaHeight.setText(PrinterSetting.areaHeight);
        areaWidth.setText(PrinterSetting.areaWidth);
        speed.setText(PrinterSetting.speed);

        barcodeX.setText(PrinterSetting.barcodeX);
        barcodeY.setText(PrinterSetting.barcodeY);
        barcodeOffset.setText(PrinterSetting.barcodeOffset);
        codeWidth.setText(PrinterSetting.barcodeWidth);

        textX.setText(PrinterSetting.textX);
        textY.setText(PrinterSetting.textY);
        textWidth.setText(PrinterSetting.textWidth);
        textSize.setText(PrinterSetting.textSize);

        autoConnectSwitch.setChecked(PrinterSetting.autoConnect);
    }

    /**
     * A field is applied only when it is not blank, so an empty field keeps its previous setting
     * rather than clearing it. After all fields are applied, the values are persisted through
     * PrinterSetting.saveSettings.
     */
    private void saveSettings() {
        String area_left_mm = areaLeft.getText().toString();
        String area_horizontal_mm = areaHorizontal.getText().toString();
        String area_vertical_mm = areaVertical.getText().toString();
        String area_height_mm = areaHeight.getText().toString();
        String area_width_mm = areaWidth.getText().toString();
        String speed_g = speed.getText().toString();
        if (StringUtil.isNotBlank(area_left_mm)) {
            PrinterSetting.areaLeft = area_left_mm;
        }
        if (StringUtil.isNotBlank(area_horizontal_mm)) {
            PrinterSetting.areaHorizontal = area_horizontal_mm;
        }
        if (StringUtil.isNotBlank(area_vertical_mm)) {
            PrinterSetting.areaVertical = area_vertical_mm;
        }
        if (StringUtil.isNotBlank(area_height_mm)) {
            PrinterSetting.areaHeight = area_height_mm;
        }
        if (StringUtil.isNotBlank(area_width_mm)) {
            PrinterSetting.areaWidth = area_width_mm;
        }
        if (StringUtil.isNotBlank(speed_g)) {
            // The value is stored only when it parses to an integer from 0 to 5. The default of -1
            // falls outside that range, so text that yields the default is ignored; for example
            // "3" is kept, while "7" leaves the old speed.
            int i = NumberUtil.parseIntOrDefault(speed_g, -1);
            if (i >= 0 && i <= 5) { // valid speed
                PrinterSetting.speed = speed_g;
            }
        }

        String barcode_x_mm = barcodeX.getText().toString();
        String barcode_y_mm = barcodeY.getText().toString();
        String barcode_offset_mm = barcodeOffset.getText().toString();
        String code_width_mm = codeWidth.getText().toString();
        if (StringUtil.isNotBlank(barcode_x_mm)) {
            PrinterSetting.barcodeX = barcode_x_mm;
        }
        if (StringUtil.isNotBlank(barcode_y_mm)) {
            PrinterSetting.barcodeY = barcode_y_mm;
        }
        if (StringUtil.isNotBlank(barcode_offset_mm)) {
            PrinterSetting.barcodeOffset = barcode_offset_mm;
        }
        if (StringUtil.isNotBlank(code_width_mm)) {
            PrinterSetting.barcodeWidth = code_width_mm;
        }

        String text_x_mm = textX.getText().toString();
        String text_y_mm = textY.getText().toString();
        String text_width_mm = textWidth.getText().toString();
        String text_size_mm = textSize.getText().toString();

        if (StringUtil.isNotBlank(text_x_mm)) {
            PrinterSetting.textX = text_x_mm;
        }
        if (StringUtil.isNotBlank(text_y_mm)) {
            PrinterSetting.textY = text_y_mm;
        }

        // Only four size values are recognized, and each one sets the size, a text width of 552
        // and its own line height together. Any other size text is ignored, leaving size, width
        // and line height unchanged.
        if (StringUtil.isNotBlank(text_size_mm)) {
            if (StringUtil.equalsNullSafe(text_size_mm, "3")) {
                PrinterSetting.textSize = "3";
                PrinterSetting.textWidth = "552";
                PrinterSetting.textLineHeight = "20";
            } else if (StringUtil.equalsNullSafe(text_size_mm, "4")) {
                PrinterSetting.textSize = "4";
                PrinterSetting.textWidth = "552";
                PrinterSetting.textLineHeight = "32";
            } else if (StringUtil.equalsNullSafe(text_size_mm, "55")) {
                PrinterSetting.textSize = "55";
                PrinterSetting.textWidth = "552";
                PrinterSetting.textLineHeight = "16";
            } else if (StringUtil.equalsNullSafe(text_size_mm, "8")) {
                PrinterSetting.textSize = "8";
                PrinterSetting.textWidth = "552";
                PrinterSetting.textLineHeight = "24";
            }
        }
        // Applied after the size branch, so a typed width overrides the 552 that a recognized size
        // has just set. When the width field is blank, that 552 stays.
        if (StringUtil.isNotBlank(text_width_mm)) {
            PrinterSetting.textWidth = text_width_mm;
        }

        PrinterSetting.saveSettings();
    }

    @Override
    public void onClick(View v) {
        // Views with ids other than the four handled here do nothing.
        int id = v.getId();
        if (id == R.id.iv_cancel) {
            dismiss();
        } else if (id == R.id.view_reset) {
            clearFields();
        } else if (id == R.id.view_ori) {
            // Restores the defaults in PrinterSetting and closes without calling loadSettings.
            ToastUtil.showToastAsync(getContentView().getContext(), "恢复默认设置成功");
            PrinterSetting.resetDefaults();
            dismiss();
        } else if (id == R.id.tv_sure) {
            // An invalid speed or an unrecognized size is skipped silently inside saveSettings, so
            // this toast appears whether or not every field was taken.
            ToastUtil.showToastAsync(getContentView().getContext(), "修改完毕");
            saveSettings();
            dismiss();
        }
    }
}
