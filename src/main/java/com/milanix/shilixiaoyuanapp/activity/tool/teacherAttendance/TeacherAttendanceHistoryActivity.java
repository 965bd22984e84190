/*
 * Shows a teacher's attendance history as a month calendar plus a list of the selected day's check
 * records. init wires the calendar listeners and calls getFirstData. Each network response passes
 * through doDkData on the main thread, which fills three maps keyed by month or day string before
 * the subscriber updates the views. A month change reuses a month already in calendarCache and
 * fetches it otherwise. Day selection only reads dkHistoryCache, so a day shows records only after
 * its month has loaded.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.teacherAttendance;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.TeacherChecksModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityInfo(layout = R.layout.activity_punch_clock_history)
public class TeacherAttendanceHistoryActivity extends BaseActivity {
    /**
     * Cache and request key for the displayed month; set in init from getNowNyr and in the month
     * listener from the shown year and month plus today's day number.
     */
    String nowMonth;
    /**
     * Day key into dkHistoryCache that showDayDate reads; the date listener and setViewInfo set it
     * before calling showDayDate.
     */
    String nowDay;
    /**
     * Backing list held by the adapter; showDayDate clears and refills this same instance, because
     * replacing it would leave the adapter on the old list.
     */
    List<TeacherChecksModel.MonthCheckModel.DayCheckModel> historyEntityList = new ArrayList<>();

    /**
     * Calendar marks per month, keyed by the month string; whether a key is present is what the
     * month listener checks to decide if a request is needed.
     */
    Map<String, List<Calendar>> calendarCache = new HashMap<>();
    /**
     * Check records per day, keyed by the day string from the server; entries from every loaded
     * month accumulate here and are not removed.
     */
    Map<String, List<TeacherChecksModel.MonthCheckModel.DayCheckModel>> dkHistoryCache = new HashMap<>();
    /**
     * Whole response per month, used to redraw the counts when a cached month is shown again.
     */
    Map<String, TeacherChecksModel> cache = new HashMap<>();

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    StateLayout stateLayout;
    @BindView(R.id.layout_state_two)
    StateLayout stateLayoutRecyc;

    @BindView(R.id.tv_brfoe_month)
    TextView tvBrfoeMonth;
    @BindView(R.id.tv_state_zc)
    TextView tvStateZc;
    @BindView(R.id.tv_state_qj)
    TextView tvStateQj;
    @BindView(R.id.tv_state_yc)
    TextView tvStateYc;
    @BindView(R.id.tv_now_month)
    TextView tvNowMonth;
    @BindView(R.id.tv_next_month)
    TextView tvNextMonth;

    BaseQuickAdapter adapter;

    @Override
    protected void init() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.can_blue));

        setTitle("历史记录");
        nowMonth = TimeUtils.getNowNyr();

        // Retry on the root error view repeats the first load for the current nowMonth.
        stateLayout.setOnReLoadListener(this::getFirstData);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the record's state text coloured by getAppealColor, plus its time and
        // location.
        adapter = new BaseQuickAdapter<TeacherChecksModel.MonthCheckModel.DayCheckModel, BaseViewHolder>(R.layout.item_tool_kq_history
                , historyEntityList) {
            @Override
            protected void convert(BaseViewHolder helper, TeacherChecksModel.MonthCheckModel.DayCheckModel item) {
                helper.setText(R.id.tv_type, item.getStateStr())
                        .setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_pos, item.getLocation())
                        .setTextColor(R.id.tv_type, item.getAppealColor());
            }
        };
        recyclerView.setAdapter(adapter);

        mCalendarView.setWeeColor(getResources().getColor(R.color.can_blue), Color.parseColor("#B2DBFF"));
        // Selecting a date only reads the cache and makes no request, so a date in a month not yet
        // loaded shows the empty view.
        mCalendarView.setOnDateSelectedListener((calendar, isClick) -> {
            nowDay = TimeUtils.getStrByNyr(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            showDayDate(nowDay);
        });

        mCalendarView.setOnMonthChangeListener((year, month) -> {
            setCalendarTitleInfo(year, month);

            // Returns early when nowMonth already equals the key getStrByNy builds from the new
            // year and month.
            if (nowMonth.equals(TimeUtils.getStrByNy(year, month))) return;
            // Builds the key with today's day number, so every visit to a given month yields the
            // same key for calendarCache and cache.
            nowMonth = TimeUtils.getStrByNyr(year, month, Integer.parseInt(TimeUtils.getDay()));
            List<Calendar> sus = calendarCache.get(nowMonth);
            // No cached marks means this month has not been stored yet, so it is fetched;
            // otherwise the view is redrawn from the cached response.
            if (sus == null) {
                getBeforOrNextData();
            } else {
                changeMonthSus(cache.get(nowMonth));
            }
        });

        getFirstData();
    }

    /**
     * Wraps the neighbour labels at year ends: month 1 shows 12月 before and 2月 after, month 12
     * shows 11月 and 1月, and month 5 shows 4月 and 6月.
     */
    private void setCalendarTitleInfo(int year, int month) {
        tvNowMonth.setText(year + "年" + month + "月");

        if (month == 1) {
            tvBrfoeMonth.setText("12月");
            tvNextMonth.setText(month + 1 + "月");
        } else if (month == 12) {
            tvBrfoeMonth.setText(month - 1 + "月");
            tvNextMonth.setText("1月");
        } else {
            tvNextMonth.setText(month + 1 + "月");
            tvBrfoeMonth.setText(month - 1 + "月");
        }
    }

    /**
     * Used after the first load: applies the counts and marks for nowMonth, then shows the records
     * of whichever date the calendar has selected.
     */
    private void setViewInfo(TeacherChecksModel info) {
        setNumInfo(info);
        mCalendarView.setSchemeDate(calendarCache.get(nowMonth));
        Calendar nowCalendar = mCalendarView.getSelectedCalendar();
        nowDay = TimeUtils.getStrByNyr(nowCalendar.getYear(), nowCalendar.getMonth(), nowCalendar.getDay());
        showDayDate(nowDay);
    }

    /**
     * Used after a month change: applies counts and marks, then lists records only when nowMonth
     * equals the key built from the selected calendar's year and month with today's day number;
     * otherwise shows the empty view.
     */
    private void changeMonthSus(TeacherChecksModel info) {
        setNumInfo(info);
        mCalendarView.setSchemeDate(calendarCache.get(nowMonth));
        Calendar nowCalendar = mCalendarView.getSelectedCalendar();
        boolean isNow = nowMonth.equals(TimeUtils.getStrByNyr(nowCalendar.getYear(), nowCalendar.getMonth(), Integer.parseInt(TimeUtils.getDay())));
        String selectedDay = TimeUtils.getStrByNyr(nowCalendar.getYear(), nowCalendar.getMonth(), nowCalendar.getDay());
        if (isNow) {
            showDayDate(selectedDay);
        } else {
            stateLayoutRecyc.showEmptyView();
        }
    }

    /**
     * Looks up the nowDay field in dkHistoryCache; a missing or empty list switches to the empty
     * view and leaves historyEntityList unchanged.
     */
    private void showDayDate(String nowDay) {
        List<TeacherChecksModel.MonthCheckModel.DayCheckModel> tem = dkHistoryCache.get(this.nowDay);
        if (tem == null || tem.size() == 0) {
            stateLayoutRecyc.showEmptyView();
        } else {
            historyEntityList.clear();
            historyEntityList.addAll(tem);
            adapter.notifyDataSetChanged();
            stateLayoutRecyc.showContentView();
        }
    }

    private void setNumInfo(TeacherChecksModel info) {
        tvStateZc.setText("正常：" + info.getNormalNum() + "天");
        tvStateQj.setText("请假：" + info.getVacateNum() + "天");
        tvStateYc.setText("异常：" + info.getAbnormalNum() + "天");
    }

    @OnClick(R.id.layout_befor)
    public void onLayoutBeforClicked() {
        // Only moves the calendar; data for the new month arrives through the month-change
        // listener set in init.
        mCalendarView.scrollToPre(true);
    }

    @OnClick(R.id.layout_next)
    public void onLayoutNextClicked() {
        mCalendarView.scrollToNext(true);
    }

    private void getBeforOrNextData() {
        // Copies nowMonth so the response is stored under the month it was requested for, even if
        // nowMonth changes before it arrives.
        String month = nowMonth;
        HttpHeper.get().toolService().dkHistory(month, UserRequest.getInstance().getUser().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> {
                    // Only responses with status y are cached; others reach the callback without
                    // touching the maps.
                    if ("y".equals(result.getStatus())) {
                        doDkData(result.getData(), month);
                    }
                    return result;
                })
                .subscribe(new CommonCallBack<TeacherChecksModel>(this) {
                    @Override
                    public void onCallBackSuccess(TeacherChecksModel model) {
                        changeMonthSus(model);
                    }
                });
    }

    private void getFirstData() {
        String month = nowMonth;
        HttpHeper.get().toolService().dkHistory(month, UserRequest.getInstance().getUser().getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> {
                    if ("y".equals(result.getStatus())) {
                        doDkData(result.getData(), month);
                    }
                    return result;
                })
                .subscribe(new CommonCallBack<TeacherChecksModel>(false, this) {
                    @Override
                    public void onCallBackSuccess(TeacherChecksModel info) {
                        setViewInfo(info);
                        stateLayout.showContentView();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        stateLayout.showErrorView();
                    }
                });
    }

    /**
     * Turns one month's response into calendar marks and per-day record lists, storing both under
     * the month key supplied by the caller.
     */
    private void doDkData(TeacherChecksModel info, String month) {
        List<Calendar> tem = new ArrayList<>();

        for (TeacherChecksModel.MonthCheckModel c : info.getHistoryList()) {
            // Indices 0, 1 and 2 of the returned array are passed as year, month and day.
            int[] times = TimeUtils.getStrYyr(c.getDay());
            int color = 0;
            // The isYc check comes first, so a day with both flags gets this colour; a day with
            // neither flag gets #0087FC.
            if (c.isYc()) color = -2157738;
            else if (c.isQj()) color = Color.parseColor("#FFD700");
            else color = Color.parseColor("#0087FC");

            Calendar calendar = getSchemeCalendar(times[0], times[1], times[2], color);
            tem.add(calendar);
            // A later response containing the same day string replaces the earlier list.
            dkHistoryCache.put(c.getDay(), c.getTeacherChecks());
        }

        cache.put(month, info);
        // Once this entry exists, the month listener treats the month as loaded and stops
        // requesting it.
        calendarCache.put(month, tem);
    }

    /**
     * Builds a date carrying one empty Scheme and the given scheme colour, the form that
     * setSchemeDate receives from calendarCache.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);

        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }
}
