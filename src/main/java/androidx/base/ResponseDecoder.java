/*
 * The MIME decoder ignores line separators inside the Base64 text, and trim drops surrounding
 * whitespace. Invalid input throws IllegalArgumentException.
 */
package androidx.base;

import java.nio.charset.*;
import java.util.*;

/** The backend's bodies are Base64 of UTF-8 JSON. */
public class ResponseDecoder {
 public static String decode(String body) {
  return new String(Base64.getMimeDecoder().decode(body.trim()), StandardCharsets.UTF_8);
 }
}
