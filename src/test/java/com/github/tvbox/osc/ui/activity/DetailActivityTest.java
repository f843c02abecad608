/*
 * Drives the detail screen through the stub server: it opens a video from the home grid, presses
 * the buttons in its bar and follows the activities they start. detail, button, click and list are
 * shared with PlayActivityTest and SettingAboutTest.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.preference.*;
import android.os.*;
import android.view.*;
import androidx.base.*;
import androidx.recyclerview.widget.*;
import com.github.tvbox.osc.data.*;
import java.time.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import tv.top520999.R;
import xyz.doikki.videoplayer.player.*;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest extends AppFlow {
 static DetailActivity detail(int position) {
  HomeActivity home = home();
  waitFor(() -> home.videoAdapter.getItemCount() > 0);
  HomeActivityTest.click(home, R.id.grid, position);
  DetailActivity detail = next(home, DetailActivity.class);
  // waitFor accepts any non-null object, so this returns once vodInfo has loaded.
  waitFor(() -> detail.vodInfo);
  return detail;
 }

 static void button(android.app.Activity detail, int index) {
  ((ViewGroup) detail.findViewById(R.id.bar)).getChildAt(index).performClick();
 }

 /**
  * Measuring and laying the list out at 1000 by 1000 creates its view holders; without that the
  * lookup returns null.
  */
 static void click(RecyclerView list, int position) {
  list.measure(0, 0);
  list.layout(0, 0, 1000, 1000);
  list.findViewHolderForAdapterPosition(position).itemView.performClick();
 }

 @Test
 public void playOpensThePlayerAtTheChosenEpisodeAndKeepsHistory() {
  DetailActivity detail = detail(0);
  assertEquals("[高清, 备用]", detail.flagAdapter.getData().toString());
  assertEquals("[第1集, 第2集, 第3集]", detail.seriesAdapter.getData().toString());
  // Choosing row 1 and pressing play opens PlayActivity with source 高清 at index 1.
  click(detail.findViewById(R.id.list), 1);
  button(detail, 1);
  VodInfo vod = (VodInfo) next(detail, PlayActivity.class).getIntent().getSerializableExtra("vodInfo");
  assertEquals("高清 1", vod.playFlag + " " + vod.playIndex);
  HomeActivity home = home();
  home.findViewById(R.id.btnHistory).performClick();
  HistoryActivity history = next(home, HistoryActivity.class);
  assertEquals("Big Buck Bunny", history.historyAdapter.getData().get(0).toString());
  click(history.findViewById(R.id.list), 0);
  next(history, DetailActivity.class);
  // After bar button 0 in history, clicking the same row removes the record from both the adapter
  // and the record DAO for site1 and id 1.
  button(history, 0);
  click(history.findViewById(R.id.list), 0);
  assertFalse(history.historyAdapter.getData().toString().contains("Bunny"));
  assertNull(AppDataManager.get().getRecordDao().getRecord("site1", "1"));
 }

 @Test
 public void reverseKeepsTheEpisodeAndThePreviewRestartsOnce() {
  PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("show_preview", true).commit();
  DetailActivity detail = detail(0);
  // The show_preview setting set above makes the detail screen play a preview at once.
  assertEquals(VideoView.STATE_PLAYING, detail.previewPlayer.getCurrentPlayState());
  click(detail.findViewById(R.id.list), 0);
  button(detail, 2);
  // Reversing moves the chosen first episode from index 0 to index 2 of three, and playIndex
  // follows it.
  assertEquals("[第3集, 第2集, 第1集]", detail.seriesAdapter.getData().toString());
  assertEquals(2, detail.vodInfo.playIndex);
  button(detail, 1);
  // With the preview on, play widens the preview to -1 (MATCH_PARENT) instead of opening a player,
  // and the second press restores the 360 height.
  assertEquals(-1, detail.previewPlayer.getLayoutParams().height);
  assertFalse(detail.sortChanged);
  button(detail, 1);
  assertEquals(360, detail.previewPlayer.getLayoutParams().height);
 }

 @Test
 public void quickSearchShowsResultsAndTagsAndResumesItsTasks() {
  DetailActivity detail = detail(0);
  button(detail, 3);
  QuickSearchDialog dialog = (QuickSearchDialog) ShadowDialog.getLatestDialog();
  // The first search fills 2 results and 4 tags; searchExecutor becomes null once the search is
  // done.
  waitFor(() -> dialog.resultAdapter.getItemCount() == 2 && dialog.tagAdapter.getItemCount() == 4);
  click(list(dialog, 1), 1);
  VodInfo chosen = (VodInfo) dialog.resultAdapter.getData().get(1);
  assertEquals(chosen.id, shadowOf(detail).getNextStartedActivity().getStringExtra("id"));
  waitFor(() -> detail.searchExecutor == null);
  // A task queued while no search runs is expected to run once the dialog reopens, while the
  // cached 2 results are shown without a new search.
  detail.pendingTasks.add(() -> detail.tagList.add("再来"));
  button(detail, 3);
  QuickSearchDialog again = (QuickSearchDialog) ShadowDialog.getLatestDialog();
  assertEquals(2, again.resultAdapter.getItemCount());
  // Choosing the 电影 tag filters the results down to none.
  click(list(again, 0), again.tagAdapter.getData().indexOf("电影"));
  assertEquals(0, again.resultAdapter.getItemCount());
  waitFor(() -> detail.tagList.contains("再来"));
 }

 @Test
 public void favouritesAndShortcuts() {
  DetailActivity detail = detail(0);
  button(detail, 4);
  button(detail, 5);
  next(detail, SearchActivity.class);
  button(detail, 6);
  next(detail, UserActivity.class);
  HomeActivity home = home();
  home.findViewById(R.id.btnCollect).performClick();
  CollectActivity collect = next(home, CollectActivity.class);
  RecyclerView list = collect.findViewById(R.id.list);
  click(list, 0);
  assertEquals("1", next(collect, DetailActivity.class).getIntent().getStringExtra("id"));
  list.getChildAt(0).requestFocus();
  shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  // After one second of focus the first row has scaled to about 1.05.
  assertEquals(1.05f, list.getChildAt(0).getScaleX(), 0.01);
  list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
  assertTrue(collect.topView.isFocused());
  // Pressing the favourite button again and clicking the top view leave the collect list empty.
  button(detail, 4);
  collect.topView.performClick();
  assertEquals(0, collect.collectAdapter.getItemCount());
 }

 static RecyclerView list(QuickSearchDialog dialog, int index) {
  // Index 0 of the dialog's first content child is the tag list and index 1 the result list.
  return (RecyclerView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
 }
}
