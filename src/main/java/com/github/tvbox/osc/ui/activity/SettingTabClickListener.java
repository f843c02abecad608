/*
 * Handles clicks on the tvName child of a settings tab. It focuses the tab's parent view and
 * records the position as selectedIndex. The ViewPager switches only when that position differs
 * from currentIndex.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.base.ItemAdapter;

import tv.top520999.R;

class SettingTabClickListener implements ItemAdapter.OnItemChildClickListener {
  final SettingActivity activity;

  SettingTabClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(ItemAdapter adapter, View view, int position) {
    if (view.getId() == R.id.tvName) {
      // Clicks on other child views, or on a view with no parent, do nothing.
      if (view.getParent() != null) {
        ((ViewGroup) view.getParent()).requestFocus();
        activity.selectedIndex = position;
        if (activity.selectedIndex != activity.currentIndex) {
          activity.currentIndex = activity.selectedIndex;
          // Passing false turns off the page scroll animation.
          activity.viewPager.setCurrentItem(activity.selectedIndex, false);
        }
      }
    }
  }
}
