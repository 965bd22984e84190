/*
 * Launch screen that always starts MainActivity and then, only when its intent holds a JSON string
 * under JiGuangReceiver.TAG, parses it with Gson into a MessageModel and passes it to
 * goToActivity.
 */
package com.milanix.shilixiaoyuanapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.app.JiGuangReceiver;
import com.milanix.shilixiaoyuanapp.ui.main.MainActivity;

/**
 * 启动页：打开主页；带着推送消息（JiGuangReceiver 放入的 extras）时，再打开消息的详情页，同应用运行时点开推送
 */
public class StartPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        String message = getIntent().getStringExtra(JiGuangReceiver.TAG);
        if (message != null) {
            new JiGuangReceiver().goToActivity(new Gson().fromJson(message, JiGuangReceiver.MessageModel.class));
        }
        // Reached on every path, so this screen never stays in the back stack.
        finish();
    }
}
