/*
 * Observes home sort data. On each change it shows the success state and rebuilds the home tabs
 * for the current home site's key from the received categories, or from an empty list when any
 * level of the data is null. It then passes the raw data to HomeActivity.applySortData.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.HomeTabs;
import androidx.base.SiteConfig;
import androidx.base.SortData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

class HomeDataObserver implements Observer<SortData> {
  final HomeActivity activity;

  HomeDataObserver(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(SortData data) {
    activity.showSuccess();
    if (data != null && data.classes != null && data.classes.sortList != null) { // 获取到分类后，加载首页列表
      activity.sortAdapter.setNewData(HomeTabs.build(SiteConfig.get().getHomeSite().getKey(), data.classes.sortList, true));
    } else {
      activity.sortAdapter.setNewData(HomeTabs.build(SiteConfig.get().getHomeSite().getKey(), new ArrayList<>(), true));
    }
    // The data is passed on even when it is null.
    HomeActivity.applySortData(activity, data);
  }
}
