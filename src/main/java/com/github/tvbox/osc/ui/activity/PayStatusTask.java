package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

public final class PayStatusTask implements Runnable {
  public final VipActivity activity;
  public final String orderId;

  @Override
  public final void run() {
    activity.getClass();
    // The string passed to AppUtils.sign is "oid=<orderId>". The seconds timestamp t is sent but is not
    // part of that string.
    String url = AppUtils.apiUrl("pay_res");
    new ApiRequest(url)
        .params("oid", orderId)
        .params("t", System.currentTimeMillis() / 1000)
        .params("sign", AppUtils.sign("oid=" + orderId))
        .execute(new PayResultCallback(activity));
  }

  public PayStatusTask(VipActivity activity, String orderId) {
    this.activity = activity;
    this.orderId = orderId;
  }
}
