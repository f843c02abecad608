/*
 * Shows the app name and version above a one-column list of notices from the backend's notice
 * action. refreshInfo runs once on creation without a toast; with toast set to true, it confirms
 * success after the list updates.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.pm.*;
import android.os.*;
import android.widget.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.beanry.*;
import com.google.gson.*;
import java.util.*;
import tv.top520999.R;

public class AboutActivity extends BaseActivity {
 private final ItemAdapter noticeAdapter = new ItemAdapter(R.layout.item_text);

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  listScreen(noticeAdapter, 1);
  // A missing package info only prints the stack trace and leaves the info text as it was.
  try {
   ((TextView) findViewById(R.id.tvInfo)).setText(getString(R.string.app_name) + " "
     + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
  } catch (PackageManager.NameNotFoundException e) {
   e.printStackTrace();
  }
  addButton("刷新", new AboutClickListener(this));
  refreshInfo(false);
 }

 void refreshInfo(boolean toast) {
  // Sends the current time in seconds as t, plus a sign value, with the request.
  new ApiRequest<>(AppUtils.apiUrl("notice")).params("t", System.currentTimeMillis() / 1000).params("sign", AppUtils.sign("null"))
    .execute(new Answer(this, msg -> {
     // Answer passes null when the reply failed its code check, and the list is then left as it
     // was.
     if (msg != null) {
      List<String> notices = new ArrayList<>();
      // msg must be a JSON array of objects with content; each content string becomes one row.
      for (NoticeBean.Msg notice : new Gson().fromJson(msg, NoticeBean.Msg[].class)) {
       notices.add(notice.content);
      }
      noticeAdapter.setNewData(notices);
      if (toast) {
       AppUtils.showToast(mContext, "已刷新", R.drawable.toast_smile);
      }
     }
    }));
 }
}
