/*
 * An EventBus message: type picks the receiver's branch, and obj carries a payload whose class
 * depends on type.
 */
package androidx.base;

public class RefreshEvent {
 public final int type;
 public final Object obj;

 public RefreshEvent(int type, Object obj) {
  this.type = type;
  this.obj = obj;
 }
}
