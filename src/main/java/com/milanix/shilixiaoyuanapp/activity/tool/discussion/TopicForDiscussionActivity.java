/*
 * Builds and submits a meeting topic request from one form: the current user's name and today's
 * date are filled in, and the user picks attendees, a meeting time, an address, a topic name,
 * details and the ids on the layoutChoseSpr row. Both people lists are fetched from the server on
 * first use, cached in this activity and handed to a chooser activity. Choices come back as events
 * through RxEventProcessor, which init binds and onDestroy unbinds, and land in
 * onChoseMeetingFinsh and onChoseObjFinsh. Those two methods refresh the labels, id lists, caches
 * and the member JSON that the submit branch validates and sends with upMeetingAsk.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.discussion;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChoseCommentPeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.CommonHistoryActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.CommentPeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.NumberEditText;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_topic_for_discussion)
public class TopicForDiscussionActivity extends BaseActivity {

    /**
     * Passed to both choosers as the "tag" extra; the event tags filtered in
     * TopicForDiscussionActivity_SUBSCRIBE_INFO are this value with the action number appended,
     * "TopicForDiscussionActivity1" and "TopicForDiscussionActivity2".
     */
    public static final String tag = "TopicForDiscussionActivity";

    TextView tvTitleName;
    ImageButton ibtnTitleBarLeft;
    ExtButton btnTitleBarRight;
    LinearLayout llTitleBar;
    TextView tvUserName;
    TextView tvNowDayTime;
    TextView tvChosePeople;
    TextView tvPeople;
    RelativeLayout layoutChosePeople;
    TextView tvTime;
    RelativeLayout layoutChoseTime;
    EditText editAddr;
    RelativeLayout layoutAddr;
    EditText editDiscussionName;
    RelativeLayout layoutDiscussionName;
    NumberEditText editContent;
    TextView tvSpr;
    ImageView ivSelectSpr;
    RelativeLayout layoutChoseSpr;
    CustomStateText tvUp;


    /**
     * Stays null until the time picker returns a date, so the submit branch rejects the form until
     * one is chosen.
     */
    private String meetingTime;
    /**
     * Ids last returned to onChoseObjFinsh, replaced as a whole on each selection; they are sent
     * as List.toString(), so ids 3 and 7 go out as "[3, 7]".
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * Attendee ids last returned to onChoseMeetingFinsh; submitting needs at least one.
     */
    List<Integer> mrIds = new ArrayList<>();
    /**
     * Candidate cache for the layoutChoseSpr chooser; onChoseObjFinsh replaces it with the
     * returned models, so reopening the chooser shows the previous choices.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    private ArrayList<CommentPeopleModel> meetingPeoples = new ArrayList<>();
    /**
     * JSON array of the checked attendees built by onChoseMeetingFinsh, or "" when none are
     * checked.
     */
    private String member = "";
    @Override
    protected void init() {
        // Must run before any chooser is opened, or the selection events have no receiver.
        RxEventProcessor.get().bind(this);
        setTitle("议题");
        setRightTitle("历史记录");
        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());

    }

    /**
     * Single click handler for all five clickable views wired in
     * TopicForDiscussionActivity_ViewBinding, dispatched on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_bar_right:
                Intent i1 = new Intent(this, CommonHistoryActivity.class);
                // 8 is the same tool type number that the submit branch passes to upMeetingAsk.
                i1.putExtra("toolType", 8);
                startActivity(i1);
                break;
            case R.id.layout_chose_people:
                // The list is fetched only while the cache is empty; afterwards the cached models,
                // with their check state, are reused without a request.
                if (meetingPeoples.size() == 0) {
                    HttpHeper.get().toolService().
                            getMeetingSpr(UserRequest.getInstance().getUser().getSchoolId()).
                            compose(bindToLifecycle()).
                            compose(getThread()).
                            subscribe(new CommonCallBack<List<CommentPeopleModel>>(true, TopicForDiscussionActivity.this) {
                                @Override
                                public void onCallBackSuccess(List<CommentPeopleModel> commentPeopleModels) {
                                    // A null or empty reply leaves the cache empty, so the chooser
                                    // opens with no entries and the next tap asks the server
                                    // again.
                                    if (commentPeopleModels != null && commentPeopleModels.size() != 0)
                                        meetingPeoples.addAll(commentPeopleModels);
                                    Intent mIntent = new Intent(TopicForDiscussionActivity.this, ChoseCommentPeopleActivity.class);
                                    mIntent.putExtra("data", meetingPeoples);
                                    // Action 1 plus the tag gives "TopicForDiscussionActivity1",
                                    // the event tag routed to onChoseMeetingFinsh.
                                    mIntent.putExtra("action", 1);
                                    mIntent.putExtra("tag", tag);

                                    startActivity(mIntent);
                                }
                            });
                } else {
                    Intent mIntent = new Intent(this, ChoseCommentPeopleActivity.class);
                    mIntent.putExtra("data", meetingPeoples);
                    mIntent.putExtra("action", 1);
                    mIntent.putExtra("tag", tag);

                    startActivity(mIntent);
                }
                break;
            case R.id.layout_chose_spr:
                // Same lazy fetch and reuse as the attendee branch, but for getCommonSpr and
                // ChosePeopleActivity, with action 2 giving the tag routed to onChoseObjFinsh.
                if (peoples.size() == 0) {
                    HttpHeper.get().toolService().
                            getCommonSpr(UserRequest.getInstance().getUser().getSchoolId()).
                            compose(bindToLifecycle()).
                            compose(getThread()).
                            subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, TopicForDiscussionActivity.this) {
                                @Override
                                public void onCallBackSuccess(ArrayList<PeopleModel> peopleModels) {
                                    if (peopleModels != null && peopleModels.size() != 0)
                                        peoples.addAll(peopleModels);
                                    Intent mIntent = new Intent(TopicForDiscussionActivity.this, ChosePeopleActivity.class);
                                    mIntent.putExtra("data", peoples);
                                    mIntent.putExtra("action", 2);
                                    mIntent.putExtra("tag", tag);

                                    startActivity(mIntent);
                                }
                            });
                } else {
                    Intent mIntent = new Intent(this, ChosePeopleActivity.class);
                    mIntent.putExtra("data", peoples);
                    mIntent.putExtra("action", 2);
                    mIntent.putExtra("tag", tag);

                    startActivity(mIntent);
                }

                break;

            case R.id.layout_chose_time:
                PickerViewProvider.getTimePicker2(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The formatted string is both shown and submitted, so the format from
                        // TimeUtils.dateToStrM is what the server receives.
                        meetingTime = TimeUtils.dateToStrM(date);
                        Log.e("meetingTime", meetingTime);
                        tvTime.setText(meetingTime);
                    }
                }).show();
                break;
            case R.id.tv_up:
                // Checks run in a fixed order and stop at the first failure with a toast, so the
                // user sees one message per tap: attendees, time, address, topic name, details,
                // then the layoutChoseSpr ids.
                if (mrIds.size() == 0) {
                    showToast("请选择与会人员");
                    return;
                }
                if (TextUtils.isEmpty(meetingTime)) {
                    showToast("请选择会议时间");
                    return;
                }
                if (TextUtils.isEmpty(editAddr.getText().toString())) {
                    showToast("请输入会议地点");
                    return;
                }

                if (TextUtils.isEmpty(editDiscussionName.getText().toString())) {
                    showToast("请输入议题名称");
                    return;
                }
                // Read once and reused as the request argument, so the value sent is the one that
                // was validated.
                String s = editContent.getText();
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入议题详情");
                    return;
                }
                if (sqrIds.size() == 0) {
                    showToast("请选择审批人");
                    return;
                }
                Log.i("sqrIds", "sqrIds=" + sqrIds);
                // Arguments are user id, user name, today's date, meeting time, address, topic
                // name, details, tool type 8, the member JSON and the bracketed id list.
                HttpHeper.get().toolService().
                        upMeetingAsk(UserRequest.getInstance().getUser().getUserId(),
                                UserRequest.getInstance().getUser().getCnname(),
                                TimeUtils.getNowNyr(),
                                meetingTime,
                                editAddr.getText().toString(),
                                editDiscussionName.getText().toString(),
                                s,
                                8,
                                member,
                                sqrIds.toString()).
                        compose(getThread()).
                        compose(bindToLifecycle()).
                        subscribe(new CommonCallBack<String>(true, this) {
                            @Override
                            public void onCallBackSuccess(String s) {
                                // The server's reply string is shown in the dialog, then
                                // clearContent resets the form; on failure nothing here runs and
                                // the input stays.
                                LoadSuccessAndFailDialog.showSuccess(TopicForDiscussionActivity.this, s);
                                clearContent();
                            }
                        });
                break;
        }
    }


    /**
     * Called with the chooser's label text, every candidate model with its check state and the
     * chosen ids. It rebuilds member from scratch; for checked users 5 "Li" and 9 "Wang" the
     * result is [{"memberId":5,"memberName":"Li"},{"memberId":9,"memberName":"Wang"}].
     */
    void onChoseMeetingFinsh(String Txt, List<CommentPeopleModel> models, List<Integer> integers) {
        member = "";
        // An empty id list blanks the label even if Txt is not empty.
        tvPeople.setText(integers.size() == 0 ? "" : Txt);
        mrIds.clear();
        mrIds.addAll(integers);
        meetingPeoples.clear();
        meetingPeoples.addAll(models);
        // The JSON is built from each model's isCheck flag, not from the integers list, so the two
        // stay in step only if the chooser keeps them consistent.
        for (int i = 0; i < meetingPeoples.size(); i++) {
            if (meetingPeoples.get(i).isCheck()) {
                member += "{\"memberId\":" + meetingPeoples.get(i).getUserId() + ",\"memberName\":\"" + meetingPeoples.get(i).getUserName() + "\"},";
            }
        }
        // wrap the selected members as a JSON array, dropping the trailing comma
        if (!member.isEmpty())
            member = "[" + member.substring(0, member.length() - 1) + "]";


        Log.e("onChoseMeetingFinsh", mrIds.toString() + "===" + member);
    }


    /**
     * Stores the layoutChoseSpr selection: an empty id list blanks the label, and both the ids and
     * the cached models are replaced rather than merged.
     */
    void onChoseObjFinsh(String Txt, List<PeopleModel> models, List<Integer> integers) {

        tvSpr.setText(integers.size() == 0 ? "" : Txt);
        sqrIds.clear();
        sqrIds.addAll(integers);
        peoples.clear();
        peoples.addAll(models);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the event subscriptions so no selection event reaches this activity after it is
        // destroyed.
        RxEventProcessor.get().unBind(this);
    }
}
