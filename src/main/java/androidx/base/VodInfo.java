/*
 * seriesMap keeps each flag's episode list in insertion order, and episodes returns the list for
 * the current playFlag.
 */
package androidx.base;

import java.io.*;
import java.util.*;

/** A video: its flags (play sources) with their episodes, and where play stands. */
public class VodInfo implements Serializable {
 public String id;
 public String sourceKey;
 public String name;
 public LinkedHashMap<String, List<Episode>> seriesMap = new LinkedHashMap<>();
 public String playFlag;
 public int playIndex;
 public boolean reverseSort;
 public String playerCfg = "";

 public void reverse() {
  for (List<Episode> episodes : seriesMap.values()) {
   // Reverses every flag's list in place, so any index kept into these lists points at a different
   // episode afterwards.
   Collections.reverse(episodes);
  }
 }

 public List<Episode> episodes() {
  List<Episode> episodes = seriesMap.get(playFlag);
  // An unknown or null playFlag yields a fresh empty list, so adding to it does not change
  // seriesMap.
  return episodes == null ? new ArrayList<>() : episodes;
 }

 public String toString() {
  return name;
 }

 public static class Episode implements Serializable {
  public String name;
  public String url;

  public Episode(String name, String url) {
   this.name = name;
   this.url = url;
  }

  public String toString() {
   return name;
  }
 }
}
