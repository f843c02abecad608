package androidx.base;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** Shows the promotion text of the ini config. */
public class PromotionDialog extends Dialog {
  public PromotionDialog(Context context) {
    super(context);
    TextView text = new TextView(context);
    text.setText(UserPrefs.getConfig().msg.appHuoDong);
    setContentView(text);
  }
}
