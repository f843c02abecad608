/*
 * Search screen. The list switches between word suggestions and video results. Typing loads
 * suggestions, and picking a word or pressing search starts a SearchTask on a new thread. Results
 * come back through the view model, tagged by search. Only results whose tag matches the latest
 * searchTag are kept, so late results from an earlier search are dropped.
 */
package com.github.tvbox.osc.ui.activity;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.base.*;
import com.github.tvbox.osc.base.*;
import com.github.tvbox.osc.ui.tv.widget.*;
import com.github.tvbox.osc.viewmodel.*;
import com.owen.tvrecyclerview.widget.*;
import tv.top520999.R;

public class SearchActivity extends BaseActivity {
 EditText etSearch;
 ItemAdapter wordsAdapter = new ItemAdapter(R.layout.item_text), results = new ItemAdapter(R.layout.item_text);
 /**
  * A fresh nanoTime string for each search. It is compared with the tag on every incoming result.
  */
 String searchTag;
 SourceViewModel sourceViewModel = new SourceViewModel();
 TvRecyclerView list;

 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  list = listScreen(wordsAdapter, 2);
  ((ViewGroup) findViewById(R.id.bar)).addView(etSearch = new EditText(this));
  addButton("搜索", new SearchClickListener(this));
  addButton("清除", new SearchClearClickListener(this));
  ((ViewGroup) findViewById(R.id.root)).addView(new SearchKeyboard(this, new SearchKeyListener(this)), 1);
  wordsAdapter.setOnItemClickListener((a, v, p) -> search((String) a.getData().get(p)));
  results.setOnItemClickListener((a, v, p) -> openDetail((VodInfo) a.getData().get(p)));
  // observeForever with no removal is registered here, so this observer lives as long as the view
  // model.
  sourceViewModel.searchResult.observeForever(r -> {
   if (r.tag.equals(searchTag)) {
    results.getData().addAll(r.videos);
    results.notifyDataSetChanged();
   }
  });
  new ApiRequest<>(getString(R.string.hot_url)).execute(new SearchHotCallback(this));
 }

 public void search(String title) {
  etSearch.setText(title);
  searchTag = "" + System.nanoTime();
  // Clears old results and swaps the shared list to the results adapter before the search thread
  // starts, so the first matching batch lands in an empty list.
  results.setNewData(null);
  list.setAdapter(results);
  new Thread(new SearchTask(this, title)).start();
 }

 static void loadSuggestions(SearchActivity activity, String text) {
  // Switches the same list back to word suggestions. Results stay in their adapter until the next
  // search clears them.
  activity.list.setAdapter(activity.wordsAdapter);
  new ApiRequest<>(activity.getString(R.string.suggest_url)).params("wd", text).execute(new SearchSuggestCallback(activity));
 }
}
