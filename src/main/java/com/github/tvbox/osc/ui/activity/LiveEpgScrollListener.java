/*
 * Uses the same handler and hideListRunnable as the channel listeners, so scrolling the EPG list
 * also keeps the whole list open for another 6000 ms after each scroll state change.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class LiveEpgScrollListener extends RecyclerView.OnScrollListener {
  final LivePlayActivity activity;

  LiveEpgScrollListener(LivePlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    activity.handler.removeCallbacks(activity.hideListRunnable);
    activity.handler.postDelayed(activity.hideListRunnable, 6000);
  }
}
