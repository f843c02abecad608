/*
 * Sends a card-redeem request on whatever thread runs it. The token and kami go to the card
 * endpoint with a seconds timestamp and a signature, and CardRedeemCallback handles the reply for
 * the activity.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiRequest;
import androidx.base.AppUtils;

public final class CardRedeemTask implements Runnable {
    public final KamActivity activity;
    public final String token;
    public final String kami;

    public CardRedeemTask(KamActivity kamActivity, String token, String kami) {
        this.activity = kamActivity;
        this.token = token;
        this.kami = kami;
    }

    @Override
    public final void run() {
        // getClass() throws NullPointerException when activity is null, so no request is sent
        // without an activity.
        activity.getClass();
        // The signature covers only the token and kami pair; the timestamp t is sent but not
        // signed.
        new ApiRequest(AppUtils.apiUrl("card")).params("token", token).params("kami", kami).params("t", System.currentTimeMillis() / 1000).params("sign", AppUtils.sign("token=" + token + "&kami=" + kami)).execute(new CardRedeemCallback(activity));
    }
}
