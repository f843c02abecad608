/*
 * A row of buttons for subtitle style and source. The size and delay buttons change static values
 * and pass the new value to the style listener. The two source buttons close the dialog and then
 * call the remote or local listener. Because size and delay are static, the chosen values carry
 * over to the next dialog.
 */
package androidx.base;

import android.app.*;
import android.content.*;
import android.widget.*;

public class SubtitleDialog extends Dialog {
 public interface StyleListener {
  void onTextSize(int size);

  void onDelay(int delay);
 }

 public interface RemoteListener {
  void onOpen();
 }

 public interface LocalListener {
  void onOpen();
 }

 /**
  * Starts at 20 and moves in steps of 2, so one press of the plus button gives 22.
  */
 static int size = 20;
 /**
  * In milliseconds, changed in steps of 500. Two presses of minus from 0 give -1000.
  */
 static int delay;
 private StyleListener style;
 private RemoteListener remote;
 private LocalListener local;

 public SubtitleDialog(Context context) {
  super(context);
  LinearLayout box = new LinearLayout(context);
  // All three listeners must be set before any button is pressed, since each handler calls its
  // listener directly.
  AppUtils.addButton(box, "字号+", v -> style.onTextSize(size += 2));
  AppUtils.addButton(box, "字号-", v -> style.onTextSize(size -= 2));
  AppUtils.addButton(box, "延迟+0.5秒", v -> style.onDelay(delay += 500));
  AppUtils.addButton(box, "延迟-0.5秒", v -> style.onDelay(delay -= 500));
  AppUtils.addButton(box, "在线字幕", v -> {
   // Closed before calling out, so the listener's work starts with this dialog gone.
   dismiss();
   remote.onOpen();
  });
  AppUtils.addButton(box, "本地字幕", v -> {
   dismiss();
   local.onOpen();
  });
  setContentView(box);
 }

 public void setStyleListener(StyleListener listener) {
  style = listener;
 }

 public void setRemoteListener(RemoteListener listener) {
  remote = listener;
 }

 public void setLocalListener(LocalListener listener) {
  local = listener;
 }
}
