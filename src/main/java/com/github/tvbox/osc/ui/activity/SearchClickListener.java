/*
 * Search button handler that trims the text field and starts a search with the result. When
 * nothing remains after trimming it shows a short toast instead, so whitespace-only input never
 * reaches search.
 */
package com.github.tvbox.osc.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.base.ClickEffect;

class SearchClickListener implements View.OnClickListener {
  final SearchActivity activity;

  SearchClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ClickEffect.apply(view);
    String title = activity.etSearch.getText().toString().trim();
    if (!TextUtils.isEmpty(title)) {
      activity.search(title);
    } else {
      Toast.makeText(activity.mContext, "输入内容不能为空", Toast.LENGTH_SHORT).show();
    }
  }
}
