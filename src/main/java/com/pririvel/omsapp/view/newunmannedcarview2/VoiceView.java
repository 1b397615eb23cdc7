/*
 * Wraps a seek bar inflated from a layout and reports the chosen volume to a listener. It reports
 * only when the user lifts their finger, once per drag and not on each step. setSeekBar moves the
 * bar from code without calling the listener.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class VoiceView extends LinearLayout {

    public interface StatisticsListener {

        void onVolumeSet(int volume);
    }

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    private StatisticsListener statisticsListener;

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_voice, this);
        // Binding must follow the inflate, because the seek bar lives in the inflated layout;
        // seekBar is null until this runs.
        ButterKnife.bind(this);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The progress is read at release time, so the listener gets the final position of the
            // drag.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (statisticsListener != null) {
                    statisticsListener.onVolumeSet(seekBar.getProgress());
                }
            }
        });

    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public void setSeekBar(int progress) {
        seekBar.setProgress(progress);
    }
}
