/*
 * Runs the item-requisition form. It shows the current user's name and today's date, lists item
 * rows through an adapter, lets the user pick approvers in a people-chooser screen, and submits
 * the rows as JSON. The list of approver candidates is fetched once from the server and then
 * cached in peoples. The chooser's result comes back through an event routed by
 * GetSomethingActivity_SUBSCRIBE_INFO to onChoseObjFinsh, which stores the chosen IDs in sqrIds.
 * commitSomting reads sqrIds, so approvers must be chosen before submitting.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.getsth;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.CommonHistoryActivity;
import com.milanix.shilixiaoyuanapp.adapter.tool.getsth.GetSomethingAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolSendDataModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_get_something)
public class GetSomethingActivity extends BaseActivity {

    public static final String tag = "GetSomethingActivity";
    // Views are bound in GetSomethingActivity_ViewBinding
    TextView tvUserName;
    TextView tvNowDayTime;
    RecyclerView recyclerView;
    TextView tvSpr;
    RelativeLayout layoutChoseSpr;
    CustomStateText tvUp;
    private GetSomethingAdapter somethingAdapter;
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    /**
     * Approver IDs from the last chooser result; commitSomting refuses to submit while this is
     * empty.
     */
    List<Integer> sqrIds = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so rows added here appear on screen, and
     * commitSomting validates and serializes exactly these rows.
     */
    private List<ToolSendDataModel> dataModels = new ArrayList<>();

    @Override
    protected void init() {
        // Binding registers this activity for chooser-result events; it must be matched by the
        // unBind in onDestroy.
        RxEventProcessor.get().bind(this);
        setTitle("物品领用");
        setRightTitle("历史记录").setOnClickListener(v -> {
            Intent intent = new Intent(this, CommonHistoryActivity.class);
            // The shared history screen receives the fixed value 3 under "toolType".
            intent.putExtra("toolType", 3);
            startActivity(intent);
        });

        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());
        tvNowDayTime.setText(TimeUtils.getNowNyr());

        somethingAdapter = new GetSomethingAdapter(dataModels, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(somethingAdapter);

        // The form starts with one blank row, so at least one item is always validated on submit.
        dataModels.add(new ToolSendDataModel());
        somethingAdapter.notifyDataSetChanged();
    }

    void choseSpr() {
        // The server is asked only while the cache is empty; later opens reuse peoples, which
        // onChoseObjFinsh replaces with the chooser's returned list.
        if (peoples.size() == 0) {
            HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                    .compose(bindToLifecycle())
                    .compose(getThread())
                    .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                        @Override
                        public void onCallBackSuccess(ArrayList<PeopleModel> peopleList) {
                            // The fetched list is cached before the chooser opens, so the else
                            // branch handles every later open.
                            peoples.addAll(peopleList);

                            Intent intent = new Intent(GetSomethingActivity.this, ChosePeopleActivity.class);
                            intent.putExtra("data", peoples);
                            intent.putExtra("action", 2);
                            intent.putExtra("tag", GetSomethingActivity.tag);
                            startActivity(intent);
                        }
                    });
        } else {
            Intent intent = new Intent(this, ChosePeopleActivity.class);
            intent.putExtra("data", peoples);
            intent.putExtra("action", 2);
            intent.putExtra("tag", GetSomethingActivity.tag);
            startActivity(intent);
        }
    }

    // Receives the "GetSomethingActivity2" event via GetSomethingActivity_SUBSCRIBE_INFO
    void onChoseObjFinsh(String strPeople, List<PeopleModel> peoples, List<Integer> sqrIds) {
        // The label is blanked when no IDs were chosen, even if strPeople is not empty.
        tvSpr.setText(sqrIds.size() == 0 ? "" : strPeople);
        this.sqrIds.clear();
        this.sqrIds.addAll(sqrIds);
        // Replacing rather than merging keeps the chooser's returned list, with its selection, for
        // the next time it opens.
        this.peoples.clear();
        this.peoples.addAll(peoples);
    }

    void commitSomting() {
        boolean isSuccess = true;
        // Validation stops at the first failing field of the first bad row, checking name, count,
        // department, then cause. Only one toast is shown.
        for (int i = 0; i < dataModels.size(); i++) {
            ToolSendDataModel model = dataModels.get(i);
            if (TextUtils.isEmpty(model.getName())) {
                showToast("请输入领用物品名称");
                isSuccess = false;
                break;
            } else if (model.getCount() < 1) {
                showToast("请输入领用数量");
                isSuccess = false;
                break;
            } else if (TextUtils.isEmpty(model.getUseDepartmentName())) {
                showToast("请选择使用部门");
                isSuccess = false;
                break;
            } else if (TextUtils.isEmpty(model.getReceiveCause())) {
                showToast("请输入领用事由");
                isSuccess = false;
                break;
            }
        }

        if (!isSuccess) return;

        if (sqrIds.size() < 1) {
            showToast("请选择审批人");
            return;
        }
        String sprId = "";
        // The IDs are joined with commas, with no leading comma. For example, [4, 9, 12] gives "4"
        // on the first pass, then "4,9", then "4,9,12".
        for (int i = 0; i < sqrIds.size(); i++) {
            sprId = TextUtils.isEmpty(sprId) ? "" + sqrIds.get(i) : sprId + "," + sqrIds.get(i);
        }

        // Every row, including its unvalidated fields, is serialized into a single JSON array
        // string.
        String dataJson = new Gson().toJson(dataModels);
        // The request passes the user's name and id, today's date, the JSON rows, the approver
        // string and two fixed values of 3.
        HttpHeper.get().toolService().addToolGoodsReceive(
                UserRequest.getInstance().getUser().getCnname(),
                UserRequest.getInstance().getUser().getUserId(),
                TimeUtils.getNowNyr(), dataJson, sprId,
                3, 3)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String data) {
                        // On success the server's returned text is shown in a dialog before
                        // clearContent runs.
                        LoadSuccessAndFailDialog.showSuccess(GetSomethingActivity.this, data);
                        clearContent();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Event subscriptions are cleared before the activity is torn down, so no chooser result
        // can reach a destroyed activity.
        RxEventProcessor.get().unBind(this);
        super.onDestroy();
    }
}
