/*
 * Runnable that sends a card-key check to the "card" API endpoint and passes the reply to a
 * CardVerifyCallback for the same VipCardActivity. The request carries the token, the card key, a
 * seconds timestamp and a signature.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

public final class CardVerifyTask implements Runnable {
  public final VipCardActivity activity;
  public final String token;
  public final String cardKey;

  @Override
  public final void run() {
    activity.getClass();
    // The string passed to AppUtils.sign is "token=<token>&kami=<cardKey>" in that order, e.g.
    // token=ab&kami=123, and it excludes t.
    String url = AppUtils.apiUrl("card");
    new ApiRequest(url)
        .params("token", token)
        .params("kami", cardKey)
        .params("t", System.currentTimeMillis() / 1000)
        .params("sign", AppUtils.sign("token=" + token + "&kami=" + cardKey))
        .execute(new CardVerifyCallback(activity));
  }

  public CardVerifyTask(VipCardActivity activity, String token, String cardKey) {
    this.activity = activity;
    this.token = token;
    this.cardKey = cardKey;
  }
}
