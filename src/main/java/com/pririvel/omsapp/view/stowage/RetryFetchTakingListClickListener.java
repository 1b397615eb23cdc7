/*
 * On tap, hides the tip that FetchTakingListErrorRunnable showed and fetches the taking list
 * again, passing the observer's retry value through unchanged.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

class RetryFetchTakingListClickListener implements View.OnClickListener {
    private final FetchTakingListErrorRunnable owner;

    RetryFetchTakingListClickListener(FetchTakingListErrorRunnable owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(View view) {
        owner.owner.view.mTakingTip.setVisibility(View.GONE);
        PutInView.callFetchTakingList(owner.owner.view, owner.owner.retry);
    }
}
