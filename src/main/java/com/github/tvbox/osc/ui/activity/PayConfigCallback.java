/*
 * Converts the JSON answer into a ConfigBean with Gson and saves it through UserPrefs.saveConfig;
 * the constructor only hands the StartActivity up.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import com.github.tvbox.osc.beanry.*;
import com.google.gson.*;

class PayConfigCallback extends StartConfigCallback {
 PayConfigCallback(StartActivity activity) {
  super(activity);
 }

 void store(JsonObject answer) {
  UserPrefs.saveConfig(new Gson().fromJson(answer, ConfigBean.class));
 }
}
