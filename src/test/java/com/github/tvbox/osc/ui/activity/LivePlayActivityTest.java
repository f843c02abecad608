/*
 * Opens the live screen from home and drives its three lists by index: 0 holds the groups, 1 the
 * channels and 2 a channel's sources. It checks what plays through the video view's private URL.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import android.view.*;
import androidx.recyclerview.widget.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.*;
import tv.top520999.R;

@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest extends AppFlow {
 LivePlayActivity live;

 @Before
 public void open() {
  // This replaces the base class's 60-second media info, because JUnit runs the superclass @Before
  // first.
  ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo());
  HomeActivity home = home();
  home.findViewById(R.id.btnLive).performClick();
  live = next(home, LivePlayActivity.class);
 }

 View item(int list, int position) {
  // Advancing the main looper by 50 ms lets pending list updates and layout run before an item is
  // looked up.
  idleMainLooper(50, TimeUnit.MILLISECONDS);
  return ((RecyclerView) live.lists.getChildAt(list)).findViewHolderForAdapterPosition(position).itemView;
 }

 void choose(int list, int position) {
  item(list, position).requestFocus();
  item(list, position);
  // The second item call idles again so the focus change is handled before DPAD_CENTER is sent
  // with action 0 (ACTION_DOWN).
  live.lists.getChildAt(list).dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DPAD_CENTER));
 }

 boolean playing(String url) {
  // mUrl is read by reflection and matched by suffix, such as "-2a.m3u8" for the first source of
  // the second channel.
  return ReflectionHelpers.<String>getField(live.videoView, "mUrl").endsWith(url);
 }

 @Test
 public void groupShowsItsChannelsAndOpens() {
  item(0, 1).requestFocus();
  assertEquals("[湖南卫视, 浙江卫视, 东方卫视]", live.channelAdapter.getData().toString());
  choose(0, 1);
  assertTrue(item(1, 0).hasFocus());
 }

 @Test
 public void channelPlaysItsFirstSourceAndShowsItsEpg() {
  item(0, 0).performClick();
  item(1, 1).performClick();
  assertTrue(playing("-2a.m3u8"));
  waitFor(() -> live.epgAdapter.getData().toString().contains("CCTV-2 节目 12"));
 }

 @Test
 public void chosenSourcePlays() {
  item(0, 0).performClick();
  item(1, 0).performClick();
  choose(2, 1);
  assertTrue(playing("-1b.m3u8"));
 }

 @Test
 public void listsHideAfterSixSecondsUnlessScrolled() {
  item(0, 0).performClick();
  idleMainLooper(5, TimeUnit.SECONDS);
  // The fling restarts the hide timer, so the list is still shown 5 s later, even though 10 s have
  // passed since the click.
  live.channelListView.fling(0, 5000);
  idleMainLooper(5, TimeUnit.SECONDS);
  assertTrue(live.channelListView.isShown());
  idleMainLooper(2, TimeUnit.SECONDS);
  assertTrue(!live.channelListView.isShown());
  // Any key press, here code 0, brings the lists back.
  live.dispatchKeyEvent(new KeyEvent(0, 0));
  assertTrue(live.channelListView.isShown());
 }
}
