/*
 * Shows a month calendar in which days with behaviour records are marked, with the selected day's
 * records in a list below it. Each month is fetched with getWorkHistory. doDkData splits the
 * response into per-month marker lists (calendarCache) and per-day item lists (historyCache).
 * setViewInfo, on first load, or changeMonthSus, after a month switch, then applies the markers,
 * and showDayDate fills the list from historyCache. nowMonth must be set before the first request.
 * A month switch asks the server again only when that month has no marker list cached. Tapping a
 * row opens WorkPerformanceDetailActivity with that item.
 */
package com.milanix.shilixiaoyuanapp.activity.task.work_performance;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.milanix.shilixiaoyuanapp.model.task.work_performance.WorkHistoryModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityInfo(layout = R.layout.activity_history_workperformance)
public class WorkPerformanceHistoryActivity extends BaseActivity {
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.tv_now)
    TextView tv_now;//现在日历时间
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.recycer)
    RecyclerView recycer;
    @BindView(R.id.rl_control)
    RelativeLayout rl_control;

    @BindView(R.id.tv_brfoe_month)
    TextView tvBrfoeMonth;//之前月份
    @BindView(R.id.tv_now_month)
    TextView tvNowMonth;//当前月份
    @BindView(R.id.tv_next_month)
    TextView tvNextMonth;//下个月份
    @BindView(R.id.layout_befor)
    LinearLayout layoutBefor;
    @BindView(R.id.layout_next)
    LinearLayout layoutNext;

    /**
     * Keyed by month string from TimeUtils.getNy/getStrByNy. A key exists only for months whose
     * response had status "y" and a non-empty list, because doDkData returns early on empty data.
     */
    Map<String, List<com.haibin.calendarview.Calendar>> calendarCache = new HashMap<>();
    /**
     * Keyed by nowMonth + "-" + day. showDayDate looks entries up with strings from
     * TimeUtils.getStrByNyr, so a lookup only hits when that helper builds the same string.
     */
    Map<String, List<WorkHistoryModel.DayItem>> historyCache = new HashMap<>();
    /**
     * Raw month response stored by doDkData under the month key.
     */
    Map<String, List<WorkHistoryModel>> cache = new HashMap<>();
    /**
     * The adapter's backing list; showDayDate refills this same instance so the adapter sees the
     * change.
     */
    List<WorkHistoryModel.DayItem> historyEntityList = new ArrayList<>();
    BaseQuickAdapter adapter;

    /**
     * nowMonth is the month whose data the calendar is meant to show; nowDay is the key of the
     * selected day.
     */
    String nowMonth, nowDay;//当前的月份,天


    @Override
    protected void init() {
        setTitle("历史记录");
        // initView starts the first request; tv_now is set after that call returns, before the
        // response arrives.
        initView();
        tv_now.setText(TimeUtils.getNowNyr());
    }

    public void initView() {
        // Must be assigned before firstLoadData below, which sends it as the request month.
        nowMonth = TimeUtils.getNy();

        recycer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<WorkHistoryModel.DayItem, BaseViewHolder>(R.layout.item_work_history, historyEntityList) {

            @Override
            protected void convert(BaseViewHolder helper, final WorkHistoryModel.DayItem item) {
                helper.setText(R.id.type_name, item.getType_name());
                helper.setText(R.id.stu_name, item.getStu_name());
                helper.setText(R.id.class_name, item.getClass_name());
                helper.setText(R.id.tv_red, item.getPunishment());
                helper.setText(R.id.tv_detail, item.getContentStr());//详细信息

                // TextUtils.isEmpty covers both null and "", so records without a punishment hide
                // tv_red.
                helper.getView(R.id.tv_red).setVisibility(TextUtils.isEmpty(item.getPunishment()) ? View.GONE : View.VISIBLE);
                TextView viewById = helper.getView(R.id.type_name);
                // The constant comes first, so a null type name falls to the else branch instead
                // of throwing.
                if ("批评".equals(item.getType_name())) {//批评
                    viewById.setTextColor(Color.parseColor("#FFFF6953"));
                } else {//表扬
                    viewById.setTextColor(Color.parseColor("#FFFED504"));
                }


                helper.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(WorkPerformanceHistoryActivity.this, WorkPerformanceDetailActivity.class);
                    // The item goes in as a Serializable extra under "DayItem", the key
                    // WorkPerformanceDetailActivity reads.
                    intent.putExtra("DayItem", item);
                    startActivity(intent);
                });

            }
        };
        // Inflated with a null parent because the adapter attaches it as a footer itself.
        View inflate = LayoutInflater.from(this).inflate(R.layout.footer_empty, null);
        adapter.addFooterView(inflate);
        recycer.setAdapter(adapter);

        // Selecting a date only reads historyCache and never sends a request; a day in a month not
        // yet loaded shows the empty view.
        calendarView.setOnDateSelectedListener((calendar, isClick) -> {
            statelayout.showLoadingView();
            //日历的选择
            nowDay = TimeUtils.getStrByNyr(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            tv_now.setText(nowDay);

            showDayDate(nowDay);


        });

        calendarView.setOnMonthChangeListener((year, month) -> {
            statelayout.showLoadingView();
            // The title is updated before the same-month check, so it follows every month change.
            setCalendarTitleInfo(year, month);
            // Returns when the new month equals nowMonth, leaving caches and list as they are.
            if (nowMonth.equals(TimeUtils.getStrByNy(year, month))) {//判断切月是不是当月,如果是的话,就不用处理了
                return;
            }
            nowMonth = TimeUtils.getStrByNy(year, month);//重设nowMonth
            List<com.haibin.calendarview.Calendar> calendars = calendarCache.get(nowMonth);
            // Null here means the month was never loaded, or was loaded with no data; both cases
            // send a new request.
            if (calendars == null) {
                //没有缓存数据,进行数据请求
                getBeforOrNextData();
            } else {
                //有缓存数据
                changeMonthSus();
            }

        });

        firstLoadData();

    }

    @OnClick(R.id.iv_show)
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

    @OnClick(R.id.layout_befor)
    public void onLayoutBeforClicked() {
        calendarView.scrollToPre(true);

    }

    @OnClick(R.id.layout_next)
    public void onLayoutNextClicked() {
        calendarView.scrollToNext(true);
    }

    /**
     * 设置切月时的标题部分的数据
     *
     * @param year
     * @param month
     */
    private void setCalendarTitleInfo(int year, int month) {
        // For example, month 1 gives "12月" before and "2月" after, and month 12 gives "11月" before
        // and "1月" after.
        tvNowMonth.setText(year + "年" + month + "月");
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

    /**
     * 获取切月之后的数据
     */
    private void getBeforOrNextData() {
        // Captures the month at request time, so a response that arrives after another switch is
        // still stored under the month it was asked for.
        final String month = nowMonth;
        HttpHeper.get().taskService().getWorkHistory(month).compose(bindToLifecycle())
                //得到反馈信息进行数据的整理
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map((result) -> {
            // Only status "y" fills the caches; any other status leaves them untouched.
            if ("y".equals(result.getStatus())) {
                WorkPerformanceHistoryActivity.this.doDkData(result.getData(), month);
            }
            return result;

        }).subscribe(new CommonCallBack<List<WorkHistoryModel>>(this) {
            @Override
            public void onCallBackSuccess(List<WorkHistoryModel> result) {
                changeMonthSus();
            }

            @Override
            public void onError(Throwable e) {
                changeMonthSus();
            }

            @Override
            public void onFail(String reason) {
                changeMonthSus();
            }
        });
    }


    /**
     * 第一次进入时的数据请求的获取
     */
    private void firstLoadData() {

        // Here map comes before observeOn, so doDkData runs on the io thread and reads the
        // nowMonth field there.
        HttpHeper.get().taskService().getWorkHistory(nowMonth).compose(bindToLifecycle())
                //得到反馈信息进行数据的整理
                .subscribeOn(Schedulers.io()).map((result) -> {
            if ("y".equals(result.getStatus())) {
                WorkPerformanceHistoryActivity.this.doDkData(result.getData(), nowMonth);
            }
            return result;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonCallBack<List<WorkHistoryModel>>() {
            // All three outcomes call setViewInfo, so the loading state ends even if the request
            // fails.
            @Override
            public void onCallBackSuccess(List<WorkHistoryModel> result) {
                setViewInfo();
            }

            @Override
            public void onError(Throwable e) {
                setViewInfo();
            }

            @Override
            public void onFail(String reason) {
                setViewInfo();
            }


        });

    }

    private void setViewInfo() {
        // Applies this month's markers, then lists whatever day the calendar has selected;
        // getSelectedCalendar is expected to return a date.
        calendarView.setSchemeDate(calendarCache.get(nowMonth));
        com.haibin.calendarview.Calendar selectedCalendar = calendarView.getSelectedCalendar();

        nowDay = TimeUtils.getStrByNyr(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay());

        showDayDate(nowDay);
    }

    //整理数据用于 获取标识的 打卡
    private void doDkData(List<WorkHistoryModel> result, String nowMonth) {
        // A null or empty response writes nothing, so this month gets no calendarCache entry and
        // is fetched again the next time it is shown.
        if (result == null || result.isEmpty()) return;
        List<com.haibin.calendarview.Calendar> list = new ArrayList<>();
        for (WorkHistoryModel entity : result) {
            // If getDay() returns "7", the key is nowMonth followed by "-7". TimeUtils.getStrYyr
            // turns it into an array whose indices 0, 1 and 2 are used as year, month and day.
            String key = nowMonth + "-" + entity.getDay();//年月日
            int[] dayInfo = TimeUtils.getStrYyr(key);
            // Only days with a non-empty job list get a marker and a historyCache entry; days
            // without one stay unmarked and show the empty view.
            if (entity.getJobBeanList() != null && !entity.getJobBeanList().isEmpty()) {//有当日的记录
                //使用蓝色标识有记录
                int pointColor = Color.parseColor("#33A0FF");
                //当日的记录
                list.add(getSchemeCalendar(dayInfo[0], dayInfo[1], dayInfo[2], pointColor));
                historyCache.put(key, entity.getJobBeanList());//存当日的
            }

        }
        // put replaces any earlier entry for the same month, so a refetched month overwrites its
        // old data.
        cache.put(nowMonth, result);//缓存月份的
        calendarCache.put(nowMonth, list);//缓存月份的
    }


    /**
     * 切月之后的回调
     */
    private void changeMonthSus() {
        calendarView.setSchemeDate(calendarCache.get(nowMonth));
        Calendar selectedCalendar = calendarView.getSelectedCalendar();
        // Compares the selected date's month with nowMonth. Its records are listed only when they
        // match; otherwise the empty view is shown.
        boolean equals = nowMonth.equals(TimeUtils.getStrByNy(selectedCalendar.getYear(), selectedCalendar.getMonth()));
        String strByNyr = TimeUtils.getStrByNyr(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay());
        if (equals) {//当前月份
            showDayDate(strByNyr);
        } else {
            statelayout.showEmptyView();
        }
    }

    private void showDayDate(String day) {
        List<WorkHistoryModel.DayItem> JobBeanList = historyCache.get(day);
        // The empty case only switches the state layout, so historyEntityList keeps the previous
        // day's rows behind the empty view.
        if (JobBeanList == null || JobBeanList.size() == 0) {


            iv_show.setImageResource(R.drawable.ic_down);
            calendarLayout.shrink();
            rl_control.setVisibility(View.GONE);
            statelayout.showEmptyView();
            return;
        }
        // Cleared and refilled in place because the adapter holds this list instance, not a copy.
        historyEntityList.clear();
        historyEntityList.addAll(JobBeanList);
        adapter.notifyDataSetChanged();
        statelayout.showContentView();
        // Both branches collapse the calendar and hide rl_control, keeping the toggle icon in line
        // with showOrHide.
        iv_show.setImageResource(R.drawable.ic_down);
        calendarLayout.shrink();
        rl_control.setVisibility(View.GONE);

    }


    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        // Builds a marker date for setSchemeDate; only year, month, day, colour and a scheme entry
        // are set.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        // An empty Scheme is added so the date carries at least one scheme entry.
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

}
