/*
 * Handles the notice reply. convertResponse turns the body into one string. onSuccess checks the
 * reply with AppUtils.checkResponse, decodes it with ResponseDecoder, parses it with Gson into a
 * NoticeBean, and shows the last message in the scrolling tvNotice.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.ResponseDecoder;
import androidx.base.ApiResponse;
import androidx.base.HttpCallback;
import androidx.base.AppUtils;

import com.github.tvbox.osc.beanry.NoticeBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Response;

class NoticeCallback extends HttpCallback {
  final HomeActivity activity;

  NoticeCallback(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Only the last msg entry is shown, and only if AppUtils.isNotEmpty accepts its content. An empty list leaves
   * tvNotice unchanged.
   */
  @Override
  public void onSuccess(ApiResponse response) {
    // A failed check stops here, before any decoding or parsing.
    if (!AppUtils.checkResponse(response, activity.mContext))
      return;
    NoticeBean notice = new Gson().fromJson(ResponseDecoder.decode((String) response.body()), NoticeBean.class);
    if (notice != null && notice.msg.size() > 0) {
      // With three msg entries, index 2 is read, and the first two are never displayed.
      if (AppUtils.isNotEmpty(notice.msg.get(notice.msg.size() - 1).content)) {
        activity.tvNotice.setText(notice.msg.get(notice.msg.size() - 1).content);
        // Scrolling starts only after the new text is set, so the scroll covers the new text.
        activity.tvNotice.startScroll();
      }
    }
  }

  @Override
  public Object convertResponse(Response response) throws IOException {
    // Reads the whole body as one string, which onSuccess later treats as String.
    return response.body().string();
  }
}
