/*
 * Shows the signed-in teacher's profile tab. onRealLoaded reads the user held by UserRequest and
 * fills in the name and round avatar, and onViewClicked routes taps on the avatar and four menu
 * rows to their activities. The click wiring to onViewClicked is done by the ButterKnife binding
 * class.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.activity.mine.MyCollectionsActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.MyFileActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.MyWagesActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.PersonalActivity;
import com.milanix.shilixiaoyuanapp.activity.mine.SettingActivity;
import com.milanix.shilixiaoyuanapp.model.UserEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherMyFragment  extends LazyFragment {
    @BindView(R.id.img_teacher_head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    UserEntity user;

    @Override
    protected void onRealLoaded() {
        // Reads the user each time the tab loads; getUser() must not return null here, since its
        // fields are read immediately.
        user = UserRequest.getInstance().getUser();
        tvName.setText(user.getCnname());
        // Glide shows ic_test_head_5 both when the image fails to load (error) and when the URL is
        // null (fallback).
        Glide.with(getContext())
                .load(user.getHeadimg())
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
        // Each bound id maps to one activity; the default branch is reached only by ids not listed
        // in the annotation.
        switch (view.getId()) {
            case R.id.img_teacher_head:
                startActivity(PersonalActivity.class);
                break;
            case R.id.layout_my_collection:
                startActivity(MyCollectionsActivity.class);
                break;
            case R.id.layout_my_file:
                startActivity(MyFileActivity.class);
                break;
            case R.id.layout_my_wages:
                startActivity(MyWagesActivity.class);
                break;
            case R.id.layout_set_up:
                startActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }

}
