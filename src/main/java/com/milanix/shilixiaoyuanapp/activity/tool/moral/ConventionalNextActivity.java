/*
 * Lets the user file a record for one student against a photo handed in by the caller. init reads
 * state, task_id and a photo path from the launching Intent, shows the photo, and loads the
 * category list for that state and the user's school into a three-column grid. Tapping a category
 * highlights it and stores its id in typeId. A student is picked in SelectStudentActivity and
 * arrives in onActivityResult. onViewClicked needs both a student and a category; it uploads the
 * photo, sends the record with the first upload result, posts an event and closes the screen.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.moral.MoralTypeModel;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;
import com.milanix.shilixiaoyuanapp.net.CommonResult;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.BaseFunctionCallBack;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.UpdataFileUtil;
import com.milanix.shilixiaoyuanapp.view.CustomStateText;
import com.milanix.shilixiaoyuanapp.view.LoadSuccessAndFailDialog;
import com.tkk.api.RxEventProcessor;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_conventional_next)
public class ConventionalNextActivity extends BaseActivity {
    /**
     * These view fields are assigned by ConventionalNextActivity_ViewBinding and set back to null
     * by its unbind, so they are only usable between those two calls.
     */
    RecyclerView rv_conventionalType;
    LinearLayout llSelectedstudent;
    RelativeLayout rlSelectStudent;
    CustomStateText tvUp;
    ImageView iv_studentbg;
    ImageView iv_sex;
    TextView tv_studentname;
    RelativeLayout rl_studentinfo;
    TextView tv_class;
    TextView tv_studentid;
    TextView tv_selectstudentname;
    private GridLayoutManager gridLayoutManager;
    BaseQuickAdapter adapter;

    @Override
    protected void init() {
        setTitle("德育常规");
        // state defaults to 0 when the extra is missing. It is sent to getMoralType, may be
        // replaced by the first returned category's type, and is then sent again with the record.
        state = getIntent().getIntExtra("state", 0);
        task_id = getIntent().getIntExtra("task_id", 0);
        photo = getIntent().getStringExtra("photo");//图片路径
        // Placeholder and error use the same colour, so a missing or failing photo path shows a
        // plain fill instead of an empty view.
        Glide.with(this).load(photo)
                .error(R.color.colorEEE)
                .placeholder(R.color.colorEEE)
                .into(iv_studentbg);
        initTypeList();
    }

    private int state;//从属类别
    private int task_id;
    private String photo;//图片路径
    /*列表*/
    private List<MoralTypeModel> datas = new ArrayList<>();

    private void initTypeList() {
        /*列表*/
        gridLayoutManager = new GridLayoutManager(this, 3);
        rv_conventionalType.setLayoutManager(gridLayoutManager);
        adapter = new BaseQuickAdapter<MoralTypeModel, BaseViewHolder>(R.layout.item_conventional_type, datas) {
            @Override
            protected void convert(BaseViewHolder helper, MoralTypeModel item) {
                CustomStateText view = helper.getView(R.id.tv_type);
                // Every bind appends the item's view to typesView, and onTypeClick later reads
                // that list by adapter position.
                typesView.add(helper.getView(R.id.tv_type));
                helper.setText(R.id.tv_type, item.getCount());
                // isClicks stays empty until the categories load. Until then an item keeps the
                // layout's default styling.
                if (isClicks.size() != 0) {
                    if (isClicks.get(helper.getAdapterPosition())) {
                        // A selected item gets blue text and a blue stroke of width 5. Any other
                        // item gets dark grey text and a light grey stroke of width 1.
                        helper.setTextColor(R.id.tv_type, Color.parseColor("#0087FC"));
                        view.setStrokeWith(5);
                        view.setStrokeColor(Color.parseColor("#0087FC"));
                    } else {
                        view.setStrokeWith(1);
                        helper.setTextColor(R.id.tv_type, Color.parseColor("#333333"));
                        view.setStrokeColor(Color.parseColor("#CCCCCC"));
                    }
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: every flag is cleared, the tapped one is set, and the
                        // whole grid is redrawn so the previous highlight disappears.
                        for (int i = 0; i < isClicks.size(); i++) {
                            isClicks.set(i, false);
                        }
                        isClicks.set(helper.getAdapterPosition(), true);
                        adapter.notifyDataSetChanged();
                        onTypeClick(helper.getAdapterPosition());
                        // typeId stays -1 until the first tap. onViewClicked refuses to submit
                        // while it is -1 and otherwise sends it as the category.
                        typeId = item.getId();
                    }
                });
            }
        };
        rv_conventionalType.setAdapter(adapter);
        /*获取类别*/
        HttpHeper.get().toolService()
                .getMoralType(this.state, UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<MoralTypeModel>>() {
                    @Override
                    public void onCallBackSuccess(List<MoralTypeModel> moralTypeModels) {
                        // An empty result leaves datas, isClicks and state untouched, so the grid
                        // stays empty and no category can be chosen.
                        if (!moralTypeModels.isEmpty()) {
                            // The incoming state is overwritten with the first category's type.
                            // That value is the one later sent by addDYCG.
                            state = moralTypeModels.get(0).getType();
                            datas.addAll(moralTypeModels);
                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    // The span depends on label length. For example, a
                                    // 13-character label fills the whole row (3), a 7-character
                                    // label takes 2, and a 4-character label takes 1.
                                    if (datas.get(position).getCount().length() > 12) {
                                        return 3;
                                    } else if (datas.get(position).getCount().length() > 5) {
                                        return 2;
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                            // One false flag is added per category, so isClicks matches datas by
                            // index. The flags are filled before the notify so convert sees them
                            // on the redraw.
                            for (int i = 0; i < datas.size(); i++) {
                                isClicks.add(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    List<CustomStateText> typesView = new ArrayList<>();
    /**
     * -1 means no category has been selected yet.
     */
    int nowPos = -1;
    private List<Boolean> isClicks = new ArrayList<>();

    /**
     * 类别点击事件
     *
     * @param pos
     */
    private void onTypeClick(int pos) {
        // Tapping the already selected category changes nothing.
        if (nowPos == pos) {
            return;
        }
        // The previous view is deselected before the tapped view's selected state is toggled and
        // its position remembered.
        if (nowPos != -1) typesView.get(nowPos).setSelected(false);
        typesView.get(pos).setSelected(!typesView.get(pos).isSelected());
        nowPos = pos;
    }

    /**
     * Null until a student comes back from SelectStudentActivity. onViewClicked shows a toast and
     * stops while it is null.
     */
    private StudentModel.AllStuBeansBean student;

    public void selectStudent() {
        // The answer arrives in onActivityResult under the same request code.
        startActivityForResult(new Intent(this, SelectStudentActivity.class), SelectStudentActivity.Code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so any earlier chosen student stays in
        // place.
        if (requestCode == SelectStudentActivity.Code && resultCode == RESULT_OK) {
            // Expects the chosen student as a Parcelable under the key "student".
            student = data.getParcelableExtra("student");
            tv_selectstudentname.setVisibility(View.GONE);
            iv_sex.setVisibility(View.VISIBLE);
            llSelectedstudent.setVisibility(View.VISIBLE);
            rlSelectStudent.setSelected(true);
            tv_studentname.setText(student.getStuName());
            rl_studentinfo.setVisibility(View.VISIBLE);
            tv_studentid.setText("学号：" + student.getStuCode());
            tv_class.setText("班级：" + student.getClassNname());
            // A sex value of 0 shows the girl1 image; any other value shows boy1.
            if (student.getSex() == 0) {
                Glide.with(this).load(R.mipmap.girl1).centerCrop().into(iv_sex);
            } else {
                Glide.with(this).load(R.mipmap.boy1).centerCrop().into(iv_sex);
            }
        }
    }

    private int typeId = -1;

    public void onViewClicked() {
        // The student is checked before the category, so at most one toast appears per tap.
        if (student == null) {
            showToast("请选择学生");
            return;
        }
        if (typeId == -1) {
            showToast("请选择类别");
            return;
        }
        //上传
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(this.photo);
        // The photo is uploaded first. flatMap sends the record only after the upload emits, using
        // the first returned string.
        UpdataFileUtil.upLoadObservable("image", imgs)
                .flatMap(new BaseFunctionCallBack<List<String>, String>() {
                    @Override
                    public ObservableSource<CommonResult<String>> back(List<String> list) {
                        // The first argument is the constant 1. The class and student ids come
                        // from the chosen student, state may have been replaced by the first
                        // category's type, and task_id comes from the Intent.
                        return HttpHeper.get().toolService()
                                .addDYCG(1,
                                        student.getClassId(),
                                        student.getStuId(),
                                        ConventionalNextActivity.this.state,
                                        typeId,
                                        task_id,
                                        list.get(0)
                                );
                    }
                })
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<String>(true, this) {
                    @Override
                    public void onCallBackSuccess(String s) {
                        // Posts the "ConventionalActivity" event so its subscribers can react to
                        // the new record before this screen closes.
                        RxEventProcessor.get().post("ConventionalActivity");
                        LoadSuccessAndFailDialog.showSuccess(ConventionalNextActivity.this, "提交成功");
                        clearFinish();
                    }
                });
    }
}
