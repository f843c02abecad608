package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.ClickEffect;
import androidx.base.k8;

class LiveGroupClickListener implements k8.d {
  final LivePlayActivity activity;

  LiveGroupClickListener(LivePlayActivity activity) {
    this.activity = activity;
  }

  /**
   * A touch click calls selectGroup with false, unlike the focus path, which passes true.
   */
  @Override
  public void a(k8 adapter, View itemView, int index) {
    ClickEffect.apply(itemView);
    activity.selectGroup(index, false, -1);
  }
}
