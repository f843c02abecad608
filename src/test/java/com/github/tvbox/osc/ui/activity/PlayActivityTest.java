/*
 * Drives PlayActivity from a chosen video and episode: episode switching and replay, the start
 * offset as a progress floor, remote subtitles with delay, and web-page sniffing through the
 * configured parses with its timeout.
 */
package com.github.tvbox.osc.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.*;
import android.preference.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import java.time.*;
import okhttp3.Request;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.xwalk.core.*;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest extends AppFlow {
 /**
  * playIndex is set before play is pressed, so the player opens at that episode.
  */
 static PlayActivity play(int position, int index) {
  DetailActivity detail = DetailActivityTest.detail(position);
  detail.vodInfo.playIndex = index;
  DetailActivityTest.button(detail, 1);
  return next(detail, PlayActivity.class);
 }

 /**
  * Depth-first search for a TextView with exactly this text. It is true only if performClick ran a
  * listener, so waitFor keeps trying while no matching clickable view exists.
  */
 static boolean tap(View view, String text) {
  boolean done = view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.performClick();
  for (int i = 0; !done && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
   done = tap(((ViewGroup) view).getChildAt(i), text);
  }
  return done;
 }

 static ViewGroup dialog() {
  return ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
 }

 static void idle(long ms) {
  shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
 }

 @Test
 public void episodesAndReplayFromTheStart() {
  PlayActivity play = play(0, 0);
  String first = play.progressKey;
  tap(play.vodController, "下一集");
  assertTrue(play.progressKey.endsWith("/media/bunny2.mp4"));
  tap(play.vodController, "上一集");
  assertTrue(first.endsWith("/media/bunny1.mp4") && first.equals(play.progressKey));
  idle(0);
  play.videoView.seekTo(9000);
  idle(1000);
  tap(play.vodController, "重播");
  idle(0);
  // Replay removes the saved progress for the episode's hashed key and seeks back below the 9000
  // ms point.
  assertNull(CacheStore.get(HashUtil.hash(first)));
  assertTrue(play.videoView.getCurrentPosition() < 9000);
 }

 @Test
 public void startOffsetIsKeptAndIsTheProgressFloor() {
  PlayActivity play = play(1, 0);
  // Tapping the 片头 control stores a start offset of 5 s in playerCfg.
  tap(play.vodController, "片头0秒");
  assertEquals("{\"st\":5}", play.vodInfo.playerCfg);
  PlaybackProgressCache cache = new PlaybackProgressCache(play);
  CacheStore.save(HashUtil.hash("a"), 3000L);
  // Saved progress of 3000 ms is raised to the 5000 ms start offset, while 9000 ms is kept.
  assertEquals(5000, cache.getSavedProgress("a"));
  CacheStore.save(HashUtil.hash("a"), 9000L);
  assertEquals(9000, cache.getSavedProgress("a"));
 }

 @Test
 public void remoteSubtitleShowsTheCueAtPositionPlusDelay() {
  PlayActivity play = play(1, 0);
  TextView subtitle = play.vodController.subtitleView;
  tap(play.vodController, "字幕");
  tap(dialog(), "字号+");
  assertEquals(22, subtitle.getTextSize(), 0);
  for (int i = 0; i < 3; i++) {
   // Three steps of 0.5 s give a subtitle delay of 1.5 s.
   tap(dialog(), "延迟+0.5秒");
  }
  tap(dialog(), "在线字幕");
  ViewGroup search = dialog();
  ((EditText) ((ViewGroup) search.getChildAt(0)).getChildAt(0)).setText("Sintel");
  tap(search, "搜索");
  // The tap is retried until the online search result appears and can be clicked.
  waitFor(() -> tap(search, "Sintel.zh.srt"));
  waitFor(() -> {
   idle(100);
   return subtitle.getText().toString().equals("Sintel [zh] 2");
  });
  // The cue shown must belong to a playback position still under 3000 ms, which shows that the
  // delay is applied.
  assertTrue(play.videoView.getCurrentPosition() < 3000);
 }

 @Test
 public void aWebPageIsSniffedThroughTheParse() throws Exception {
  PlayActivity play = play(2, 0);
  WebView sniffer = play.sniffer;
  String page = shadowOf(sniffer).getLastLoadedUrl();
  String episode = play.vodInfo.episodes().get(0).url;
  assertEquals(SiteConfig.get().parses.get(0).url + episode, page);
  // The stub parse page is fetched directly, and its src attribute is extracted as the media URL;
  // (?s) lets the match span line breaks.
  String media = App.client.newCall(new Request.Builder().url(page).build()).execute().body().string().replaceAll("(?s).*src=\"([^\"]+)\".*", "$1");
  shadowOf(sniffer).getWebViewClient().shouldInterceptRequest(sniffer, page);
  shadowOf(sniffer).getWebViewClient().shouldInterceptRequest(sniffer, media);
  // Intercepting the media request makes its URL the progress key.
  assertEquals(media, play.progressKey);
  int[] confirmed = {0};
  WebChromeClient chrome = shadowOf(sniffer).getWebChromeClient();
  // JsResult calls its receiver on both confirm and cancel, so the count shows that the alert was
  // completed exactly once.
  chrome.onJsAlert(sniffer, page, "", new JsResult(r -> confirmed[0]++));
  JsPromptResult confirm = ShadowJsPromptResult.newInstance(), prompt = ShadowJsPromptResult.newInstance();
  chrome.onJsConfirm(sniffer, page, "", confirm);
  chrome.onJsPrompt(sniffer, page, "", "", prompt);
  assertTrue(confirmed[0] == 1 && shadowOf(confirm).wasCancelled() && shadowOf(prompt).wasCancelled());
  PreferenceManager.getDefaultSharedPreferences(play).edit().putBoolean("xwalk", true).commit();
  tap(play.vodController, "解析二");
  // With the xwalk setting on, switching to the second parse uses an XWalkView.
  assertTrue(play.sniffer instanceof XWalkView);
  assertEquals(SiteConfig.get().parses.get(1).url + episode, shadowOf(play.sniffer).getLastLoadedUrl());
 }

 @Test
 public void sniffingTimesOutAndGivesUpAfterTwoRetries() {
  PlayActivity play = play(2, 1);
  // No toast appears at 0, 20 or 40 s; only after 60 s, once the first try and two retries have
  // timed out, does the error show and the sniffer become null.
  for (int i = 0; i < 3; i++) {
   assertNull(ShadowToast.getTextOfLatestToast());
   idle(20000);
  }
  assertEquals("嗅探错误", ShadowToast.getTextOfLatestToast());
  assertNull(play.sniffer);
 }
}
