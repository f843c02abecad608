/*
 * One subtitle search hit: name labels its button, and url is read through getUrl after selection.
 */
package androidx.base;

public class SubtitleItem {
 String name;
 String url;

 public String getUrl() {
  return url;
 }
}
