/*
 * Lists praise records with a user's avatar, nickname and date, plus a praise button whose state
 * follows todayParised. Tapping the button sends a praise for the record's id as the logged-in
 * user. On success it leaves the button selected and unclickable without reloading the list.
 */
package com.milanix.shilixiaoyuanapp.adapter.mine;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.model.UserEntity;
import com.milanix.shilixiaoyuanapp.model.mine.UserPariseModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public class PariseListApater extends BaseQuickAdapter<UserPariseModel.PariseModel, BaseViewHolder> {
    private Context context;

    public PariseListApater(List<UserPariseModel.PariseModel> data, Context context) {
        super(R.layout.list_parise_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserPariseModel.PariseModel item) {
        if (item == null) {
            return;
        }
        ImageView img = helper.getView(R.id.civ_personal_info_head);
        ImageButton pariseBtn = helper.getView(R.id.ib_parise);

        // When both users are set the later check wins, so the praised user is shown rather than
        // the praising user.
        UserEntity userEntity = null;
        if (item.getPariseUser() != null) {
            userEntity = item.getPariseUser();
        }
        if (item.getParisedUser() != null) {
            userEntity = item.getParisedUser();
        }
        Glide.with(context)
                .load(userEntity.getHeadimg())
                .placeholder(R.drawable.men) //站位图，就是加载的时候显示的图片
                .error(R.drawable.men) //错误的图片
                .into(img);

        helper.setText(R.id.name, userEntity.getNickName());
        helper.setText(R.id.data, item.getPariseDay());
        helper.addOnClickListener(R.id.ib_parise);

        // todayParised 0 leaves the button unselected and clickable. Any non-zero value shows it
        // selected and disables clicks.
        if (item.getTodayParised() == 0) {
            pariseBtn.setSelected(false);
            pariseBtn.setClickable(true);
        } else {
            pariseBtn.setSelected(true);
            pariseBtn.setClickable(false);
        }

        // The request pairs the current user id from UserRequest with this item's id. A success
        // updates only the button views; the item's todayParised field is not changed here.
        pariseBtn.setOnClickListener(view -> HttpHeper.get().userService()
                .toParise(UserRequest.getInstance().getUser().getUserId(), item.getId())
                .compose(a -> a.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()))
                .compose(RxLifecycleAndroid.bindActivity(BehaviorSubject.create()))
                .subscribe(new CommonCallBack<String>() {
                    @Override
                    public void onCallBackSuccess(String s) {
                        pariseBtn.setSelected(true);
                        pariseBtn.setClickable(false);
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }));
    }
}
