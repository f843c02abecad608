/*
 * Long-press handler on the home screen that opens the system application details settings page
 * for this app's own package.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AppSettingsLongClickListener implements View.OnLongClickListener {
  final HomeActivity activity;

  AppSettingsLongClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View view) {
    activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null)));
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
  }
}
