/*
 * Live TV player. A full-screen video sits under four side-by-side lists: group, channel, source
 * and EPG. Choosing a group fills the channel list. Clicking a channel makes it current, plays its
 * first source and loads its programme guide on a background thread. Any interaction shows the
 * lists, and they hide again after 6 seconds without input.
 */
package com.github.tvbox.osc.ui.activity;

import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.base.*;
import androidx.recyclerview.widget.*;
import com.github.tvbox.osc.base.*;
import com.google.gson.*;
import com.owen.tvrecyclerview.widget.*;
import java.util.*;
import okhttp3.*;
import tv.top520999.R;
import xyz.doikki.videoplayer.player.VideoView;

public class LivePlayActivity extends BaseActivity {
 ItemAdapter sourceGroupAdapter = new ItemAdapter(R.layout.item_text), channelAdapter = new ItemAdapter(R.layout.item_text),
   sourceAdapter = new ItemAdapter(R.layout.item_text), epgAdapter = new ItemAdapter(R.layout.item_text);
 /**
  * Bound to the main looper, so every posted runnable, including results from the EPG thread,
  * touches views on the UI thread.
  */
 Handler handler = new Handler(Looper.getMainLooper());
 TvRecyclerView channelListView;
 VideoView videoView;
 LinearLayout lists;
 LiveChannel current;
 /**
  * Hides only the list overlay; playback continues underneath.
  */
 Runnable hideListRunnable = () -> lists.setVisibility(View.GONE);

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(videoView = new VideoView(this));
  // Added after the video view, so the lists draw on top of it.
  addContentView(lists = new LinearLayout(this), new LinearLayout.LayoutParams(-1, -1));
  list(sourceGroupAdapter, new LiveGroupItemListener(this), new LiveGroupClickListener(this));
  channelListView = list(channelAdapter, new LiveChannelItemListener(this), new LiveItemClickListener(this));
  channelListView.addOnScrollListener(new LiveChannelScrollListener(this));
  list(sourceAdapter, new LiveSourceItemListener(this), null);
  list(epgAdapter, null, null).addOnScrollListener(new LiveEpgScrollListener(this));
  sourceGroupAdapter.setNewData(SiteConfig.get().lives);
 }

 /**
  * Each list gets width 0 with weight 1, so the four lists share the overlay width equally in the
  * order they were created. A null listener or click handler is allowed.
  */
 TvRecyclerView list(ItemAdapter adapter, TvRecyclerView.OnItemListener listener, ItemAdapter.OnItemClickListener click) {
  TvRecyclerView list = new TvRecyclerView(this);
  list.setLayoutManager(new LinearLayoutManager(this));
  list.setAdapter(adapter);
  list.setOnItemListener(listener);
  adapter.setOnItemClickListener(click);
  lists.addView(list, new LinearLayout.LayoutParams(0, -1, 1));
  return list;
 }

 /**
  * Groups come from SiteConfig.get().lives, which is set in onCreate, so index refers to that
  * list.
  */
 List<LiveChannel> channels(int group) {
  return ((SiteConfig.LiveGroup) sourceGroupAdapter.getData().get(group)).channels;
 }

 void selectGroup(int index, boolean focus, int channel) {
  onUserInteraction();
  sourceGroupAdapter.setSelectedIndex(index);
  channelAdapter.setNewData(channels(index));
  // playing is -1 when the current channel is not in this group. The selection is then marked -1,
  // and the scroll target falls back to 0 unless an explicit channel was given; for example,
  // channel -1 with playing -1 scrolls to 0.
  int playing = channels(index).indexOf(current);
  channelAdapter.setSelectedIndex(playing);
  handler.post(new ScrollToPositionRunnable(this, channel < 0 ? Math.max(playing, 0) : channel));
 }

 boolean canOpenGroup(int index) {
  // Guards against opening a group whose channel list would be empty.
  return !channels(index).isEmpty();
 }

 void openGroup(int index, int channel) {
  selectGroup(index, false, channel);
  // Posted so focus is requested after the scroll posted by selectGroup has run.
  handler.post(channelListView::requestFocus);
 }

 void onChannelClick(int index) {
  LiveChannel channel = current = (LiveChannel) channelAdapter.getData().get(index);
  sourceAdapter.setNewData(channel.urls);
  // Always starts with the channel's first URL. The channel must have at least one.
  selectSource(0);
  // The channel name is URL-encoded, so spaces and non-ASCII names form a valid query.
  String url = getString(R.string.epg_url) + "?ch=" + Uri.encode(channel.name);
  new Thread(() -> {
   try {
    List<String> epg = new ArrayList<>();
    // Each EPG entry becomes "time title". If the request or parsing fails, the guide list keeps
    // what it showed before.
    for (JsonElement e : JsonParser.parseString(App.client.newCall(new Request.Builder().url(url).build()).execute().body().string()).getAsJsonArray()) {
     epg.add(e.getAsJsonObject().get("time").getAsString() + " " + e.getAsJsonObject().get("title").getAsString());
    }
    handler.post(() -> epgAdapter.setNewData(epg));
   } catch (Exception ignored) {
   }
  }).start();
 }

 void selectSource(int index) {
  sourceAdapter.setSelectedIndex(index);
  // The old stream is released before the new URL is set, so two sources never play at once.
  videoView.release();
  videoView.setUrl((String) sourceAdapter.getData().get(index));
  videoView.start();
 }

 public void onUserInteraction() {
  lists.setVisibility(View.VISIBLE);
  // Removing the pending hide first restarts the 6000 ms countdown on each interaction instead of
  // stacking several timers.
  handler.removeCallbacks(hideListRunnable);
  handler.postDelayed(hideListRunnable, 6000);
 }

 protected void onDestroy() {
  videoView.release();
  super.onDestroy();
 }
}
