package com.jalrator.android.framework.ui.data;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The pull-to-refresh feel shared by every list: pull past the header height to refresh, the
 * header stays while refreshing.
 */
public class PTRConfig {
    public static void setup(PtrFrameLayout frame) {
        frame.setResistance(1.7f);
        frame.setRatioOfHeaderHeightToRefresh(1.2f);
        frame.setDurationToClose(200);
        frame.setDurationToCloseHeader(500);
        frame.setPullToRefresh(false);
        frame.setKeepHeaderWhenRefresh(true);
    }
}
