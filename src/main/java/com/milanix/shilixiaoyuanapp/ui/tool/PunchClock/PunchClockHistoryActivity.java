/*
 * Shows one month of punch-clock history: a calendar marks each recorded day with a colored dot,
 * counters show normal and abnormal totals, and a list shows the selected day's records. init
 * wires the list adapter and the calendar listeners, then getFirstData loads the current month.
 * Each response is split by doDkData on the io thread into three maps keyed by month or by day,
 * and the UI methods read only those maps. A month is requested only when calendarCache has no
 * entry for it; otherwise its cached entity is reused.
 */
package com.milanix.shilixiaoyuanapp.ui.tool.PunchClock;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.PunchClockHistoryEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityInfo(title = "历史记录", layout = R.layout.activity_punch_clock_history)
public class PunchClockHistoryActivity extends BaseActivity {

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

  /**
   * The adapter shares this list, and showDayDate refills it in place so the adapter sees the new
   * rows.
   */
  List<PunchClockHistoryEntity.MonthEntity.DayEntity> historyEntityList = new ArrayList<>();

  // 当前选中月份
  String nowMonth;

  // 当前选中天数
  String nowDay;

  // 日期小圆点坐标
  Map<String, List<Calendar>> calendarCache = new HashMap<>();

  // 日历点击显示record
  Map<String, List<PunchClockHistoryEntity.MonthEntity.DayEntity>> dkHistoryCache = new HashMap<>();

  // 按月缓存的打卡数据
  Map<String, PunchClockHistoryEntity> cache = new HashMap<>();

  @Override protected void init() {
    // Starts at the current month, so the first request and the month-change check both compare
    // against it.
    nowMonth = TimeUtils.getNy();
    // Retrying from the error view repeats the whole first load.
    stateLayout.setOnReLoadListener(this::getFirstData);

    recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new BaseQuickAdapter<PunchClockHistoryEntity.MonthEntity.DayEntity, BaseViewHolder>(R.layout.item_tool_kq_history,
        historyEntityList) {
      @Override protected void convert(BaseViewHolder helper, PunchClockHistoryEntity.MonthEntity.DayEntity item) {
        helper.setText(R.id.tv_type, item.isYc() ? "异常" : "正常")
            .setText(R.id.tv_time, item.getTime())
            .setText(R.id.tv_pos, item.getTitle())
            .setText(R.id.tv_ss, item.getAppeal())
            .itemView.setOnClickListener(view -> {
              // Only rows whose appeal text equals the appeal label open the appeal screen;
              // tapping any other row does nothing.
              if ("申诉".equals(item.getAppeal())) {
                // 跳转到申诉页面
                startActivity(KqSsActivity.class);
              }
            });
      }
    };
    recyclerView.setAdapter(adapter);

    // The picked date is turned into the same day key that dkHistoryCache uses, and that day's
    // records are shown.
    mCalendarView.setOnDateSelectedListener((calendar, isClick) -> {
      nowDay = TimeUtils.getStrByNyr(calendar.getYear(), calendar.getMonth(), calendar.getDay());
      showDayDate(nowDay);
    });

    // 监听月份切换
    mCalendarView.setOnMonthChangeListener((year, month) -> {
      // The header is updated before the early return, so it follows the calendar even when the
      // month is unchanged.
      setCalendarTitleInfo(year, month);

      // The listener can fire for the month already shown, and returning here avoids a repeat
      // request.
      if (nowMonth.equals(TimeUtils.getStrByNy(year, month))) {
        return;
      }

      nowMonth = TimeUtils.getStrByNy(year, month);
      // doDkData writes calendarCache together with cache, so a non-null entry means cache also
      // holds that month's entity.
      if (calendarCache.get(nowMonth) == null) {
        getBeforOrNextData();
      } else {

        changeMonthSus(cache.get(nowMonth));
      }
    });

    getFirstData();
  }

  /**
   * 设置头部信息
   */
  @SuppressLint("SetTextI18n") private void setCalendarTitleInfo(int year, int month) {
    tvNowMonth.setText(year + "年" + month + "月");

    // The labels wrap at year ends: month 1 gives 12 and 2, month 12 gives 11 and 1, and month 5
    // gives 4 and 6.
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
   * 设置页面
   */
  private void setViewInfo(PunchClockHistoryEntity data) {
    setNumInfo(data);
    // The dots come from the scheme list that doDkData built for the current month.
    mCalendarView.setSchemeDate(calendarCache.get(nowMonth));
    // The calendar's current selection decides which day's records appear after the first load.
    Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
    nowDay = TimeUtils.getStrByNyr(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay());
    showDayDate(nowDay);
  }

  /**
   * 切换月份
   */
  private void changeMonthSus(PunchClockHistoryEntity data) {
    setNumInfo(data);
    mCalendarView.setSchemeDate(calendarCache.get(nowMonth));
    // After a month switch the list shows the empty view until a date is selected.
    stateLayoutRecyc.showEmptyView();
  }

  // 显示当天日期信息
  private void showDayDate(String currentDay) {
    // Looks up by nowDay. A day missing from the cache, or with no records, shows the empty view
    // and leaves the list as it was.
    List<PunchClockHistoryEntity.MonthEntity.DayEntity> dayEntities = dkHistoryCache.get(nowDay);
    if (dayEntities == null || dayEntities.size() == 0) {
      stateLayoutRecyc.showEmptyView();
      return;
    }
    historyEntityList.clear();
    historyEntityList.addAll(dayEntities);
    adapter.notifyDataSetChanged();

    stateLayoutRecyc.showContentView();
  }

  private void setNumInfo(PunchClockHistoryEntity data) {
    tvStateZc.setText("正常：" + data.getNormal());
    tvStateYc.setText("异常：" + data.getAbnormal());
    tvStateQj.setText("请假：待定");
  }

  @OnClick(R.id.layout_befor) public void onLayoutBeforClicked() {
    // Scrolling the calendar triggers the month-change listener in init, which loads that month or
    // reuses its cached data.
    mCalendarView.scrollToPre(true);
  }

  @OnClick(R.id.layout_next) public void onLayoutNextClicked() {
    mCalendarView.scrollToNext(true);
  }

  // 获取上月或下月时的数据
  private void getBeforOrNextData() {
    // Captures the month before the request, so the data is cached under the month that was asked
    // for even if nowMonth changes while the request is running.
    final String requestMonth = nowMonth;
    HttpHeper.get()
        .toolService()
        .dkHistory(requestMonth)
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .map(result -> {
          if ("y".equals(result.getStatus())) {
            doDkData(result.getData(), requestMonth);
          }

          return result;
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CommonCallBack<PunchClockHistoryEntity>(true, this) {
          @Override public void onCallBackSuccess(PunchClockHistoryEntity data) {
            changeMonthSus(data);
          }
        });
  }

  // 初始化首次数据
  private void getFirstData() {
    HttpHeper.get()
        .toolService()
        .dkHistory(nowMonth)
        .compose(bindToLifecycle())
        .subscribeOn(Schedulers.io())
        .map(result -> {
          if ("y".equals(result.getStatus())) {
            doDkData(result.getData(), nowMonth);
          }

          return result;
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CommonCallBack<PunchClockHistoryEntity>(false, this) {
          @Override public void onCallBackSuccess(PunchClockHistoryEntity data) {
            setViewInfo(data);
            stateLayout.showContentView();
          }

          // On failure the whole page switches to the error view, whose reload listener calls this
          // method again.
          @Override public void onFail(String msg) {
            super.onFail(msg);
            stateLayout.showErrorView();
          }
        });
  }

  /**
   * @param rootEntity 业务数据
   * @param month 当前请求是月份
   */
  private void doDkData(PunchClockHistoryEntity rootEntity, String month) {
    List<Calendar> schemes = new ArrayList<>();
    // Each month entry is one day: its date string is parsed into year, month and day for a scheme
    // calendar.
    for (PunchClockHistoryEntity.MonthEntity entity : rootEntity.getMonthList()) {
      int[] ints = TimeUtils.getStrYyr(entity.getDate());
      int schemeColor;
      // Abnormal days get one dot color and the others another, so the two kinds look different on
      // the calendar.
      if (entity.isYc()) {
        schemeColor = 0xffdf1356;
      } else {
        schemeColor = Color.parseColor("#0087FC");
      }
      schemes.add(getSchemeCalendar(ints[0], ints[1], ints[2], schemeColor));
      // The records are keyed by the raw date string, so showDayDate finds them only if it matches
      // what TimeUtils.getStrByNyr builds.
      dkHistoryCache.put(entity.getDate(), entity.getDayList());
    }
    // A month counts as loaded once its calendarCache entry exists, and cache is filled alongside
    // it.
    cache.put(month, rootEntity);
    calendarCache.put(month, schemes);
  }

  private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color) {
    com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
    calendar.setYear(year);
    calendar.setMonth(month);
    calendar.setDay(day);
    calendar.setSchemeColor(color);
    // An empty Scheme is added so the day counts as marked and is drawn in schemeColor.
    calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
    return calendar;
  }
}
