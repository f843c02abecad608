/*
 * Focus animation for items in the collection grid. onItemPreSelected brings an item back to scale
 * 1.0 and onItemSelected enlarges it to 1.05. Each change takes 300 ms with a bounce interpolator.
 * Clicks do nothing here, and the activity passed in is not kept.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;
import android.view.animation.BounceInterpolator;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

class CollectItemFocusListener implements TvRecyclerView.OnItemListener {

  CollectItemFocusListener(CollectActivity activity) {
  }

  @Override
  public void onItemPreSelected(TvRecyclerView parent, View itemView, int index) {
    itemView.animate()
        .scaleX(1.0f)
        .scaleY(1.0f)
        .setDuration(300)
        .setInterpolator(new BounceInterpolator())
        .start();
  }

  @Override
  public void onItemSelected(TvRecyclerView parent, View itemView, int index) {
    itemView.animate()
        .scaleX(1.05f)
        .scaleY(1.05f)
        .setDuration(300)
        .setInterpolator(new BounceInterpolator())
        .start();
  }

  @Override
  public void onItemClick(TvRecyclerView parent, View itemView, int index) {
  }
}
