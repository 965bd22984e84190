/* Stand-in for CountdownView (cn.iwgang.countdownview), not served by any registry: only the members this app calls. */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as HH:mm:ss ("D天 HH:mm:ss" from a day up). start(millis) counts down once a second;
 * at zero it stops and calls OnCountdownEndListener.onEnd. start with 0 or less just shows zeros.
 */
public class CountdownView extends TextView {
    private long endAt;
    private boolean running;
    private OnCountdownEndListener onCountdownEndListener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                show(0);
                if (onCountdownEndListener != null) {
                    onCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            show(left);
            long untilNextSecond = left % 1000;
            postDelayed(this, untilNextSecond == 0 ? 1000 : untilNextSecond);
        }
    };

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        show(0);
    }

    public void start(long millisecond) {
        removeCallbacks(tick);
        if (millisecond <= 0) {
            running = false;
            show(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millisecond;
        running = true;
        show(millisecond);
        postDelayed(tick, millisecond % 1000 == 0 ? 1000 : millisecond % 1000);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.onCountdownEndListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        // The format is fixed here and set as text; the library's view draws the time itself and
        // takes the units and suffixes it shows from its XML attributes.
        String time = String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天 " + time : time);
    }
}
