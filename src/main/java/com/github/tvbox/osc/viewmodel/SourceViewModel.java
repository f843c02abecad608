/*
 * Turns a site API's JSON replies into SortData and VodInfo objects for the screens. Each public
 * method builds a query with fetch, maps the reply's list array through videos and hands the
 * result to one of the four LiveData fields. async does this on a background thread and turns any
 * exception into a null value.
 */
package com.github.tvbox.osc.viewmodel;

import androidx.base.*;
import androidx.lifecycle.*;
import com.github.tvbox.osc.base.*;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import okhttp3.*;

/**
 * Reads the video sites (ac=list, ac=list&t=, ac=detail&ids=, wd=) and posts what they answer; a
 * failed request posts null. getSearch blocks its caller; the others run on a thread of their own.
 */
public class SourceViewModel {
 public final MutableLiveData<SortData> sortResult = new MutableLiveData<>();
 public final MutableLiveData<List<VodInfo>> listResult = new MutableLiveData<>();
 public final MutableLiveData<VodInfo> detailResult = new MutableLiveData<>();
 public final MutableLiveData<SearchResult> searchResult = new MutableLiveData<>();

 public static class SearchResult {
  public final String tag;
  public final List<VodInfo> videos;

  SearchResult(String tag, List<VodInfo> videos) {
   this.tag = tag;
   this.videos = videos;
  }
 }

 interface Job<T> {
  T get() throws Exception;
 }

 /**
  * Posts the job's value, or null when it throws an Exception; postValue is used because setValue
  * may only be called on the main thread.
  */
 static <T> void async(MutableLiveData<T> result, Job<T> job) {
  new Thread(() -> {
   T value = null;
   try {
    value = job.get();
   } catch (Exception e) {
    e.printStackTrace();
   }
   result.postValue(value);
  }).start();
 }

 public void getSort(String sourceKey) {
  async(sortResult, () -> {
   JsonObject json = fetch(sourceKey, "ac", "list");
   SortData data = new SortData();
   // Every class entry needs type_id and type_name; a missing one throws, and the whole sort
   // result becomes null.
   for (JsonElement element : json.getAsJsonArray("class")) {
    JsonObject type = element.getAsJsonObject();
    data.classes.sortList.add(new SortData.Sort(type.get("type_id").getAsString(), type.get("type_name").getAsString()));
   }
   data.videos = videos(sourceKey, json);
   return data;
  });
 }

 public void getList(String sourceKey, String typeId) {
  async(listResult, () -> videos(sourceKey, fetch(sourceKey, "ac", "list", "t", typeId)));
 }

 public void getDetail(String sourceKey, String id) {
  async(detailResult, () -> {
   List<VodInfo> list = videos(sourceKey, fetch(sourceKey, "ac", "detail", "ids", id));
   return list.isEmpty() ? null : list.get(0);
  });
 }

 public void getSearch(String keyword, String tag, SiteConfig.Site... only) {
  for (SiteConfig.Site site : only.length > 0 ? Arrays.asList(only) : SiteConfig.get().sites) {
   // Checked before each site, so an interrupted search starts no new request; a request already
   // running is not cancelled here.
   if (Thread.currentThread().isInterrupted()) {
    return;
   }
   try {
    SearchResult r = new SearchResult(tag, videos(site.key, fetch(site.key, "wd", keyword)));
    // setValue on the main looper delivers each site's result, whereas postValue calls made before
    // the main thread runs keep only the last value.
    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> searchResult.setValue(r));
   } catch (Exception e) {
    e.printStackTrace();
   }
  }
 }

 private static JsonObject fetch(String sourceKey, String... query) throws IOException {
  HttpUrl.Builder url = HttpUrl.get(SiteConfig.get().getSite(sourceKey).api).newBuilder();
  // Arguments are name/value pairs, so ("ac","list","t","2") yields api?ac=list&t=2.
  for (int i = 0; i < query.length; i += 2) {
   url.addQueryParameter(query[i], query[i + 1]);
  }
  // The response is closed once its body has been read. A reply that is not a JSON object throws,
  // which leads to a null value or a skipped site.
  try (Response response = App.client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
   return JsonParser.parseString(response.body().string()).getAsJsonObject();
  }
 }

 private static List<VodInfo> videos(String sourceKey, JsonObject json) {
  List<VodInfo> list = new ArrayList<>();
  for (JsonElement element : json.getAsJsonArray("list")) {
   JsonObject vod = element.getAsJsonObject();
   VodInfo video = new VodInfo();
   video.sourceKey = sourceKey;
   video.id = vod.get("vod_id").getAsString();
   video.name = vod.get("vod_name").getAsString();
   if (vod.has("vod_play_from")) {
    // Sources and their URL lists are joined by $$$ and matched by index; extra entries on either
    // side are ignored.
    String[] flags = vod.get("vod_play_from").getAsString().split("\\$\\$\\$");
    String[] urls = vod.get("vod_play_url").getAsString().split("\\$\\$\\$");
    for (int i = 0; i < flags.length && i < urls.length; i++) {
     List<VodInfo.Episode> episodes = new ArrayList<>();
     for (String item : urls[i].split("#")) {
      // Split at the first $ only, so "第1集$u1" gives name 第1集 and URL u1, and an item without $
      // uses itself for both.
      String[] parts = item.split("\\$", 2);
      episodes.add(parts.length == 2 ? new VodInfo.Episode(parts[0], parts[1]) : new VodInfo.Episode(item, item));
     }
     video.seriesMap.put(flags[i], episodes);
    }
    // split always returns at least one element, so flags[0] exists whenever vod_play_from does.
    video.playFlag = flags[0];
   }
   list.add(video);
  }
  return list;
 }
}
