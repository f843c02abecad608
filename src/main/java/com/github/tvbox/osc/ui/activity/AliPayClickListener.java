/*
 * On click, stores "ali" as the VipActivity pay type and updates the visible pay-type label to
 * match the choice.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class AliPayClickListener implements View.OnClickListener {
  final VipActivity activity;

  AliPayClickListener(VipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.payType = "ali";
    activity.tvPayType.setText("支付宝");
  }
}
