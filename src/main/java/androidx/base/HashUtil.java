/*
 * Produces the MD5 digest of a string's UTF-8 bytes as lowercase hex.
 */
package androidx.base;

import java.math.*;
import java.nio.charset.*;
import java.security.*;

public class HashUtil {
 public static String hash(String text) {
  try {
   byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
   // %032x pads with leading zeros, so the result is always 32 characters, even when the digest
   // starts with zero bytes.
   return String.format("%032x", new BigInteger(1, digest));
  } catch (NoSuchAlgorithmException e) {
   throw new IllegalStateException(e);
  }
 }
}
