/*
 * Runs a day-by-day evaluation screen for one class. A month calendar marks each day with a status
 * from the server, and picking a past weekday loads that day's students grouped by score type.
 * init reads the class, subject and option ids, then starts loadScore and loadDayData. loadDayData
 * fills calendarCache for nowMonth, and setViewInfo then draws the marks and loads students for
 * the calendar's selected day. In select mode, ticked students are moved into one of three score
 * groups, and sureCommit posts every group as JSON for nowDay.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.evaluation;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.evaluation.EvaluationSelectStuAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityInfo(layout = R.layout.activity_tool_evaluation_day)
public class EvaluationDayActivity extends BaseActivity {
    @BindView(R.id.recycer)
    RecyclerView recycer;
    @BindView(R.id.sure)
    CustomStateText sure;
    @BindView(R.id.ll_select_number)
    LinearLayout ll_select_number;
    @BindView(R.id.select_one)
    TextView select_one;
    @BindView(R.id.select_two)
    TextView select_two;
    @BindView(R.id.select_three)
    TextView select_three;
    @BindView(R.id.rl_calendar)
    RelativeLayout rl_calendar;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.show_time)
    TextView show_time;
    @BindView(R.id.show_state)
    ImageView show_state;


    @BindView(R.id.tv_brfoe_month)
    TextView tvBrfoeMonth;
    @BindView(R.id.tv_now_month)
    TextView tvNowMonth;
    @BindView(R.id.tv_next_month)
    TextView tvNextMonth;

    private EvaluationSelectStuAdapter adapter;
    private ExtButton rightButton;
    /**
     * Becomes true only after loadScore receives at least three score types; until then the right
     * button ignores taps.
     */
    private boolean loadScore=false;
    private boolean isUpLoad=false;
    private String title;
    private int classId;
    private int subId;
    private int optionId;
    /**
     * Date string sent with each request; it starts as "-1", and a month change sets it to
     * nowMonth plus "-01 00:00:00" for the day-data request.
     */
    private String nowDay="-1";
    /**
     * Key into both caches; it must match what doDkData was given for the same month.
     */
    private String nowMonth;
    /**
     * Raw server day records per month, written by doDkData.
     */
    private Map<String,List<DayInfoModel>> historyCache=new HashMap<>();
    /**
     * Per-month calendar marks, holding one entry per day of the month plus an extra entry for
     * each duplicate day record.
     */
    private Map<String, List<Calendar>> calendarCache=new HashMap<>();
    @Override
    protected void init() {
        title = getIntent().getStringExtra("title");
        classId = getIntent().getIntExtra("classId", 0);
        subId = getIntent().getIntExtra("subId", 0);
        optionId = getIntent().getIntExtra("optionId", 0);
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.addItemDecoration(new DividerItemDecoration(this, R.color.color_f567, DisplayUtil.dip2px(this,10)));
        setTitle(title);
        rightButton = setRightTitle("赋分");
        // Toggles select mode. Entering it hides the calendar and submit button and shows the
        // three score labels, and leaving it reverses this.
        rightButton.setOnClickListener(v -> {
            // Does nothing until the score names have loaded and a student list exists.
            if (!loadScore)
                return;
            if (adapter == null){
                return;
            }
                if (adapter.isCanSelect()){
                    adapter.setSelectModel(false);
                    rightButton.setText("赋分");
                    sure.setVisibility(View.VISIBLE);
                    ll_select_number.setVisibility(View.GONE);
                }else {
                    rl_calendar.setVisibility(View.GONE);
                    adapter.setSelectModel(true);
                    rightButton.setText("完成");
                    sure.setVisibility(View.GONE);
                    ll_select_number.setVisibility(View.VISIBLE);
                }
        });
        // initView must run first, because it sets nowMonth, which loadDayData's parsing uses as
        // the cache key.
        initView();
        loadScore();
        loadDayData();
    }

    private void initView() {
        nowMonth= TimeUtils.getNy();
        show_time.setText(TimeUtils.getNowNyr());
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                // Picks in the future or on a Saturday or Sunday return early, so nowDay and the
                // student list keep their previous values.
                long longTime=TimeUtils.strToDateTwo(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay()).getTime();
                if (longTime>System.currentTimeMillis()){//今天之后的
                    return;
                }
                java.util.Calendar ca = java.util.Calendar.getInstance();
                ca.setTimeInMillis(longTime);
                int week=ca.get(java.util.Calendar.DAY_OF_WEEK);
                if (week == java.util.Calendar.SUNDAY || week == java.util.Calendar.SATURDAY){//周六日不能考勤
                   return;
                }
                nowDay= TimeUtils.getStrByNyr(calendar.getYear(),calendar.getMonth(),calendar.getDay());
                show_time.setText(nowDay);
                loadStuData();
            }
        });
        // Updates the header and then acts only when the month differs from nowMonth. An uncached
        // month triggers a fetch, while a cached month only redraws its marks and does not reload
        // students.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                setCalendarTitleInfo(year,month);
                if (nowMonth.equals(TimeUtils.getStrByNy(year,month))){//点击当月的时候无作为
                    return;
                }else {
                    nowMonth=TimeUtils.getStrByNy(year,month);
                    List<Calendar> calendarList=calendarCache.get(nowMonth);
                    if (calendarList ==null){//证明没有当月数据,加载当月数据
                        nowDay=nowMonth+"-01 00:00:00";
                        loadDayData();
                    }else {
                        calendarView.setSchemeDate(calendarList);
                    }
                }
            }
        });
    }
    //加载日历考勤
    private void loadDayData() {
        // Because subscribeOn comes before map, doDkData runs on the io thread, so the marks are
        // built off the main thread. Records are parsed only when the error code is "10000", and
        // nowMonth is read when the map runs.
        HttpHeper.get().evaluationService().getDayInfo(classId,subId,optionId,nowDay, UserRequest.getInstance().getUser().getSchoolId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .map(new Function<CommonResult<List<DayInfoModel>>, CommonResult<List<DayInfoModel>>>() {
                    @Override
                    public CommonResult<List<DayInfoModel>> apply(CommonResult<List<DayInfoModel>> listCommonResult) throws Exception {
                        if ("10000".equals(listCommonResult.getErrorCode())){
                            doDkData(listCommonResult.getData(),nowMonth);
                        }
                        return listCommonResult;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonCallBack<List<DayInfoModel>>(true,this) {
            // Success, error and fail all call setViewInfo, so students still load when the day
            // request fails. In that case the cache may have no entry for nowMonth, and
            // setSchemeDate receives null.
            @Override
            public void onCallBackSuccess(List<DayInfoModel> bean) {
                setViewInfo();
            }

            @Override
            public void onError(Throwable e) {
                setViewInfo();
            }

            @Override
            public void onFail(String msg) {
                setViewInfo();
            }
        });
    }
    //展示具体考勤数据
    private void setViewInfo() {
        // Replaces nowDay with the calendar's selected day, so the first-of-month value set on a
        // month change only ever reaches the day-data request.
        calendarView.setSchemeDate(calendarCache.get(nowMonth));
        Calendar calendar=calendarView.getSelectedCalendar();
        nowDay= TimeUtils.getStrByNyr(calendar.getYear(),calendar.getMonth(),calendar.getDay());
        loadStuData();
    }
    //加载赋分
    private void loadScore() {
        HttpHeper.get().evaluationService().getScore(UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<EvaluationScoreModel>>() {
                    @Override
                    public void onCallBackSuccess(List<EvaluationScoreModel> bean) {
                        // Only the first three score names are used, and with fewer than three,
                        // select mode stays unavailable.
                        if (bean != null&&bean.size()>=3){
                            select_one.setText(bean.get(0).getScoreName());
                            select_two.setText(bean.get(1).getScoreName());
                            select_three.setText(bean.get(2).getScoreName());
                            loadScore=true;
                        }
                    }
                });
    }
    //加载学生数据
    private void loadStuData(){
        // Each success builds a new adapter, which discards any ticked students and unsaved group
        // changes.
        HttpHeper.get().evaluationService().getStuInfo(classId, subId, optionId, nowDay, "-1", 0, UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<EvaluationStuScoreModel>>(true,this) {
                    @Override
                    public void onCallBackSuccess(List<EvaluationStuScoreModel> bean) {
                        initList(bean);
                    }
                });
    }

    private void initList(List<EvaluationStuScoreModel> bean) {
        adapter = new EvaluationSelectStuAdapter(bean,this);
        recycer.setAdapter(adapter);
    }

    @OnClick(R.id.showFl)
    void showOrHide() {
        // While select mode is on, the right button reads "完成", and the calendar panel cannot be
        // opened.
        if (rightButton.getText().toString().equals("完成"))
            return;
        if (rl_calendar.getVisibility() == View.VISIBLE) {
            show_state.setImageResource(R.drawable.ic_down);
            rl_calendar.setVisibility(View.GONE);
        } else {
            show_state.setImageResource(R.drawable.ic_up);
            rl_calendar.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.other)
    void hide() {
        show_state.setImageResource(R.drawable.ic_down);
        rl_calendar.setVisibility(View.GONE);
    }
    @OnClick(R.id.layout_befor)
    public void onLayoutBeforClicked() {
        calendarView.scrollToPre(true);
    }

    @OnClick(R.id.layout_next)
    public void onLayoutNextClicked() {
        calendarView.scrollToNext(true);
    }

    /**
     * Wraps the neighbouring month labels at the year ends: month 1 shows 12 before and 2 after,
     * and month 12 shows 11 before and 1 after.
     */
    private void setCalendarTitleInfo(int year, int month){
        tvNowMonth.setText(year+"年"+month+"月");
        if (month==1){
            tvBrfoeMonth.setText("12月");
            tvNextMonth.setText((month+1)+"月");
        }else if (month==12){
            tvBrfoeMonth.setText((month-1)+"月");
            tvNextMonth.setText("1月");
        }else {
            tvNextMonth.setText((month+1)+"月");
            tvBrfoeMonth.setText((month-1)+"月");
        }
    }

    //解析日历
    private void doDkData(List<DayInfoModel> data, String yearAndMouth) {
        historyCache.put(yearAndMouth, data);
        List<Calendar> schemes=new ArrayList<>();
        // arr holds the year, the 1-based month and the day, parsed from the first of the month.
        int[] arr= TimeUtils.getStrYyr(yearAndMouth+"-01");
        java.util.Calendar calendar=java.util.Calendar.getInstance();
        // day 0 of the following month index is the last day of this month
        calendar.set(arr[0],arr[1],0);
        // java.util.Calendar months are zero-based, so passing the 1-based month with day 0 gives
        // the last day of that month. For a month value of 4, set(y, 4, 0) rolls back from May to
        // the last day of April, so len is 30.
        int len=calendar.get(java.util.Calendar.DAY_OF_MONTH);
        // Each day of the month gets a mark: the status of every record whose number equals that
        // day, or "0" if no record matches. Duplicate records for one day add more than one mark
        // for it.
        for (int i=1;i<len+1;i++){
            boolean is=false;
            for (DayInfoModel dayInfoModel : data){
                if (dayInfoModel.getNumber() == i){//当天被标记考勤
                    schemes.add(getSchemeCalendar(arr[0],arr[1],i,dayInfoModel.getStatus()+""));
                    is=true;
                }
            }
            if (!is){
                schemes.add(getSchemeCalendar(arr[0],arr[1],i,"0"));
            }
        }
        calendarCache.put(yearAndMouth,schemes);
    }
    /**
     * Status "1" gets the first colour, and every other status, including the "0" filler, gets the
     * second.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String msg) {
        Calendar calendar=new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(msg);
        if ("1".equals(msg)){
            calendar.setSchemeColor(Color.parseColor("#33A0FF"));
        }else {
            calendar.setSchemeColor(Color.parseColor("#80FF6953"));
        }
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    @OnClick({R.id.select_one, R.id.select_two, R.id.select_three})
    void selectScore(View view){
        // Reads the first three groups by index, so the adapter data must hold at least three.
        List<EvaluationStuScoreModel> arr=new ArrayList<>();
        List<EvaluationStuScoreModel.Stu> stuList=adapter.getStuList();
        List<EvaluationStuScoreModel> evaluationStuScoreModelList=adapter.getData();
        EvaluationStuScoreModel s_one=evaluationStuScoreModelList.get(0);
        EvaluationStuScoreModel s_two=evaluationStuScoreModelList.get(1);
        EvaluationStuScoreModel s_three=evaluationStuScoreModelList.get(2);
        // Removes each ticked student from all three groups before adding them to one group, so
        // re-scoring a student moves them rather than duplicating them.
        for (EvaluationStuScoreModel.Stu stu: stuList){
            if (evaluationStuScoreModelList.get(0).getStus().contains(stu)){
                evaluationStuScoreModelList.get(0).getStus().remove(stu);
            }
            if (evaluationStuScoreModelList.get(1).getStus().contains(stu)){
                evaluationStuScoreModelList.get(1).getStus().remove(stu);
            }
            if (evaluationStuScoreModelList.get(2).getStus().contains(stu)){
                evaluationStuScoreModelList.get(2).getStus().remove(stu);
            }
        }

        // The tapped label's view id chooses the target group, in the same order as the score
        // names set in loadScore.
        switch (view.getId()){
            case R.id.select_one:
                s_one.getStus().addAll(stuList);
                break;
            case R.id.select_two:
                s_two.getStus().addAll(stuList);
                break;
            case R.id.select_three:
                s_three.getStus().addAll(stuList);
                break;
        }
        // The new data holds only these three groups; select mode stays on and the ticks are
        // cleared for the next pick.
        arr.add(s_one);
        arr.add(s_two);
        arr.add(s_three);
        adapter.setNewData(arr);
        adapter.setSelectModel(true);
        adapter.clearStuList();
    }

    @OnClick(R.id.sure)
    void sureCommit(){
        if (adapter == null){
            return;
        }
        List<EvaluationStuScoreModel> evaluationStuScoreModelList=adapter.getData();
        List<EvaluationScoreUpModel> arr=new ArrayList<>();
        // Each group becomes one upload entry holding its score type id and the id and name of
        // each of its students, with empty groups still included.
        for (EvaluationStuScoreModel evaluationStuScoreModel : evaluationStuScoreModelList){
            EvaluationScoreUpModel evaluationScoreUpModel=new EvaluationScoreUpModel();
            evaluationScoreUpModel.setScoreId(evaluationStuScoreModel.getScoreTypeId()+"");
            List<EvaluationStuScoreModel.Stu> stus = evaluationStuScoreModel.getStus();
            List<EvaluationScoreUpModel.Stu> sts=new ArrayList<>();
            for (EvaluationStuScoreModel.Stu stu : stus){
                EvaluationScoreUpModel.Stu st=new EvaluationScoreUpModel.Stu();
                st.setStuId(stu.getStuId()+"");
                st.setStuName(stu.getStuName());
                sts.add(st);
            }
            evaluationScoreUpModel.setStuIds(sts);
            arr.add(evaluationScoreUpModel);
        }

        Gson gson=new Gson();
        // The last argument is 2 when nowDay equals today's date string from TimeUtils and 1
        // otherwise. On success, the dialog shows the server's returned string.
        HttpHeper.get().evaluationService().commitStuInDate(classId,subId,optionId,gson.toJson(arr),nowDay,"-1",nowDay.equals(TimeUtils.getNowNyr())?2:1)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true,this) {
                    @Override
                    public void onCallBackSuccess(String bean) {
                        LoadSuccessAndFailDialog.showSuccess(EvaluationDayActivity.this, bean);
                    }
                });
    }
}
