/*
 * Shows saved favourites from the collect table in a four-column list and opens a video's detail
 * page on click. The list reloads on every onResume, so items saved or removed elsewhere appear on
 * return. The refresh button and the list's focus and key listeners are separate classes that
 * receive this activity.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.*;
import android.view.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.data.*;
import com.owen.tvrecyclerview.widget.*;
import tv.top520999.R;

public class CollectActivity extends BaseActivity {
 public View topView;
 final ItemAdapter collectAdapter = new ItemAdapter(R.layout.item_text);

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  TvRecyclerView list = listScreen(collectAdapter, 4);
  topView = addButton("刷新", new CollectRefreshClickListener(this));
  list.setOnItemListener(new CollectItemFocusListener(this));
  list.setOnInBorderKeyEventListener(new CollectKeyListener(this));
  // Every item comes from the Dao's list as a VodInfo, so the cast holds.
  collectAdapter.setOnItemClickListener((adapter, view, position) -> openDetail((VodInfo) adapter.getData().get(position)));
 }

 protected void onResume() {
  super.onResume();
  refresh();
 }

 void refresh() {
  // Reads the database on the calling thread, which is the main thread when called from onResume.
  collectAdapter.setNewData(AppDataManager.get().getCollectDao().list());
 }
}
