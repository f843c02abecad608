package com.github.tvbox.osc.ui.activity;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Quiet JavaScript handling for the player's WebView. Alerts are confirmed and confirms and prompts
 * cancelled unseen, so WebView shows no dialog and the page's script goes on.
 */
class SilentWebChromeClient extends WebChromeClient {
  SilentWebChromeClient(PlayActivity playActivity) {}
  
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    // Returning false leaves console messages to WebView's default handling.
    return false;
  }
  
  public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
    result.confirm();
    return true;
  }
  
  public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
    result.cancel();
    return true;
  }
  
  public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
    result.cancel();
    return true;
  }
}
