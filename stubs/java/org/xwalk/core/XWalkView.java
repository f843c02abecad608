package org.xwalk.core;

import android.content.*;
import android.webkit.*;

/** Stand-in for the Crosswalk web runtime's view: Android's own WebView, which shows no JS dialogs. */
public class XWalkView extends WebView {
 public XWalkView(Context context) {
  super(context);
 }

 /**
  * Empty here; Crosswalk keeps the client for its callbacks.
  */
 public void setUIClient(XWalkUIClient client) {
 }
}
