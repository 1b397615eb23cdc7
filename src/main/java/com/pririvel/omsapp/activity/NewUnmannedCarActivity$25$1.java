/*
 * Closes the shared loading dialog on the UI thread when the request watched by
 * NewUnmannedCarActivity$25 fails, without showing the error itself.
 */
package com.pririvel.omsapp.activity;

import com.jalrator.android.framework.data.LoadingDialog;

class NewUnmannedCarActivity$25$1 implements Runnable {
    final NewUnmannedCarActivity$25 parent;
    NewUnmannedCarActivity$25$1(NewUnmannedCarActivity$25 NewUnmannedCarActivity$25_this) {
        parent = NewUnmannedCarActivity$25_this;
    }
    @Override
    public void run() {
        LoadingDialog.dismiss();
    }
}
