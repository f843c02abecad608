package com.github.tvbox.osc.ui.activity;

import androidx.base.cf;
import androidx.base.SiteConfig;
import androidx.base.q9;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

class HomeDataObserver implements Observer {
  final HomeActivity activity;

  HomeDataObserver(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * showSuccess runs before the null checks. If the value, classes or sortList is null,
   * sortAdapter is filled from an empty list, and applySortData still gets the value, possibly
   * null.
   */
  @Override
  public void onChanged(Object q9) {
    activity.showSuccess();
    if (q9 != null && ((q9) q9).classes != null && ((q9) q9).classes.sortList != null) { // 获取到分类后，加载首页列表
      activity.sortAdapter.setNewData(cf.a(SiteConfig.get().getHomeSite().getKey(), ((q9) q9).classes.sortList, true));
    } else {
      activity.sortAdapter.setNewData(cf.a(SiteConfig.get().getHomeSite().getKey(), new ArrayList<>(), true));
    }
    HomeActivity.applySortData(activity, (q9) q9);
  }
}
