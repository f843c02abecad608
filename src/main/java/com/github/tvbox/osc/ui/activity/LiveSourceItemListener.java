/*
 * Source list listener for live playback. Focus on a source moves the highlight from the source
 * group list to this row and restarts the 6000 ms hide timer. A click calls selectSource with the
 * row index.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

class LiveSourceItemListener implements TvRecyclerView.OnItemListener {
  final LivePlayActivity activity;

  LiveSourceItemListener(LivePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemPreSelected(TvRecyclerView parent, View itemView, int index) {
  }

  @Override
  public void onItemSelected(TvRecyclerView parent, View itemView, int index) {
    // A negative index returns early, leaving both highlights and the hide timer as they were.
    if (index < 0)
      return;
    activity.sourceGroupAdapter.setFocusedIndex(-1);
    activity.sourceAdapter.setFocusedIndex(index);
    activity.handler.removeCallbacks(activity.hideListRunnable);
    activity.handler.postDelayed(activity.hideListRunnable, 6000);
  }

  @Override
  public void onItemClick(TvRecyclerView parent, View itemView, int index) {
    activity.selectSource(index);
  }
}
