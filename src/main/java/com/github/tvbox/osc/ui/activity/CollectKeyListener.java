/*
 * When a key press reaches the collection list's edge going up, makes topView focusable and moves
 * focus to it.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

class CollectKeyListener implements TvRecyclerView.OnInBorderKeyEventListener {
  final CollectActivity activity;

  CollectKeyListener(CollectActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onInBorderKeyEvent(int direction, View view) {
    if (direction == View.FOCUS_UP) {
      activity.topView.setFocusable(true);
      activity.topView.requestFocus();
    }
    // Returning false reports the event as not handled, for every direction.
    return false;
  }
}
