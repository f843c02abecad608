package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import com.google.gson.*;

/** Stores the level list: the points each level needs. */
class LevelConfigCallback extends StartConfigCallback {
 LevelConfigCallback(StartActivity activity) {
  super(activity);
 }

 @Override
 void store(JsonObject answer) {
  UserPrefs.saveLevel(answer.get("msg"));
 }
}
