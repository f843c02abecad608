/*
 * Joins the key onto the text with no separator, so ab and c give abc.
 */
package androidx.base;

public class SearchText {
 public static String append(String text, String key) {
  return text + key;
 }
}
