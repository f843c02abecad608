package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import com.github.tvbox.osc.beanry.*;
import com.google.gson.*;

/** Stores the ini config: promotion text, ad image and pay state. */
class PayConfigCallback extends StartConfigCallback {
 PayConfigCallback(StartActivity activity) {
  super(activity);
 }

 @Override
 void store(JsonObject answer) {
  UserPrefs.saveConfig(new Gson().fromJson(answer, ConfigBean.class));
 }
}
