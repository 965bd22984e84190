/*
 * Shows a month calendar of classroom performance history, marks days that have records and lists
 * the chosen day's entries, each with a nested list of content strings. firstLoadData fetches the
 * starting month and, on the io thread, doDkData fills the caches; setViewInfo then marks the
 * calendar and shows the selected day. Later month changes either reuse calendarCache or call
 * getBeforOrNextData, which always ends in changeMonthSus. The three maps are keyed by month
 * strings or by month plus "-" plus day, and showDayDate reads historyCache through the nowDay
 * field, so nowDay must be set before it runs.
 */
package com.milanix.shilixiaoyuanapp.activity.task.classroom_performance;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.task.classroom_performance.ClassHistoryModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityInfo(layout = R.layout.activity_history_workperformance)
public class ClassRommPerformanceHistoryActivity extends BaseActivity {

    StateLayout statelayout;
    TextView tv_now;
    CalendarLayout calendarLayout;
    CalendarView calendarView;
    ImageView iv_show;
    RecyclerView recycer;
    RelativeLayout rl_control;
    BaseQuickAdapter adapter;
    TextView tvBrfoeMonth;
    LinearLayout layoutBefor;
    TextView tvNowMonth;
    TextView tvNextMonth;
    LinearLayout layoutNext;
    /**
     * Key of the selected day used by showDayDate to read historyCache; set by the date listener
     * and by setViewInfo.
     */
    String nowDay;
    /**
     * Key of the month on screen, starting from TimeUtils.getNy(); the month listener updates it
     * before any fetch, and callbacks read it once the fetch ends.
     */
    String nowMonth;
    /**
     * Marked days per month key; a month has an entry only after a fetch returned non-empty data,
     * so missing entries mean "not loaded or nothing to show".
     */
    Map<String, List<Calendar>> calendarCache = new HashMap<>();
    /**
     * Entries per day key, written only for days whose record list is non-empty.
     */
    Map<String, List<ClassHistoryModel.DayItem>> historyCache = new HashMap<>();
    /**
     * Raw response data per month key, written by doDkData.
     */
    Map<String, List<ClassHistoryModel>> cache = new HashMap<>();

    @Override
    protected void init() {
        setTitle("历史记录");
        initView();
        // Initial date text before any day is selected; the date listener overwrites it later.
        tv_now.setText(TimeUtils.getNowNyr());
    }

    /**
     * Backing list of the outer adapter; showDayDate refills this same list in place so the
     * adapter keeps its reference.
     */
    List<ClassHistoryModel.DayItem> historyEntityList = new ArrayList<>();

    public void initView() {
        nowMonth = TimeUtils.getNy();
        recycer.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows a name and type, picks praise or violation styling, and hosts an inner
        // RecyclerView of the item's content strings.
        adapter = new BaseQuickAdapter<ClassHistoryModel.DayItem, BaseViewHolder>(R.layout.item_classroom_history, historyEntityList) {
            @Override
            protected void convert(BaseViewHolder helper, ClassHistoryModel.DayItem item) {
                CircleImageView type_icon = helper.getView(R.id.type_icon);
                LinearLayout ll_main = helper.getView(R.id.ll_main);
                RecyclerView recyclerView = helper.getView(R.id.recycer);
                helper.setText(R.id.name, item.getType_name_stu_name())//姓名
                        .setText(R.id.type_name, item.getType_name());//类型
                // Styling is chosen only by whether the name text contains the praise word;
                // anything else, including an empty name, gets the violation background and icon.
                if (item.getType_name_stu_name().contains("表扬")) {
                    ll_main.setBackgroundResource(R.drawable.shape_task_bg2);
                    type_icon.setImageResource(R.mipmap.praise_big);
                } else {
                    ll_main.setBackgroundResource(R.drawable.shape_task_bg1);
                    type_icon.setImageResource(R.mipmap.violation);
                }
                // A fresh layout manager and adapter are set on every bind, because a recycled
                // holder may still be showing another item's content list.
                recyclerView.setLayoutManager(new LinearLayoutManager(ClassRommPerformanceHistoryActivity.this));
                recyclerView.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_work_detail_type, item.getContent()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.name, item);
                    }
                });
            }
        };
        View view = LayoutInflater.from(this).inflate(R.layout.footer_empty, null);
        adapter.addFooterView(view);
        recycer.setAdapter(adapter);
        // Selecting a day shows the loading view first; showDayDate then swaps it for content or
        // the empty view.
        calendarView.setOnDateSelectedListener((calendar, isClick) -> {
            statelayout.showLoadingView();
            nowDay = TimeUtils.getStrByNyr(calendar.getYear(), calendar.getMonth(), calendar.getDay());//当前选中日期
            tv_now.setText(nowDay);
            showDayDate(nowDay);
        });
        calendarView.setOnMonthChangeListener((year, month) -> {
            statelayout.showLoadingView();//请求中
            setCalendarTitleInfo(year, month);
            // Returns without fetching when the month key did not change, so repeated callbacks
            // for the same month do no network work.
            if (nowMonth.equals(TimeUtils.getStrByNy(year, month)))
                return;
            nowMonth = TimeUtils.getStrByNy(year, month);
            // Only months with a cache entry skip the network; a month that failed or came back
            // empty has no entry and is requested again on every visit.
            if (calendarCache.get(nowMonth) == null) {
                getBeforOrNextData();
            } else {
                changeMonthSus();
            }
        });
        firstLoadData();
    }

    /**
     * Toggles the calendar between expanded and shrunk, keeping the arrow icon and rl_control
     * visibility in step with it.
     */
    void showOrHide() {
        if (calendarLayout.isExpand()) {
            iv_show.setImageResource(R.drawable.ic_down);
            calendarLayout.shrink();
            rl_control.setVisibility(View.GONE);
        } else {
            iv_show.setImageResource(R.drawable.ic_up);
            calendarLayout.expand();
            rl_control.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Scrolling the calendar fires the month-change listener, which does the loading; the same
     * holds for onLayoutNextClicked.
     */
    public void onLayoutBeforClicked() {
        calendarView.scrollToPre(true);
    }

    public void onLayoutNextClicked() {
        calendarView.scrollToNext(true);
    }


    /**
     * Writes the current month and its neighbours with year wrap: month 1 gives "12月" and "2月",
     * month 12 gives "11月" and "1月", month 5 gives "4月" and "6月".
     */
    private void setCalendarTitleInfo(int year, int month) {
        tvNowMonth.setText(year + "年" + month + "月");
        if (month == 1) {
            tvBrfoeMonth.setText("12月");
            tvNextMonth.setText(month + 1 + "月");
        } else {
            if (month == 12) {
                tvBrfoeMonth.setText(month - 1 + "月");
                tvNextMonth.setText("1月");
            } else {
                tvBrfoeMonth.setText(month - 1 + "月");
                tvNextMonth.setText(month + 1 + "月");
            }
        }
    }

    /**
     * 点击切换月份
     */
    private void getBeforOrNextData() {
        // Captured so the cache is written under the month that was requested even if nowMonth
        // changes before the response arrives.
        final String requestMonth = nowMonth;
        // doDkData runs inside map on the io thread, so the caches are filled before any callback
        // runs on the main thread; success, error and fail all call changeMonthSus so the loading
        // view is always replaced.
        HttpHeper.get().taskService().getClassRoomHistory(requestMonth).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).map(result -> {
            if ("y".equals(result.getStatus())) {
                doDkData(result.getData(), requestMonth);
            }
            return result;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonCallBack<List<ClassHistoryModel>>(this) {
            @Override
            public void onCallBackSuccess(List<ClassHistoryModel> data) {
                changeMonthSus();

            }

            @Override
            public void onError(Throwable e) {
                changeMonthSus();
            }

            @Override
            public void onFail(String errorMsg) {
                changeMonthSus();
            }
        });
    }

    /**
     * 首次加载
     */
    private void firstLoadData() {

        final String requestMonth = nowMonth;
        // Same pipeline as getBeforOrNextData, but every outcome ends in setViewInfo, which also
        // derives nowDay from the calendar's current selection.
        HttpHeper.get().taskService().getClassRoomHistory(requestMonth).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).map(result -> {
            if ("y".equals(result.getStatus())) {
                doDkData(result.getData(), requestMonth);
            }
            return result;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonCallBack<List<ClassHistoryModel>>() {
            @Override
            public void onCallBackSuccess(List<ClassHistoryModel> data) {
                setViewInfo();
            }

            @Override
            public void onError(Throwable e) {
                setViewInfo();
            }

            @Override
            public void onFail(String errorMsg) {
                setViewInfo();
            }
        });
    }

    private void setViewInfo() {
        calendarView.setSchemeDate(calendarCache.get(nowMonth));
        // The calendar's own selection decides the first day shown, since no day has been picked
        // yet at this point.
        Calendar selected = calendarView.getSelectedCalendar();
        nowDay = TimeUtils.getStrByNyr(selected.getYear(), selected.getMonth(), selected.getDay());
        showDayDate(nowDay);//初始化
    }


    /**
     * The nowMonth parameter shadows the field so the captured request month is used; null or
     * empty data returns early and leaves every cache untouched.
     */
    private void doDkData(List<ClassHistoryModel> data, String nowMonth) {

        //处理日历上的相关
        if (data == null || data.isEmpty())
            return;
        List<Calendar> calendars = new ArrayList<>();
        for (ClassHistoryModel clockInEntity : data) {
            // Day key is the month key plus "-" plus the model's day; TimeUtils.getStrYyr splits
            // it into year, month and day for the mark.
            String dateStr = nowMonth + "-" + clockInEntity.getDay();
            int[] a = TimeUtils.getStrYyr(dateStr);
            // 没有记录的日期不做标记
            if (clockInEntity.getcRhistoryStuBeans() == null || clockInEntity.getcRhistoryStuBeans().isEmpty())
                continue;
            int color = Color.parseColor("#33A0FF");
            calendars.add(getSchemeCalendar(a[0], a[1], a[2], color));
            // Reached only for days with records, so historyCache never holds an empty list and
            // showDayDate treats absent and empty alike.
            historyCache.put(dateStr, clockInEntity.getcRhistoryStuBeans());
        }
        cache.put(nowMonth, data);

        // The month gets an entry even when every day was skipped, and that empty list then stops
        // later refetches.
        calendarCache.put(nowMonth, calendars);

    }

    /**
     * Applies the month's marks, then shows the selected day only if that selection lies in
     * nowMonth; otherwise the empty view replaces the loading view.
     */
    private void changeMonthSus() {
        //初始化日历数据
        calendarView.setSchemeDate(calendarCache.get(nowMonth));
        Calendar selected = calendarView.getSelectedCalendar();
        boolean firsttag = nowMonth.equals(TimeUtils.getStrByNy(selected.getYear(), selected.getMonth()));
        String daytext = TimeUtils.getStrByNyr(selected.getYear(), selected.getMonth(), selected.getDay());
        if (firsttag) {
            showDayDate(daytext);//初始化
        } else {//空
            statelayout.showEmptyView();
        }
    }

    /**
     * Both branches shrink the calendar and hide rl_control, so after any day lookup the list area
     * gets the space.
     */
    private void showDayDate(String days) {

        List<ClassHistoryModel.DayItem> entities = historyCache.get(nowDay);
        if (entities == null || entities.size() == 0) {
            iv_show.setImageResource(R.drawable.ic_down);
            calendarLayout.shrink();
            rl_control.setVisibility(View.GONE);
            statelayout.showEmptyView();
        } else {
            // Clear and addAll on the same list, then notifyDataSetChanged, because the adapter
            // was built around this list instance.
            historyEntityList.clear();
            historyEntityList.addAll(entities);
            adapter.notifyDataSetChanged();
            statelayout.showContentView();//显示正常
            iv_show.setImageResource(R.drawable.ic_down);
            calendarLayout.shrink();
            rl_control.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the marked day the calendar draws: the color goes on the Calendar and an empty Scheme
     * is added so the day counts as marked.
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
