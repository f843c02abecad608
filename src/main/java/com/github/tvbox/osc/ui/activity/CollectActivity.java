package com.github.tvbox.osc.ui.activity;

import com.github.tvbox.osc.base.BaseActivity;

public class CollectActivity extends BaseActivity {
}
