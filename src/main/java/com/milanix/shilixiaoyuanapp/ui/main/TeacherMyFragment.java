package com.milanix.shilixiaoyuanapp.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.entity.UserEntity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.MyCollectionsActivity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.MyFilesActivity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.PersonalInformationActivity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.SetUpActivity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.myWagesActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherMyFragment  extends LazyFragment {
    @BindView(R.id.img_teacher_head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    UserEntity.User user;

    @Override
    protected void onRealLoaded() {
        user = UserRequest.getInstance().getUser().getUser();
        tvName.setText(user.getUName());
        Glide.with(getContext())
                .load(user.getHeadImg())
                .error(R.drawable.ic_test_head_5)
                .fallback(R.drawable.ic_test_head_5)
                .into(head);

    }

    @Override
    protected int getResId() {
        return R.layout.teacher_my_fragment;
    }
    @OnClick({R.id.img_teacher_head,R.id.layout_my_wages,R.id.layout_my_file,R.id.layout_my_collection,R.id.layout_set_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_teacher_head:
                startActivity(PersonalInformationActivity.class);
                break;
            case R.id.layout_my_collection:
                startActivity(MyCollectionsActivity.class);
                break;
            case R.id.layout_my_file:
                startActivity(MyFilesActivity.class);
                break;
            case R.id.layout_my_wages:
                startActivity(myWagesActivity.class);
                break;
            case R.id.layout_set_up:
                startActivity(SetUpActivity.class);
                break;
            default:
                break;
        }
    }

}
