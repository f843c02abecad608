package androidx.base;

/** A subtitle file found by the subtitle service. */
public class SubtitleItem {
 String name;
 String url;

 public String getUrl() {
  return url;
 }
}
