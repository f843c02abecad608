/*
 * Click handler on the home screen that opens UserActivity through the activity's jumpActivity
 * helper, with no extra data.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class UserCenterClickListener implements View.OnClickListener {
  final HomeActivity activity;

  UserCenterClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.jumpActivity(UserActivity.class);
  }
}
