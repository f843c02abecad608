package org.xwalk.core;

/** Stand-in for Crosswalk's UI client; the stand-in view calls none of its hooks. */
public class XWalkUIClient {
 public enum ConsoleMessageType { DEBUG, ERROR, LOG, INFO, WARNING }

 public XWalkUIClient(XWalkView view) {
 }
}
