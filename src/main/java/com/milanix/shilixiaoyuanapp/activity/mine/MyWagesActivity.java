/*
 * Shows a list of wages for a chosen date, grouped under title rows, with a total and a date
 * label. init wires the adapter to the shared datas list and fetches once. getData refills that
 * list inside the stream's map step, and the success callback then switches the StateLayout and
 * refreshes the views. The reload listener and the date picker both refetch using the shared
 * nowMonth field.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.mine.CaseListModel;
import com.milanix.shilixiaoyuanapp.model.mine.CaseModel;
import com.milanix.shilixiaoyuanapp.model.mine.WageModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.TimeUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.PickerViewProvider;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 我的工资
 */
@ActivityInfo(layout = R.layout.activity_my_wages)
public class MyWagesActivity extends BaseActivity {


    StateLayout stateLayout;
    TextView tvTime;
    RelativeLayout layoutCalendar;
    TextView tvAll;
    RecyclerView recycer;
    WageAdapter adapter;
    /**
     * Shared backing list of the adapter; getData mutates it in place, so the adapter must keep
     * this same instance.
     */
    List<CaseModel> datas = new ArrayList<>();
    /**
     * Last requested date string, reused by the reload listener so a retry asks for the same
     * period.
     */
    String nowMonth;

    @Override
    protected void init() {
        setTitle("我的工资");
        nowMonth = TimeUtils.getNowNyr();

        adapter = new WageAdapter(datas);
        recycer.setLayoutManager(new LinearLayoutManager(this));
        recycer.addItemDecoration(new DividerItemDecoration(this, 0));
        recycer.setAdapter(adapter);

        // A retry after an error view repeats the request for the current nowMonth with nowM 0 and
        // no loading flag.
        stateLayout.setOnReLoadListener(() -> {
            getData(false, nowMonth, 0);
        });
        // Only this first load passes nowM 1; later loads pass 0.
        getData(false, nowMonth, 1);

    }

    private void getData(boolean isLoading, String month, int nowM) {
        HttpHeper.get()
                .userService()
                .getWages(UserRequest.getInstance().getUser().getUserId(), month, nowM)
                .compose(getThread())
                .map(commonResult -> {
                    // Cleared before the status check, so a non-"y" status or a null payload
                    // leaves the list empty and the callback shows the empty view.
                    datas.clear();
                    if (commonResult.getStatus().equals("y") && commonResult.getData() != null && commonResult.getData
                            ().getSalaryData() != null) {

                        // Flattens groups into rows: each group adds a type-1 title row, then its
                        // items. Two groups, "A" with 2 items and "B" with none, give 4 rows: A,
                        // item, item, B.
                        for (CaseListModel model : commonResult.getData().getSalaryData()) {
                            datas.add(new CaseModel(model.getTitle(), 1));

                            if (!model.getList().isEmpty()) {
                                datas.addAll(model.getList());
                            }
                        }
                    }
                    return commonResult;

                })
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<WageModel>(isLoading, this) {
                    @Override
                    public void onCallBackSuccess(WageModel data) {
                        // Decides between the empty and content views from the list that was just
                        // rebuilt, not from the response status.
                        if (datas.isEmpty()) {
                            stateLayout.showEmptyView();
                        } else {
                            stateLayout.showContentView();
                        }
                        adapter.notifyDataSetChanged();
                        tvAll.setText(data.getTotalSalary());
                        // The server's date is preferred for the label; otherwise the requested
                        // value is shown.
                        if(data.getNowDate()!=null){
                            tvTime.setText(data.getNowDate());
                        }else {
                            tvTime.setText(month);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Timeouts and connection failures show the error view, which offers
                        // reload; any other error shows the empty view.
                        if (e instanceof SocketTimeoutException) {
                            stateLayout.showErrorView();
                        } else if (e instanceof ConnectException) {
                            stateLayout.showErrorView();
                        } else {
                            stateLayout.showEmptyView();
                        }

                    }
                });
    }

    public void onViewClicked() {
        // On pick, the label updates at once, then data is refetched with the loading flag set.
        PickerViewProvider.getDayTimePickerBefor(
                MyWagesActivity.this,
                (date, v) -> {
                    nowMonth = TimeUtils.getNyr(date);
                    tvTime.setText(nowMonth);
                    getData(true, nowMonth, 0);
                },
                new boolean[]{true, true, true,
                        false, false, false},
                new Date()).show();
    }


    /**
     * Maps item type 1 to the title layout and type 2 to the content layout; rows of other types
     * get no convert branch.
     */
    public class WageAdapter extends BaseMultiItemQuickAdapter<CaseModel, BaseViewHolder> {

        public WageAdapter(List<CaseModel> data) {
            super(data);
            //绑定各种type
            addItemType(1, R.layout.item_user_wage_title);
            addItemType(2, R.layout.item_user_wage_content);
        }


        @Override
        protected void convert(BaseViewHolder helper, CaseModel item) {
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tv_title, item.getTypeName());
                    break;
                case 2:
                    helper.setText(R.id.tv_title, item.getTypeName());
                    helper.setText(R.id.tv_money, item.getMoney());
                    break;
            }
        }
    }

}
