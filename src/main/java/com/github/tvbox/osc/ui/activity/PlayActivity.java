/*
 * Full video player. It takes a VodInfo from the intent and plays the episode at playIndex. A URL
 * that already looks like media is played directly. Any other URL is loaded behind a parse address
 * in a hidden WebView or XWalkView, and the first request that looks like media is taken as the
 * stream. Message 100 on the handler is a 20-second sniff timeout handled by PlayErrorCallback.
 * Non-fatal errors re-run play up to twice, and progress is cached under the played URL.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.*;
import android.preference.*;
import android.webkit.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.player.controller.*;
import java.io.*;
import java.net.*;
import java.util.*;
import org.json.*;
import org.xwalk.core.*;
import tv.top520999.R;
import xyz.doikki.videoplayer.player.*;

public class PlayActivity extends BaseActivity {
 int retryCount;
 VodInfo vodInfo;
 JSONObject playerConfig;
 String progressKey;
 VodController vodController;
 VideoView videoView;
 ParseOption parse;
 WebView sniffer;
 /**
  * Message 100 on this handler is the sniff timeout scheduled in play and cancelled in stopSniff.
  */
 final Handler handler = new Handler(new PlayErrorCallback(this));

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  vodInfo = (VodInfo) getIntent().getSerializableExtra("vodInfo");
  try {
   // An empty playerCfg falls back to {"st":0}. A malformed string is rethrown as
   // IllegalArgumentException, which stops the activity from starting.
   playerConfig = new JSONObject(AppUtils.isNotEmpty(vodInfo.playerCfg) ? vodInfo.playerCfg : "{\"st\":0}");
  } catch (Exception e) {
   throw new IllegalArgumentException(e);
  }
  setContentView(videoView = new VideoView(this));
  videoView.setVideoController(vodController = new VodController(this, playerConfig, new PlayControllerListener(this)));
  videoView.setProgressManager(new PlaybackProgressCache(this));
  play();
 }

 void play() {
  // Cancels any earlier sniffer and its timeout before starting over, so one attempt cannot finish
  // another one's work.
  stopSniff();
  videoView.release();
  String url = vodInfo.episodes().get(vodInfo.playIndex).url;
  if (isMedia(url)) {
   playUrl(url);
   return;
  }
  // The first configured parse is used until changeParse picks another. The choice then persists
  // across episodes.
  parse = parse == null ? SiteConfig.get().parses.get(0) : parse;
  WebView view = sniffer = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("xwalk", false) ? new XWalkView(this) : new WebView(this);
  if (view instanceof XWalkView) {
   ((XWalkView) view).setUIClient(new SilentXWalkUIClient(this, (XWalkView) view));
  } else {
   view.setWebChromeClient(new SilentWebChromeClient(this));
  }
  view.getSettings().setJavaScriptEnabled(true);
  view.setWebViewClient(new WebViewClient() {
   // This callback runs off the UI thread, so the check hops to it. Comparing sniffer with view
   // drops hits from a WebView that a newer play call has already replaced. Returning null lets
   // the page load normally.
   public WebResourceResponse shouldInterceptRequest(WebView v, String address) {
    runOnUiThread(() -> {
     if (sniffer == view && isMedia(address)) {
      stopSniff();
      playUrl(address);
     }
    });
    return null;
   }
  });
  handler.sendEmptyMessageDelayed(100, 20000);
  // The parse URL and episode URL are joined directly, so the parse entry must end where the
  // episode address belongs.
  view.loadUrl(parse.url + url);
 }

 static boolean isMedia(String url) {
  return url.split("\\?")[0].matches(".*(\\.(mp4|m3u8|mkv|flv)|/media/.+)");
 }

 void playUrl(String url) {
  // The played URL also becomes progressKey, the key that playNext hashes to remove cached
  // progress.
  videoView.setUrl(progressKey = url);
  videoView.start();
 }

 void playNext(boolean clearProgress) {
  videoView.release();
  // Removes the saved position of the episode that just ended before moving on. On the last
  // episode it only releases the player.
  if (clearProgress && progressKey != null) {
   CacheStore.delete(HashUtil.hash(progressKey), 0);
  }
  if (vodInfo.playIndex + 1 < vodInfo.episodes().size()) {
   vodInfo.playIndex++;
   play();
  }
 }

 static void playPrevious(PlayActivity activity) {
  if (activity.vodInfo.playIndex > 0) {
   activity.vodInfo.playIndex--;
   activity.play();
  }
 }

 static void restartPlay(PlayActivity activity) {
  activity.videoView.release();
  // Posted so play runs after the release on a later loop pass.
  activity.handler.post(activity::play);
 }

 void setSubtitle(String path) {
  new Thread(() -> {
   try (Scanner s = new Scanner(path.contains("://") ? new URL(path).openStream() : new FileInputStream(path), "UTF-8")) {
    // The \A delimiter makes next() return the whole stream as one string. Both remote and local
    // paths are read as UTF-8.
    String text = s.useDelimiter("\\A").next();
    runOnUiThread(() -> vodController.subtitleView.load(text));
   } catch (Exception e) {
    e.printStackTrace();
   }
  }).start();
 }

 void handleError(String msg, boolean fatal) {
  // retryCount is never reset in this class. With values 0 and 1 play is retried, and from 2 on
  // only a toast is shown, including for later episodes.
  if (!fatal && retryCount++ < 2) {
   handler.post(this::play);
  } else {
   AppUtils.showToast(this, msg, R.drawable.toast_err);
  }
 }

 void changeParse(ParseOption parseOption) {
  parse = parseOption;
  play();
 }

 /**
  * Safe to call repeatedly: the timeout is cancelled, and the sniffer is destroyed only if one
  * exists.
  */
 void stopSniff() {
  handler.removeMessages(100);
  if (sniffer != null) {
   sniffer.destroy();
   sniffer = null;
  }
 }

 protected void onDestroy() {
  stopSniff();
  videoView.release();
  super.onDestroy();
 }
}
