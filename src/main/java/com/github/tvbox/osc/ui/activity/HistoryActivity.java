/*
 * Lists saved playback records. The delete button only flips delMode and its label; the item click
 * listener reads delMode to decide whether a tap deletes the record or opens it.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.*;
import android.widget.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.data.*;
import tv.top520999.R;

public class HistoryActivity extends BaseActivity {
 public ItemAdapter historyAdapter = new ItemAdapter(R.layout.item_text);
 public boolean delMode;

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  listScreen(historyAdapter, 4);
  Button delete = addButton("删除", null);
  delete.setOnClickListener(v -> {
   delMode = !delMode;
   delete.setText(delMode ? "完成" : "删除");
  });
  historyAdapter.setOnItemClickListener(new HistoryItemClickListener(this));
 }

 protected void onResume() {
  super.onResume();
  // The list is reloaded on every resume, so records saved elsewhere, such as from the detail
  // screen, show up on return.
  historyAdapter.setNewData(AppDataManager.get().getRecordDao().list());
 }
}
