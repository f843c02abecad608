package androidx.base;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import com.github.tvbox.osc.ui.activity.SearchActivity;

public class qd extends AlertDialog {
 public qd(Context context) {
  super(context);
  EditText text = new EditText(context);
  setView(text);
  setButton(BUTTON_POSITIVE, "搜索", (d, w) -> ((SearchActivity) context).search(text.getText().toString().trim()));
 }
}
