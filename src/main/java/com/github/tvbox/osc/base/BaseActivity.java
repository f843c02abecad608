package com.github.tvbox.osc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tv.top520999.R;

public class BaseActivity extends Activity {
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void jumpActivity(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    public void jumpActivity(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(mContext, clazz).putExtras(bundle));
    }

    public void showSuccess() {
        View loading = findViewById(R.id.iv_anim_loading);
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
