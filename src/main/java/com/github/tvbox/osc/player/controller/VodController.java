/*
 * A player controller that builds its own button bar and subtitle line instead of inflating a
 * layout. Button presses and player state changes go to the PlayerEventListener: an error calls
 * onPlayError, completion plays the next episode with progress cleared, and playing starts
 * progress updates. Each progress tick passes the position to the subtitle view, which shows the
 * matching cue from the loaded SRT text.
 */
package com.github.tvbox.osc.player.controller;

import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.base.*;
import org.json.*;
import java.util.regex.*;
import xyz.doikki.videoplayer.controller.*;
import xyz.doikki.videoplayer.player.VideoView;

public class VodController extends BaseVideoController {
 public interface PlayerEventListener {
  void playNext(boolean clearProgress);
  void updatePlayerConfig();
  void replay(boolean clearProgress);
  void selectSubtitle();
  void onPlayError();
  void playPrevious();
  void changeParse(ParseOption parseOption);
 }

 public final SubtitleView subtitleView;
 private final PlayerEventListener listener;

 public VodController(Context context, JSONObject config, PlayerEventListener listener) {
  super(context);
  this.listener = listener;
  LinearLayout bar = new LinearLayout(context);
  AppUtils.addButton(bar, "上一集", v -> listener.playPrevious());
  AppUtils.addButton(bar, "下一集", v -> listener.playNext(false));
  AppUtils.addButton(bar, "重播", v -> listener.replay(true));
  // The st value in config is shown on the label in seconds. Each press adds 5 and wraps at 60, so
  // 55 becomes 0.
  AppUtils.addButton(bar, "片头" + config.optInt("st") + "秒", v -> {
   try {
    config.put("st", (config.optInt("st") + 5) % 60);
   } catch (JSONException e) {
    // If put fails, the label and listener are left untouched.
    return;
   }
   ((Button) v).setText("片头" + config.optInt("st") + "秒");
   // Called after config changes, so the listener reads the new st value.
   listener.updatePlayerConfig();
  });
  AppUtils.addButton(bar, "字幕", v -> listener.selectSubtitle());
  // One button per parse from the site config, read once when the controller is built.
  for (ParseOption parse : SiteConfig.get().parses) {
   AppUtils.addButton(bar, parse.name, v -> listener.changeParse(parse));
  }
  addView(bar);
  // -2 is wrap_content for both sides, placing the subtitle at the bottom centre.
  addView(subtitleView = new SubtitleView(context), new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
 }

 protected int getLayoutId() {
  // No layout id, because the views are added in the constructor.
  return 0;
 }

 protected void onPlayStateChanged(int state) {
  super.onPlayStateChanged(state);
  if (state == VideoView.STATE_ERROR) {
   listener.onPlayError();
  } else if (state == VideoView.STATE_PLAYBACK_COMPLETED) {
   // Passes true for clearProgress when playback completes.
   listener.playNext(true);
  } else if (state == VideoView.STATE_PLAYING) {
   startProgress();
  }
 }

 protected void setProgress(int duration, int position) {
  // Only the subtitle uses the progress tick; duration is not read.
  subtitleView.show(position);
 }

 public static class SubtitleView extends TextView {
  /**
   * Groups 1 to 4 and 5 to 8 are the start and end hours, minutes, seconds and milliseconds. Group
   * 9 is the cue text, up to a blank line or the end of the text.
   */
  static final Pattern CUE = Pattern.compile("(\\d+):(\\d+):(\\d+)[,.](\\d+) *--> *(\\d+):(\\d+):(\\d+)[,.](\\d+).*\\n([\\s\\S]*?)(\\r?\\n\\r?\\n|$)");
  String srt = "";
  /**
   * Milliseconds added to the playback position before matching, so a positive delay shows cues
   * earlier.
   */
  int delay;

  SubtitleView(Context context) {
   super(context);
  }

  public void setSubtitleDelay(int delay) {
   this.delay = delay;
  }

  public void load(String text) {
   srt = text;
  }

  void show(long position) {
   String text = "";
   for (Matcher m = CUE.matcher(srt); m.find(); ) {
    // Scans every cue and keeps the last one whose range holds the shifted position. The end is
    // exclusive, so a cue from 1000 to 2000 shows at 1999 but not at 2000.
    text = position + delay >= ms(m, 1) && position + delay < ms(m, 5) ? m.group(9).trim() : text;
   }
   // When no cue matches, text stays empty and the line is cleared.
   setText(text);
  }

  static long ms(Matcher m, int g) {
   // For 00:01:02,500 this gives ((0*60+1)*60+2)*1000+500 = 62500 ms. The last group is added as
   // written, so ,5 counts as 5 ms.
   return ((Long.parseLong(m.group(g)) * 60 + Long.parseLong(m.group(g + 1))) * 60 + Long.parseLong(m.group(g + 2))) * 1000
     + Long.parseLong(m.group(g + 3));
  }
 }
}
