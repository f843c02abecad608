package com.github.tvbox.osc.ui.activity;

import androidx.base.bo;
import androidx.base.jn;

import com.baidu.mobstat.y;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

class SearchHotCallback extends jn {
  final SearchActivity activity;

  SearchHotCallback(SearchActivity activity) {
    this.activity = activity;
  }

  /**
   * The body must look like data.itemList[].title. Each title loses <, >, 《, 》 and -, then is cut
   * at the first space, e.g. "《Foo》 2" becomes "Foo".
   */
  @Override
  public void b(bo response) {
    try {
      List<String> list = new ArrayList<>();
      for (JsonElement suggest : y.e0((String) response.a()).c().i("data").c().i("itemList").b()) {
        list.add(((JsonObject) suggest).i("title").e().trim().replaceAll("<|>|《|》|-", "").split(" ")[0]);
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
