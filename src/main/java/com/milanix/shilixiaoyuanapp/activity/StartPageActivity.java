package com.milanix.shilixiaoyuanapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milanix.shilixiaoyuanapp.ui.main.MainActivity;

/**
 * 启动页：打开主页，并把推送消息（JiGuangReceiver 放入的 extras）交给它
 */
public class StartPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
