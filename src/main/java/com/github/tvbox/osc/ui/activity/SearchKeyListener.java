/*
 * Turns on-screen keyboard events into edits of the search field. The current text is trimmed
 * before each edit, and suggestions are refreshed for the resulting text through
 * SearchActivity.loadSuggestions.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.SearchText;
import androidx.base.SearchInputDialog;

import com.github.tvbox.osc.ui.tv.widget.SearchKeyboard;

class SearchKeyListener implements SearchKeyboard.OnSearchKeyListener {
  final SearchActivity activity;

  SearchKeyListener(SearchActivity activity) {
    this.activity = activity;
  }

  /**
   * Above 1 appends the key text, 1 deletes a character, 0 opens a SearchInputDialog, and other
   * values do nothing. Suggestions load only for non-empty text.
   */
  @Override
  public void onSearchKey(int type, String text) {
    if (type > 1) {
      String title = SearchText.append(activity.etSearch.getText().toString().trim(), text);
      activity.etSearch.setText(title);
      if (title.length() > 0) {
        SearchActivity.loadSuggestions(activity, title);
      }
      return;
    }
    if (type == 1) {
      String title = activity.etSearch.getText().toString().trim();
      // On empty text nothing is deleted and setText is skipped.
      if (title.length() > 0) {
        // Example: "abc" becomes "ab". From "a" the field becomes empty, and the check below then
        // skips the suggestion request.
        title = title.substring(0, title.length() - 1);
        activity.etSearch.setText(title);
      }
      if (title.length() > 0) {
        SearchActivity.loadSuggestions(activity, title);
      }
      return;
    }
    if (type == 0) {
      new SearchInputDialog(activity.mContext).show();
    }
  }
}
