/*
 * Handles a failed taking-list fetch for a FetchTakingListObserver. It logs the error, shows the
 * tip view and rebinds tvOk, so the next tap runs RetryFetchTakingListClickListener and fetches
 * again.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.tools.Utils;

class FetchTakingListErrorRunnable implements Runnable {
    final FetchTakingListObserver owner;

    FetchTakingListErrorRunnable(FetchTakingListObserver owner) {
        this.owner=owner;
    }

    @Override
    public void run() {
        Logger.logDebug("PutInView", Utils.getIdentityHash(owner.view) + " getSearchCodeTakingList "
                + " error");
        owner.view.mTakingTip.setVisibility(View.VISIBLE);
        owner.view.tvOk.setOnClickListener(new RetryFetchTakingListClickListener(this));
    }

}
