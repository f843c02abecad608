/*
 * Reverses the episode order of the current source on the detail page and sets sortChanged, which
 * PlayToggleClickListener reads.
 */
package com.github.tvbox.osc.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

class SeriesReverseClickListener implements View.OnClickListener {
    final DetailActivity activity;

    SeriesReverseClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onClick(View view) {
        // Nothing happens without vodInfo or while seriesMap is empty.
        if (this.activity.vodInfo != null && this.activity.vodInfo.seriesMap.size() > 0) {
            this.activity.vodInfo.reverseSort = !this.activity.vodInfo.reverseSort;
            this.activity.reverseOrder = !this.activity.reverseOrder;
            this.activity.vodInfo.reverse();
            // keep pointing at the same episode after the list is reversed
            this.activity.vodInfo.playIndex = this.activity.vodInfo.seriesMap.get(this.activity.vodInfo.playFlag).size() - 1 - this.activity.vodInfo.playIndex;
            this.activity.sortChanged = true;
            // The group selector is hidden and the adapter redrawn so the list shows the new
            // order.
            this.activity.seriesGroupView.setVisibility(View.GONE);
            this.activity.seriesAdapter.notifyDataSetChanged();
        }
    }
}
