/*
 * Text view that shows the current time as 24-hour "HH:mm" and refreshes it every second. The
 * constructor writes the time once and then starts an RxJava interval that emits on the io
 * scheduler and updates on the main thread. The subscription's Disposable is kept so that
 * detaching from the window stops the ticking.
 */
package com.milanix.shilixiaoyuanapp.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TimeView extends AppCompatTextView {
    Disposable mDisposable;
    private TextView textView;
    private String timeString;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = this;
        // Writing the time at once avoids an empty view until the first tick arrives one second
        // later.
        updateClock();
        Init(context);
    }

    private void Init(final Context context) {
        //使用RxJava间隔定时(每秒刷新一次时间)
        Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((aLong) -> {
                    updateClock();
                })
                .doOnSubscribe((Consumer<Disposable>) disposable -> {
                    // This Disposable is the only handle on the interval, and onDetachedFromWindow
                    // uses it to stop the updates.
                    mDisposable = disposable;
                }).subscribe();
    }


    private void updateClock() {
        final Date date = Calendar.getInstance().getTime();
        // "HH" gives the 24-hour clock, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = format.format(date);
        //显示当前时间
        textView.setText(time);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After disposal no more ticks arrive, and the interval is started only in the
        // constructor.
        mDisposable.dispose();
    }
}
