/*
 * Loads one student's detail record and fills a profile screen with it. init reads the student id
 * from the launching intent, makes the state layout's reload action call refresh, and runs the
 * first request. refresh subscribes through getThread and bindToLifecycle. Its callback switches
 * the state layout between the empty, error and content views. initView copies each model field
 * into its text view and loads the wallpaper and head images with Glide. It shows the growth-photo
 * list only when that list has entries.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.message.ChildrenModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

@ActivityInfo(layout = R.layout.activity_children_information)
public class ChildrenInformationActivity extends BaseActivity {

    ImageButton backUp;
    ImageView iv_bg;
    CircleImageView mineIcon;
    ImageView img_choose;
    TextView mineNickname;
    TextView tv_class_name;
    TextView schoolName;
    TextView birthNy;
    TextView address;
    TextView tvGrowup;
    RecyclerView rlvGrowupImgList;
    StateLayout statelayout;
    TextView joinActivityCount;
    TextView health;
    TextView totalCheckCount;
    TextView pariseCount;
    TextView shcoolRecord;
    TextView criticismCount;

    /**
     * Read from the intent extra "id". It is 0 when the extra is absent, and the request is then
     * sent with 0.
     */
    private int stuId;
    @Override
    protected void init() {

        //StudentDetail
        stuId = getIntent().getIntExtra("id", 0);
        // A retry from the error view runs the same request with the same stuId.
        statelayout.setOnReLoadListener(this::refresh);

        refresh();
    }

    void refresh(){
        HttpHeper.get()
                .messageService()
                .getStudentDetail(stuId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ChildrenModel>() {
                    @Override
                    public void onCallBackSuccess(ChildrenModel data) {
                        // A null body shows the empty view and skips initView, so the text views
                        // keep whatever they held before.
                        if(data==null){
                            statelayout.showEmptyView();
                            return;
                        }
                        initView(data);
                        statelayout.showContentView();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super runs first so the base callback still does its own error handling
                        // before the error view replaces the content.
                        super.onError(e);
                        statelayout.showErrorView();
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failure message from the callback is treated the same as a thrown
                        // error: the error view is shown.
                        super.onFail(msg);
                        statelayout.showErrorView();
                    }
                });
    }

    private void initView(ChildrenModel model) {

        Glide.with(this).load(model.getWallImg()).placeholder(R.color.colorEEE).error(R.color.colorEEE).into(iv_bg);//壁纸
        Glide.with(this).load(model.getHeadImg()).error(R.mipmap.icon).placeholder(R.mipmap.icon).into(mineIcon);//头像
        // Appending "" turns a null name into the text "null" rather than throwing.
        mineNickname.setText(model.getStudentName()+"");// 学生姓名
        tv_class_name.setText(model.getClassName()+"");// 班级名称
        schoolName.setText(model.getSchool()+"");// 学校名称
        address.setText(model.getChildHomeAddress()+"");// 家庭地址
        birthNy.setText(model.getChildBirth()+"");// 孩子生日
        //StudenRC
        List<String>  growupImgList = model.getGrowImg();
        // When the list is null or empty, neither the header nor the list visibility is touched.
        // After a later refresh, an adapter set by an earlier response stays in place.
        if(growupImgList!=null&&growupImgList.size()>0){

            // The header ends with the count, so three URLs give "...(3张)".
            tvGrowup.setText("成长照片墙("+growupImgList.size()+"张)");

            // A new adapter is created on each call. Every row hides its selection checkbox and
            // loads its URL into the image view.
            rlvGrowupImgList.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_picture_item, growupImgList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    ImageView image = helper.getView(R.id.img);
                    helper.getView(R.id.cb_selector).setVisibility(View.GONE);
                    Glide.with(ChildrenInformationActivity.this).load(item).into(image);
                }
            });
            rlvGrowupImgList.setVisibility(View.VISIBLE);
        }
        //StudentInfo
        joinActivityCount.setText(model.getJoinActivityCount()+""); //参与活动
        health.setText(model.getHealth()+"");   //健康情况
        totalCheckCount.setText(model.getTotalCheckCount()+"");    //出勤情况
        pariseCount.setText(model.getPariseCount()+""); //表扬
        shcoolRecord.setText(model.getShcoolRecord()+"");   //在校成绩
        criticismCount.setText(model.getCriticismCount()+""); //批评
    }

}
