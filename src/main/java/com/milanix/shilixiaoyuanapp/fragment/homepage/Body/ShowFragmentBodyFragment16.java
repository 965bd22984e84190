/*
 * Fetches one sports result for the current user's school, the class and the sub-item id, then
 * fills three areas from it. An area chart shows the first upper record's counts, a grid shows the
 * middle items, and a list shows one row per student with a level and a trend icon. refresh()
 * sends the request, and on success initLine() binds every view in one pass. The reload listener
 * on the state layout calls refresh() again. A null or empty result makes the state layout show
 * its empty view instead.
 */
package com.milanix.shilixiaoyuanapp.fragment.homepage.Body;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.fragment.homepage.ChartFragment;
import com.milanix.shilixiaoyuanapp.model.home.HomeResult;
import com.milanix.shilixiaoyuanapp.model.home.body.DownData16;
import com.milanix.shilixiaoyuanapp.model.home.body.UpData16;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.StringUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.chartView.AreaChartView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class ShowFragmentBodyFragment16 extends ChartFragment {
    /**
     * Passed to the request callback and used directly for the empty view. Its reload listener
     * runs the same request again.
     */
    @BindView(R.id.statelayout)
    StateLayout statelayout;
    @BindView(R.id.areaChartView)
    AreaChartView areaChartView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mid_title)
    TextView mid_title;
    /**
     * Grid for the middle section. Its column count is set anew on each load to match the number
     * of middle items, unlike recyclerView, which lists the students.
     */
    @BindView(R.id.recycer)
    RecyclerView recycer;

    @Override
    protected int getResId() {
        return R.layout.fragment_show_body_fragment16;
    }

    @Override
    protected void onRealLoaded() {
        statelayout.setOnReLoadListener(() -> refresh());
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Setup runs before refresh() so the list already has its layout manager and divider when
        // the adapter arrives.
        refresh();
    }

    private void refresh() {

        // classId and towArtId are inherited from ChartFragment. getThread() sets the threading
        // and bindToLifecycle() stops delivery once the fragment's lifecycle ends, so
        // onCallBackSuccess runs only while the views are still bound.
        HttpHeper.get().showService()
                .getSportResult(UserRequest.getInstance().getUser().getSchoolId(), classId, towArtId)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<HomeResult<List<UpData16>, DownData16>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(HomeResult<List<UpData16>, DownData16> result) {
                        initLine(result);
                    }
                });
    }

    /**
     * Binds chart, middle grid and student list in that order. An empty view is shown, and nothing
     * is bound, when the result or its upper list is null or empty.
     */
    private void initLine(HomeResult<List<UpData16>, DownData16> result) {
        if (result == null) {
            statelayout.showEmptyView();
            return;
        }

        if (result.getUpData() == null || result.getUpData().size() < 1) {
            statelayout.showEmptyView();
            return;
        }
        // Only the first upper record is charted; any further records are ignored.
        UpData16 upData = result.getUpData().get(0);
        List<UpData16.Item> upData1 = upData.getScore();
        List<Integer> limit = new ArrayList<>();
        List<String> names = new ArrayList<>();

        // Starts at 0, so the chart maximum is at least 10 even when every count is zero or
        // negative.
        double maxValue = 0.0D;
        for (UpData16.Item item : upData1) {
            limit.add(item.getCount());
            names.add(item.getLeval());
            if (item.getCount() > maxValue) {
                maxValue = item.getCount();
            }
        }
        // Leaves 10 units of headroom above the tallest point. For example, counts 3, 8 and 5 give
        // maxValue 8, so the chart's top is 18.
        areaChartView.setPercent(maxValue + 10, names, limit);


        DownData16 downData = result.getDownData();

        DownData16.MD middleData = downData.getMiddleData();
        List<DownData16.MidItem> data = middleData.getData();
        mid_title.setText(middleData.getTitle());


        // GridLayoutManager rejects a span count below 1, so an empty middle list still gets one
        // column. Three items give three columns, which puts them all in one row.
        recycer.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, data.size())));
        recycer.setAdapter(new BaseQuickAdapter<DownData16.MidItem, BaseViewHolder>(R.layout.item_mid_body, data) {
            @Override
            protected void convert(BaseViewHolder helper, DownData16.MidItem item) {

                // Joins title and value with a full-width colon so getTextStyle can find where the
                // value starts.
                String style = item.getTitle() + "：" + item.getValue();
                SpannableString textStyle = getTextStyle(style);
                TextView title = helper.getView(R.id.title);
                title.setText(textStyle);

            }
        });

        List<DownData16.Item> stus = downData.getStus();
        recyclerView.setAdapter(new BaseQuickAdapter<DownData16.Item, BaseViewHolder>(R.layout.item_body_fragment_16
                , stus) {
            @Override
            protected void convert(BaseViewHolder helper, DownData16.Item item) {
                helper.setText(R.id.name, item.getLeftStuName());
                CircleImageView head = helper.getView(R.id.head);
                Glide.with(ShowFragmentBodyFragment16.this)
                        .load(item.getLeftStuHead())
                        .error(R.mipmap.boys)
                        .into(head);
                TextView count = helper.getView(R.id.count);
                ImageView icon = helper.getView(R.id.icon);
                // Rows are reused, so with no right-hand data both the text and the icon are
                // cleared rather than left over from an earlier student.
                if (item.getRightData().isEmpty()) {
                    count.setText("");
                    icon.setImageDrawable(null);
                    return;
                }

                count.setText(item.getRightData().get(0).getCoursesLeval());

                // Only the first right-hand entry is read for both the level text and the trend.
                int type = item.getRightData().get(0).getIsGoUp();

                // 0 shows the keep icon, 1 up and 2 down. Any other value leaves the icon as it
                // was.
                switch (type) {
                    case 0:
                        icon.setImageResource(R.mipmap.score_keep);
                        break;
                    case 1:
                        icon.setImageResource(R.mipmap.score_up);
                        break;
                    case 2:
                        icon.setImageResource(R.mipmap.score_down);
                        break;

                }
            }
        });

    }

    /**
     * Enlarges to 15 and bolds the text from just after the first full-width colon up to, but not
     * including, the last character. With no colon, indexOf returns -1, so styling starts at index
     * 0.
     */
    private SpannableString getTextStyle(String target) {
        int start = target.indexOf("：") + 1;
        int end = target.length() - 1;
        SpannableString spannableString = new SpannableString(target);
        StringUtils.toSize(spannableString, start, end, 15);
        StringUtils.toBold(spannableString, start, end);
        return spannableString;

    }
}
