/*
 * Wraps either a converted body or an error message. Callers cast body to whatever type their
 * callback produced.
 */
package androidx.base;

public class ApiResponse {
 private final Object body;

 public ApiResponse(Object body) {
  this.body = body;
 }

 public Object body() {
  return body;
 }
}
