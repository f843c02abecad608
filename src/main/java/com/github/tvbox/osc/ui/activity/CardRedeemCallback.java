package com.github.tvbox.osc.ui.activity;

import androidx.base.AppUtils;
import tv.top520999.R;

/** Shows the answer to a card redeem; a redeemed card reloads the list. */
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
