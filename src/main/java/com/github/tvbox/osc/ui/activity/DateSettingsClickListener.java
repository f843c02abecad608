/*
 * Click handler on the home screen that opens the system date and time settings through the
 * standard DATE_SETTINGS intent action.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.view.View;

class DateSettingsClickListener implements View.OnClickListener {
  final HomeActivity activity;

  DateSettingsClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent("android.settings.DATE_SETTINGS"));
  }
}
