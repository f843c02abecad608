package com.github.tvbox.osc.ui.activity;

import androidx.base.do_;
import androidx.base.rf;

public final class PayStatusTask implements Runnable {
  public final VipActivity activity;
  public final String orderId;

  @Override
  public final void run() {
    VipActivity activity = this.activity;
    String orderId = this.orderId;
    activity.getClass();
    // The string passed to rf.i is "oid=<orderId>". The seconds timestamp t is sent but is not
    // part of that string.
    String url = rf.h("pay_res");
    ((do_) ((do_) ((do_) new do_(url)
        .params("oid", orderId, new boolean[0]))
        .params("t", System.currentTimeMillis() / 1000, new boolean[0]))
        .params("sign", rf.i("oid=" + orderId), new boolean[0]))
        .execute(new PayResultCallback(activity));
  }

  public PayStatusTask(VipActivity activity, String orderId) {
    this.activity = activity;
    this.orderId = orderId;
  }
}
