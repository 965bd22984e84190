/*
 * Shows an image in a dialog-style activity that closes on any touch reaching it. The panel is as
 * wide as the screen minus 60dp, and the image is a third of the screen height.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;

public class LookPicDialogActivity extends Activity {
    LinearLayout ll_main;
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_pic_dialog);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        img = (ImageView) findViewById(R.id.img);

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        int w = width - DisplayUtil.dip2px(this, 60);
        // On a 1920-pixel-high screen this gives 640; integer division drops any remainder.
        int h = height * 1 / 3;
        // These layout parameters are changed in onCreate, before the first layout pass, so the
        // new sizes apply without a relayout request.
        ll_main.getLayoutParams().width = w;
        img.getLayoutParams().height = h;

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs only for touches that no child view consumed, so such a touch closes the
        // dialog.
        finish();
        return true;
    }
}
