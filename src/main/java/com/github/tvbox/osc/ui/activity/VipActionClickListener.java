/*
 * Click handler that passes every click on its view to the VipActivity's handleVipAction method.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class VipActionClickListener implements View.OnClickListener {
  final VipActivity activity;

  VipActionClickListener(VipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.handleVipAction();
  }
}
