/*
 * HTTP callback for VipActivity that moves both outcomes onto the UI thread. An error shows a
 * short unknown-error toast. A success is handed to a VipResultTask with this callback and the
 * response.
 */
package com.github.tvbox.osc.ui.activity;

import android.widget.Toast;

import androidx.base.ApiResponse;
import androidx.base.HttpCallback;

import java.io.IOException;

import okhttp3.Response;

class VipCallback extends HttpCallback {
  final VipActivity activity;

  VipCallback(VipActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(ApiResponse response) {
    // Posting through runOnUiThread lets the toast be shown even if this callback arrives off the
    // main thread.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        Toast.makeText(activity, "未知错误", Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void onSuccess(ApiResponse response) {
    activity.runOnUiThread(new VipResultTask(this, response));
  }

  @Override
  public Object convertResponse(Response response) throws IOException {
    return response.body().string();
  }
}
