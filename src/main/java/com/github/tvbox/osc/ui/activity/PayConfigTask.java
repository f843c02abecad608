package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

/**
 * Requests the payment configuration and delivers it to PayConfigCallback.
 */
public final class PayConfigTask implements Runnable {
    public final StartActivity activity;

    public PayConfigTask(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void run() {
        StartActivity startActivity = this.activity;
        startActivity.getClass();
        // "&pay" is appended to the config URL, and the signature is taken over "pay" instead of
        // "null".
        String config = AppUtils.apiUrl("ini") + "&pay";
        ((ApiRequest) ((ApiRequest) new ApiRequest<>(config).params("t", System.currentTimeMillis() / 1000, new boolean[0])).params("sign", AppUtils.sign("pay"), new boolean[0])).execute(new PayConfigCallback(startActivity));
    }
}
