/*
 * Call this from a click handler. The re-enable is posted to the view's own queue, so it runs on
 * the main thread.
 */
package androidx.base;

import android.view.*;

/** Guards against a rapid second click: the view takes no input for half a second. */
public class ClickEffect {
 public static void apply(View view) {
  view.setEnabled(false);
  view.postDelayed(() -> view.setEnabled(true), 500);
 }
}
