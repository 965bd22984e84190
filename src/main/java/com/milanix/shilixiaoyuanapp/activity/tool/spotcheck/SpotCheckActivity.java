/*
 * Lists the current user's school spot-check items in a two-column grid, loading them from the
 * tool service. init attaches the adapter over the shared itemModels list and then calls initData.
 * The StateLayout's reload action calls initData again. A non-empty result is appended to
 * itemModels, a span lookup sizes each cell by item type, and the adapter is refreshed. An empty
 * or null result shows the empty view, and a failure shows the error view.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.spotcheck;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.spotcheck.SpotCheckAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.spotcheck.SpotCheckItemModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_tool_spot_check)
public class SpotCheckActivity extends BaseActivity {

    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    GridLayoutManager gridLayoutManager;
    /**
     * Shared by reference with the adapter, so it is filled in place rather than replaced.
     */
    private List<SpotCheckItemModel> itemModels = new ArrayList<>();
    private SpotCheckAdapter spotCheckAdapter;

    @Override
    protected void init() {
        setTitle("抽查");
        gridLayoutManager = new GridLayoutManager(this, 2);
        rlList.setLayoutManager(gridLayoutManager);
        spotCheckAdapter = new SpotCheckAdapter(itemModels, this);
        rlList.setAdapter(spotCheckAdapter);
        // Retrying from the error or empty view reruns the same request.
        statelayout.setOnReLoadListener(() -> initData());
        initData();
    }


    private void initData() {
        // The request is passed through the base class's thread and lifecycle transformers before
        // it is subscribed.
        HttpHeper.get().toolService().getAllspotcheck(UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<SpotCheckItemModel>>() {
                    @Override
                    public void onCallBackSuccess(List<SpotCheckItemModel> spotCheckItemModels) {
                        if (spotCheckItemModels != null && !spotCheckItemModels.isEmpty()) {
                            statelayout.showContentView();
                            itemModels.addAll(spotCheckItemModels);
                            // With a span count of 2, an item of type 1 takes one column, so two
                            // such items share a row, and any other type takes 2 columns and fills
                            // a row alone.
                            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    if (itemModels.get(position).getItemType() == 1) {
                                        return 1;
                                    }
                                    return gridLayoutManager.getSpanCount();
                                }
                            });
                            // Runs after both the data and the span lookup are in place, so the
                            // grid lays out with the right sizes.
                            spotCheckAdapter.notifyDataSetChanged();
                        } else {
                            statelayout.showEmptyView();
                        }
                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);
                        statelayout.showErrorView();
                    }
                });

    }
}
