/*
 * Home screen with a row of category tabs above a four-column video grid, plus buttons to the
 * other screens. The home site's sort result goes through homeDataObserver, and its data is cached
 * in homeData. Tab 0 shows that cached data again, while any other tab asks the view model for a
 * list that arrives through listObserver. A notice is fetched once, with a timestamp in seconds
 * and a signature.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.*;
import androidx.base.*;
import androidx.recyclerview.widget.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.ui.tv.widget.*;
import com.github.tvbox.osc.viewmodel.*;
import java.util.*;
import tv.top520999.R;

public class HomeActivity extends BaseActivity {
 public ItemAdapter sortAdapter;
 public ItemAdapter videoAdapter;
 public MarqueeTextView tvNotice;
 public SourceViewModel sourceViewModel = new SourceViewModel();
 /**
  * Holds the first sort result, so going back to tab 0 needs no new request.
  */
 private SortData homeData;
 private final HomeDataObserver homeDataObserver = new HomeDataObserver(this);
 private final androidx.lifecycle.Observer<List<VodInfo>> listObserver = list -> videoAdapter.setNewData(list);

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_home);
  tvNotice = findViewById(R.id.tvNotice);
  sortAdapter = new ItemAdapter(R.layout.item_text);
  RecyclerView tabs = findViewById(R.id.tabs);
  tabs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
  tabs.setAdapter(sortAdapter);
  sortAdapter.setOnItemClickListener((adapter, view, position) -> selectSort(position));
  videoAdapter = new ItemAdapter(R.layout.item_text);
  RecyclerView grid = findViewById(R.id.grid);
  grid.setLayoutManager(new GridLayoutManager(this, 4));
  grid.setAdapter(videoAdapter);
  videoAdapter.setOnItemClickListener((adapter, view, position) -> openDetail((VodInfo) adapter.getData().get(position)));
  findViewById(R.id.btnUser).setOnClickListener(new UserCenterClickListener(this));
  findViewById(R.id.btnDate).setOnClickListener(new DateSettingsClickListener(this));
  findViewById(R.id.btnSetting).setOnLongClickListener(new AppSettingsLongClickListener(this));
  findViewById(R.id.btnSetting).setOnClickListener(v -> jumpActivity(SettingActivity.class));
  findViewById(R.id.btnSearch).setOnClickListener(v -> jumpActivity(SearchActivity.class));
  findViewById(R.id.btnLive).setOnClickListener(v -> jumpActivity(LivePlayActivity.class));
  findViewById(R.id.btnHistory).setOnClickListener(v -> jumpActivity(HistoryActivity.class));
  findViewById(R.id.btnCollect).setOnClickListener(v -> jumpActivity(CollectActivity.class));
  findViewById(R.id.btnAbout).setOnClickListener(v -> jumpActivity(AboutActivity.class));
  // Both observers use observeForever and are removed in onDestroy. Otherwise they would keep this
  // activity alive.
  sourceViewModel.sortResult.observeForever(homeDataObserver);
  sourceViewModel.listResult.observeForever(listObserver);
  sourceViewModel.getSort(SiteConfig.get().getHomeSite().getKey());
  // The t parameter is in seconds; for example, 1700000000123 ms becomes 1700000000.
  new ApiRequest<>(AppUtils.apiUrl("notice")).params("t", System.currentTimeMillis() / 1000).params("sign", AppUtils.sign("null"))
    .execute(new NoticeCallback(this));
 }

 protected void onDestroy() {
  sourceViewModel.sortResult.removeObserver(homeDataObserver);
  sourceViewModel.listResult.removeObserver(listObserver);
  super.onDestroy();
 }

 /**
  * Always selects tab 0 and fills the grid with the home videos. A null result empties the grid.
  */
 static void applySortData(HomeActivity activity, SortData data) {
  activity.homeData = data;
  activity.sortAdapter.setSelectedIndex(0);
  activity.videoAdapter.setNewData(data == null ? null : data.videos);
 }

 private void selectSort(int position) {
  SortData.Sort sort = (SortData.Sort) sortAdapter.getData().get(position);
  sortAdapter.setSelectedIndex(position);
  // Position 0 is served from the cache, and every other tab triggers a network list request. The
  // tab is highlighted before the data arrives.
  if (position == 0) {
   applySortData(this, homeData);
  } else {
   sourceViewModel.getList(sort.sourceKey, sort.id);
  }
 }
}
