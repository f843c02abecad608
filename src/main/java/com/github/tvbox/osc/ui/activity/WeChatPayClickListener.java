/*
 * On click, stores "wx" as the VipActivity pay type and updates the visible pay-type label to
 * match the choice.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class WeChatPayClickListener implements View.OnClickListener {
  final VipActivity activity;

  WeChatPayClickListener(VipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.payType = "wx";
    activity.tvPayType.setText("微信");
  }
}
