/*
 * Every tab, including the added home tab, gets the site key so later steps know its source.
 */
package androidx.base;

import java.util.*;

/** Builds the home tabs of a site. */
public class HomeTabs {
 public static List<SortData.Sort> build(String sourceKey, List<SortData.Sort> sorts, boolean withHome) {
  List<SortData.Sort> tabs = new ArrayList<>();
  if (withHome) {
   tabs.add(new SortData.Sort("home", "首页"));
  }
  tabs.addAll(sorts);
  for (SortData.Sort tab : tabs) {
   // Changes the passed Sort objects themselves, not copies, so the caller's sorts list is stamped
   // as well.
   tab.sourceKey = sourceKey;
  }
  return tabs;
 }
}
