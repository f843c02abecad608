/*
 * Clear button handler that plays the click effect and then empties the search text field by
 * setting it to an empty string.
 */
package com.github.tvbox.osc.ui.activity;

import android.view.View;

import androidx.base.ClickEffect;

class SearchClearClickListener implements View.OnClickListener {
  final SearchActivity activity;

  SearchClearClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ClickEffect.apply(view);
    activity.etSearch.setText("");
  }
}
