/*
 * Shows a teacher the student list for a course-selection round, whose state arrives as the
 * serialized title model passed to get(). onCreate reads that model back from the arguments.
 * onRealLoaded turns the model's remaining-time string into milliseconds, hands the shared
 * dataStudent list to the adapter and branches on the model's type. GetStudent refills that list
 * from the server and switches the StateLayout between its content, empty and error views. In the
 * timed types, getType runs when the countdown ends and reopens the flow using the state the
 * server returns.
 */
package com.milanix.shilixiaoyuanapp.fragment.tool.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.activity.tool.select.AskForSelectInfoActivity;
import com.milanix.shilixiaoyuanapp.activity.tool.select.SelectClassProgressActivity;
import com.milanix.shilixiaoyuanapp.adapter.tool.select.StudentListAdaper;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.model.tool.AskForSelectTitleModel;
import com.milanix.shilixiaoyuanapp.model.tool.StudentListModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AskForClassInfoFragment extends BaseLazyFragment {

    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    @BindView(R.id.ll_text_title)
    LinearLayout llTextTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_root)
    StateLayout stateLayout;

    /**
     * Created in onRealLoaded, so it is null until the fragment's lazy load has run.
     */
    private StudentListAdaper adapter;
    private int class_id = 1;
    /**
     * This is the same list instance the adapter receives, so GetStudent clears and refills it in
     * place instead of replacing it.
     */
    List<StudentListModel> dataStudent = new ArrayList<>();
    /**
     * Remaining countdown in milliseconds; it stays 0 when the model's time string is empty.
     */
    private long longTime = 0;
    AskForSelectTitleModel data;

    /**
     * Stores the model under the "data" key, which onCreate reads back, so both sides must use the
     * same key.
     */
    public static AskForClassInfoFragment get(AskForSelectTitleModel model){
        AskForClassInfoFragment fragment = new AskForClassInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, data stays null; onRealLoaded reads it directly, so the fragment has
        // to be created through get().
        if (getArguments()!=null){
            data = (AskForSelectTitleModel) getArguments().getSerializable("data");
        }
    }
    @Override
    protected int getResId() {
        return R.layout.fragment_tool_ask_for_class_info;
    }

    @Override
    protected void onRealLoaded() {
        // The time string is read as days:hours:minutes:seconds. For example, "1:02:03:04" gives
        // 86,400,000 + 7,200,000 + 180,000 + 4,000 = 93,784,000 ms. Fewer than four fields, or a
        // field that is not a number, makes this throw.
        if (!data.getTime().isEmpty()) {
            String[] dateTime = data.getTime().split(":");
            longTime = Long.valueOf(dateTime[0]) * 24 *60 * 60 * 1000
                    + Long.valueOf(dateTime[1]) * 60 * 60 * 1000
                    + Long.valueOf(dateTime[2]) * 60 * 1000
                    + Long.valueOf(dateTime[3]) * 1000;
        }
        // Retry from the state layout reloads only the student list; the title model is not
        // fetched again.
        stateLayout.setOnReLoadListener(() -> GetStudent());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new StudentListAdaper(getContext(),dataStudent,true,true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A type outside 0 to 3 matches no case, so no view state or request is started.
        switch (data.getType()){
            case 0: //无信息
                stateLayout.showEmptyView();
                break;
            case 1: //选课已结束
                GetStudent();
                rl_title.setVisibility(View.GONE);
                break;
            // Types 2 and 3 differ only in the title text: both show the title bar, count down
            // from longTime and load the list.
            case 2:
                rl_title.setVisibility(View.VISIBLE);
                countdownView.start(longTime);
                // When the countdown reaches zero, getType fetches the current title model and
                // navigates according to it.
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        getType();
                    }
                });
                GetStudent();
                tvTitleType.setText("开始选课");
                break;
            case 3:
                rl_title.setVisibility(View.VISIBLE);
                countdownView.start(longTime);
                countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        getType();
                    }
                });
                GetStudent();
                tvTitleType.setText("选课结束");
                break;
        }
    }

    /**
     * Requests the list using the logged-in user's id, or -1 when no user is stored. The reply is
     * delivered on the threads chosen by getThread() and is tied to the fragment lifecycle through
     * bindToLifecycle().
     */
    private void GetStudent() {
        int tea_id = -1;
        if (UserRequest.getInstance().getUser() != null) {
            tea_id = UserRequest.getInstance().getUser().getUserId();
        }
        HttpHeper.get().toolService().addClassTeaher(tea_id)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<ArrayList<StudentListModel>>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(ArrayList<StudentListModel> studentListModels) {
                        // A null or empty reply shows the empty view and leaves the earlier rows
                        // in dataStudent as they were.
                        if (studentListModels != null && studentListModels.size() != 0){
                            dataStudent.clear();
                            dataStudent.addAll(studentListModels);
                            adapter.notifyDataSetChanged();
                            stateLayout.showContentView();
                        }else {
                            stateLayout.showEmptyView();
                        }
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        stateLayout.showErrorView();
                    }
                });
    }

    /**
     * Reads both the user id and the school id from the current user, so it must only run while a
     * user is logged in. The subscription is disposed when the fragment reaches DESTROY.
     */
    private void getType(){
        HttpHeper.get().toolService().getAskForSelectTitle(UserRequest.getInstance().getUser().getUserId(),UserRequest.getInstance().getUser().getSchoolId())
                .compose(observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonCallBack<AskForSelectTitleModel>() {
                    @Override
                    public void onCallBackSuccess(AskForSelectTitleModel askForSelectTitleModel) {
                        Intent intent = new Intent();
                        // A non-zero type reopens AskForSelectInfoActivity with the fresh model.
                        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                        // instance in the task. Type 0 opens SelectClassProgressActivity with no
                        // extras.
                        if (askForSelectTitleModel.getType() !=0){
                            intent.setClass(getActivity(), AskForSelectInfoActivity.class);
                            intent.putExtra("data",askForSelectTitleModel);
                            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }else {
                            intent.setClass(getActivity(), SelectClassProgressActivity.class);
                            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                    }
                });
    }
}
