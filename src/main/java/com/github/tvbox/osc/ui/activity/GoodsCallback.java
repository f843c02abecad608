package com.github.tvbox.osc.ui.activity;

import com.google.gson.Gson;
import java.util.Arrays;

class GoodsCallback extends Answer {
 GoodsCallback(VipActivity activity) {
  super(activity, msg -> activity.goods.v(msg == null ? null : Arrays.asList(new Gson().fromJson(msg, VipActivity.Goods[].class))));
 }
}
