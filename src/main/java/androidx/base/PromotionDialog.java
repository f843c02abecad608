/*
 * Shows the promotion text from the saved config in a plain text dialog. A saved config with msg
 * present is required.
 */
package androidx.base;

import android.app.*;
import android.content.*;
import android.widget.*;

public class PromotionDialog extends Dialog {
 public PromotionDialog(Context context) {
  super(context);
  TextView text = new TextView(context);
  text.setText(UserPrefs.getConfig().msg.appHuoDong);
  setContentView(text);
 }
}
