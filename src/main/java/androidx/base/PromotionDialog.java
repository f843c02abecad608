package androidx.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class PromotionDialog extends Dialog {
 public PromotionDialog(Context context) {
  super(context);
  TextView text = new TextView(context);
  text.setText(UserPrefs.getConfig().msg.appHuoDong);
  setContentView(text);
 }
}
