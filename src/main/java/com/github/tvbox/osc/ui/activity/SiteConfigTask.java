/*
 * Requests the site configuration from the site endpoint on whatever thread runs it. The request
 * carries a seconds timestamp and a signature, and SiteConfigCallback gets the reply for the start
 * activity.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

public final class SiteConfigTask implements Runnable {
    public final StartActivity activity;

    public SiteConfigTask(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void run() {
        activity.getClass();
        String url = AppUtils.apiUrl("site");
        new ApiRequest<>(url).params("t", System.currentTimeMillis() / 1000).params("sign", AppUtils.sign("null")).execute(new SiteConfigCallback(activity));
    }
}
