/*
 * Tapping a channel group plays the click effect and calls selectGroup with the tapped index,
 * false and -1. The focus path in LiveGroupItemListener passes true instead.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.ClickEffect;
import androidx.base.ItemAdapter;

class LiveGroupClickListener implements ItemAdapter.OnItemClickListener {
  final LivePlayActivity activity;

  LiveGroupClickListener(LivePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(ItemAdapter adapter, View itemView, int index) {
    ClickEffect.apply(itemView);
    activity.selectGroup(index, false, -1);
  }
}
