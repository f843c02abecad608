/*
 * Gives the XWalk player view a UI client that reports every console message as unhandled. Alerts,
 * confirms and prompts are reported as handled, so no dialog is shown for them. Only the view is
 * passed to the superclass.
 */
package com.github.tvbox.osc.ui.activity;

import org.xwalk.core.XWalkJavascriptResult;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

class SilentXWalkUIClient extends XWalkUIClient {
  SilentXWalkUIClient(PlayActivity playActivity, XWalkView xWalkView) {
    super(xWalkView);
  }
  
  public boolean onConsoleMessage(XWalkView view, String message, int lineNumber, String sourceId, XWalkUIClient.ConsoleMessageType messageType) {
    // Returning false leaves console messages to XWalkUIClient's default handling.
    return false;
  }
  
  public boolean onJsAlert(XWalkView view, String url, String message, XWalkJavascriptResult result) {
    return true;
  }
  
  public boolean onJsConfirm(XWalkView view, String url, String message, XWalkJavascriptResult result) {
    return true;
  }
  
  public boolean onJsPrompt(XWalkView view, String url, String message, String defaultValue, XWalkJavascriptResult result) {
    return true;
  }
}
