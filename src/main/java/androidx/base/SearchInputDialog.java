/*
 * A text-entry dialog whose positive button searches for the trimmed text. Its context must be a
 * SearchActivity, since the button casts to it.
 */
package androidx.base;

import android.app.*;
import android.content.*;
import android.widget.*;
import com.github.tvbox.osc.ui.activity.*;

public class SearchInputDialog extends AlertDialog {
 public SearchInputDialog(Context context) {
  super(context);
  EditText text = new EditText(context);
  setView(text);
  setButton(BUTTON_POSITIVE, "搜索", (d, w) -> ((SearchActivity) context).search(text.getText().toString().trim()));
 }
}
