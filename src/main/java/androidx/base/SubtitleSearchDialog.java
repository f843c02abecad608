/*
 * A search box and a button. Each search posts the typed name to the subtitle address, parses the
 * reply as a JSON array of SubtitleItem, and lists one button per hit below the box. Picking a hit
 * closes the dialog and hands the item to the select listener.
 */
package androidx.base;

import android.app.*;
import android.content.*;
import android.widget.*;
import com.google.gson.*;
import java.io.*;
import okhttp3.*;
import tv.top520999.R;

public class SubtitleSearchDialog extends Dialog {
 public interface SelectListener {
  void onSelect(SubtitleItem item);
 }

 private SelectListener selectListener;

 public SubtitleSearchDialog(Context context) {
  super(context);
  LinearLayout box = new LinearLayout(context);
  box.setOrientation(LinearLayout.VERTICAL);
  EditText name = new EditText(context);
  box.addView(name);
  AppUtils.addButton(box, "搜索", v -> new ApiRequest<>(context.getString(R.string.subtitle_url)).params("name", name.getText().toString())
    .execute(new HttpCallback() {
     public Object convertResponse(Response response) throws IOException {
      // Parsed on the network thread. A reply that is not a JSON array fails here and goes to
      // onError, which this callback does not override.
      return new Gson().fromJson(response.body().string(), SubtitleItem[].class);
     }

     public void onSuccess(ApiResponse response) {
      // Keeps the first two children, the text box and the search button, and removes the hits
      // from the previous search.
      box.removeViews(2, box.getChildCount() - 2);
      for (SubtitleItem item : (SubtitleItem[]) response.body()) {
       AppUtils.addButton(box, item.name, b -> {
        dismiss();
        // The select listener must be set before a hit is clicked.
        selectListener.onSelect(item);
       });
      }
     }
    }));
  setContentView(box);
 }

 public void setSelectListener(SelectListener listener) {
  selectListener = listener;
 }
}
