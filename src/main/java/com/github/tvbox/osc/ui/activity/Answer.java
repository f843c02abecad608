/*
 * Reads the body as a string, checks it with AppUtils.checkResponse, and hands the decoded msg
 * field to then. When the check failed, then gets null instead, and an error toast has already
 * been shown.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.*;
import androidx.base.*;
import com.google.gson.*;
import java.io.*;
import java.util.function.*;
import okhttp3.*;

class Answer extends HttpCallback {
 final Context context;
 final Consumer<JsonElement> then;

 Answer(Context context, Consumer<JsonElement> then) {
  this.context = context;
  this.then = then;
 }

 static JsonElement msg(ApiResponse r) {
  // Decodes the body a second time. This only runs after checkResponse has accepted the same body.
  return JsonParser.parseString(ResponseDecoder.decode((String) r.body())).getAsJsonObject().get("msg");
 }

 public void onSuccess(ApiResponse r) {
  then.accept(AppUtils.checkResponse(r, context) ? msg(r) : null);
 }

 public Object convertResponse(Response r) throws IOException {
  return r.body().string();
 }
}
