/*
 * Form screen for filing a business-trip request: the user picks a place, start and end times and
 * approvers, types a reason, then submits. View fields and click handlers are wired by
 * OutWorkActivity_ViewBinding, and the approver choice comes back through the event bus into
 * onChoseObjFinsh via OutWorkActivity_SUBSCRIBE_INFO. Chosen dates are held both as display
 * strings and as Date objects; the Dates drive the day count and the picker limits. commitData
 * checks every field, joins the approver ids and posts the request; on success clearContent resets
 * the form.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.outwork;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.CommonHistoryActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 出差管理页面
 */
@ActivityInfo(layout = R.layout.activity_tool_outwork)
public class OutWorkActivity extends BaseActivity {
    /**
     * Passed as the "tag" extra when opening ChosePeopleActivity.
     */
    public static final String tag = "OutWorkActivity";
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvSpr;
    TextView editDay;
    TextView editWhere;
    NumberEditText editContent;
    TextView tvUserName;
    TextView tvNowDayTime;
    private String startTime;
    private String endTime;
    /**
     * Ids of the chosen approvers, replaced on each choice and joined into a comma list on submit.
     */
    List<Integer> sqrIds = new ArrayList<>();

    @Override
    protected void init() {
        // Registers this activity with the event bus; the matching unBind is in onDestroy, so a
        // result event can only arrive while the activity exists.
        RxEventProcessor.get().bind(this);
        setTitle("出差");
        // Opens the shared history screen with tool type 6, the same code commitData sends with a
        // request.
        setRightTitle("历史记录").setOnClickListener(view1 -> {
            Intent intent1 = new Intent(this, CommonHistoryActivity.class);
            intent1.putExtra("toolType", 6);
            startActivity(intent1);
        });
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());

    }

    /**
     * Shows a picker limited to province and city; a choice writes "province city" into editWhere,
     * which commitData requires to be non-empty.
     */
    public void onLayoutChoseCityClicked() {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("")
                .backgroundPop(Color.parseColor("#1A000000"))
                .titleBackgroundColor("#ffffff")
                .confirTextColor("#0087FC")
                .cancelTextColor("#696969")
                .province("四川省")
                .city("成都市")
                .district("武侯区")
                .textColor(Color.parseColor("#333333"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县
                String district = citySelected[2];
                //邮编
                String code = citySelected[3];
                // Both parts are trimmed and joined by one space, for example "四川省" and "成都市" give
                // "四川省 成都市".
                editWhere.setText(province.trim() + " " + city.trim());
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Chosen start and end as Dates, null until picked; used for the day count and passed to each
     * picker as the other bound.
     */
    Date date_start = null;
    Date date_end = null;
    /**
     * Start time in epoch milliseconds; stays 0 until a start is picked, so the end check cannot
     * reject anything before that.
     */
    private long startPoint;

    public void onLayoutChoseStartTimeClicked() {
        // The current end date, possibly null, is handed to the start picker along with the
        // listener.
        PickerViewProvider.getDayTimePickerBefor1(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                date_start = date;
                startTime = TimeUtils.dateToStrM(date);
                startPoint=date.getTime();
                tvStartTime.setText(startTime);
                // The day count is only recomputed once both ends are set; picking only a start
                // leaves editDay as it was.
                if (date_end != null && date_start != null) {
                    editDay.setText(TimeUtils.getGapCount(date_start, date_end) + "");
                }
            }
        }, date_end).show();
    }

    public void onLayoutChoseEndTimeClicked() {
        PickerViewProvider.getDayTimePickerAfter1(OutWorkActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Rejects an end earlier than the start and keeps the previous end; an end equal
                // to the start gives 0 and is accepted. Example: start 10:00, end 09:00 gives a
                // negative difference, so a toast is shown and nothing changes.
                if(date.getTime()-startPoint<0){
                    showToast("结束时间需要大于开始时间");
                    return;
                }
                date_end = date;
                endTime = TimeUtils.dateToStrM(date);
                tvEndTime.setText(endTime);
                if (date_end != null && date_start != null) {
                    editDay.setText(TimeUtils.getGapCount(date_start, date_end) + "");
                }
            }
        }, date_start).show();
    }
    private ArrayList<PeopleModel> peoples = new ArrayList<>();


    public void onLayoutChoseSprClicked() {
        // The approver list is fetched by school id only while peoples is empty. After a choice,
        // onChoseObjFinsh leaves only the chosen models in peoples, so later openings pass those
        // without a request; clearContent empties it and forces a new fetch.
        if (peoples.size() == 0) {
            HttpHeper.get().toolService()
                    .getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, OutWorkActivity.this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> response) {
                            // Server result is appended to the cache before it is sent as the
                            // "data" extra with action 2.
                            peoples.addAll(response);
                            Intent intent = new Intent(OutWorkActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", tag);
                            startActivity(intent);
                        }
                    });

        } else {
            Intent intent = new Intent(OutWorkActivity.this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", tag);
            startActivity(intent);
        }
    }

    /**
     * Receives a choice from the event bus: display names, chosen models and their ids. An empty
     * id list blanks the approver text even if names is not empty; both lists are replaced, not
     * merged.
     */
    void onChoseObjFinsh(String names, List<PeopleModel> checkUserModels, List<Integer> checkUsers) {
        tvSpr.setText(checkUsers.size() == 0 ? "" : names);
        sqrIds.clear();
        sqrIds.addAll(checkUsers);
        peoples.clear();
        peoples.addAll(checkUserModels);
    }

    /**
     * Checks run in a fixed order; the first empty value shows its toast and stops the submit
     * without a network call.
     */
    void commitData() {
        String address = editWhere.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showToast("请选择出差地点");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            showToast("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            showToast("请选择结束时间");
            return;
        }
        String day = editDay.getText().toString();
        if (TextUtils.isEmpty(day)) {
            showToast("请输入出差时长");
            return;
        }
        String reason = editContent.getText();
        if (TextUtils.isEmpty(reason)) {
            showToast("请输入出差事由");
            return;
        }
        if (sqrIds.size() == 0) {
            showToast("请选择审批人");
            return;
        }
        // Builds a comma-separated id list with no trailing comma, for example ids 5, 9, 12 give
        // "5,9,12".
        String sqrIdsStr = "";
        for (int i = 0; i < sqrIds.size(); i++) {
            if (TextUtils.isEmpty(sqrIdsStr)) {
                sqrIdsStr += sqrIds.get(i) + "";
            } else {
                sqrIdsStr += "," + sqrIds.get(i);
            }
        }
        // Sends user id, name, today's date, the form values, tool type 6 and the joined approver
        // ids; the request is tied to this activity's lifecycle.
        HttpHeper.get().toolService()
                .commitTripApply(UserRequest.getInstance().getUser().getUserId(),
                        UserRequest.getInstance().getUser().getCnname(),
                        TimeUtils.getNowNyr(),
                        address,
                        startTime,
                        endTime,
                        day,
                        reason,
                        6,
                        sqrIdsStr
                )
                .compose(bindToLifecycle())
                .compose(getThread())
                .subscribe(new CommonCallBack<String>(true, OutWorkActivity.this) {
                    @Override
                    public void onCallBackSuccess(String response) {
                        // Shows the server's reply text in a success dialog, then resets the form.
                        LoadSuccessAndFailDialog.showSuccess(OutWorkActivity.this, response);
                        clearContent();
                    }
                });
    }

   /**
    * Blanks the text fields and both lists; startTime, endTime, date_start, date_end and
    * startPoint keep their values.
    */
   public void clearContent(){
        editContent.setText("");
        editWhere.setText("");
        tvSpr.setText("");
        editDay.setText("");
        tvStartTime.setText("");
        tvEndTime.setText("");
        sqrIds.clear();
        peoples.clear();
    }



    @Override
    protected void onDestroy() {
        // Unbinds from the event bus before the base class tears down, so no result event reaches
        // a destroyed activity.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
