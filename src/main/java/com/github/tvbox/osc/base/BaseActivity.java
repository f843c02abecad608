/*
 * Base for the screens: keeps the activity as mContext, starts other activities, opens a video's
 * detail page by id and source key, and builds the common list screen. listScreen sets the content
 * view, so addButton, which looks up the bar in that view, must be called after it.
 */
package com.github.tvbox.osc.base;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.base.*;
import androidx.recyclerview.widget.*;
import com.owen.tvrecyclerview.widget.*;
import tv.top520999.R;

public class BaseActivity extends Activity {
 public Context mContext;

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // Set in onCreate, so the jump methods need onCreate to have run.
  mContext = this;
 }

 public void jumpActivity(Class<?> clazz) {
  startActivity(new Intent(mContext, clazz));
 }

 public void jumpActivity(Class<?> clazz, Bundle bundle) {
  startActivity(new Intent(mContext, clazz).putExtras(bundle));
 }

 public void openDetail(VodInfo video) {
  // Only id and sourceKey go into the intent. Nothing else from the VodInfo reaches the detail
  // screen.
  startActivity(new Intent(this, com.github.tvbox.osc.ui.activity.DetailActivity.class).putExtra("id", video.id).putExtra("sourceKey", video.sourceKey));
 }

 public void showSuccess() {
  View loading = findViewById(R.id.iv_anim_loading);
  // Layouts without the loading view are allowed; the call then does nothing.
  if (loading != null) {
   loading.setVisibility(View.GONE);
  }
 }

 protected TvRecyclerView listScreen(ItemAdapter adapter, int columns) {
  setContentView(R.layout.activity_list);
  TvRecyclerView list = findViewById(R.id.list);
  list.setLayoutManager(new GridLayoutManager(this, columns));
  list.setAdapter(adapter);
  return list;
 }

 protected Button addButton(String text, View.OnClickListener listener) {
  // Needs a view with id bar in the current content view.
  return AppUtils.addButton(findViewById(R.id.bar), text, listener);
 }
}
