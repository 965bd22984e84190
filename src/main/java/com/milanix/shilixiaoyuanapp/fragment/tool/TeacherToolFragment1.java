/*
 * Builds a teacher's tool page from a serialized tools-type argument. When the lazy fragment first
 * loads, it flattens the groups of tool items into one list and adds an extra entry after each
 * group. That list is shown in a four-column grid where entries of type 2 take a whole row. A
 * banner above the grid shows the configured images, and its auto-play follows the fragment's
 * start and stop. Tapping a tool picks a screen by the tool's numeric id, and id 36 first asks the
 * server which course-selection screen to open.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;
import com.milanix.shilixiaoyuanapp.activity.task.classroom_performance.ClassRoomPerformanceActivity;
import com.milanix.shilixiaoyuanapp.activity.task.mailbox.MailBoxActivity;
import com.milanix.shilixiaoyuanapp.activity.task.work_performance.WorkPerformanceActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.StudentAttendance.StudentAttendanceActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.approval.ApprovalActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.award.AwardShowActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.discussion.TopicForDiscussionActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.evaluation.EvaluationActivity;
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
import com.milanix.shilixiaoyuanapp.model.tool.AskForSelectTitleModel;
import com.milanix.shilixiaoyuanapp.model.tool.SelectClassProGressTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolModel;
import com.milanix.shilixiaoyuanapp.model.tool.ToolsTypeModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.click.AntiShake;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class TeacherToolFragment1 extends LazyFragment {
    /**
     * Number of grid columns, also returned as the span size for entries that must fill a whole
     * row.
     */
    private static final int SPAN_COUNT = 4;
    @BindView(R.id.parent)
    View parent;
    @BindView(R.id.recycer)
    RecyclerView recycerView;
    @BindView(R.id.banner)
    Banner banner;   //轮播
    @BindView(R.id.tool_title)
    TextView tool_title;   //轮播图上的文字

    /**
     * Only created in onRealLoaded when the argument has at least one group, so it stays null
     * otherwise.
     */
    BaseMultiItemQuickAdapter adapter;

    List<ToolModel> toolModels;



    /**
     * Flat list that backs the adapter, read by position in the span lookup; entries are only ever
     * appended to it.
     */
    List<ToolModel.ItemModel> toolEntityList = new ArrayList<>();

    @Override
    protected void onRealLoaded() {
        // Precondition: the arguments must hold a ToolsTypeModel under the key "tool", or the next
        // line fails on a null.
        ToolsTypeModel toolsTypeModel = (ToolsTypeModel) getArguments().getSerializable("tool");
        toolModels = toolsTypeModel.getApplyTools();
        // With a null or empty group list, no adapter, layout manager or banner is set up, and the
        // page stays empty.
        if (toolModels != null && !toolModels.isEmpty()) {
            for (int i = 0; i < toolModels.size(); i++) {
                List<ToolModel.ItemModel> item = toolModels.get(i).getTools();
                // A group whose tools list is null is skipped entirely, including its trailing
                // extra entry.
                if (item != null) {
                    for (int j = 0; j < item.size(); j++) {
                        toolEntityList.add(item.get(j));
                    }
                    // Closes each group with an ItemModel(true) entry; for example, groups of 3
                    // and 2 tools give 3 + 1 + 2 + 1 = 7 entries.
                    toolEntityList.add(new ToolModel.ItemModel(true));
                }
            }

            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
            adapter = new ToolAdapter(toolEntityList);
            recycerView.setAdapter(adapter);
            // Type-2 entries span all 4 columns and tools take one cell. With 5 tools then a
            // type-2 entry, row one holds 4 tools, row two holds 1 tool, and the type-2 entry
            // cannot fit there, so it moves to its own row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions past the end of the data list, which the adapter may report beyond
                    // its items, are given the full row width and are never looked up in
                    // toolEntityList.
                    if (position >= toolEntityList.size()) {
                        return SPAN_COUNT;
                    }
                    return toolEntityList.get(position).getItemType() == 2 ? SPAN_COUNT : 1;
                }
            });
            recycerView.setLayoutManager(gridLayoutManager);
            // getAllocation() is not null-checked here, and only the image list is. Without images
            // the banner is never configured or started.
            List<String> toolImgList = toolsTypeModel.getAllocation().getImgs();
            if (toolImgList != null) {
                initBanner(toolImgList);
            }
        }

    }
    /**
     * Sets the overlay title to white, then configures the banner to auto-play with 3000 ms
     * between slides and load each image through GildeImageLoader. start() must come last, after
     * all settings and images are in place.
     */
    private void initBanner(List<String> list) {
        tool_title.setTextColor(getResources().getColor(R.color.color_white));
        banner.setBannerStyle(1)//设置指示器样式
                .setImageLoader(new GildeImageLoader())
                .isAutoPlay(true)
                .setIndicatorGravity(6)
                .setDelayTime(3000)//设置切换速度
                .setImages(list)
                .start();
    }

    /**
     * Resumes cycling when the fragment becomes visible again. The null check covers the time
     * before views are bound and after they are unbound.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (banner != null){
            banner.startAutoPlay();
        }
    }

    /**
     * Pauses cycling while the fragment is not visible, so slides do not keep switching in the
     * background.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (banner != null){
            banner.stopAutoPlay();
        }
    }

    /**
     * Picks a course-selection screen in up to two requests for the current user and school. Each
     * request is composed with bindToLifecycle, so results that arrive after the fragment's
     * lifecycle ends are not delivered. The boolean and context passed to the first callback are
     * consumed by CommonCallBack.
     */
    private void initGetType() {
        HttpHeper.get().toolService().getAskForSelectTitle(UserRequest.getInstance().getUser().getUserId(), UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<AskForSelectTitleModel>(true, getContext()) {
                    @Override
                    public void onCallBackSuccess(AskForSelectTitleModel value) {
                        Intent intent = new Intent();
                        // A non-zero type opens the info screen and passes the whole model as the
                        // "data" extra. Type 0 falls through to the progress query.
                        if (value.getType() != 0) {
                            intent.setClass(getActivity(), AskForSelectInfoActivity.class);
                            intent.putExtra("data", value);
                            startActivity(intent);
                        } else {
                            // The progress query passes 1 as its last argument. The size of the
                            // returned list decides the target screen.
                            HttpHeper.get().toolService().addSelectClassProgress(UserRequest.getInstance().getUser().getUserId(), UserRequest.getInstance().getUser().getSchoolId(), 1)
                                    .compose(getThread())
                                    .compose(bindToLifecycle())
                                    .subscribe(new CommonCallBack<ArrayList<SelectClassProGressTypeModel>>() {
                                        @Override
                                        public void onCallBackSuccess(ArrayList<SelectClassProGressTypeModel> value) {
                                            Intent intent = new Intent();
                                            // A non-empty progress list opens the progress screen.
                                            // An empty list opens the apply screen with the action
                                            // "ToolHome".
                                            if (value.size() > 0) {
                                                intent.setClass(getActivity(), SelectClassProgressActivity.class);
                                            } else {
                                                intent.setClass(getActivity(), AskForSelectActivity.class);
                                                intent.setAction("ToolHome");
                                            }
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onFail(String message) {
                                            super.onFail(message);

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

    @Override
    protected int getResId() {
        return R.layout.fragment_tool_1;
    }

    /**
     * Banner image loader that treats each banner entry as a String address and lets Glide load it
     * into the slide's ImageView.
     */
    class GildeImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String userAvart = (String) path;
            Glide.with(context).load(userAvart).into(imageView);
        }
    }

    /**
     * Maps view type 1 to the tool cell layout and type 2 to the head layout. convert only fills
     * type-1 cells, so type-2 rows show their layout as inflated.
     */
    public class ToolAdapter extends BaseMultiItemQuickAdapter<ToolModel.ItemModel, BaseViewHolder> {
        public ToolAdapter(List<ToolModel.ItemModel> data) {
            super(data);
            addItemType(1, R.layout.item_main_tool);
            addItemType(2, R.layout.item_main_tool_head);
        }

        /**
         * 通过捕获不同的 itemViewType 来区别不同的条目，从而做不同的封装
         */
        @Override
        protected void convert(BaseViewHolder helper, ToolModel.ItemModel item) {
            // Only tool cells get an icon, a name and a click handler; head rows are left
            // untouched.
            if (helper.getItemViewType() == 1) {
                Glide.with(TeacherToolFragment1.this.getContext()).load(item.getToolsImg()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.tv_name, item.getToolsName());
                helper.itemView.setOnClickListener(v -> {
                    // Returns early when AntiShake.check reports this view id, so the tap starts
                    // nothing.
                    if(AntiShake.check(v.getId())){return;}
                    // Chooses the target screen by tool id. Ids with no case here, such as 11 to
                    // 13, only show the not-yet-open toast.
                    switch (item.getToolsId()) {
                        case 1:
                            startActivity(ApprovalActivity.class);
                            break;
                        case 2:
                            startActivity(TeacherAttendanceActivity.class);
                            break;
                        case 3:
                            startActivity(GetSomethingActivity.class);
                            break;
                        case 4:
                            startActivity(PurchaseActivity.class);
                            break;
                        case 5:
                            startActivity(ReimbursementActivity.class);
                            break;
                        case 6:
                            startActivity(OutWorkActivity.class);
                            break;
                        case 7:
                            startActivity(AskForLeaveActivity.class);
                            break;
                        case 8:
                            startActivity(TopicForDiscussionActivity.class);
                            break;
                        case 9:
                            startActivity(OfficialSealActivity.class);
                            break;
                        case 10:
                            startActivity(AskForRepairsActivity.class);
                            break;
                        case 14:
                            startActivity(StudentAttendanceActivity.class);
                            break;
                        case 20:
                            startActivity(ReviewActivity.class);
                            break;
                        case 24:
                            startActivity(PhaseTestActivity.class);
                            break;
                        case 25: {
                            // Tool 25 needs the task id as an Integer extra "task_id", so it
                            // builds its own Intent instead of using the class-only startActivity
                            // helper.
                            Intent intent = new Intent(TeacherToolFragment1.this.getContext(), ConventionalActivity.class);
                            intent.putExtra("task_id", Integer.valueOf(item.getTaskId()));
                            startActivity(intent);
                        }
                        break;
                        case 26:
                            startActivity(SpotCheckActivity.class);
                            break;
                        case 36://选课申请
                            // Course selection cannot open directly; the screen depends on server
                            // state that initGetType fetches.
                            initGetType();
                            break;
                        case 37:
                            startActivity(AwardShowActivity.class);
                            break;
                        case 38://教学成长足迹
                            startActivity(FootprintActivity.class);
                            break;
                        case 39:
                            // Opens a web page whose address comes from the item, passed as the
                            // "url" extra.
                            Intent intent39 = new Intent(TeacherToolFragment1.this.getContext(), WebViewActivity.class);
                            intent39.putExtra("url", item.getUrl());
                            startActivity(intent39);
                            break;
                        case 40://教学成果
                            // Tools 40 and 41 both pass the task id as an Integer and the task
                            // image, under "task_id" and "task_img".
                            Intent intent = new Intent(TeacherToolFragment1.this.getContext(), WorkPerformanceActivity.class);
                            intent.putExtra("task_id", Integer.valueOf(item.getTaskId()));
                            intent.putExtra("task_img",item.getTaskImg());
                            startActivity(intent);
                            break;
                        case 41://课堂表现
                            Intent intent41 = new Intent(TeacherToolFragment1.this.getContext(), ClassRoomPerformanceActivity.class);
                            intent41.putExtra("task_id", Integer.valueOf(item.getTaskId()));
                            intent41.putExtra("task_img",item.getTaskImg());
                            startActivity(intent41);
                            break;

                        case 42://信箱
                            startActivity(MailBoxActivity.class);
                            break;
                        case 43: //每阶段成绩上传
                            startActivity(ResultUploadActivity.class);
                            break;
                        case 45: //教研评课
                            startActivity(EvaluationActivity.class);
                            break;
                        default:
                            // Fallback for any tool id not handled above.
                            showToast("还未开放");
                    }
                });
            }
        }
    }
}
