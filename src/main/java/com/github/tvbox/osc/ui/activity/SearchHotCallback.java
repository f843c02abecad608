/*
 * Turns a hot-search reply into suggestion words. Each entry in data.itemList gives its title,
 * which is trimmed, stripped of angle brackets, book-title marks and hyphens, and cut at the first
 * space. The resulting list replaces wordsAdapter's data.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiResponse;
import androidx.base.HttpCallback;

import com.google.gson.JsonParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import java.io.IOException;

import okhttp3.Response;

class SearchHotCallback extends HttpCallback {
  final SearchActivity activity;

  SearchHotCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ApiResponse response) {
    try {
      List<String> list = new ArrayList<>();
      for (JsonElement suggest : JsonParser.parseString((String) response.body()).getAsJsonObject().get("data").getAsJsonObject().get("itemList").getAsJsonArray()) {
        // Example: "《Foo Bar》-2" loses its marks and hyphen to give "Foo Bar2", and the split
        // keeps "Foo".
        list.add(((JsonObject) suggest).get("title").getAsString().trim().replaceAll("<|>|《|》|-", "").split(" ")[0]);
      }
      activity.wordsAdapter.setNewData(list);
    } catch (Throwable th) {
      th.printStackTrace();
    }
  }

  @Override
  public Object convertResponse(Response response) throws IOException {
    return response.body().string();
  }
}
