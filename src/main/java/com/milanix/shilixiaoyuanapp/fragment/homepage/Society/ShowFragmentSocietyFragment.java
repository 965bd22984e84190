/*
 * Shows the getActionInfo data for the current user's school and the inherited classId and
 * towArtId. The upper entries become a donut chart, the lower object fills a title and two
 * label-value lines, and its items become a student list in which each row holds a three-column
 * grid of named values. onRealLoaded sets up the views once and calls refresh. refresh requests
 * the data and passes the success result to initView, and the state layout's reload action calls
 * refresh again.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Society;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.DownData10;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.UpData10;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.DountChartView;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowFragmentSocietyFragment extends ChartFragment {


    /**
     * View fields are filled by ShowFragmentSocietyFragment_ViewBinding from the layout returned
     * by getResId, so they are usable only after binding and before unbind.
     */
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.dountChartView)
    DountChartView dountChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mid_title)
    TextView mid_title;
    @BindView(R.id.data1)
    TextView data1;
    @BindView(R.id.data2)
    TextView data2;

    @Override
    protected int getResId() {
        return R.layout.fragment_show_society_fragment;
    }

    @Override
    protected void onRealLoaded() {
        // Reload runs only refresh again; the list setup below is done once per onRealLoaded.
        statelayout.setOnReLoadListener(() -> refresh());

        // With nested scrolling off, the list leaves scrolling to any enclosing scrolling parent
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is added here rather than in refresh, so repeated reloads do not stack one
        // more decoration per load.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        refresh();
    }

    private void refresh() {
        // The school id comes from the current user, and classId and towArtId are inherited
        // fields. The observable is composed with getThread() and bindToLifecycle() before
        // subscribing, and the success callback hands the result to initView.
        HttpHeper.get().showService().getActionInfo(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread()).compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<UpData10>, DownData10>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(HomeResult<List<UpData10>, DownData10> listDownDataHomeResult) {
                        initView(listDownDataHomeResult);
                    }
                });
    }

    /**
     * A null result or one with no upper entries shows the empty view and returns, so the chart,
     * texts and any earlier list adapter are left as they were.
     */
    private void initView(HomeResult<List<UpData10>, DownData10> listDownDataHomeResult) {
        if (listDownDataHomeResult == null) {
            statelayout.showEmptyView();
            return;
        }
        List<UpData10> upData = listDownDataHomeResult.getUpData();
        if (upData == null || upData.size() < 1) {
            statelayout.showEmptyView();
            return;
        }
        // ds and names are filled in step, so index i of each describes the same entry. For
        // example, entries A with data 12 and B with data 30 give setPercent [12.0, 30.0] and [A,
        // B].
        List<Double> ds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (UpData10 umeng : upData) {
            ds.add(Double.valueOf(umeng.getData()));
            names.add(umeng.getName());
        }
        dountChartView.setPercent(ds, names);
        DownData10 downData10 = listDownDataHomeResult.getDownData();
        // Appending an empty string makes the argument a String, so setText shows it as text
        // whatever type getTitle() returns.
        mid_title.setText(downData10.getTitle() + "");
        // Label and value are joined with nothing between them. When getName1() is text, a label
        // "Total" and value 8 display as "Total8".
        data1.setText(downData10.getName1() + downData10.getData1());
        data2.setText(downData10.getName2() + downData10.getData2());
        List<DownData10.Item> dataList = downData10.getDataList();
        // A new outer adapter is built on every successful load over the down data's item list,
        // and it replaces the one set by the previous load.
        BaseQuickAdapter<DownData10.Item, BaseViewHolder> adapter = new BaseQuickAdapter<DownData10.Item, BaseViewHolder>(R.layout.item_society_fragment, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, DownData10.Item item) {
                helper.setText(R.id.name, item.getStuName())
                        .setText(R.id.count_name, item.getTotalName() + "：")
                        .setText(R.id.count, item.getTotalData());
                // Glide is started with this fragment, so the load follows the fragment's
                // lifecycle. The boys mipmap is shown when the head image fails to load.
                CircleImageView circleImageView = helper.getView(R.id.head);
                Glide.with(ShowFragmentSocietyFragment.this).load(item.getStuHead()).error(R.mipmap.boys).into(circleImageView);
                List<DownData10.Data> data = item.getData();
                RecyclerView recyclerView_ = helper.getView(R.id.recycer);
                // Every bind of a row gives its inner list a fresh three-column grid and adapter
                // over that student's data, so six entries fill two grid rows.
                recyclerView_.setLayoutManager(new GridLayoutManager(getContext(), 3));
                BaseQuickAdapter<DownData10.Data, BaseViewHolder> adapter = new BaseQuickAdapter<DownData10.Data, BaseViewHolder>(R.layout.item_society_text, data) {
                    @Override
                    protected void convert(BaseViewHolder helper, DownData10.Data item) {
                        // Each cell shows the entry name followed by a full-width colon, and its
                        // value made into a String by appending "".
                        helper.setText(R.id.type, item.getName() + "：")
                                .setText(R.id.count, item.getData() + "");
                    }
                };
                recyclerView_.setAdapter(adapter);
            }
        };
        recyclerView.setAdapter(adapter);
    }
}
