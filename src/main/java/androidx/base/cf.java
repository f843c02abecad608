package androidx.base;

import java.util.*;

/** Builds the home tabs of a site. */
public class cf {
 public static List<q9.Sort> a(String sourceKey, List<q9.Sort> sorts, boolean withHome) {
  List<q9.Sort> tabs = new ArrayList<>();
  if (withHome) {
   tabs.add(new q9.Sort("home", "首页"));
  }
  tabs.addAll(sorts);
  for (q9.Sort tab : tabs) {
   tab.sourceKey = sourceKey;
  }
  return tabs;
 }
}
