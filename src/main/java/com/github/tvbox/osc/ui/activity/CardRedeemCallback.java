/*
 * On an accepted redeem reply, shows a success toast and has the KamActivity reload its card list.
 * A failed reply was already toasted by Answer.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import tv.top520999.R;

class CardRedeemCallback extends Answer {
 CardRedeemCallback(KamActivity activity) {
  super(activity, msg -> {
   if (msg != null) {
    AppUtils.showToast(activity, "兑换成功", R.drawable.toast_smile);
    activity.refreshKamList();
   }
  });
 }
}
