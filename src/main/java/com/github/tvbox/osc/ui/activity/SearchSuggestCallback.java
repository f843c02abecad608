/*
 * Parses a suggestion reply. Each element of the data array adds its trimmed name, and the list
 * replaces wordsAdapter's data. convertResponse supplies the body as one string.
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

class SearchSuggestCallback extends HttpCallback {
  final SearchActivity activity;

  SearchSuggestCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ApiResponse response) {
    try {
      List<String> list = new ArrayList<>();
      for (JsonElement suggest : JsonParser.parseString((String) response.body()).getAsJsonObject().get("data").getAsJsonArray()) {
        list.add(((JsonObject) suggest).get("name").getAsString().trim());
      }
      // An empty data array still reaches this call, with an empty list.
      activity.wordsAdapter.setNewData(list);
    } catch (Throwable th) {
      // A parse failure or a missing name field is only logged. setNewData is never reached, so
      // the adapter keeps its previous words.
      th.printStackTrace();
    }
  }

  @Override
  public Object convertResponse(Response response) throws IOException {
    return response.body().string();
  }
}
