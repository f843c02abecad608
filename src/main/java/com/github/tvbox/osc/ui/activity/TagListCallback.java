/*
 * Collects tags for the detail page from a JSON-array response. The t string of each element is
 * appended to the activity's tagList, and a copy without duplicates is posted as a type-4
 * RefreshEvent. DetailDialogClickListener uses the same event type for the tag list.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.ApiResponse;
import androidx.base.HttpCallback;
import androidx.base.RefreshEvent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;

import java.io.IOException;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

class TagListCallback extends HttpCallback {
    final DetailActivity activity;

    TagListCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ApiResponse response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        String json = (String) response.body();
        try {
            JsonArray jsonArray = new Gson().fromJson(json, JsonArray.class);
            // A parse error, or an element with no t, ends the loop; tags added before it stay,
            // and the event is still posted.
            for (JsonElement element : jsonArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                activity.tagList.add(jsonObject.get("t").getAsString());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Passing through a HashSet removes duplicates but leaves the order unspecified; tagList
        // itself keeps its duplicates.
        ArrayList<String> newList = new ArrayList<>(new HashSet<>(activity.tagList));
        RefreshEvent refreshEvent = new RefreshEvent(4, newList);
        EventBus.getDefault().post(refreshEvent);
    }

    @Override
    public Object convertResponse(Response response) throws IOException {
        // A missing body throws instead of handing null to onSuccess.
        if (response.body() != null) {
            return response.body().string();
        } else {
            throw new IllegalStateException("网络请求错误");
        }
    }
}
