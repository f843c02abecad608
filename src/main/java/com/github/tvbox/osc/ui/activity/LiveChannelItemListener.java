/*
 * Channel list listener for live playback. Focus and click both restart the timer that hides the
 * list after 6000 ms, and focus moves the adapter's focused index. A click marks the row selected
 * and plays the channel by the index stored in the LiveChannel, not by its row position.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.LiveChannel;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

class LiveChannelItemListener implements TvRecyclerView.OnItemListener {
  final LivePlayActivity activity;

  LiveChannelItemListener(LivePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemPreSelected(TvRecyclerView parent, View itemView, int index) {
    // Setting -1 first means no row shows focus between leaving one item and selecting the next.
    activity.channelAdapter.setFocusedIndex(-1);
  }

  @Override
  public void onItemSelected(TvRecyclerView parent, View itemView, int index) {
    // Removing before posting keeps a single pending hide, so the list closes 6000 ms after the
    // latest interaction.
    activity.handler.removeCallbacks(activity.hideListRunnable);
    activity.handler.postDelayed(activity.hideListRunnable, 6000);
    activity.channelAdapter.setFocusedIndex(index);
  }

  @Override
  public void onItemClick(TvRecyclerView parent, View itemView, int index) {
    activity.handler.removeCallbacks(activity.hideListRunnable);
    activity.handler.postDelayed(activity.hideListRunnable, 6000);
    activity.channelAdapter.setSelectedIndex(index);
    activity.onChannelClick(((LiveChannel) activity.channelAdapter.getData().get(index)).getIndex());
  }
}
