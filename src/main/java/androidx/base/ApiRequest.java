/*
 * Collects form fields through params calls, then execute posts them once through the shared
 * client and routes the outcome to an HttpCallback.
 */
package androidx.base;

import android.os.*;
import com.github.tvbox.osc.base.*;
import java.io.*;
import okhttp3.*;

/**
 * A form POST through the app's OkHttp client. convertResponse runs on the network thread,
 * onSuccess and onError on the main thread.
 */
public class ApiRequest<T> {
 /**
  * Handler bound to the main looper. Every callback is posted through it, so callback code never
  * runs on the network thread.
  */
 private static final Handler MAIN = new Handler(Looper.getMainLooper());
 private final String url;
 private final FormBody.Builder form = new FormBody.Builder();

 public ApiRequest(String url) {
  this.url = url;
 }

 public ApiRequest<T> params(String key, String value) {
  // A null value is sent as an empty field rather than being rejected, so callers can pass
  // optional values directly.
  form.add(key, value == null ? "" : value);
  return this;
 }

 public ApiRequest<T> params(String key, long value) {
  return params(key, String.valueOf(value));
 }

 public void execute(HttpCallback callback) {
  // The form is built here, so every params call must come before execute.
  Request request = new Request.Builder().url(url).post(form.build()).build();
  App.client.newCall(request).enqueue(new Callback() {
   public void onFailure(Call call, IOException e) {
    // getMessage may be null, and String.valueOf then gives the text "null", so onError always
    // receives a string body.
    MAIN.post(() -> callback.onError(new ApiResponse(String.valueOf(e.getMessage()))));
   }

   public void onResponse(Call call, Response response) {
    // try-with-resources closes the response once conversion returns, so convertResponse must read
    // the whole body and not keep the stream.
    try (Response r = response) {
     Object body = callback.convertResponse(r);
     MAIN.post(() -> callback.onSuccess(new ApiResponse(body)));
    } catch (Exception e) {
     MAIN.post(() -> callback.onError(new ApiResponse(String.valueOf(e.getMessage()))));
    }
   }
  });
 }
}
