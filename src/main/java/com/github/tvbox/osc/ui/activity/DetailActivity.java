/*
 * Shows one video's details: its source flags, the episode grid, a collect toggle and either an
 * inline preview or a jump to the full player. onCreate builds the extra views, registers with
 * EventBus and the view model, and requests the detail. The detail arrives in detailObserver,
 * which stores vodInfo and fills the flag and episode lists. Every later action reads that shared
 * vodInfo, so each one is a no-op or guarded until it arrives. Quick-search results are added to
 * quickSearchData and posted as type-2 RefreshEvents, and onDestroy undoes every registration made
 * in onCreate.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.*;
import android.preference.*;
import android.view.*;
import android.widget.*;
import androidx.base.*;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.data.*;
import com.github.tvbox.osc.viewmodel.*;
import org.greenrobot.eventbus.*;
import java.util.*;
import java.util.concurrent.*;
import tv.top520999.R;
import xyz.doikki.videoplayer.player.VideoView;

public class DetailActivity extends BaseActivity {
 public VodInfo vodInfo;
 public ArrayList<String> tagList = new ArrayList<>();
 public List<VodInfo> quickSearchData = new ArrayList<>();
 public List<Runnable> pendingTasks;
 public ExecutorService searchExecutor;
 public boolean showPreview;
 public boolean sortChanged;
 public boolean reverseOrder;
 public View seriesGroupView;
 public ItemAdapter seriesAdapter = new ItemAdapter(R.layout.item_text);
 final ItemAdapter flagAdapter = new ItemAdapter(R.layout.item_text);
 VideoView previewPlayer;
 private Button collectButton;
 private boolean quickSearched;
 private final SourceViewModel sourceViewModel = new SourceViewModel();
 /**
  * Runs each time the view model publishes a detail. A null detail leaves the screen as it was,
  * apart from clearing vodInfo. The collect label is set from whether a record already exists for
  * this sourceKey and id. When preview is on, playback starts straight away.
  */
 private final Observer<VodInfo> detailObserver = video -> {
  vodInfo = video;
  if (video != null) {
   ((TextView) findViewById(R.id.tvInfo)).setText(video.name);
   // The keys of seriesMap become the flag list, so the order of the flag tabs follows the map's
   // key order.
   flagAdapter.setNewData(new ArrayList<>(video.seriesMap.keySet()));
   showEpisodes();
   collectButton.setText(AppDataManager.get().getCollectDao().getRecord(video.sourceKey, video.id) == null ? "收藏" : "取消收藏");
   if (showPreview) {
    startPlay(this);
   }
  }
 };
 /**
  * Results from each site are appended, never replaced. The whole growing list is posted on every
  * arrival, so listeners always receive the full set gathered so far.
  */
 private final Observer<SourceViewModel.SearchResult> searchObserver = result -> {
  quickSearchData.addAll(result.videos);
  EventBus.getDefault().post(new RefreshEvent(2, quickSearchData));
 };

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  listScreen(seriesAdapter, 4);
  // Read once at creation. Changing the setting only takes effect the next time this screen opens.
  showPreview = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("show_preview", false);
  addButton("返回", new DetailBackClickListener(this));
  addButton("播放", new PlayToggleClickListener(this));
  addButton("倒序", new SeriesReverseClickListener(this));
  addButton("快搜", new DetailDialogClickListener(this));
  collectButton = addButton("收藏", v -> toggleCollect());
  addButton("搜索", new OpenSearchClickListener(this));
  addButton("用户", new OpenUserClickListener(this));
  ViewGroup root = findViewById(R.id.root);
  RecyclerView flags = new RecyclerView(this);
  flags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
  flags.setAdapter(flagAdapter);
  // These inserts shift each other. After the preview is added at index 1, the flag list moves to
  // 3 and the episode count text moves to 4.
  root.addView(flags, 2);
  seriesGroupView = new TextView(this);
  root.addView(seriesGroupView, 3);
  if (showPreview) {
   previewPlayer = new VideoView(this);
   root.addView(previewPlayer, 1, new LinearLayout.LayoutParams(-1, 360));
  }
  // Switching flag resets playIndex to 0, because episode positions differ from one flag to
  // another.
  flagAdapter.setOnItemClickListener((adapter, view, position) -> {
   vodInfo.playFlag = (String) adapter.getData().get(position);
   vodInfo.playIndex = 0;
   showEpisodes();
  });
  seriesAdapter.setOnItemClickListener((adapter, view, position) -> {
   vodInfo.playIndex = position;
   showEpisodes();
  });
  EventBus.getDefault().register(this);
  sourceViewModel.detailResult.observeForever(detailObserver);
  sourceViewModel.searchResult.observeForever(searchObserver);
  // The detail is loaded by the source key and id passed in the intent. Nothing else appears until
  // detailObserver fires.
  sourceViewModel.getDetail(getIntent().getStringExtra("sourceKey"), getIntent().getStringExtra("id"));
 }

 /**
  * The observers use observeForever, so they are tied to no lifecycle and must be removed here by
  * hand.
  */
 protected void onDestroy() {
  EventBus.getDefault().unregister(this);
  sourceViewModel.detailResult.removeObserver(detailObserver);
  sourceViewModel.searchResult.removeObserver(searchObserver);
  if (previewPlayer != null) {
   previewPlayer.release();
  }
  super.onDestroy();
 }

 @Subscribe
 public void onRefresh(RefreshEvent event) {
  // Type 0 events carry the player configuration as their object. It is stored on vodInfo so
  // PlayActivity can read it later through the serialized VodInfo. Events that arrive before the
  // detail are dropped.
  if (event.type == 0 && vodInfo != null) {
   vodInfo.playerCfg = event.obj.toString();
  }
 }

 private void showEpisodes() {
  // Marks the flag tab that matches vodInfo.playFlag, then rebuilds the episode list and the "共N集"
  // count, for example "共12集" for 12 episodes.
  flagAdapter.setSelectedIndex(flagAdapter.getData().indexOf(vodInfo.playFlag));
  seriesAdapter.setNewData(vodInfo.episodes());
  seriesAdapter.setSelectedIndex(vodInfo.playIndex);
  ((TextView) seriesGroupView).setText("共" + vodInfo.episodes().size() + "集");
  seriesGroupView.setVisibility(View.VISIBLE);
 }

 private void toggleCollect() {
  if (vodInfo == null) {
   return;
  }
  // Each click checks the database again instead of trusting the button label, so the label is
  // corrected from the stored state every time.
  AppDataManager.Dao dao = AppDataManager.get().getCollectDao();
  VodRecord record = dao.getRecord(vodInfo.sourceKey, vodInfo.id);
  if (record == null) {
   dao.save(vodInfo);
   collectButton.setText("取消收藏");
  } else {
   dao.delete(record);
   collectButton.setText("收藏");
  }
 }

 /**
  * Switches the preview between 360 px high and -1 (MATCH_PARENT), so two calls bring it back to
  * its original size. previewPlayer must exist, which holds only when showPreview is true.
  */
 void toggleFullPreview() {
  ViewGroup.LayoutParams params = previewPlayer.getLayoutParams();
  params.height = params.height == 360 ? -1 : 360;
  previewPlayer.setLayoutParams(params);
 }

 static void startPlay(DetailActivity activity) {
  VodInfo vod = activity.vodInfo;
  if (vod == null || vod.episodes().isEmpty()) {
   return;
  }
  // The video is saved to the history dao before playback in both modes. This is what
  // HistoryActivity lists.
  AppDataManager.get().getRecordDao().save(vod);
  if (activity.showPreview) {
   // The previous stream is released before the new episode URL is set. playIndex must fall inside
   // the current episode list.
   activity.previewPlayer.release();
   activity.previewPlayer.setUrl(vod.episodes().get(vod.playIndex).url);
   activity.previewPlayer.start();
  } else {
   Bundle bundle = new Bundle();
   // The whole VodInfo is passed as a Serializable. PlayActivity works on its own copy, so any
   // playIndex changes made there do not come back here.
   bundle.putSerializable("vodInfo", vod);
   activity.jumpActivity(PlayActivity.class, bundle);
  }
 }

 static void startQuickSearch(DetailActivity activity) {
  // quickSearched makes this run at most once per screen. It is set before the tasks start, so a
  // second tap while they run also returns early.
  if (activity.quickSearched || activity.vodInfo == null) {
   return;
  }
  activity.quickSearched = true;
  activity.searchExecutor = Executors.newFixedThreadPool(5);
  // One task per configured site runs on a pool of five threads. Results come back through
  // searchObserver in whatever order they finish.
  for (SiteConfig.Site site : SiteConfig.get().sites) {
   activity.searchExecutor.execute(() -> activity.sourceViewModel.getSearch(activity.vodInfo.name, "quick", site));
  }
  new ApiRequest<>(activity.getString(R.string.tag_url)).params("title", activity.vodInfo.name).execute(new TagListCallback(activity));
 }
}
