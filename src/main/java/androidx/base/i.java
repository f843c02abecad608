package androidx.base;

public class i {
 public static String c(String text, String key) {
  return text + key;
 }
}
