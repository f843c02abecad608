/*
 * On an accepted activation reply, shows a success toast. Failures are toasted by Answer's check
 * and nothing else happens.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import tv.top520999.R;

class CardVerifyCallback extends Answer {
 CardVerifyCallback(VipCardActivity activity) {
  super(activity, msg -> {
   if (msg != null) {
    AppUtils.showToast(activity, "激活成功", R.drawable.toast_smile);
   }
  });
 }
}
