/*
 * On success, reloads the site configuration from the JSON text of the decoded answer's msg field.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import com.google.gson.*;

class SiteConfigCallback extends StartConfigCallback {
 SiteConfigCallback(StartActivity activity) {
  super(activity);
 }

 void store(JsonObject answer) {
  SiteConfig.load(answer.get("msg").toString());
 }
}
