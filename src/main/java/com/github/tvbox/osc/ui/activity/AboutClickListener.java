/*
 * Click handler that makes the about screen call refreshInfo with true each time the attached view
 * is clicked.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
  final AboutActivity activity;

  AboutClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.refreshInfo(true);
  }
}
