/*
 * A volume slider panel: the seek bar reports its position to the registered listener only when a
 * drag ends, and setSeekBar moves it from code.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class NewVoiceView extends LinearLayout {

    private StatisticsListener listener;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    public NewVoiceView(Context context) {
        this(context, null);
    }

    public NewVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_voice_new, this);
        ButterKnife.bind(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Only this callback reports, so a drag sends one final value rather than every step.
            // setProgress from setSeekBar does not trigger it, so moves made in code are not
            // echoed back. With no listener set, the value is simply dropped.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onVolumeChanged(seekBar.getProgress());
                }
            }
        });
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the same progress units that onVolumeChanged later reports.
     */
    public void setSeekBar(int progress) {
        seekBar.setProgress(progress);
    }

    public interface StatisticsListener {
        void onVolumeChanged(int volume);
    }
}
