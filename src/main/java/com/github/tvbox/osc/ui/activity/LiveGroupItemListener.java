/*
 * Group list listener for live playback. Moving focus onto a group calls selectGroup with true and
 * -1. A click opens the group through openGroup, but only when canOpenGroup allows that index.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

class LiveGroupItemListener implements TvRecyclerView.OnItemListener {
  final LivePlayActivity activity;

  LiveGroupItemListener(LivePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemPreSelected(TvRecyclerView parent, View itemView, int index) {
  }

  @Override
  public void onItemSelected(TvRecyclerView parent, View itemView, int index) {
    activity.selectGroup(index, true, -1);
  }

  @Override
  public void onItemClick(TvRecyclerView parent, View itemView, int index) {
    if (activity.canOpenGroup(index)) {
      activity.openGroup(index, -1);
    }
  }
}
