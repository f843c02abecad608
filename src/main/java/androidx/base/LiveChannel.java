/*
 * index holds the channel's position within its group. SiteConfig.load sets it, and getIndex reads
 * it.
 */
package androidx.base;

import java.util.*;

/** A live channel: its name and sources. */
public class LiveChannel {
 public String name;
 public List<String> urls = new ArrayList<>();
 int index;

 public int getIndex() {
  return index;
 }

 public String toString() {
  return name;
 }
}
