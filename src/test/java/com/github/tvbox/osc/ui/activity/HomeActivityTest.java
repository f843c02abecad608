/*
 * Checks the home screen filled from the stub home site: tabs and grid, a tab's own video list,
 * the empty state when the observer gets null, the notice text and the shortcut buttons' intents.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import androidx.recyclerview.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import tv.top520999.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppFlow {
 /**
  * There is no layout step here; the lists are expected to be laid out already by the activity's
  * setup.
  */
 static void click(HomeActivity home, int list, int position) {
  ((RecyclerView) home.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
 }

 @Test
 public void tabsAndGridComeFromTheHomeSite() {
  HomeActivity home = home();
  waitFor(() -> home.videoAdapter.getItemCount() > 0);
  assertEquals("[首页, 电影, 剧集]", home.sortAdapter.getData().toString());
  assertEquals("[Big Buck Bunny, Sintel, Tears of Steel]", home.videoAdapter.getData().toString());
  // Tab 2 (剧集) leaves one video, and opening it sends id 3 and sourceKey site1 to the detail
  // screen.
  click(home, R.id.tabs, 2);
  waitFor(() -> home.videoAdapter.getItemCount() == 1);
  click(home, R.id.grid, 0);
  Intent detail = shadowOf(home).getNextStartedActivity();
  assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
  assertEquals("3", detail.getStringExtra("id"));
  assertEquals("site1", detail.getStringExtra("sourceKey"));
 }

 @Test
 public void withoutDataOnlyTheHomeTabAndAnEmptyGrid() {
  HomeActivity home = home();
  waitFor(() -> home.videoAdapter.getItemCount() > 0);
  // Feeding null to the observer directly checks the no-data case without a failing request.
  new HomeDataObserver(home).onChanged(null);
  assertEquals("[首页]", home.sortAdapter.getData().toString());
  assertEquals(0, home.videoAdapter.getItemCount());
 }

 @Test
 public void theNewestNoticeScrolls() {
  HomeActivity home = home();
  waitFor(() -> home.tvNotice.getText().toString().equals("今日新增影片 5 部"));
 }

 @Test
 public void shortcutsFireTheirIntents() {
  HomeActivity home = home();
  home.findViewById(R.id.btnDate).performClick();
  assertEquals("android.settings.DATE_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
  home.findViewById(R.id.btnSetting).performLongClick();
  // A long press on settings starts an intent for this app's package URI.
  assertEquals("package:tv.top520999", shadowOf(home).getNextStartedActivity().getDataString());
  home.findViewById(R.id.btnUser).performClick();
  next(home, UserActivity.class);
 }
}
