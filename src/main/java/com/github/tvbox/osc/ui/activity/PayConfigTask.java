/*
 * Requests the payment configuration on whatever thread runs it. It calls the ini endpoint with
 * &pay appended, sends a seconds timestamp and a signature over pay, and PayConfigCallback gets
 * the reply for the start activity.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

public final class PayConfigTask implements Runnable {
    public final StartActivity activity;

    public PayConfigTask(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void run() {
        activity.getClass();
        String url = AppUtils.apiUrl("ini") + "&pay";
        new ApiRequest<>(url).params("t", System.currentTimeMillis() / 1000).params("sign", AppUtils.sign("pay")).execute(new PayConfigCallback(activity));
    }
}
