/*
 * Tap handler for channel rows that follows LiveChannelItemListener's click path with a click
 * effect added. It restarts the 6000 ms hide timer, marks the row selected, and plays the channel
 * by the LiveChannel's own index.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.ClickEffect;
import androidx.base.ItemAdapter;
import androidx.base.LiveChannel;

class LiveItemClickListener implements ItemAdapter.OnItemClickListener {
  final LivePlayActivity activity;

  LiveItemClickListener(LivePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(ItemAdapter adapter, View itemView, int index) {
    ClickEffect.apply(itemView);
    activity.handler.removeCallbacks(activity.hideListRunnable);
    activity.handler.postDelayed(activity.hideListRunnable, 6000);
    activity.channelAdapter.setSelectedIndex(index);
    activity.onChannelClick(((LiveChannel) activity.channelAdapter.getData().get(index)).getIndex());
  }
}
