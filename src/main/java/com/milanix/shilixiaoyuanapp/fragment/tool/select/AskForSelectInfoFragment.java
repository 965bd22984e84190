/*
 * Shows a teacher a summary of their course in a course-selection round: the name with its count,
 * the end date, the location, the description and a cover image. It also offers buttons that open
 * the student-list, sign and result screens. As in AskForClassInfoFragment, the serialized title
 * model from get() sets the countdown and chooses the type branch in onRealLoaded. GetData fetches
 * the summary and fills the views, and onResume calls it again in refresh mode. GetData also
 * stores backData and subId, which the button handlers pass on, so those handlers depend on a
 * finished load.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectInfoActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectResultActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectResultHistoryActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.SelectClassProgressActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.StudentListActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.StudentSignActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.tool.AskForSelectTitleModel;
import com.milanix.shilixiaoyuanapp.model.tool.SelectClassSubSynopsisTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.select.AskForSelectHistoryModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.text.ParseException;

public class AskForSelectInfoFragment extends BaseLazyFragment {

    @BindView(R.id.ll_text_title)
    LinearLayout llTextTitle;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.iv_bg)
    RoundedImageView ivBg;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_course_referral)
    TextView tvCourseReferral;
    @BindView(R.id.tv_student_name)
    Button tvStudentName;
    @BindView(R.id.tv_result)
    Button tv_result;
    @BindView(R.id.tv_sign)
    Button tvSign;
    @BindView(R.id.layout_root)
    StateLayout stateLayout;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    AskForSelectTitleModel data;
    /**
     * Holds the last summary received; the click handlers read it later, and it is null until
     * GetData first succeeds.
     */
    private SelectClassSubSynopsisTypeModel backData;
    /**
     * Stays -1 until a summary arrives, so a button click before then passes -1 as the subId
     * extra.
     */
    private int subId = -1;
    private long longTime = 0;

    /**
     * Stores the model under the "data" key, which onCreate reads back.
     */
    public static AskForSelectInfoFragment get(AskForSelectTitleModel model){
        AskForSelectInfoFragment fragment = new AskForSelectInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_tool_ask_for_select_info;
    }

    @Override
    protected void onRealLoaded() {
        // The time string is read as days:hours:minutes:seconds. For example, "0:05:30:15" gives 0
        // + 18,000,000 + 1,800,000 + 15,000 = 19,815,000 ms. Fewer than four fields, or a field
        // that is not a number, makes this throw.
        if (!data.getTime().isEmpty()) {
            String[] dateTime = data.getTime().split(":");
            longTime = Long.valueOf(dateTime[0]) * 24 *60 * 60 * 1000
                    + Long.valueOf(dateTime[1]) * 60 * 60 * 1000
                    + Long.valueOf(dateTime[2]) * 60 * 1000
                    + Long.valueOf(dateTime[3]) * 1000;
        }
        // Retry reloads the summary with onRefresh false, the same mode as the first load.
        stateLayout.setOnReLoadListener(() -> GetData(false));
        // A type outside 0 to 3 matches no case, so nothing is loaded.
        switch (data.getType()){
            case 0: //无信息
                stateLayout.showEmptyView();
                break;
            case 1: //选课已结束
                // For an ended round, this enlarges the cover to 250dp, moves the name down by
                // 240dp, hides the title and countdown and shows the result button. The casts
                // require iv_bg's parent to be a RelativeLayout and tv_num's parent to be a
                // LinearLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)ivBg.getLayoutParams();
                lp.height = DisplayUtil.dip2px(getContext(),250);
                ivBg.setLayoutParams(lp);
                LinearLayout.LayoutParams lpNum = (LinearLayout.LayoutParams)tvNum.getLayoutParams();
                lpNum.topMargin = DisplayUtil.dip2px(getContext(),240);
                tvNum.setLayoutParams(lpNum);
                llTextTitle.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);
                tv_result.setVisibility(View.VISIBLE);
                GetData(false);
                break;
            case 2:
                // Type 2 hides both the student-list and sign buttons, while type 3 hides only the
                // sign button. Both types start the countdown and call getType when it ends.
                countdownView.start(longTime);
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        getType();
                    }
                });
                GetData(false);
                tvTitleType.setText("开始选课");
                tvStudentName.setVisibility(View.GONE);
                tvSign.setVisibility(View.GONE);
                break;
            case 3:
                countdownView.start(longTime);
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        getType();
                    }
                });
                GetData(false);
                tvTitleType.setText("选课结束");
                tvSign.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fetches the title model again when the countdown ends and routes by its type. It needs a
     * logged-in user, because it reads both the user id and the school id.
     */
    private void getType(){
        HttpHeper.get().toolService().getAskForSelectTitle(UserRequest.getInstance().getUser().getUserId(),UserRequest.getInstance().getUser().getSchoolId())
                .compose(observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(RxLifecycleAndroid.bindActivity(BehaviorSubject.create()))
                .subscribe(new CommonCallBack<AskForSelectTitleModel>() {
                    @Override
                    public void onCallBackSuccess(AskForSelectTitleModel askForSelectTitleModel) {
                        Intent intent = new Intent();
                        // A non-zero type reopens AskForSelectInfoActivity with the new model,
                        // clearing the activities above an existing instance. Type 0 opens
                        // SelectClassProgressActivity.
                        if (askForSelectTitleModel.getType() !=0){
                            intent.setClass(getActivity(), AskForSelectInfoActivity.class);
                            intent.putExtra("data",askForSelectTitleModel);
                            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }else {
                            intent.setClass(getActivity(), SelectClassProgressActivity.class);
                            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                    }
                });
    }

    //请求当前用户的课程概要数据
    private void GetData(boolean onRefresh) {
        // onRefresh is passed to CommonCallBack together with stateLayout. onResume passes true;
        // the other calls pass false.
        HttpHeper.get().toolService().getCourseTeaSelectSubSynopsis(UserRequest.getInstance().getUser().getUserId())
         .compose(getThread())
         .compose(bindToLifecycle())
         .subscribe(new CommonCallBack<SelectClassSubSynopsisTypeModel>(onRefresh,stateLayout) {
             @Override
             public void onCallBackSuccess(SelectClassSubSynopsisTypeModel selectClassSubSynopsisTypeModel) {
                 // A null body shows the empty view and keeps any earlier backData and subId.
                 if (selectClassSubSynopsisTypeModel != null) {
                     backData = selectClassSubSynopsisTypeModel;
                     subId = backData.getSubId();
                     tvNum.setText(backData.getSubName() + "（" + backData.getNum() + "）");
                     try {
                         // getEndTiem is formatted as a year-month-day date. On a ParseException
                         // the stack trace is printed and the end-time text is not changed.
                         tvEndTime.setText("截止时间：" + TimeUtils.longToString(backData.getEndTiem(), "yyyy年MM月dd日"));
                     } catch (ParseException e) {
                         e.printStackTrace();
                     }
                     tvAddress.setText("上课地点：" + backData.getAddress());
                     tvCourseReferral.setText("课程介绍：" + backData.getCourse_referral());
                     // Glide shows colorEEE while loading and on failure, caches all image
                     // versions on disk, and skips the fade so the image appears at once.
                     Glide.with(getContext())
                             .load(backData.getImg())
                             .placeholder(R.color.colorEEE)
                             .diskCacheStrategy(DiskCacheStrategy.ALL)
                             .error(R.color.colorEEE)
                             .dontAnimate()
                             .into(ivBg);
                     // Status 1 means grades can be viewed, and the button then opens the history
                     // screen. Any other status opens the grading screen for a Course built from
                     // this summary.
                     if (selectClassSubSynopsisTypeModel.getStatus() == 1) {
                         tv_result.setText("查看成绩");
                     } else {
                         tv_result.setText("成绩评级");
                     }
                     // The listener is replaced on every successful load and captures this reply,
                     // so a click always acts on the latest summary.
                     tv_result.setOnClickListener(view -> {
                         Intent intent = new Intent();
                         if (selectClassSubSynopsisTypeModel.getStatus() == 1) {
                             intent.setAction("AskForSelectDetailActivity");
                             intent.setClass(getContext(), AskForSelectResultHistoryActivity.class);
                             intent.putExtra("className",backData.getSubName());
                             intent.putExtra("courseId",selectClassSubSynopsisTypeModel.getSubId());
                         } else {
                             AskForSelectHistoryModel.Course course = new AskForSelectHistoryModel.Course();
                             course.setCourseId(selectClassSubSynopsisTypeModel.getSubId());
                             // The name repeats the header format with full-width brackets: for
                             // example, name "Art" with num 30 gives "Art（30）".
                             course.setCourseName(backData.getSubName() + "（" + backData.getNum() + "）");
                             intent.setClass(getContext(), AskForSelectResultActivity.class);
                             intent.putExtra("course", course);
                         }
                         // Returning from the launched screen resumes this fragment, and onResume
                         // then reloads the summary.
                         startActivityForResult(intent, 1);
                     });
                     stateLayout.showContentView();
                 } else {
                     stateLayout.showEmptyView();
                 }
             }

             @Override
             public void onFail(String errorInfo) {
                 // On failure, the server's message is shown as a toast and then the error view is
                 // displayed.
                 showToast(errorInfo);
                 stateLayout.showErrorView();
             }
         });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, data stays null, and onRealLoaded reads it directly.
        if (getArguments()!=null){
            data = (AskForSelectTitleModel) getArguments().getSerializable("data");
        }
    }

    /**
     * Both buttons pass subId. The student-list button also reads backData's num, so a GetData
     * call must have succeeded before it is clicked.
     */
    @OnClick({R.id.tv_student_name, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_student_name:
                Intent intent1 = new Intent(getContext(), StudentListActivity.class);
                intent1.putExtra("subId", subId);
                intent1.putExtra("num", backData.getNum());
                getContext().startActivity(intent1);
                break;
            case R.id.tv_sign:
                Intent intent = new Intent(getContext(), StudentSignActivity.class);
                intent.putExtra("subId", subId);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once the views are bound, that is, when stateLayout is non-null. Later
        // resumes, such as returning from a launched screen, refresh with onRefresh true.
        if (stateLayout!=null){
            GetData(true);
        }
    }
}
