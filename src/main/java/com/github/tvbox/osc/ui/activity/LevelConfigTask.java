/*
 * Requests the level configuration from the level endpoint on whatever thread runs it. The request
 * carries a seconds timestamp and a signature, and LevelConfigCallback gets the reply for the
 * start activity.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

public final class LevelConfigTask implements Runnable {
    public final StartActivity activity;

    public LevelConfigTask(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void run() {
        activity.getClass();
        String url = AppUtils.apiUrl("level");
        new ApiRequest<>(url).params("t", System.currentTimeMillis() / 1000).params("sign", AppUtils.sign("null")).execute(new LevelConfigCallback(activity));
    }
}
