/*
 * Runs a form for requesting use of an official seal. The screen keeps a list of OfficialSealModel
 * rows shown through OfficialSealAdaper and lets the user add rows, pick approvers and submit. The
 * approver choice goes out to ChosePeopleActivity and comes back as an event that the generated
 * subscriber delivers to onChoseObjFinsh, which fills sqrIds and peoples. Submit validates every
 * row, serialises the list to JSON and posts it with the approver ids. init binds the event
 * processor and onDestroy unbinds it, so events arrive only while the activity lives.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.officialSeal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.other.ChosePeopleActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.CommonHistoryActivity;
import com.milanix.shilixiaoyuanapp.adapter.tool.OfficialSealAdaper;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.OfficialSealModel;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_official_seal)
public class OfficialSealActivity extends BaseActivity {

    public static final String tag = "OfficialSealActivity";
    ExtButton btnTitleBarRight;
    RecyclerView recyclerView;
    LinearLayout llAdd;
    CustomStateText tvUp;
    ImageButton ibtnTitleBarLeft;
    TextView tvNowDayTime;
    TextView tvUserName;
    TextView tvSpr;
    ImageView ivSelectSpr;
    RelativeLayout layoutChoseSpr;
    TextView tvType6;
    LinearLayout llTitleBar;

    TextView tvType33;
    TextView tvTitleName;
    TextView tvType77;

    private OfficialSealAdaper adapter;
    /**
     * Cached approver candidates. Empty means they have not been fetched yet; after a selection it
     * holds the list delivered with the selection event.
     */
    private ArrayList<PeopleModel> peoples = new ArrayList<>();
    private ArrayList<OfficialSealModel> data = new ArrayList<>();
    /**
     * Selected approver ids, replaced wholesale by onChoseObjFinsh. Submit refuses to proceed
     * while this list is empty.
     */
    List<Integer> sqrIds = new ArrayList<>();
    private int itemNum = 1;

    /**
     * JSON of the rows sent as the request details, rebuilt from data on each submit.
     */
    private String details = "";

    @Override
    protected void init() {
        // Registers this activity with the event bus so the matching _SUBSCRIBE_INFO subscriber
        // can call onChoseObjFinsh. It is paired with unBind in onDestroy.
        RxEventProcessor.get().bind(this);

        setTitle("公章");
        setRightTitle("历史记录");

        tvUserName.setText(UserRequest.getInstance().getUser().getCnname());

        tvNowDayTime.setText(TimeUtils.getNowNyr());

        // Starts with one blank row so the form is never empty on entry.
        data.add(new OfficialSealModel());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new OfficialSealAdaper(data, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxEventProcessor.get().unBind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_bar_right:
                Intent itHistoy = new Intent(OfficialSealActivity.this, CommonHistoryActivity.class);
                // 9 is the same type code that is sent with commitSealApply.
                itHistoy.putExtra("toolType", 9);
                startActivity(itHistoy);
                break;
            case R.id.layout_chose_spr:
                // Fetches the school's common approvers only when nothing is cached; otherwise the
                // cached list is passed straight to the chooser.
                if (peoples.size() == 0) {
                    HttpHeper.get().toolService().getCommonSpr(UserRequest.getInstance().getUser().getSchoolId())
                            .compose(bindToLifecycle())
                            .compose(getThread())
                            .subscribe(new CommonCallBack<ArrayList<PeopleModel>>(true, this) {
                                @Override
                                public void onCallBackSuccess(ArrayList<PeopleModel> p) {
                                    // A null or empty response still opens the chooser, just with
                                    // whatever peoples already held.
                                    if (p != null && p.size() != 0) {
                                        peoples.addAll(p);
                                    }

                                    Intent it = new Intent(OfficialSealActivity.this, ChosePeopleActivity.class);
                                    it.putExtra("data", peoples);
                                    it.putExtra("action", 2);
                                    it.putExtra("tag", "OfficialSealActivity");
                                    startActivity(it);
                                }
                            });
                } else {
                    Intent it = new Intent(OfficialSealActivity.this, ChosePeopleActivity.class);
                    it.putExtra("data", peoples);
                    it.putExtra("action", 2);
                    it.putExtra("tag", "OfficialSealActivity");
                    startActivity(it);
                }
                break;
            case R.id.ll_add:
                data.add(new OfficialSealModel());
                // Full refresh after appending, so the new blank row appears at the end.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_up:
                boolean isOk = true;
                // Checks rows in order and stops at the first failing field of the first bad row.
                // The toast gets the 1-based row number, so a missing file name in the second row
                // shows the file-name message followed by 2.
                for (int i = 0; i < data.size(); i++) {
                    OfficialSealModel model = data.get(i);
                    if (TextUtils.isEmpty(model.getUseDate())) {
                        showToast("请选择用印日期" + (i + 1));
                        isOk = false;
                        break;
                    }
                    if (TextUtils.isEmpty(model.getFileName())) {
                        showToast("请输入文件名称" + (i + 1));
                        isOk = false;
                        break;
                    }
                    // The file count must be at least 1, and a file type or seal type of 0 means
                    // nothing has been chosen.
                    if (model.getFileCount() < 1) {
                        showToast("请输入文件份数" + (i + 1));
                        isOk = false;
                        break;
                    }
                    if (model.getFileType() == 0) {
                        showToast("请选择文件类别" + (i + 1));
                        isOk = false;
                        break;
                    }
                    if (model.getSealType() == 0) {
                        showToast("请选择印章类别" + (i + 1));
                        isOk = false;
                        break;
                    }
                    if (TextUtils.isEmpty(model.getUseSealCase())) {
                        showToast("请输入用印理由" + (i + 1));
                        isOk = false;
                        break;
                    }
                }
                if (!isOk) {
                    return;
                }
                Gson gson = new Gson();
                details = gson.toJson(data);

                Log.i("details", details);
                // The approver check comes after serialising, so details is updated even when
                // submission is refused here.
                if (sqrIds.size() == 0) {
                    showToast("请选择审批人");
                    return;
                }

                // sqrIds.toString() sends the ids in ArrayList's bracketed form, for example [3,
                // 7]. The date sent is today's, and the request is tied to the activity's
                // lifecycle.
                HttpHeper.get().toolService().commitSealApply(UserRequest.getInstance().getUser().getUserId(),
                        UserRequest.getInstance().getUser().getCnname(),
                        TimeUtils.getNowNyr(), 9, details, sqrIds.toString()).compose(getThread()).compose(bindToLifecycle())
                        .subscribe(new CommonCallBack<String>(true, this) {
                            @Override
                            public void onCallBackSuccess(String result) {
                                LoadSuccessAndFailDialog.showSuccess(OfficialSealActivity.this, result);

                                // After the success dialog, the form is reset through
                                // clearContent.
                                clearContent();
                            }
                        });
                break;
        }
    }

    /**
     * Receives the chooser result. The summary text is shown only when at least one id came back.
     * Both lists are replaced rather than merged, so an empty p makes the next chooser tap fetch
     * candidates again.
     */
    void onChoseObjFinsh(String result, List<PeopleModel> p, List<Integer> ids) {

        tvSpr.setText(ids.size() == 0 ? "" : result);

        sqrIds.clear();
        sqrIds.addAll(ids);
        peoples.clear();
        peoples.addAll(p);
    }
}
