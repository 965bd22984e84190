/*
 * Shows the teacher's tools as a grouped four-column grid and opens the matching screen when a
 * tool is tapped. onRealLoaded reads the ToolsTypeModel stored under "tool" and flattens its
 * groups into toolEntityList, putting a spacer between groups. It hands that list to ToolAdapter;
 * the span lookup lets type 2 items and the footer fill a whole row. ToolAdapter's click handler
 * maps a tool id to a screen, and id 36 goes through initGetType, which chains one or two
 * requests. showPopView uses the itemView field and backgroundAlpha to dim the window while a
 * popup offers a shortcut to the id 39 cell.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

import java.util.ArrayList;
import java.util.List;

public class TeacherToolFragment0 extends LazyFragment {
    BaseMultiItemQuickAdapter adapter;
    RecyclerView recycerView;
    SharedPreferences sp;
    SharedPreferences.Editor edit;
    TextView tool_title;
    @Override
    protected int getResId() {
        return R.layout.fragment_tool_0;
    }
    /**
     * Groups as received from the "tool" argument; each group's tools are copied into
     * toolEntityList.
     */
    List<ToolModel> toolModels;
    /**
     * Row width in grid cells, returned by the span lookup for full-row items. It must not exceed
     * the 4 passed to GridLayoutManager, which rejects larger spans.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * Set by the view binding; the popup is shown centred on it.
     */
    View parent;
    /**
     * The latest popup created by showPopView; the toWeb handler checks it before dismissing.
     */
    PopupWindow popupWindow;
    /**
     * Row view of the most recently bound tool with id 39. showPopView's toWeb button clicks it to
     * run that tool's web-view branch.
     */
    private View itemView;

    /**
     * Stores the model under the same "tool" key that onRealLoaded reads, so the argument is in
     * place before the lazy load runs.
     */
    public static TeacherToolFragment0 newInstance(ToolsTypeModel tool) {
        TeacherToolFragment0 fragment = new TeacherToolFragment0();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tool",tool);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Flattened adapter data: tools in group order, with a spacer item between consecutive groups.
     * The span lookup indexes it by adapter position.
     */
    List<ToolModel.ItemModel> toolEntityList = new ArrayList<>();

    @Override
    protected void onRealLoaded() {
        // Needs the "tool" argument from newInstance or the parent fragment. When the group list
        // is null or empty, nothing below runs, and the grid gets no adapter or layout manager.
        toolModels = ((ToolsTypeModel)getArguments().getSerializable("tool")).getApplyTools();

        if(toolModels != null && !toolModels.isEmpty()) {
            for (int i = 0; i < toolModels.size(); i++) {
                List<ToolModel.ItemModel> items = toolModels.get(i).getTools();

                // A group whose tools are null adds nothing, not even a spacer. For example,
                // groups of 3, 2 and 4 tools become 3 tools, spacer, 2 tools, spacer, 4 tools,
                // which is 11 entries.
                if (items!=null){
                    for (int i1 = 0; i1 < items.size(); i1++) {
                        toolEntityList.add(items.get(i1));
                    }
                    // The last group in the list gets no spacer after it.
                    if(i < toolModels.size() - 1){
                        //添加空白
                        toolEntityList.add(new ToolModel.ItemModel(true));
                    }
                }
            }

            adapter = new ToolAdapter(toolEntityList);

            sp = getContext().getSharedPreferences("mylist", Context.MODE_PRIVATE);

            edit = sp.edit();
            // Four columns per row, matching SPAN_COUNT.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            recycerView.setLayoutManager(layoutManager);
            recycerView.setAdapter(adapter);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {


                @Override
                public int getSpanSize(int position) {
                    // Positions at or past the end of the list belong to the footer added below,
                    // which spans all four columns.
                    if (position >= toolEntityList.size()) {
                        return SPAN_COUNT;
                    }
                    // Type 2 items fill the whole row, and every other item takes one cell. For
                    // example, a group of 6 tools fills one row and two cells of the next, and the
                    // following full-width item starts a fresh row.
                    return (toolEntityList.get(position).getItemType() == 2 ? SPAN_COUNT : 1);
                }
            });
            // The footer appears only above 15 entries, and spacers count as entries; at exactly
            // 15 there is no footer.
            if (toolEntityList.size()>15){
                // Inflated against the list's parent to get layout params but not attached; the
                // adapter places it as the footer.
                View view1 = getLayoutInflater().inflate(R.layout.footer_view,
                        (ViewGroup) recycerView.getParent(), false);
                adapter.addFooterView(view1);
            }

        }


    }

    /**
     * An inner class, so convert and the click handler can use the fragment's context,
     * startActivity and initGetType directly. Type 1 uses the tool cell layout and type 2 the head
     * layout.
     */
    public class ToolAdapter extends BaseMultiItemQuickAdapter<ToolModel.ItemModel, BaseViewHolder> {


        public ToolAdapter(List<ToolModel.ItemModel> data) {
            super(data);
            addItemType(1, R.layout.item_main_tool);
            addItemType(2, R.layout.item_main_tool_head);
        }

        @Override
        protected void convert(BaseViewHolder workplaceager, ToolModel.ItemModel item) {
            // Only type 1 cells get an image, a name and a click handler; type 2 items are left as
            // inflated.
            if(workplaceager.getItemViewType() == 1){
                Glide.with(getContext()).load(item.getToolsImg()).into((ImageView) workplaceager.getView(R.id.img));
                workplaceager.setText(R.id.tv_name,item.getToolsName());
                // Rows are recycled, so this field holds whichever row most recently bound an id
                // 39 item.
                if (item.getToolsId() == 39){
                    itemView = workplaceager.itemView;
                }
                // A new listener is set on each bind and captures the item now shown, so a
                // recycled row opens its current tool.
                workplaceager.itemView.setOnClickListener(v -> {
                    // AntiShake.check is keyed by the view's id; when it returns true, the tap is
                    // dropped.
                    if(AntiShake.check(v.getId())){
                        return;
                    }
                    // Most ids open an activity with no extras. Ids 39, 40, 41 and 25 put data in
                    // the intent, 36 goes through initGetType, and any id not listed shows a toast
                    // instead of navigating.
                    switch (item.getToolsId()){
                        case 1:
                            startActivity(ApprovalActivity.class);
                            break;
                            case 2:
                            startActivity(TeacherAttendanceActivity.class);
                            break;
                        case 7:
                            startActivity(AskForLeaveActivity.class);
                            break;
                        case  3:
                            startActivity(GetSomethingActivity.class);
                            break;
                        case 9:
                            startActivity(OfficialSealActivity.class);
                            break;
                        case 8:
                            startActivity(TopicForDiscussionActivity.class);
                            break;
                        case 10:
                            startActivity(AskForRepairsActivity.class);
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
                        case 14:
                            startActivity(StudentAttendanceActivity.class);
                            break;
                        case 45:
                            startActivity(EvaluationActivity.class);
                            break;
                        case 20:
                            startActivity(ReviewActivity.class);
                            break;
                        case 37:
                            startActivity(AwardShowActivity.class);
                            break;
                        case 26:
                            startActivity(SpotCheckActivity.class);
                            break;
                        case 43:
                            startActivity(ResultUploadActivity.class);
                            break;

                        case 36:
                            initGetType();
                            break;
                        case 38:
                            startActivity(FootprintActivity.class);
                            break;
                        case 24://阶段考试测试
                            startActivity(PhaseTestActivity.class);
                            break;
                        case 39:
                            // Only this branch passes the item's url, under the "url" key.
                            Intent intent2 = new Intent(getContext(), WebViewActivity.class);
                            intent2.putExtra("url",item.getUrl());
                            startActivity(intent2);
                            break;
                        case 40:
                            // intent2 is declared in case 39 but is in scope for the whole switch,
                            // so later cases assign it instead of declaring it again.
                            intent2 = new Intent(getContext(), WorkPerformanceActivity.class);
                            // The task id goes in as an Integer extra under "task_id", and the
                            // item's image under "task_img".
                            intent2.putExtra("task_id",Integer.valueOf(item.getTaskId()));
                            intent2.putExtra("task_img",item.getTaskImg());
                            startActivity(intent2);
                            break;
                        case 41:
                            intent2 = new Intent(getContext(), ClassRoomPerformanceActivity.class);
                            intent2.putExtra("task_id",Integer.valueOf(item.getTaskId()));
                            intent2.putExtra("task_img",item.getTaskImg());
                            startActivity(intent2);
                            break;
                        case 25:
                            intent2 = new Intent(getContext(), ConventionalActivity.class);
                            intent2.putExtra("task_id",Integer.valueOf(item.getTaskId()));
                            startActivity(intent2);
                            break;
                        case 42:
                            startActivity(MailBoxActivity.class);
                            break;
                        // Ids with no case here, including any new id the server sends, show the
                        // toast.
                        default:
                            showToast("还未开放");
                            break;
                    }

                });
            }
        }
    }

    /**
     * Shows a centred popup whose toWeb button clicks the stored id 39 row and then closes the
     * popup. It needs itemView to be set, so an id 39 tool must already have been bound.
     */
    private void showPopView() {
        View contentView= LayoutInflater.from(getContext()).inflate(R.layout.tool_popupview, null);
        contentView.findViewById(R.id.toWeb).setOnClickListener(v -> {
            // performClick runs the row's own listener, so the same AntiShake check and id 39
            // branch apply.
            this.itemView.performClick();
            if (popupWindow!=null && popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(000000000));
        // With a background drawable set, making the popup touchable outside lets taps outside it
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        // Focusable, so the popup takes touches and the back key while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // The dim is undone only by the dismiss listener below, which restores alpha 1 however the
        // popup closes.
        backgroundAlpha(0.6f);
        //  监听关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the alpha of the host activity's whole window: 0.6 shows everything behind the popup at
     * 60% opacity, and 1 restores it. It needs the fragment to be attached, because it goes
     * through getActivity().
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Chooses the screen for tool 36 from the user's id and school id, using one or two requests.
     */
    private void initGetType() {
        HttpHeper.get().toolService().getAskForSelectTitle(UserRequest.getInstance().getUser().getUserId(),UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<AskForSelectTitleModel>(true,getContext()) {
                    @Override
                    public void onCallBackSuccess(AskForSelectTitleModel entities) {
                        Intent intent = new Intent();
                        // A non-zero type opens AskForSelectInfoActivity with the whole model
                        // under "data". Type 0 instead triggers the second request below.
                        if (entities.getType()!=0){
                            intent.setClass(getActivity(), AskForSelectInfoActivity.class);
                            intent.putExtra("data", entities);
                            startActivity(intent);
                        }else{
                            HttpHeper.get().toolService().addSelectClassProgress(UserRequest.getInstance().getUser().getUserId(),UserRequest.getInstance().getUser().getSchoolId(),1)
                                    .compose(getThread()).compose(bindToLifecycle())
                                    .subscribe(new CommonCallBack<ArrayList<SelectClassProGressTypeModel>>() {
                                        @Override
                                        public void onCallBackSuccess(ArrayList<SelectClassProGressTypeModel> o) {
                                            Intent intent = new Intent();
                                            // A non-empty progress list opens
                                            // SelectClassProgressActivity; an empty list opens
                                            // AskForSelectActivity with the action "ToolHome".
                                            if (o.size()>0){
                                                intent.setClass(getActivity(), SelectClassProgressActivity.class);
                                            }else{
                                                intent.setClass(getActivity(), AskForSelectActivity.class);
                                                intent.setAction("ToolHome");
                                            }
                                            startActivity(intent);

                                        }

                                        @Override
                                        public void onFail(String msg) {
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
}
