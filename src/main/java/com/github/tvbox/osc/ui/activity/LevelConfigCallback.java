/*
 * Once the start-up request succeeds, stores the decoded answer's msg element as the level table
 * through UserPrefs.saveLevel.
 */
package com.github.tvbox.osc.ui.activity;

import androidx.base.*;
import com.google.gson.*;

class LevelConfigCallback extends StartConfigCallback {
 LevelConfigCallback(StartActivity activity) {
  super(activity);
 }

 void store(JsonObject answer) {
  UserPrefs.saveLevel(answer.get("msg"));
 }
}
