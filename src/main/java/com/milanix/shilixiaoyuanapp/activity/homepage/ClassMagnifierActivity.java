/*
 * Hosts a class overview and a student picker for one class, reading the class list, name and id
 * from the launching intent. The frame area starts with ClassMagnifierFragment. Tapping showList
 * fetches the class's students and shows them in a five-column overlay, and tapping a student
 * swaps in that student's StudentPortraitFragment and hides the overlay. Back first closes the
 * overlay, then returns from a portrait to a fresh class fragment, and only otherwise falls
 * through to the default handling. classId and className are state shared by the class fragment
 * and the student request, and setClassId can change them.
 */
package com.milanix.shilixiaoyuanapp.activity.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.fragment.homepage.classmagnifier.ClassMagnifierFragment;
import com.milanix.shilixiaoyuanapp.fragment.homepage.classmagnifier.StudentPortraitFragment;
import com.milanix.shilixiaoyuanapp.model.home.class_magnifier.StuModel;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SelectClassModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.bar.StatusBarUtil;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

@ActivityInfo(layout = R.layout.activity_class_magnifier)public class ClassMagnifierActivity
        extends BaseActivity  {
    private String className;
    private int classId;
    private BaseQuickAdapter adapter;
    FragmentManager fragmentManager;
    @BindView(R.id.rl_allList)
    RelativeLayout rl_allList;
    @BindView(R.id.rlv_list)
    RecyclerView rlv_list;
    @BindView(R.id.showList)
    ImageButton showList;
    @BindView(R.id.hideList)
    ImageButton hideList;
    private List<SelectClassModel> classModels;
    ClassMagnifierFragment fragment;
    @Override
    protected void init() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        // The cast is unchecked, so only the outer List type is verified here; an element of
        // another type would fail only where the models are read.
        classModels = (List<SelectClassModel>) getIntent().getSerializableExtra("class");
        className = getIntent().getStringExtra("className");
        // A missing "classId" extra yields 0, which then feeds both the class fragment and the
        // student request.
        classId = getIntent().getIntExtra("classId", 0);
        // The fragment manager is stored before initClassView and initList, because both the first
        // fragment and each student click commit transactions through it.
        fragmentManager = getSupportFragmentManager();
        initClassView();
        initList();
    }

    private void initClassView() {
        fragment=ClassMagnifierFragment.getInstance(classModels, className, classId);
        fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }

    private void initList() {
        rlv_list.setLayoutManager(new GridLayoutManager(this, 5));
        // Passing null data starts the grid empty; rows appear only once getStudent hands a
        // response to setNewData.
        adapter=new BaseQuickAdapter<StuModel,BaseViewHolder>(R.layout.item_class_student,null) {
            @Override
            protected void convert(BaseViewHolder helper, StuModel item) { 
                 helper.setText(R.id.name,item.getStuName())
                       .setText(R.id.img,item.getSurname());
                 View img=helper.getView(R.id.img);
                 View layout=helper.getView(R.id.layout);
                     // Only an exact "男" gets the blue styling; any other value, including null,
                     // falls to the pink branch, and calling equals on the literal avoids a null
                     // pointer.
                     if("男".equals(item.getSex())){
                         img.setBackgroundResource(R.drawable.oval_blue_point);
                         layout.setBackgroundResource(R.drawable.shape_border_blue_10dp);
                     }else{
                         img.setBackgroundResource(R.drawable.oval_pink_point);
                         layout.setBackgroundResource(R.drawable.shape_border_pink_10dp);
                     }
                     helper.itemView.setOnClickListener(v->{
                             // Replacing rather than adding keeps one fragment in frameLayout,
                             // which onBackPressed relies on when it checks that fragment's type.
                             StudentPortraitFragment fragment = StudentPortraitFragment.getInstance(item);
                             fragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit();
                             tohideList();
                     });
            }
        };
        rlv_list.setAdapter(adapter);
    }
    /**
     * Updates the id and name that the next getStudent request and the next initClassView call
     * will use; it reloads nothing by itself.
     */
    public void setClassId(int classId,String className){
        this.classId=classId;
        this.className=className;
    }

    private void getStudent() {
        // Each showList tap repeats the request for the current classId. On success the adapter's
        // data is replaced and only then is the overlay made visible.
        HttpHeper.get().toolService().getStudentBean(classId).compose(getThread()).compose(getThread()).subscribe(new CommonCallBack<List<StuModel>>(true, this) {
            @Override
            public void onCallBackSuccess(List<StuModel> data) {
                adapter.setNewData(data);
                rl_allList.setVisibility(View.VISIBLE);
            }
        });

    }

    @OnClick(R.id.showList) void toshowList(){
        getStudent();
    }

    /**
     * Bound to clicks on both the overlay background and hideList, and also called after a student
     * is picked.
     */
    @OnClick({R.id.rl_allList,R.id.hideList}) void tohideList(){
        rl_allList.setVisibility(View.GONE);
    }

    @Override public void onBackPressed() {
        if(rl_allList.getVisibility()==View.VISIBLE){
            rl_allList.setVisibility(View.GONE);
            return;
        }
        // With the overlay closed, a portrait or an empty frame is replaced by a new class
        // fragment built from the current fields. Only a showing ClassMagnifierFragment passes
        // back to the default handling.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (fragment == null || !(fragment instanceof ClassMagnifierFragment)) {
            initClassView();
        } else {
            super.onBackPressed();
        }
    }
}
