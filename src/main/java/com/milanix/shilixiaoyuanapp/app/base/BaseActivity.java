/*
 * Base for the app's pages. onCreate reads the subclass's ActivityInfo annotation, places its
 * layout inside a shared frame with a title bar, and binds views. Only after that does it call
 * init(Bundle) and then init(), so subclasses can use their views and the title helpers inside
 * init. A BehaviorSubject records each lifecycle event so RxJava requests can be ended through
 * bindToLifecycle, and getThread sets their threads. The class also clears forms and hides the
 * soft keyboard when a touch lands outside the focused text field.
 */
package com.milanix.shilixiaoyuanapp.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 页面基类：按 {@link ActivityInfo} 填充标题栏和布局，绑定控件后调用 init()
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Replays the latest lifecycle event to each new subscriber, which RxLifecycle needs in order
     * to know the current state when a request is bound.
     */
    private final BehaviorSubject<ActivityEvent> lifecycle = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted before any setup, so requests started from init already see CREATE.
        lifecycle.onNext(ActivityEvent.CREATE);
        ActivityInfo info = getClass().getAnnotation(ActivityInfo.class);
        // Without the annotation, no base layout is set and no views are bound, but init still
        // runs. Such a subclass has to set its own content.
        if (info != null) {
            if (info.isFullscreen()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            setContentView(R.layout.activity_base);
            findViewById(R.id.rl_title_bar).setVisibility(info.isShowActionBar() ? View.VISIBLE : View.GONE);
            findViewById(R.id.ibtn_title_bar_left).setOnClickListener(this::onBack);
            // The page layout is inflated into fl_base_content, which is also the root that
            // clearContent walks.
            getLayoutInflater().inflate(info.layout(), (ViewGroup) findViewById(R.id.fl_base_content));
            // Binding after inflation makes the views of both the base frame and the page
            // available.
            ButterKnife.bind(this);
            setTitle(info.title());
            if (!TextUtils.isEmpty(info.rightHint())) {
                // Only a rightHint button is routed to onRightTitleClick. Pages that call
                // setRightTitle themselves attach their own listener instead.
                setRightTitle(info.rightHint()).setOnClickListener(v -> onRightTitleClick());
            }
        }
        // init(Bundle) runs before init(), which gives subclasses a place to handle saved state
        // before regular setup.
        init(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before the super call, so bound requests end before
        // the platform tears the page down.
        lifecycle.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected abstract void init();

    public void setTitle(String title) {
        TextView vTitle = findViewById(R.id.tv_title_name);
        // A null title or a missing title view is ignored. onCreate passes ActivityInfo's title
        // here.
        if (vTitle != null && title != null) {
            vTitle.setText(title);
        }
    }

    /**
     * Makes the right title button visible and returns it so the caller can attach a click
     * listener.
     */
    public ExtButton setRightTitle(String text) {
        ExtButton right = findViewById(R.id.btn_title_bar_right);
        right.setText(text);
        right.setVisibility(View.VISIBLE);
        return right;
    }

    public void setRightTitleColor(int colorRes) {
        ((TextView) findViewById(R.id.btn_title_bar_right)).setTextColor(ContextCompat.getColor(this, colorRes));
    }

    public ImageButton setRightTwoIcon() {
        ImageButton right = findViewById(R.id.ibtn_title_bar_right_two);
        right.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_title_bar_right_two).setVisibility(View.VISIBLE);
        return right;
    }

    protected void onRightTitleClick() {
    }

    public void onBack(View v) {
        onBackPressed();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 请求在io线程订阅，在主线程观察
     */
    public <T> ObservableTransformer<CommonResult<T>, CommonResult<T>> getThread() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 页面销毁时结束请求
     */
    public <T> LifecycleTransformer<CommonResult<T>> bindToLifecycle() {
        // bindActivity ends the stream at the event that matches the one current at subscription:
        // CREATE ends at DESTROY, START at STOP, RESUME at PAUSE. A request started by a click on
        // a resumed page therefore ends when the page pauses.
        return RxLifecycleAndroid.bindActivity(lifecycle);
    }

    public void startActivity(Class target) {
        startActivity(new Intent(this, target));
    }

    public void startActivity(Class target, int requestCode) {
        startActivityForResult(new Intent(this, target), requestCode);
    }

    /**
     * 提交成功后清空输入框
     */
    public void clearContent() {
        clearEditText(findViewById(R.id.fl_base_content));
    }

    /**
     * Depth-first walk: EditText views are emptied, ViewGroup children are visited in turn, and
     * other views are skipped.
     */
    private void clearEditText(View view) {
        if (view instanceof EditText) {
            ((EditText) view).setText("");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clearEditText(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void clearFinish() {
        hideInput();
        finish();
    }

    public void clearFinish(int resultCode) {
        // The result is set before finishing so the caller receives it.
        setResult(resultCode);
        clearFinish();
    }

    private void hideInput() {
        View v = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (v != null && imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    // 点击输入框以外的区域时收起软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so the tap still reaches
        // its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isShouldHideInput(getCurrentFocus(), ev)) {
            hideInput();
        }
        return super.dispatchTouchEvent(ev);
    }

    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            // Compares the touch's window coordinates with the field's bounds. The comparisons are
            // strict, so a touch exactly on an edge counts as outside. When focus is not on an
            // EditText, the keyboard is never hidden.
            return !(event.getX() > leftTop[0] && event.getX() < leftTop[0] + v.getWidth()
                    && event.getY() > leftTop[1] && event.getY() < leftTop[1] + v.getHeight());
        }
        return false;
    }
}
