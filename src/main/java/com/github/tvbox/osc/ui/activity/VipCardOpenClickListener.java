/*
 * Click handler on the VIP screen that opens VipCardActivity through jumpActivity, passing no
 * extra data.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class VipCardOpenClickListener implements View.OnClickListener {
  final VipActivity activity;

  VipCardOpenClickListener(VipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.jumpActivity(VipCardActivity.class);
  }
}
