package com.github.tvbox.osc.ui.activity;

import androidx.base.i;
import androidx.base.qd;

import com.github.tvbox.osc.ui.tv.widget.SearchKeyboard;

class SearchKeyListener implements SearchKeyboard.OnSearchKeyListener {
  final SearchActivity activity;

  SearchKeyListener(SearchActivity activity) {
    this.activity = activity;
  }

  /**
   * Above 1 merges the key text via i.c, 1 deletes a character, 0 opens a qd dialog, and other
   * values do nothing. Suggestions load only for non-empty text.
   */
  @Override
  public void onSearchKey(int type, String text) {
    if (type > 1) {
      String title = i.c(activity.etSearch.getText().toString().trim(), text);
      activity.etSearch.setText(title);
      if (title.length() > 0) {
        SearchActivity.loadSuggestions(activity, title);
      }
      return;
    }
    if (type == 1) {
      String title = activity.etSearch.getText().toString().trim();
      if (title.length() > 0) {
        // Trimming runs before deletion, so "ab " becomes "a", not "ab".
        title = title.substring(0, title.length() - 1);
        activity.etSearch.setText(title);
      }
      if (title.length() > 0) {
        SearchActivity.loadSuggestions(activity, title);
      }
      return;
    }
    if (type == 0) {
      new qd(activity.mContext).show();
    }
  }
}
