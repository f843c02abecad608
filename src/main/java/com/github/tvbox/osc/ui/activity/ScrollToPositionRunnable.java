/*
 * Runnable that, when run, smoothly scrolls LivePlayActivity's channel list to the position given
 * at construction.
 */
package com.github.tvbox.osc.ui.activity;

class ScrollToPositionRunnable implements Runnable {
    final LivePlayActivity activity;
    final int position;

    ScrollToPositionRunnable(LivePlayActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        activity.channelListView.smoothScrollToPosition(position);
    }
}
