/*
 * Turns the answer's JSON goods array into VipActivity's goods list; a null message clears the
 * list.
 */
package com.github.tvbox.osc.ui.activity;

import com.google.gson.*;
import java.util.*;

class GoodsCallback extends Answer {
 GoodsCallback(VipActivity activity) {
  super(activity, msg -> activity.goods.setNewData(msg == null ? null : Arrays.asList(new Gson().fromJson(msg, VipActivity.Goods[].class))));
 }
}
