/*
 * Runs the teacher clock-in screen. It gets the device location and the server's count of earlier
 * check-ins, shows the content only after both succeed, and posts a check-in on tap. init creates
 * the location client and asks for location permission through the dispatcher, which calls
 * onHaveLocPermission to start locating; init also requests the count. Two flags record which load
 * succeeded: checkGetFinsh reveals the content when both are true, and the state layout's reload
 * retries only the failed ones. A successful check-in increments num and plays a grow-then-shrink
 * animation, and isInAnim blocks new check-ins until the shrink ends. A place picked elsewhere
 * arrives through onPosChecked and replaces the shown position.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.teacherAttendance;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePosMapActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.ToolLocationEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.LocationClientUtils;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.tkk.api.RxEventProcessor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

@ActivityInfo(layout = R.layout.activity_punch_clock)
public class TeacherAttendanceActivity extends BaseActivity implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Filled by TeacherAttendanceActivity_ViewBinding. tvPos and tvPosInfo hold the place name and
     * address that dk sends with a check-in.
     */
    TextView tvPos, tvPosInfo, tvNum;
    TextView bgView1, bgView2;

    /**
     * animatorStart scales from 1 to 1.2 and animatorBack scales from 1.2 back to 1. Both are
     * built lazily on first use and then reused.
     */
    ValueAnimator animatorStart, animatorBack;

    /**
     * Set either from a location fix or from a picked place.
     */
    double latitude, longitude;
    /**
     * Holds the one-second pause between the two animations so that onDestroy can dispose it.
     */
    Disposable disposable;

    StateLayout stateLayout;

    /**
     * Each flag is true only after its load has succeeded. checkGetFinsh needs both, and reload
     * retries whichever is still false.
     */
    private boolean getPosFinsh = false, getDkNumFinsh = false;
    /**
     * Number of check-ins so far. The label shows num + 1 as the next ordinal: a count of 2 shows
     * "第3次打卡".
     */
    private int num;

    /**
     * True from the start of the grow animation until the shrink ends. dk ignores taps while it is
     * set.
     */
    private boolean isInAnim = false;

    @Override
    protected void init() {
        setTitle("教师考勤");
        ExtButton rightButton = setRightTitle("历史记录");
        // Registers this activity for events. onDestroy calls unBind to undo it.
        RxEventProcessor.get().bind(this);
        // The callback treats error code 0 as a good fix. Any other code clears the flag and shows
        // the error view, so reload will try locating again.
        locationClientUtils = new LocationClientUtils(aMapLocation -> {
            if (aMapLocation.getErrorCode() == 0) {
                getPosFinsh = true;
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                tvPos.setText(aMapLocation.getAoiName());
                tvPosInfo.setText(aMapLocation.getAddress());
                checkGetFinsh();
            } else {
                getPosFinsh = false;
                stateLayout.showErrorView();
            }
        });
        // Starts locating at once if permission is already held. Otherwise it asks the user and
        // continues from onRequestPermissionsResult.
        TeacherAttendanceActivityPermissionsDispatcher.onHaveLocPermissionWithPermissionCheck(this);
        // Reload retries only the loads that have not succeeded, so a good fix or count is not
        // fetched again.
        stateLayout.setOnReLoadListener(() -> {
            if (!getPosFinsh) {
                locationClientUtils.start();
            }
            if (!getDkNumFinsh) {
                getNum();
            }
        });
        // The count request runs alongside locating. Whichever finishes last reveals the content.
        getNum();
        rightButton.setOnClickListener(v -> startActivity(TeacherAttendanceHistoryActivity.class));
    }

    private void getNum() {
        HttpHeper.get()
                .toolService()
                .getCheckCount(UserRequest.getInstance().getUser().getUserId(), UserRequest.getInstance().getUser().getSchoolId())
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<Object>() {
                    @Override
                    public void onCallBackSuccess(Object o) {
                        // The body arrives as an untyped Object, so it is serialized back to JSON
                        // text to read the "count" key. A missing or non-integer count throws
                        // JSONException, which is only logged, so getDkNumFinsh is not set to
                        // true.
                        Gson gson = new Gson();
                        String json = gson.toJson(o);
                        try {
                            int num = new JSONObject(json).getInt("count");
                            TeacherAttendanceActivity.this.num = num;
                            getDkNumFinsh = true;
                            tvNum.setText("第" + (TeacherAttendanceActivity.this.num + 1) + "次打卡");
                            checkGetFinsh();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String responsedes) {
                        // A failed request shows the error view so that the user can retry through
                        // reload.
                        showToast(responsedes);
                        getDkNumFinsh = false;
                        stateLayout.showErrorView();
                    }
                });
    }

    /**
     * Called after each successful load. The content appears only once both loads have succeeded.
     */
    private void checkGetFinsh() {
        if (getPosFinsh && getDkNumFinsh) {
            stateLayout.showContentView();
        }
    }

    void chosePos() {
        startActivity(ChosePosMapActivity.class);
    }

    /**
     * Taps are ignored while the success animation runs. The request sends num, the count of
     * earlier check-ins, together with the place text currently shown.
     */
    void dk() {
        if (!isInAnim) {
            HttpHeper.get()
                    .toolService()
                    .teacherCheck(UserRequest.getInstance().getUser().getUserId(), this.num, tvPos.getText().toString(), tvPosInfo.getText().toString())
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<String>(true, this, "打卡中，请稍后") {
                        @Override
                        public void onCallBackSuccess(String o) {
                            LoadSuccessAndFailDialog.showSuccess(TeacherAttendanceActivity.this, o);
                            // Counts this check-in so that the label restored after the animation
                            // shows the next ordinal. For example, num goes from 2 to 3 and the
                            // label then reads "第4次打卡".
                            num++;
                            tvNum.setText("打卡成功");
                            showDkFinshAnim();
                        }
                    });
        }
    }

    /**
     * The start animator and its listener are built only while animatorBack is still null, which
     * lasts until the first run reaches its shrink phase.
     */
    private void showDkFinshAnim() {
        if (animatorBack == null) {
            animatorStart = ValueAnimator.ofFloat(1f, 1.2f);
            animatorStart.setDuration(1000);
            animatorStart.addUpdateListener(TeacherAttendanceActivity.this);
            animatorStart.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isInAnim = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After the grow phase, a one-second timer runs and the shrink then starts on
                    // the main thread. The subscription is kept so that onDestroy can dispose it.
                    disposable = Observable
                            .timer(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(() -> {
                                // animatorBack is built here on its first use and reused
                                // afterwards.
                                if (animatorBack == null) {
                                    initEndAnim();
                                }
                                animatorBack.start();
                            }).subscribe();
                }
            });
        }
        animatorStart.start();
    }

    private void initEndAnim() {
        animatorBack = ValueAnimator.ofFloat(1.2f, 1f);
        animatorBack.setDuration(1000);
        animatorBack.addUpdateListener(TeacherAttendanceActivity.this);
        animatorBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the ordinal label that "打卡成功" replaced, then lets check-ins through
                // again.
                tvNum.setText("第" + (num + 1) + "次打卡");
                isInAnim = false;
            }
        });
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Both animators call this method, and their value between 1 and 1.2 is used directly as
        // the scale of both background views.
        float currentValue = (float) animation.getAnimatedValue();
        bgView1.setScaleX(currentValue);
        bgView1.setScaleY(currentValue);
        bgView2.setScaleX(currentValue);
        bgView2.setScaleY(currentValue);
    }

    /**
     * Replaces the coordinates and the shown place text, so the next check-in sends the picked
     * name and address.
     */
    void onPosChecked(ToolLocationEntity entity) {
        latitude = entity.getLat();
        longitude = entity.getLon();
        tvPos.setText(entity.getTitle());
        tvPosInfo.setText(entity.getContent());
    }

    /**
     * The dispatcher calls this once location permission is held or has been granted.
     */
    void onHaveLocPermission() {
        locationClientUtils.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that the dispatcher can call onHaveLocPermission or
        // onLocPermissionDenied.
        TeacherAttendanceActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * After a denial, locating does not start, so getPosFinsh stays false and the content stays
     * hidden.
     */
    void onLocPermissionDenied() {
        showToast("请开启定位权限...");
    }

    /**
     * Created in init. onDestroy uses it without a null check.
     */
    LocationClientUtils locationClientUtils;

    @Override
    protected void onDestroy() {
        // Stops locating and drops the event registration. It then cancels running animations and
        // the pending timer so that no callback touches views after destroy, and finally clears
        // the location listener.
        locationClientUtils.stop();
        RxEventProcessor.get().unBind(this);
        if (animatorStart != null && animatorStart.isRunning()) animatorStart.cancel();
        if (animatorBack != null && animatorBack.isRunning()) animatorBack.cancel();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        locationClientUtils.setLocationListener(null);
        super.onDestroy();
    }
}
