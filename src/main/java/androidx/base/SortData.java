/*
 * Both lists start empty, so a new instance never has null category or video lists.
 */
package androidx.base;

import java.util.*;

/** A site's home data: its categories and home videos. */
public class SortData {
 public Classes classes = new Classes();
 public List<VodInfo> videos = new ArrayList<>();

 public static class Classes {
  public List<Sort> sortList = new ArrayList<>();
 }

 public static class Sort {
  public String id;
  public String name;
  public String sourceKey;

  public Sort(String id, String name) {
   this.id = id;
   this.name = name;
  }

  /**
   * Returns name, so tab adapters show the category name.
   */
  public String toString() {
   return name;
  }
 }
}
