package com.github.tvbox.osc.ui.activity;

import androidx.base.bo;
import androidx.base.jn;

import com.baidu.mobstat.y;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

class SearchSuggestCallback extends jn {
  final SearchActivity activity;

  SearchSuggestCallback(SearchActivity activity) {
    this.activity = activity;
  }

  /**
   * The body must look like data[].name. Any parse or cast failure is only logged, and the adapter
   * keeps its previous words.
   */
  @Override
  public void b(bo response) {
    try {
      List<String> list = new ArrayList<>();
      for (JsonElement suggest : y.e0((String) response.a()).c().i("data").b()) {
        list.add(((JsonObject) suggest).i("name").e().trim());
      }
      activity.wordsAdapter.v(list);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  @Override
  public Object e(Response response) {
    return (String) response.body().string();
  }
}
