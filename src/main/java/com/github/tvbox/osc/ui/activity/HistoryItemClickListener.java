/*
 * Handles taps on history entries. In delete mode the entry is removed from the list, and its
 * stored play record, if one exists, is deleted through the record DAO. Otherwise the detail
 * screen opens for that entry's id and source key.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.base.ClickEffect;
import androidx.base.VodInfo;
import androidx.base.ItemAdapter;
import androidx.base.VodRecord;

import com.github.tvbox.osc.data.AppDataManager;

class HistoryItemClickListener implements ItemAdapter.OnItemClickListener {
  final HistoryActivity activity;

  HistoryItemClickListener(HistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(ItemAdapter adapter, View v, int position) {
    ClickEffect.apply(v);
    VodInfo itemInfo = (VodInfo) activity.historyAdapter.getData().get(position);
    if (itemInfo != null) {
      if (activity.delMode) {
        // The row is removed from the adapter before the database lookup, so it disappears even
        // when no stored record matches sourceKey and id.
        activity.historyAdapter.remove(position);
        String sourceKey = itemInfo.sourceKey;
        VodRecord record = AppDataManager.get().getRecordDao().getRecord(sourceKey, itemInfo.id);
        if (record != null) {
          AppDataManager.get().getRecordDao().delete(record);
        }
      } else {
        Bundle bundle = new Bundle();
        // The bundle carries only id and sourceKey, the same pair used to look up the record in
        // delete mode.
        bundle.putString("id", itemInfo.id);
        bundle.putString("sourceKey", itemInfo.sourceKey);
        activity.jumpActivity(DetailActivity.class, bundle);
      }
    }
  }
}
