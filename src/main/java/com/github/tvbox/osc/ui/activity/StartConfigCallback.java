/*
 * Base callback for the three start-up config requests. A successful answer that passes
 * AppUtils.checkResponse is decoded, parsed as a JSON object and given to the subclass's store.
 * configDone is called on every path, so StartActivity's counter always reaches zero.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import com.google.gson.*;
import java.io.*;
import okhttp3.*;
import tv.top520999.R;

abstract class StartConfigCallback extends HttpCallback {
 final StartActivity activity;

 StartConfigCallback(StartActivity activity) {
  this.activity = activity;
 }

 abstract void store(JsonObject answer);

 public void onError(ApiResponse response) {
  // The error body is shown as a toast before the countdown goes on.
  AppUtils.showToast(activity.mContext, (String) response.body(), R.drawable.toast_err);
  activity.configDone();
 }

 public void onSuccess(ApiResponse response) {
  if (AppUtils.checkResponse(response, activity.mContext)) {
   store(JsonParser.parseString(ResponseDecoder.decode((String) response.body())).getAsJsonObject());
  }
  // This runs even when the check fails and nothing is stored.
  activity.configDone();
 }

 public Object convertResponse(Response response) throws IOException {
  // Keeps the raw body as a String, which onSuccess and onError cast back before decoding.
  return response.body().string();
 }
}
