/*
 * Runnable that asks the activity's source view model for search results for a fixed keyword. The
 * activity's searchTag is read when run executes, not when the task is built.
 */
package com.github.tvbox.osc.ui.activity;

class SearchTask implements Runnable {
  final SearchActivity activity;
  final String keyword;

  SearchTask(SearchActivity activity, String keyword) {
    this.activity = activity;
    this.keyword = keyword;
  }

  @Override
  public void run() {
    activity.sourceViewModel.getSearch(keyword, activity.searchTag);
  }
}
