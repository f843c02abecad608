/*
 * toString returns name, so lists and buttons show a parse by its name.
 */
package androidx.base;

/** A parse: the page that turns a web address (appended to url) into its video. */
public class ParseOption {
 public String name;
 public String url;

 public String toString() {
  return name;
 }
}
