package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

/**
 * Requests the site configuration and delivers it to SiteConfigCallback.
 */
public final class SiteConfigTask implements Runnable {
    public final StartActivity activity;

    public SiteConfigTask(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void run() {
        StartActivity startActivity = this.activity;
        startActivity.getClass();
        // The only parameter is "t", so the signature is taken over the fixed text "null".
        String config = AppUtils.apiUrl("site");
        ((ApiRequest) ((ApiRequest) new ApiRequest<>(config).params("t", System.currentTimeMillis() / 1000, new boolean[0])).params("sign", AppUtils.sign("null"), new boolean[0])).execute(new SiteConfigCallback(startActivity));
    }
}
