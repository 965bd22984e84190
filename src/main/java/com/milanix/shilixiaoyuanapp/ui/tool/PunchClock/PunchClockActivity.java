package com.milanix.shilixiaoyuanapp.ui.tool.PunchClock;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.tkk.api.RxEventProcessor;
import com.tkk.api.annotation.Recipient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 教师考勤：定位后打卡
 */
@RuntimePermissions
@ActivityInfo(layout = R.layout.activity_punch_clock, title = "教师考勤", rightHint = "历史记录")
public class PunchClockActivity extends BaseActivity implements ValueAnimator.AnimatorUpdateListener {

    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_pos_info)
    TextView tvPosInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.bg_view1)
    TextView bgView1;
    @BindView(R.id.bg_view2)
    TextView bgView2;
    @BindView(R.id.layout_root)
    StateLayout stateLayout;

    ValueAnimator animatorStart, animatorBack;

    double latitude, longitude;
    Disposable disposable;

    LocationClientUtils locationClientUtils;

    private boolean getPosFinsh = false, getDkNumFinsh = false;
    private int num;

    private boolean isInAnim = false;

    @Override
    protected void init() {
        RxEventProcessor.get().bind(this);
        locationClientUtils = new LocationClientUtils(location -> {
            if (location.getErrorCode() == 0) {
                getPosFinsh = true;
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                tvPos.setText(location.getAoiName());
                tvPosInfo.setText(location.getAddress());
                checkGetFinsh();
            } else {
                getPosFinsh = false;
                stateLayout.showErrorView();
            }
        });
        PunchClockActivityPermissionsDispatcher.onHaveLocPermissionWithPermissionCheck(this);
        stateLayout.setOnReLoadListener(() -> {
            if (!getPosFinsh) {
                locationClientUtils.start();
            }
            if (!getDkNumFinsh) {
                getNum();
            }
        });
        getNum();
    }

    @Override
    protected void onRightTitleClick() {
        startActivity(PunchClockHistoryActivity.class);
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
                        String json = new Gson().toJson(o);
                        try {
                            num = new JSONObject(json).getInt("count");
                            getDkNumFinsh = true;
                            tvNum.setText("第" + (num + 1) + "次打卡");
                            checkGetFinsh();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showToast(msg);
                        getDkNumFinsh = false;
                        stateLayout.showErrorView();
                    }
                });
    }

    private void checkGetFinsh() {
        if (getPosFinsh && getDkNumFinsh) {
            stateLayout.showContentView();
        }
    }

    //选择打卡位置
    @OnClick(R.id.linearLayout2)
    void chosePos() {
        startActivity(ChosePosMapActivity.class);
    }

    //打卡
    @OnClick(R.id.dk)
    void dk() {
        if (isInAnim) {
            return;
        }
        HttpHeper.get()
                .toolService()
                .teacherCheck(UserRequest.getInstance().getUser().getUserId(), num, tvPos.getText().toString(), tvPosInfo.getText().toString())
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<String>(true, this, "打卡中，请稍后") {
                    @Override
                    public void onCallBackSuccess(String o) {
                        LoadSuccessAndFailDialog.showSuccess(PunchClockActivity.this, o);
                        num++;
                        tvNum.setText("打卡成功");
                        showDkFinshAnim();
                    }
                });
    }

    private void showDkFinshAnim() {
        if (animatorStart == null) {
            animatorStart = ValueAnimator.ofFloat(1f, 1.2f);
            animatorStart.setDuration(1000);
            animatorStart.addUpdateListener(this);
            animatorStart.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isInAnim = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    disposable = Observable
                            .timer(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(() -> {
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
        animatorBack.addUpdateListener(this);
        animatorBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tvNum.setText("第" + (num + 1) + "次打卡");
                isInAnim = false;
            }
        });
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (float) animation.getAnimatedValue();
        bgView1.setScaleX(currentValue);
        bgView1.setScaleY(currentValue);
        bgView2.setScaleX(currentValue);
        bgView2.setScaleY(currentValue);
    }

    //选择位置的回调
    @Recipient(tag = "1")
    void onPosChecked(ToolLocationEntity entity) {
        latitude = entity.getLat();
        longitude = entity.getLon();
        tvPos.setText(entity.getTitle());
        tvPosInfo.setText(entity.getContent());
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onHaveLocPermission() {
        locationClientUtils.start();
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocPermissionDenied() {
        showToast("请开启定位权限...");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PunchClockActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        locationClientUtils.stop();
        locationClientUtils.setLocationListener(null);
        RxEventProcessor.get().unBind(this);
        if (animatorStart != null && animatorStart.isRunning()) animatorStart.cancel();
        if (animatorBack != null && animatorBack.isRunning()) animatorBack.cancel();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
