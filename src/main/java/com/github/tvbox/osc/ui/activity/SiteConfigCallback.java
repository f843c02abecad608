package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import com.google.gson.*;

/** Loads the source config (sites, parses, live groups) into n9. */
class SiteConfigCallback extends StartConfigCallback {
 SiteConfigCallback(StartActivity activity) {
  super(activity);
 }

 @Override
 void store(JsonObject answer) {
  n9.load(answer.get("msg").toString());
 }
}
