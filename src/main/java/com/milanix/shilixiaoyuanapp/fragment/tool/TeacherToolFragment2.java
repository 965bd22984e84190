/*
 * Builds a teacher tools screen from a ToolsTypeModel passed in the fragment arguments. The screen
 * has an outer vertical list of tool categories, and each category holds a 4-column grid of tools
 * whose IDs are mapped to activities on click. It also shows a banner taken from the first
 * allocation image and the user's score, which is first animated from the value cached in
 * UserRequest. A sign-in request fills a 7-column check-in strip and then chains a score request
 * that refreshes the score, the task count and the rules dialog; onResume repeats that score
 * refresh. Scrolling past 150 dp switches the title bar to a light style and tells MainActivity to
 * change its theme.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.ui.main.MainActivity;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;
import com.milanix.shilixiaoyuanapp.activity.exam.ExamActivity;
import com.milanix.shilixiaoyuanapp.activity.learn.StudyHomeActivity;
import com.milanix.shilixiaoyuanapp.activity.task.TaskDialogActivity;
import com.milanix.shilixiaoyuanapp.activity.task.UseTaskScoreActivity;
import com.milanix.shilixiaoyuanapp.activity.task.classroom_performance.ClassRoomPerformanceActivity;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.MailBoxActivity;
import com.milanix.shilixiaoyuanapp.activity.task.work_performance.WorkPerformanceActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.StudentAttendance.StudentAttendanceActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.approval.ApprovalActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.award.AwardShowActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.discussion.TopicForDiscussionActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.footprint.FootprintActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.getsth.GetSomethingActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.leave.AskForLeaveActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.moral.ConventionalActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.officialSeal.OfficialSealActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.outwork.OutWorkActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.purchase.PurchaseActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.reimbursement.ReimbursementActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.repairs.AskForRepairsActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.result.ResultUploadActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.review.ReviewActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectInfoActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.SelectClassProgressActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.spotcheck.SpotCheckActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.teacherAttendance.TeacherAttendanceActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.test.PhaseTestActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;
import com.milanix.shilixiaoyuanapp.model.task.ScoreAllModel;
import com.milanix.shilixiaoyuanapp.model.task.SignScoreModel;
import com.milanix.shilixiaoyuanapp.model.tool.AskForSelectTitleModel;
import com.milanix.shilixiaoyuanapp.model.tool.SelectClassProGressTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolsTypeModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.DisplayUtil;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.util.click.AntiShake;
import com.milanix.shilixiaoyuanapp.view.dialog.RulerDialogUtil;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked BindView are assigned by TeacherToolFragment2_ViewBinding and set back to null by
 * its unbind. Code that can run outside that window must check them, as onResume does with
 * tv_kyjf.
 */
public class TeacherToolFragment2 extends LazyFragment {
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.recycer)
    RecyclerView recycerView;
    @BindView(R.id.tool_title)
    TextView tool_title;
    @BindView(R.id.tv_ruler)
    TextView tv_ruler;
    @BindView(R.id.rl_qd)
    RecyclerView rl_qd;
    @BindView(R.id.continue_tip)
    TextView continue_tip;
    /**
     * Holds the score, first from the cached value with a rolling animation, then from each
     * successful initScore response.
     */
    @BindView(R.id.tv_kyjf)
    RollingTextView tv_kyjf;
    @BindView(R.id.tv_zcrw)
    TextView tv_zcrw;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;

    /**
     * Every category from the arguments, including those whose tool list is null.
     */
    List<ToolModel> toolModels;

    BaseQuickAdapter adapter;

    /**
     * Only the categories with a non-null tool list; this is the list the outer adapter renders.
     */
    List<ToolModel> toolEntityList = new ArrayList<>();


    //最多有多少列
    private static final int SPAN_COUNT = 4;

    @Override
    protected int getResId() {
        return R.layout.fragment_tool_2;
    }


    @Override
    protected void onRealLoaded() {
        // Expects a ToolsTypeModel stored as Serializable under the key "tool".
        ToolsTypeModel model = (ToolsTypeModel) getArguments().getSerializable("tool");
        toolModels = model.getApplyTools();
        // When the category list is null or empty, nothing below runs: no adapter, score, banner,
        // sign-in request or scroll handling is set up.
        if(toolModels!=null && !toolModels.isEmpty()){
            for (int i = 0; i < toolModels.size(); i++) {
                // Categories with null tools are skipped because ToolAdapter hands getTools() to
                // the inner grid as its data. For example, with three categories where only the
                // second has null tools, the adapter shows two rows. An empty but non-null list is
                // still kept.
                if (toolModels.get(i).getTools() != null){
                    toolEntityList.add(toolModels.get(i));
                }
            }
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            adapter = new ToolAdapter(toolEntityList);
            recycerView.setAdapter(adapter);
            // Turning off nested scrolling makes the list move with the outer NestedScrollView
            // instead of scrolling on its own.
            recycerView.setNestedScrollingEnabled(false);
            recycerView.setLayoutManager(manager);
            int kyjf = UserRequest.getInstance().getScore();
            // Digits roll upward. With the character order set on the next line, a change from 3
            // to 7 animates through 4, 5 and 6.
            tv_kyjf.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_UP));
            tv_kyjf.addCharOrder("0123456789");
            tv_kyjf.setAnimationDuration(1500);
            // The true argument animates the change. The int is turned into a string by
            // concatenating it with an empty string.
            tv_kyjf.setText(kyjf+"",true);


            // Only the first image is used. A null or empty list leaves iv_banner as the layout
            // defines it, and a failed load shows colorEEE instead.
            List<String> banners = model.getAllocation().getImgs();
            if (banners != null && banners.size() > 0)
                Glide.with(getContext()).load(banners.get(0)).error(R.color.colorEEE).into(iv_banner);

            // The score request in initScore is started only after sign-in succeeds, so the score
            // it fetches comes after the sign-in. bindToLifecycle ties both subscriptions to the
            // fragment's lifecycle.
            HttpHeper.get().taskService().signIn().compose(getThread())
                    .compose(bindToLifecycle()).subscribe(new CommonCallBack<SignScoreModel>() {
                @Override
                public void onCallBackSuccess(SignScoreModel body) {
                    initQDList(body);
                    initScore();
                }
            });
            scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The 150 dp threshold is converted to pixels for the device; at a density of
                    // 2 it becomes 300 px. Only offsets strictly above it switch to the light
                    // title bar.
                    if(scrollY > DisplayUtil.dip2px(getContext(),150)){
                        ll_title.setBackgroundResource(R.color.color_white);
                        tool_title.setTextColor(getResources().getColor(R.color.color_text_333));
                        // The theme call is made only when the host is MainActivity, so the
                        // fragment can sit in another activity without a cast failure.
                        if(getActivity() instanceof MainActivity){
                            ((MainActivity)getActivity()).setThemDark(true);
                        }
                    }
                    else{
                        // At or below the threshold, the gradient background and white title come
                        // back and MainActivity is told to use the non-dark theme.
                        ll_title.setBackgroundResource(R.drawable.shape_40_to_0);
                        tool_title.setTextColor(getResources().getColor(R.color.color_white));
                        if(getActivity() instanceof MainActivity){
                            ((MainActivity)getActivity()).setThemDark(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the aggregate score for the user's school and saves it in UserRequest, so the next
     * onRealLoaded starts its animation from this value. It also sets the task count and rebinds
     * the rules listener to the rule text of this response. Each call replaces the earlier
     * listener.
     */
    private void initScore(){
        HttpHeper.get().taskService().addScore(UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<ScoreAllModel>() {
            @Override
            public void onCallBackSuccess(ScoreAllModel body) {
                UserRequest.getInstance().saveScore(body.getAggregateScore());
                tv_kyjf.setText(body.getAggregateScore()+"");
                tv_zcrw.setText(body.getCount()+"");
                tv_ruler.setOnClickListener(view -> RulerDialogUtil.showCommDialog(getContext(), R.layout.layout_ruler_detail_1,"积分规则",body.getIntegralRule()+""));
            }
        });
    }

    /**
     * Fills the continuous-sign-in label and a 7-column strip with one cell per item from the
     * sign-in response.
     */
    private void initQDList(SignScoreModel body) {
        // The number of continuous sign-in days comes first, then a fixed suffix on a new line.
        String s = body.getContinuousSignIn() + "天\n连续签到";
        continue_tip.setText(s);
        List<SignScoreModel.Item> datas = body.getGetAllClassReportBeans();
        // index of the first item whose sign-in state is 2
        int qdIndex = -1;
        // The qdIndex == -1 test keeps the first match and ignores later ones. For states 1, 1, 2,
        // 1, 2 this gives qdIndex 2. If no item has state 2, it stays -1.
        for (int i=0;i<datas.size();i++){
            if(datas.get(i).getIs_signIn() == 2 && qdIndex == -1){
                qdIndex = i;
            }
        }
        // Seven columns per row, so 14 items form two rows.
        rl_qd.setLayoutManager(new GridLayoutManager(getContext(),7));
        // The anonymous adapter can only capture effectively final locals, so the loop result is
        // copied here.
        int finalQdIndex = qdIndex;
        rl_qd.setAdapter(new BaseQuickAdapter<SignScoreModel.Item, BaseViewHolder>(R.layout.item_main_tool_qd, datas) {
            @Override
            protected void convert(final BaseViewHolder helper, SignScoreModel.Item item) {
                View mTv1 = helper.getView(R.id.tv_line);
                View mTv2 = helper.getView(R.id.tv_on);
                View offLayout = helper.getView(R.id.ll_off);
                View onLayout = helper.getView(R.id.ll_on);
                // dateStr is parsed and reformatted as month and day, such as 03.07.
                String mouth = TimeUtils.dateToString(TimeUtils.strToDate(item.getDateStr()), "MM.dd");
                // The raw date string is compared with getNowNyr(); on a match a fixed label is
                // shown instead of the formatted date.
                String text = TimeUtils.getNowNyr().equals(item.getDateStr()) ? "今天" : mouth;
                helper.setText(R.id.tv_data, text + "")
                        .setText(R.id.tv_count, "+" + item.getScore());
                // The connector views tv_line and tv_on are hidden on the first cell only. Both
                // branches set visibility because view holders are reused, and a recycled cell
                // would otherwise keep its old state.
                if (helper.getAdapterPosition() == 0) {
                    mTv1.setVisibility(View.INVISIBLE);
                    mTv2.setVisibility(View.INVISIBLE);
                } else {
                    mTv1.setVisibility(View.VISIBLE);
                    mTv2.setVisibility(View.VISIBLE);
                }
                // Cells before finalQdIndex show the on layout and the rest show the off layout.
                // With qdIndex 2, cells 0 and 1 are on. With qdIndex -1, every cell is off.
                if (helper.getAdapterPosition() < finalQdIndex) {
                    onLayout.setVisibility(View.VISIBLE);
                    offLayout.setVisibility(View.GONE);
                } else {
                    onLayout.setVisibility(View.GONE);
                    offLayout.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Renders one category per row: its name and a nested 4-column grid of its tools.
     */
    public class ToolAdapter extends BaseQuickAdapter<ToolModel, BaseViewHolder> {

        public ToolAdapter(List<ToolModel> toolModelList) {
            super(R.layout.item_main_tool_list, toolModelList);
        }

        @Override
        protected void convert(BaseViewHolder helper, ToolModel toolModel) {
            helper.setText(R.id.type,toolModel.getName()+"");
            RecyclerView recyclerView = helper.getView(R.id.recycer);
            // A new layout manager and adapter are built on every bind, so a recycled row always
            // shows the tools of the category it is now bound to.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
            recyclerView.setAdapter(new BaseQuickAdapter<ToolModel.ItemModel, BaseViewHolder>(R.layout.item_main_tool, toolModel.getTools()) {
                @Override
                protected void convert(BaseViewHolder helper, ToolModel.ItemModel item) {
                    Glide.with(getContext()).load(item.getToolsImg()).into((ImageView) helper.getView(R.id.img));
                    helper.setText(R.id.tv_name,item.getToolsName());
                    helper.itemView.setOnClickListener(view -> {
                        // When AntiShake.check returns true for the view's ID, the click is
                        // dropped before any navigation.
                        if (AntiShake.check(view.getId())) {
                            return;
                        }
                        // Maps the tool ID to a destination. IDs 25, 39, 40 and 41 build Intents
                        // to carry extras, 36 goes through the initGetType requests, and any
                        // unlisted ID falls to the default message.
                        switch (item.getToolsId()) {
                            case 37:
                                startActivity(AwardShowActivity.class);
                                break;
                            case 1:
                                //审批
                                startActivity(ApprovalActivity.class);
                                break;
                            case 2:
                                //师生考勤
                                startActivity(TeacherAttendanceActivity.class);
                                break;
                            case 3:
                                startActivity(GetSomethingActivity.class);
                                break;
                            case 4:
                                startActivity(PurchaseActivity.class);
                                break;
                            case 5:
                                //要办理报销
                                startActivity(ReimbursementActivity.class);
                                break;
                            case 6:
                                startActivity(OutWorkActivity.class);
                                break;
                            case 7:
                                startActivity(AskForLeaveActivity.class);
                                break;
                            case 24:
                                //期中期末考试
                                startActivity(PhaseTestActivity.class);
                                break;
                            case 25:
                                Intent intent = new Intent(getContext(), ConventionalActivity.class);
                                // The task ID is passed through Integer.valueOf before it is
                                // stored under "task_id".
                                intent.putExtra("task_id", Integer.valueOf(item.getTaskId()));
                                startActivity(intent);
                                break;
                            case 39:
                                Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                                // The tool's own URL is handed to the web view screen under "url".
                                intent1.putExtra("url", item.getUrl());
                                startActivity(intent1);
                                break;
                            case 8:
                                startActivity(TopicForDiscussionActivity.class);
                                break;
                            case 9:
                                //公章用印
                                startActivity(OfficialSealActivity.class);
                                break;
                            case 38:
                                //浏览纪录
                                startActivity(FootprintActivity.class);
                                break;
                            case 10:
                                startActivity(AskForRepairsActivity.class);
                                break;
                            case 14:
                                startActivity(StudentAttendanceActivity.class);
                                break;
                            case 26:
                                //课堂随机抽询
                                startActivity(SpotCheckActivity.class);
                                break;
                            case 20:
                                //听评课
                                startActivity(ReviewActivity.class);
                                break;
                            case 36:
                                //选课走班
                                initGetType();
                                break;
                            case 40:
                                // Unlike case 25, IDs 40 and 41 also pass the task image under
                                // "task_img".
                                Intent i = new Intent(getContext(), WorkPerformanceActivity.class);
                                i.putExtra("task_id", Integer.valueOf(item.getTaskId()));
                                i.putExtra("task_img", item.getTaskImg());
                                startActivity(i);
                                break;
                            case 41:
                                Intent i1 = new Intent(getContext(), ClassRoomPerformanceActivity.class);
                                i1.putExtra("task_id", Integer.valueOf(item.getTaskId()));
                                i1.putExtra("task_img", item.getTaskImg());
                                startActivity(i1);
                                break;
                            case 42:
                                //信箱
                                startActivity(MailBoxActivity.class);
                                break;
                            case 45:
                                //学习
                                startActivity(StudyHomeActivity.class);
                                break;
                            case 43:
                                //结果上传
                                startActivity(ResultUploadActivity.class);
                                break;
                            case 51:
                                startActivity(ExamActivity.class);
                                break;
                            default:
                                // Reached for any ID not listed above; a toast is shown and no
                                // activity starts.
                                showToast("还未开放");
                        }
                    });
                }
            });
        }
    }

    /**
     * Decides which course-selection screen to open, using up to two requests keyed by the user
     * and school IDs.
     */
    private void initGetType() {
        HttpHeper.get().toolService().getAskForSelectTitle(UserRequest.getInstance().getUser().getUserId(), UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<AskForSelectTitleModel>(true, getContext()) {
                    @Override
                    public void onCallBackSuccess(AskForSelectTitleModel body) {
                        Intent intent = new Intent();
                        // A non-zero type opens the info screen and passes the whole response
                        // under "data"; only type 0 triggers the second request.
                        if (body.getType() != 0) {
                            intent.setClass(getActivity(), AskForSelectInfoActivity.class);
                            intent.putExtra("data", body);
                            startActivity(intent);
                        }
                        else {
                            // The last argument is passed to the progress request as the fixed
                            // value 1.
                            HttpHeper.get().toolService().addSelectClassProgress(UserRequest.getInstance().getUser().getUserId(),UserRequest.getInstance().getUser().getSchoolId(),1)
                                    .compose(getThread()).compose(bindToLifecycle()).subscribe(new CommonCallBack<ArrayList<SelectClassProGressTypeModel>>() {
                                @Override
                                public void onCallBackSuccess(ArrayList<SelectClassProGressTypeModel> body) {
                                    Intent intent = new Intent();
                                    // A non-empty progress list opens the progress screen. An
                                    // empty list opens the selection screen with the action
                                    // "ToolHome".
                                    if (body.size()>0) {
                                        intent.setClass(getActivity(), SelectClassProgressActivity.class);
                                    }else {
                                        intent.setClass(getActivity(), AskForSelectActivity.class);
                                        intent.setAction("ToolHome");
                                    }
                                    startActivity(intent);
                                }

                                @Override
                                public void onFail(String msg) {
                                    // After the base failure handling runs, a failed progress
                                    // request opens the same screen as an empty list.
                                    super.onFail(msg);
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), AskForSelectActivity.class);
                                    intent.setAction("ToolHome");
                                    startActivity(intent);
                                }
                            });


                        }
                    }
                });
    }

    /**
     * tv_look and tv_use get their click listeners from the binding class; those listeners call
     * these two methods.
     */
    @OnClick(R.id.tv_look)
    void showTaskList(){
        startActivity(TaskDialogActivity.class);
    }

    @OnClick(R.id.tv_use)
    void toUseScore(){
        startActivity(UseTaskScoreActivity.class);
    }

    /**
     * Re-fetches the score every time the fragment resumes, such as after returning from an
     * activity it started. The guard skips the request when there is no user or when the score
     * view is not bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(UserRequest.getInstance().getUser() != null && tv_kyjf != null)
            initScore();
    }
}
