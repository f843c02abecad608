/*
 * Runnable that requests the "goods" API endpoint with a seconds timestamp and a signature, and
 * passes the reply to a GoodsCallback bound to the VipActivity.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

public final class GoodsFetchTask implements Runnable {
  public final VipActivity activity;

  @Override
  public final void run() {
    activity.getClass();
    String url = AppUtils.apiUrl("goods");
    new ApiRequest(url)
        .params("t", System.currentTimeMillis() / 1000)
        .params("sign", AppUtils.sign("null"))
        .execute(new GoodsCallback(activity));
  }

  public GoodsFetchTask(VipActivity activity) {
    this.activity = activity;
  }
}
