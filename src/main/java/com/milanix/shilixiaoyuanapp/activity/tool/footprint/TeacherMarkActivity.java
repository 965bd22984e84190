/*
 * A teacher pages through students one at a time in a gallery pager, marking each, then submits or
 * saves the marks. init reads two serialized intent extras and builds one student list, with
 * already-marked students placed first when the type is non-zero. It then wires the pager and a
 * page listener that moves the progress display, flags the visited student and swaps the bottom
 * controls on the last page. A grid overlay shares the same list and jumps to any page; send turns
 * the adapter's save list into JSON and posts it, and the back key offers to save with type 1.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.footprint;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.RemarkAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.RemarkTypeData;
import com.milanix.shilixiaoyuanapp.model.tool.FootprintModel;
import com.milanix.shilixiaoyuanapp.model.tool.RemarkModel;
import com.milanix.shilixiaoyuanapp.model.tool.RemarkSendModel;
import com.milanix.shilixiaoyuanapp.model.tool.RemarkStatusModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.milanix.shilixiaoyuanapp.view.dialog.PopupDialog;
import com.milanix.shilixiaoyuanapp.view.viewpager.GallerViewPager;
import com.milanix.shilixiaoyuanapp.view.viewpager.ScaleGallerTransformer;
import com.tkk.api.RxEventProcessor;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_teacher_mark)
public class TeacherMarkActivity extends BaseActivity implements RemarkAdapter.NextBack {
    /**
     * Assigned by TeacherMarkActivity_ViewBinding and set back to null by its unbind; init
     * dereferences them, so binding must have happened first.
     */
    GallerViewPager galler;
    ProgressBar progressBar;
    TextView tv_progress;
    LinearLayout ll_progress;
    CustomStateText sure;
    View showMore;
    private RemarkAdapter remarkAdapter;
    /**
     * One list instance shared by the pager adapter and the grid adapter, so a markEnd flag set
     * here shows in both; its order is the page order.
     */
    private List<RemarkStatusModel.StudentBean> studentBeans = new ArrayList<>();
    private RemarkStatusModel remarkStatusModel;
    private FootprintModel.DetailModel detailModel;
    RelativeLayout rl_allList;
    RecyclerView rlv_grid;

    @Override
    protected void init() {
        // getSerializableExtra returns null for a missing extra, in which case the getter calls
        // below throw.
        remarkStatusModel = (RemarkStatusModel) getIntent().getSerializableExtra("RemarkStatusModel");
        detailModel = (FootprintModel.DetailModel) getIntent().getSerializableExtra("DetailModel");
        setTitle(detailModel.getActiviyName());
        // Type 0 is the first marking pass (see the comment below), so it starts at student one of
        // n.
        if (remarkStatusModel.getType() == 0) {
            this.studentBeans.addAll(remarkStatusModel.getStudentBeans());
            progressBar.setMax(this.studentBeans.size());
            progressBar.setProgress(1);
            tv_progress.setText("1/" + this.studentBeans.size());
        } else {
            // Students already marked are flagged done and put ahead of the rest, so index size-1
            // is the last marked one. With 3 marked and 5 left, the list holds 8, the text reads
            // "3/8" and the pager opens at index 2.
            List<RemarkStatusModel.StudentBean> activityStuAddBeans = remarkStatusModel.getActivityStuAddBeans();
            for (RemarkStatusModel.StudentBean activityStuAddBean : activityStuAddBeans) {
                activityStuAddBean.setMarkEnd(true);
            }
            this.studentBeans.addAll(activityStuAddBeans);
            this.studentBeans.addAll(remarkStatusModel.getStudentBeans());
            progressBar.setMax(this.studentBeans.size());
            int size = remarkStatusModel.getActivityStuAddBeans().size();
            progressBar.setProgress(size - 1);
            tv_progress.setText(size + "/" + this.studentBeans.size());
            // If every student is already marked, the submit button replaces the progress row and
            // the grid toggle.
            if (size == this.studentBeans.size()) {
                //已经打完了，，更改下按钮和
                ll_progress.setVisibility(View.GONE);
                sure.setVisibility(View.VISIBLE);
                showMore.setVisibility(View.GONE);
            }
        }
        remarkAdapter = new RemarkAdapter(this, studentBeans);
        remarkAdapter.setNextBack(this);
        // A limit equal to the list size keeps every student's page alive instead of recreating
        // it.
        galler.setOffscreenPageLimit(studentBeans.size());
        galler.setAdapter(remarkAdapter);
        galler.setPageTransformer(true, new ScaleGallerTransformer());
        galler.setSliderTransformDuration(1500, null);
        // The page listener is attached only after this, so it never sees the initial page; the
        // first student is flagged by hand for type 0. For other types, the start page is already
        // flagged by the loop above.
        if (remarkStatusModel.getType() == 0) {
            //这里是首次进行点评 从第一个开始
            galler.setCurrentItem(0);
            studentBeans.get(0).setMarkEnd(true);
        } else {
            int size = remarkStatusModel.getActivityStuAddBeans().size();
            galler.setCurrentItem(size - 1);
        }
        galler.setChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Wraps the index into range, with negative values wrapped upward: with 8
                // students, 9 becomes 1 and -1 becomes 7.
                position = position % studentBeans.size();
                if (position < 0) {
                    position = position + studentBeans.size();
                }
                // The bar takes the zero-based index, while the text shows it one-based.
                progressBar.setProgress(position);
                tv_progress.setText((position + 1) + "/" + studentBeans.size());
                studentBeans.get(position).setMarkEnd(true);
                // A remark id of 0 means none was chosen, so the first rank of the first remark
                // level in RemarkTypeData is used; that singleton must hold at least one model
                // with one bean.
                if (studentBeans.get(position).getRemark_id() == 0) {
                    studentBeans.get(position).setRemark_id(RemarkTypeData.getInstance().getRemarkModel().get(0).getRemarkBeans().get(0).getRank_id());
                }


                // Only the last page shows the submit button; every other page shows the progress
                // row and the grid toggle.
                if ((position + 1) == studentBeans.size()) {
                    //已经打完了，，更改下按钮和
                    ll_progress.setVisibility(View.GONE);
                    sure.setVisibility(View.VISIBLE);
                    showMore.setVisibility(View.GONE);
                } else {
                    ll_progress.setVisibility(View.VISIBLE);
                    sure.setVisibility(View.GONE);
                    showMore.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initHideList();

    }

    /**
     * Bound to both the sure and send_all buttons; type 0 is a full submit.
     */
    void send() {
        send(0);
    }

    /**
     * Type 1 is the save path from the back dialog, where only students flagged markEnd are sent;
     * any other type sends the whole save list. Remark ids of 0 get the same default as in
     * onPageSelected.
     */
    void send(int type) {
        //发送评语 这里需要判断type 因为有的时候是保存操作
        List<RemarkStatusModel.StudentBean> saveList = remarkAdapter.getSaveList();
        List<RemarkSendModel> sendModels = new ArrayList<>();
        for (int i = 0; i < saveList.size(); i++) {
            RemarkStatusModel.StudentBean studentBean = saveList.get(i);
            RemarkSendModel sendModel = new RemarkSendModel();
            sendModel.setAct_class_stu_id(studentBean.getAct_class_stu_id());
            sendModel.setStu_id(studentBean.getStu_id());
            sendModel.setStu_name(studentBean.getStu_name());
            sendModel.setLevel(studentBean.getLevel());
            sendModel.setRemark_id(studentBean.getRemark_id());
            if (sendModel.getRemark_id() == 0) {
                sendModel.setRemark_id(RemarkTypeData.getInstance().getRemarkModel().get(0).getRemarkBeans().get(0).getRank_id());
            }

            if (type == 1) {
                //保存的逻辑
                if (studentBean.isMarkEnd()) {
                    sendModels.add(sendModel);
                }
            } else {
                sendModels.add(sendModel);
            }

        }

        // The payload is a JSON array of RemarkSendModel. The request sends the pass type from
        // remarkStatusModel and this operation type as separate arguments.
        String remarkStr = new Gson().toJson(sendModels);
        HttpHeper.get()
                .toolService()
                .insertActivityOrSave(detailModel.getSend_id(), detailModel.getAct_id(), detailModel.getClass_id(), remarkStatusModel.getType(), type, 1, remarkStr)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String result) {
                        // Every success notifies the footprint list and closes this screen. Only a
                        // submit also notifies the theme screen and opens the finish-photo screen
                        // with detailModel.
                        RxEventProcessor.get().post("FootprintActivity");
                        LoadSuccessAndFailDialog.showSuccess(TeacherMarkActivity.this, "提交成功");
                        if (type == 0) {
                            RxEventProcessor.get().post("FootprintThemeActivity");
                        }
                        if (type == 0) {
                            Intent intent = new Intent(TeacherMarkActivity.this, FootprintFinishPhotoActivity.class);
                            intent.putExtra("detailModel", detailModel);
                            startActivity(intent);
                        }
                        clearFinish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first closes the grid overlay if it is open. Otherwise a dialog offers to save with
        // send(1); cancelling leaves through the default back handling without sending anything.
        if (rl_allList.getVisibility() == View.VISIBLE) {
            rl_allList.setVisibility(View.GONE);
        } else {
            PopupDialog.create(this, null, "是否保存录入结果", "确定", view -> {
                send(1);
            }, "取消", view -> {
                super.onBackPressed();
            }, true, false, false).show();
        }
    }

    /**
     * Refreshes the grid so markEnd flags set while paging are drawn.
     */
    void showMore() {
        rl_allList.setVisibility(View.VISIBLE);
        hideAdapter.notifyDataSetChanged();
    }

    void hideMOre() {
        rl_allList.setVisibility(View.GONE);
    }

    /**
     * Field initializers run in textual order, so studentBeans is already created when this
     * adapter captures it.
     */
    private BaseQuickAdapter hideAdapter = new BaseQuickAdapter<RemarkStatusModel.StudentBean, BaseViewHolder>(R.layout.item_hide_mark, studentBeans) {
        @Override
        protected void convert(BaseViewHolder helper, RemarkStatusModel.StudentBean item) {
            helper.setText(R.id.tv_name, item.getStu_name());
            View ll_mark = helper.getView(R.id.ll_mark);
            TextView tv_level = helper.getView(R.id.tv_level);
            TextView tv_name = helper.getView(R.id.tv_name);
            // Visited students are drawn at full opacity, and the one last tapped in the grid is
            // highlighted with white text. Unvisited students fade to 0.3 alpha.
            if (item.isMarkEnd()) {
                ll_mark.setAlpha(1.0f);
                if (pos != -1 && helper.getAdapterPosition()==pos) {
                    ll_mark.setBackgroundResource(R.drawable.selector_mark_check_view_now);
                    tv_level.setTextColor(getResources().getColor(R.color.color_white));
                    tv_name.setTextColor(getResources().getColor(R.color.color_white));
                } else {
                    ll_mark.setBackgroundResource(R.drawable.selector_mark_check_view);
                    tv_level.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tv_name.setTextColor(getResources().getColor(R.color.colorPrimary));
                }


            } else {
                ll_mark.setAlpha(0.3f);
            }
            // The level label is the first of models 0 and 1 whose level matches; anything else
            // shows model 2's label, so RemarkTypeData must hold at least three models.
            if (item.getLevel() == RemarkTypeData.getInstance().getRemarkModel().get(0).getLevel()) {
                helper.setText(R.id.tv_level, RemarkTypeData.getInstance().getRemarkModel().get(0).getLevelStr() + "");
            } else {
                if (item.getLevel() == RemarkTypeData.getInstance().getRemarkModel().get(1).getLevel()) {
                    helper.setText(R.id.tv_level, RemarkTypeData.getInstance().getRemarkModel().get(1).getLevelStr() + "");
                } else {
                    helper.setText(R.id.tv_level, RemarkTypeData.getInstance().getRemarkModel().get(2).getLevelStr() + "");
                }
            }
        }
    };

    /**
     * Index last tapped in the grid, -1 until the first tap; swiping the pager does not change it.
     */
    int pos=-1;

    void initHideList() {
        // Shows the students in a five-column grid.
        rlv_grid.setLayoutManager(new GridLayoutManager(this, 5));
        rlv_grid.setAdapter(hideAdapter);
        hideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pos=position;
                // Jumping the pager lets onPageSelected update the progress and flag the student;
                // the overlay then closes.
                galler.setCurrentItem(position);
                rl_allList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void toNext(int position) {
        if (position < studentBeans.size() - 1) {
            galler.setCurrentItem(position + 1);
        }
    }
}
