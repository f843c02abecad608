package com.github.tvbox.osc.ui.activity;

import androidx.base.bf;
import androidx.base.bo;
import androidx.base.jn;
import androidx.base.rf;

import com.github.tvbox.osc.beanry.NoticeBean;
import com.google.gson.Gson;

import okhttp3.Response;

class NoticeCallback extends jn {
  final HomeActivity activity;

  NoticeCallback(HomeActivity activity) {
    this.activity = activity;
  }

  /**
   * Only the last msg entry is shown, and only if rf.b accepts its content. An empty list leaves
   * tvNotice unchanged.
   */
  @Override
  public void b(bo response) {
    if (!rf.d(response, activity.mContext))
      return;
    NoticeBean notice = new Gson().fromJson(bf.a((String) response.a()), NoticeBean.class);
    if (notice != null && notice.msg.size() > 0) {
      if (rf.b(notice.msg.get(notice.msg.size() - 1).content)) {
        activity.tvNotice.setText(notice.msg.get(notice.msg.size() - 1).content);
        activity.tvNotice.startScroll();
      }
    }
  }

  @Override
  public Object e(Response response) {
    return (String) response.body().string();
  }
}
