/*
 * On a non-null answer message, shows a payment-success toast and refreshes the VipActivity's user
 * info; a null message does nothing.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import tv.top520999.R;

class PayResultCallback extends Answer {
 PayResultCallback(VipActivity activity) {
  super(activity, msg -> {
   if (msg != null) {
    AppUtils.showToast(activity, "支付成功", R.drawable.toast_smile);
    activity.refreshUserInfo();
   }
  });
 }
}
