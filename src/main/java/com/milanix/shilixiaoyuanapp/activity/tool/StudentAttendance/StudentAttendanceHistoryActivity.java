/*
 * Shows a month calendar of past student attendance, marking the days that have records and
 * listing the selected day's students below it. Each month is fetched through getStuCheckHistory.
 * doDkData runs on the IO thread inside map and fills calendarCache with the month's marked days
 * and historyCache with per-day student lists before the main-thread callback reads them. Paging
 * the calendar either reuses calendarCache or fetches the new month, and nowMonth and nowDay carry
 * the current keys between the listeners, the loaders and showDayDate.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.StudentAttendance;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.StudentAttendanceHistoryModel;
import com.milanix.shilixiaoyuanapp.model.tool.StudentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生考勤历史记录
 */
@ActivityInfo(layout = R.layout.activity_student_attendance_history)
public class StudentAttendanceHistoryActivity extends BaseActivity {

    TextView tvBrfoeMonth;
    TextView tvNowMonth;
    TextView tvNextMonth;
    CalendarView mCalendarView;
    RecyclerView recyclerView;
    StateLayout stateLayout;
    StateLayout stateLayoutRecyc;


    BaseQuickAdapter adapter;
    /**
     * Backing list of the day-list adapter; showDayDate replaces its contents in place.
     */
    List<StudentModel> historyEntityList = new ArrayList<>();

    /**
     * Marked days per month, keyed by the month string passed to doDkData. Any entry, even an
     * empty list, means that month was already loaded.
     */
    Map<String, List<Calendar>> calendarCache = new HashMap<>();
    /**
     * Student records per day, keyed by the checkDay string from the server, so lookups must build
     * day strings in the same format.
     */
    Map<String, List<StudentModel>> historyCache = new HashMap<>();

    //key 表示月份
    Map<String, StudentAttendanceHistoryModel> cache = new HashMap<>();

    //存储当前月份
    String nowMonth;
    //存储当前日期
    String nowDay;

    @Override
    protected void init() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.can_blue));
        setTitle("历史记录");

        // Starts as today's date string, which getFirstData uses as the month key for the first
        // request.
        nowMonth = TimeUtils.getNowNyr();

        // Reloading from the full-screen error view repeats the first load.
        stateLayout.setOnReLoadListener(() -> getFirstData());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<StudentModel, BaseViewHolder>(R.layout.item_tool_xskq_history, historyEntityList) {
            @Override
            protected void convert(BaseViewHolder helper, StudentModel item) {
                helper.setText(R.id.tv_name, item.getStudentName()).
                        setText(R.id.tv_type, item.getTypeStr());
                CustomStateText tvType = (CustomStateText) helper.getView(R.id.view_state);
                // The badge colour comes from the model's getTypeColor.
                tvType.setSolidColor(item.getTypeColor());
            }
        };

        recyclerView.setAdapter(adapter);

        //监听日历切换
        mCalendarView.setOnDateSelectedListener((calendar, isClick) -> {
            // Every selection, clicked or not, updates nowDay so that showDayDate looks up that
            // day.
            nowDay = TimeUtils.getStrByNyr(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            showDayDate(nowDay);
        });

        mCalendarView.setWeeColor(getResources().getColor(R.color.can_blue), Color.parseColor("#B2DBFF"));

        mCalendarView.setOnMonthChangeListener((year, month) -> {
            //设置切换日历的标题信息
            setCalendarTitleInfo(year, month);
            // The title updates first; the reload is then skipped when nowMonth already matches
            // the new year and month.
            if (nowMonth.equals(TimeUtils.getStrByNy(year, month))) {
                return;
            }

            // The new key is built from the shown year and month plus today's day number, the same
            // pattern changeMonthSus uses, so both compare equal for the same month.
            nowMonth = TimeUtils.getStrByNyr(year, month, Integer.parseInt(TimeUtils.getDay()));
            //判断当前数据是否已经加载过
            List<Calendar> calendars = calendarCache.get(nowMonth);
            // A cache miss fetches the month, and its callback ends in changeMonthSus; a hit
            // redraws straight from the cache.
            if (calendars == null) {
                getBeforOrNextData();
            } else {
                changeMonthSus();
            }
        });

        getFirstData();
    }

    //设置切换日历的标题信息
    private void setCalendarTitleInfo(int year, int month) {
        tvNowMonth.setText(year + "年" + month + "月");
        // Neighbour labels wrap at the ends of the year: month 1 shows 12 before and 2 after, and
        // month 12 shows 11 before and 1 after.
        if (month == 1) {
            tvBrfoeMonth.setText("12月");
            tvNextMonth.setText((month + 1) + "月");
        } else if (month == 12) {
            tvBrfoeMonth.setText((month - 1) + "月");
            tvNextMonth.setText("1月");
        } else {
            tvNextMonth.setText((month + 1) + "月");
            tvBrfoeMonth.setText((month - 1) + "月");
        }
    }

    private void setViewInfo() {
        // Marks the cached days for nowMonth, then shows the records of whichever date the
        // calendar has selected.
        mCalendarView.setSchemeDate(calendarCache.get(nowMonth));
        Calendar calendar = mCalendarView.getSelectedCalendar();
        nowDay = TimeUtils.getStrByNyr(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        showDayDate(nowDay);
    }


    /**
     * 日历控件的改变，回调这边要更新数据
     */
    private void changeMonthSus() {
        mCalendarView.setSchemeDate(calendarCache.get(nowMonth));
        Calendar calendar = mCalendarView.getSelectedCalendar();
        // True when the selected date lies in the month now shown. nowMonth was built from that
        // month and today's day number, so a selection in month 5 while paged to month 6 gives
        // different strings, and the list shows empty.
        boolean isSelect = nowMonth.equals(TimeUtils.getStrByNyr(calendar.getYear(),
                calendar.getMonth(), Integer.parseInt(TimeUtils.getDay())));
        String nowDate = TimeUtils.getStrByNyr(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (isSelect) {
            showDayDate(nowDate);
        } else {
            stateLayoutRecyc.showEmptyView();
        }
    }

    /**
     * 显示那一天的数据
     */
    private void showDayDate(String day) {
        // Uses nowDay as the key. A missing or empty list shows the empty view and leaves the
        // earlier rows in historyEntityList as they were.
        List<StudentModel> tempEntityList = historyCache.get(nowDay);
        if (tempEntityList == null || tempEntityList.size() == 0) {
            stateLayoutRecyc.showEmptyView();
        } else {
            // Clears and refills in place because the adapter keeps a reference to this list.
            historyEntityList.clear();
            historyEntityList.addAll(tempEntityList);
            adapter.notifyDataSetChanged();
            stateLayoutRecyc.showContentView();
        }
    }

    /**
     * Only scrolls the calendar; it loads nothing itself.
     */
    public void onLayoutBeforClicked() {
        mCalendarView.scrollToPre(true);
    }

    public void onLayoutNextClicked() {
        mCalendarView.scrollToNext(true);
    }

    /**
     * 上一月或下一月调用
     */
    private void getBeforOrNextData() {
        // Captures nowMonth so the cache entry is stored under the month that was requested, even
        // if nowMonth changes before the response arrives.
        String month = nowMonth;
        HttpHeper.get().toolService()
                .getStuCheckHistory(2, month)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    // Only a "y" status is cached; otherwise the month stays missing from
                    // calendarCache and is requested again on the next visit.
                    if ("y".equals(result.getStatus())) {
                        doDkData(result.getData(), month);
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonCallBack<StudentAttendanceHistoryModel>(this) {
                    @Override
                    public void onCallBackSuccess(StudentAttendanceHistoryModel commonResult) {
                        changeMonthSus();
                    }
                });
    }

    /**
     * 首次进入调用
     */
    private void getFirstData() {
        // Same request and caching as getBeforOrNextData, but with full-screen state handling.
        String month = nowMonth;
        HttpHeper.get().toolService()
                .getStuCheckHistory(2, month)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    if ("y".equals(result.getStatus())) {
                        doDkData(result.getData(), month);
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonCallBack<StudentAttendanceHistoryModel>(false, this) {
                    @Override
                    public void onCallBackSuccess(StudentAttendanceHistoryModel commonResult) {
                        setViewInfo();
                        stateLayout.showContentView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timeouts and connection failures show the error view, whose reload calls
                        // getFirstData again. Any other error still shows the calendar with
                        // whatever is cached.
                        if (e instanceof SocketTimeoutException) {
                            //网络超时
                            stateLayout.showErrorView();
                        } else if (e instanceof ConnectException) {
                            //连接错误
                            stateLayout.showErrorView();
                        } else {
                            setViewInfo();
                            stateLayout.showContentView();
                        }
                    }

                    @Override
                    public void onFail(String status) {
                        // Also shows the calendar instead of an error view.
                        setViewInfo();
                        stateLayout.showContentView();
                    }
                });
    }


    /**
     * Each history entry with a non-empty student list becomes one marked day and one historyCache
     * entry; entries with no students are skipped. calendarCache gets the list even when it is
     * empty, so the month counts as loaded.
     */
    private void doDkData(StudentAttendanceHistoryModel model, String month) {
        List<Calendar> calendars = new ArrayList<>();
        for (StudentAttendanceHistoryModel.CheckHistory i : model.getStuCheckHistories()) {
            // getStrYyr yields the year, month and day at indices 0 to 2, as passed to
            // getSchemeCalendar.
            int res[] = TimeUtils.getStrYyr(i.getCheckDay());
            int color = Color.parseColor("#33A0FF");
            if (i.getStudentChecks() != null && !i.getStudentChecks().isEmpty()) {
                calendars.add(getSchemeCalendar(res[0], res[1], res[2], color));
                historyCache.put(i.getCheckDay(), i.getStudentChecks());
            }
        }
        cache.put(month, model);
        calendarCache.put(month, calendars);
    }

    /**
     * Builds a marked calendar day for setSchemeDate with the given colour and one empty Scheme.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }
}
