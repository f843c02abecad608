package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

public final class CardVerifyTask implements Runnable {
  public final VipCardActivity activity;
  public final String token;
  public final String cardKey;

  @Override
  public final void run() {
    VipCardActivity activity = this.activity;
    String token = this.token;
    String cardKey = this.cardKey;
    activity.getClass();
    // The string passed to AppUtils.sign is "token=<token>&kami=<cardKey>" in that order, e.g.
    // token=ab&kami=123, and it excludes t.
    String url = AppUtils.apiUrl("card");
    ((ApiRequest) ((ApiRequest) ((ApiRequest) ((ApiRequest) new ApiRequest(url)
        .params("token", token, new boolean[0]))
        .params("kami", cardKey, new boolean[0]))
        .params("t", System.currentTimeMillis() / 1000, new boolean[0]))
        .params("sign", AppUtils.sign("token=" + token + "&kami=" + cardKey), new boolean[0]))
        .execute(new CardVerifyCallback(activity));
  }

  public CardVerifyTask(VipCardActivity activity, String token, String cardKey) {
    this.activity = activity;
    this.token = token;
    this.cardKey = cardKey;
  }
}
