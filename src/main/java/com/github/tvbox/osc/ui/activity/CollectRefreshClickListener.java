/*
 * Click handler that calls refresh on the collection activity each time the attached view is
 * clicked.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

class CollectRefreshClickListener implements View.OnClickListener {
  final CollectActivity activity;

  CollectRefreshClickListener(CollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.refresh();
  }
}
