/*
 * Shows a list of notices passed in through the launching Intent, tells the server a notice was
 * read when it is tapped, and opens the notice's link in WebViewActivity. init reads the "title"
 * and "data" extras; with no title it stops before any setup, and with a null or empty list it
 * shows the empty view and builds no adapter. Otherwise an adapter binds each notice and its tap
 * handler. When the read request succeeds, the item's read flag becomes 1 and the list is redrawn.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.message.NotifyTitleModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.ExtButton;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

@ActivityInfo(layout = R.layout.activity_notify_info)
public class NotifyInfoActivity extends BaseActivity {
    TextView tvTitleName;
    ImageButton ibtnTitleBarLeft;
    ExtButton btnTitleBarRight;
    LinearLayout llTitleBar;
    RecyclerView recyclerView;
    StateLayout statelayout;

    BaseQuickAdapter adapter;

    @Override
    protected void init() {

        // A missing title returns before the state layout or list is touched, so the screen keeps
        // its layout defaults.
        if (getIntent().getStringExtra("title") == null) {
            return;
        }

        setTitle(getIntent().getStringExtra("title"));
        // The cast is unchecked; the "data" extra has to be a serializable List of InformBeanModel
        // for the adapter to bind it.
        List<NotifyTitleModel.InformBeanModel> dataList = (List<NotifyTitleModel.InformBeanModel>) getIntent().getSerializableExtra("data");

        if (dataList == null || dataList.size() == 0) {
            statelayout.showEmptyView();
            return;
        } else {
            statelayout.showContentView();
        }


        adapter = new BaseQuickAdapter<NotifyTitleModel.InformBeanModel, BaseViewHolder>(R.layout.item_notify_info_check, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, final NotifyTitleModel.InformBeanModel item) {
                helper.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_myContent, item.getContent());

                // A value of 0 shows the unread marker and 1 hides it; any other value leaves the
                // recycled view's visibility as it was.
                switch (item.getIsRead()) {
                    case 0:
                        helper.getView(R.id.isRead).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        helper.getView(R.id.isRead).setVisibility(View.GONE);
                        break;
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the user id and notice id, runs the call on an io thread and
                        // delivers the result on the main thread so the success callback can touch
                        // the adapter.
                        HttpHeper.get().messageService()
                                .userInform(UserRequest.getInstance().getUser().getUserId(), item.getInformId())
                                .compose(observable -> observable.subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()))
                                .compose(RxLifecycleAndroid.bindFragment(BehaviorSubject.create()))
                                .subscribe(new CommonCallBack<String>() {
                                    @Override
                                    public void onCallBackSuccess(String o) {
                                        // Changing the bound item and then redrawing the list
                                        // re-runs convert, which takes the case 1 branch and hides
                                        // the unread marker.
                                        item.setIsRead(1);
                                        adapter.notifyDataSetChanged();
                                    }
                                });

                        // The page opens right after the request is started, so it opens whether
                        // or not marking the notice read later succeeds.
                        Intent intent = new Intent(NotifyInfoActivity.this, WebViewActivity.class);
                        intent.putExtra("url", item.getInformUrl());
                        startActivity(intent);
                    }
                });

            }
        };

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The change animations were turned off on the line above, so redrawing a row after it is
        // marked read does not play a change animation.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);



    }
}
