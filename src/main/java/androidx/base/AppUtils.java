/*
 * Shared helpers for the screens: building backend addresses, signing text, adding buttons,
 * showing toasts, one loading dialog, and checking backend replies. The loading dialog lives in
 * one static slot, so only one is tracked at a time, and dismissLoading closes whichever is
 * current.
 */
package androidx.base;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import com.github.tvbox.osc.base.*;
import org.json.*;
import tv.top520999.R;

public class AppUtils {
 /**
  * Holds the dialog from the last showLoading, and with it that dialog's context, until
  * dismissLoading clears it.
  */
 private static ProgressDialog loading;

 public static String apiUrl(String act) {
  // Appends the action as a query parameter to the base address from resources. For example, act
  // notice gives base?act=notice.
  return App.getInstance().getString(R.string.api_url) + "?act=" + act;
 }

 public static String sign(String text) {
  return HashUtil.hash(text);
 }

 public static boolean isNotEmpty(String text) {
  return text != null && !text.isEmpty();
 }

 public static Button addButton(ViewGroup parent, String text, View.OnClickListener listener) {
  Button button = new Button(parent.getContext());
  button.setText(text);
  button.setOnClickListener(listener);
  parent.addView(button);
  return button;
 }

 public static void showToast(Context context, String text, int drawable) {
  Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
  TextView view = new TextView(context);
  view.setText(text);
  // Places the drawable to the left of the text. A drawable id of 0 shows text only.
  view.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
  toast.setView(view);
  toast.show();
 }

 public static void showLoading(Context context) {
  // Closing any earlier dialog first stops the single static slot from losing track of a dialog
  // still on screen.
  dismissLoading();
  loading = ProgressDialog.show(context, null, "加载中…");
 }

 public static void dismissLoading() {
  if (loading != null && loading.isShowing()) {
   loading.dismiss();
  }
  // Cleared even when the dialog was already hidden, so a later call never dismisses a stale
  // dialog.
  loading = null;
 }

 public static boolean checkResponse(ApiResponse response, Context context) {
  try {
   // The body is Base64-decoded before parsing. Text that is not valid Base64 throws
   // IllegalArgumentException, which is caught below.
   JSONObject json = new JSONObject(ResponseDecoder.decode((String) response.body()));
   // Only code 200 counts as success. Any other code shows the reply's msg text as an error toast
   // and returns false.
   if (json.getInt("code") == 200) {
    return true;
   }
   showToast(context, json.optString("msg"), R.drawable.toast_err);
  } catch (JSONException | IllegalArgumentException e) {
   // A body that cannot be decoded or parsed, or that lacks a code field, shows a generic
   // data-error toast.
   showToast(context, "数据错误", R.drawable.toast_err);
  }
  return false;
 }
}
