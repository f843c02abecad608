/*
 * Holds one config statically. load parses new JSON, numbers every live channel within its group,
 * and only then replaces the held instance.
 */
package androidx.base;

import com.google.gson.*;
import java.util.*;

/** The source config: video sites, parses and live groups, loaded by SiteConfigCallback. */
public class SiteConfig {
 /**
  * Starts as an empty config, so get never returns null before the first load.
  */
 private static SiteConfig instance = new SiteConfig();
 public List<Site> sites = new ArrayList<>();
 public List<ParseOption> parses = new ArrayList<>();
 public List<LiveGroup> lives = new ArrayList<>();

 public static SiteConfig get() {
  return instance;
 }

 public static void load(String json) {
  SiteConfig config = new Gson().fromJson(json, SiteConfig.class);
  for (LiveGroup group : config.lives) {
   for (int i = 0; i < group.channels.size(); i++) {
    // Numbers each channel by its position in the group; for example, the third channel gets 2.
    group.channels.get(i).index = i;
   }
  }
  instance = config;
 }

 public Site getHomeSite() {
  // With no sites, a blank Site is returned, so callers always receive a non-null site.
  return sites.isEmpty() ? new Site() : sites.get(0);
 }

 public Site getSite(String key) {
  for (Site site : sites) {
   // The first match wins when keys repeat, and null means no site has the key.
   if (site.key.equals(key)) {
    return site;
   }
  }
  return null;
 }

 public static class Site {
  public String key = "";
  public String name = "";
  public String api = "";

  public String getKey() {
   return key;
  }
 }

 public static class LiveGroup {
  public String group;
  public List<LiveChannel> channels = new ArrayList<>();

  public String toString() {
   return group;
  }
 }
}
