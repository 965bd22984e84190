/*
 * Provides a base FragmentActivity that subclasses extend for shared setup and helpers. onCreate
 * sets TAG to the concrete class's simple name and caches Resources. The int setContentView binds
 * ButterKnife views after each layout. Touch dispatch hides the soft keyboard when a press lands
 * outside the focused EditText. getStr(int) depends on onCreate having run first, since that is
 * where the cached Resources are set.
 */
package com.milanix.shilixiaoyuanapp.app.base;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.milanix.shilixiaoyuanapp.R;


public class BaseFragmentActivity extends FragmentActivity {

    public String TAG = null;

    public String mPageName;
    private Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        res = getResources();
        // Uses the runtime class, so each subclass gets its own name, not the base class name.
        TAG = this.getClass().getSimpleName();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow inflation so that bound fields find their views. The other
        // setContentView overloads are not overridden and do not bind.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public String getStr(int resId) {
        // res is null until onCreate runs, so calling this earlier throws.
        return res.getString(resId);
    }

    public String getStr(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Returns null when the current layout has no view with this id.
     */
    public ImageButton setBackIcon() {
        ImageButton imageButton = (ImageButton) findViewById(R.id.ibtn_title_bar_left);
        return imageButton;
    }

    /**
     * A null title, or a layout without the title view, leaves the screen unchanged.
     */
    public void setTitle(String title) {
        if (title == null) {
            return;
        }
        TextView vTitle = (TextView) findViewById(R.id.tv_title_name);
        if (vTitle != null) {
            vTitle.setText(title);
        }
    }

    // Hides the soft keyboard when a touch lands outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press is checked. The later lines repeat Activity's normal dispatch through the
        // window and then onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch is outside its window
     * bounds; edges count as outside. For a 300x50 field at (100,200), a touch at (150,220)
     * returns false and one at (150,260) returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Matches the View-argument signature that XML onClick handlers require.
     */
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // System.gc only asks the VM for a collection; it does not force one.
        System.gc();
    }

    /**
     * Starts the given activity class with a plain explicit intent and no extras.
     */
    public void startActivity(Class target) {
        super.startActivity(new Intent(this, target));
    }

}
