/*
 * Shows a dialog holding one image loaded from the ad image address in the saved config. The view
 * is set as content at once and filled later.
 */
package androidx.base;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.widget.*;
import okhttp3.*;

public class AdImageDialog extends Dialog {
 public final ImageView image;

 public AdImageDialog(Context context) {
  super(context);
  setContentView(image = new ImageView(context));
  new ApiRequest<>(UserPrefs.getConfig().msg.uiButtonadimg).execute(new HttpCallback() {
   public void onSuccess(ApiResponse r) {
    image.setImageBitmap((Bitmap) r.body());
   }

   // Runs on the network thread, so decoding happens off the main thread and onSuccess only sets
   // the finished bitmap.
   public Object convertResponse(Response r) {
    return BitmapFactory.decodeStream(r.body().byteStream());
   }
  });
 }
}
