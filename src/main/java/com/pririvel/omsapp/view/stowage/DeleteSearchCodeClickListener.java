/*
 * Handles a tap on a row's delete control. It asks PutInView for that row's unique codes and, when
 * they are present, sends a cancelSearchCode request with no loading indicator. The result goes to
 * a DeleteSearchCodeObserver built from this listener and the codes.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.Utils;

class DeleteSearchCodeClickListener implements View.OnClickListener {
    final PutInView view;
    final int position;

    DeleteSearchCodeClickListener(PutInView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        String uniqueCodes = PutInView.callGetUniqueCodesOfItem(this.view, true, position);
        // When the codes are blank, nothing is sent, so the row stays listed and no toast appears.
        if (StringUtil.isNotBlank(uniqueCodes)) {
            Logger.logDebug("PutInView", Utils.getIdentityHash(this.view) + " delete操作 cancelSearchCode uniqueCodes " + " " + uniqueCodes);
            ZData.createMiner(StowageMiners.class)
                    .cancelSearchCode(uniqueCodes, new DeleteSearchCodeObserver(this, uniqueCodes))
                    .setShowLoading(false)
                    .execute();
        }
    }
}
