/*
 * Builds the home display screen: a grid of category shortcuts that open web pages, an image
 * banner and a list of recommended articles filled from a server call, plus a scrolling marquee of
 * headlines. onRealLoaded, the base class hook, wires adapters over the fragment's own lists,
 * fills the grid and marquee, then calls onRefresh. onRefresh also runs on swipe-to-refresh and on
 * the state layout's reload. On success it hands the response to setViewData, which replaces the
 * banner and recommendation contents in place. Item taps start WebViewActivity with the item's url
 * and title extras.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;
import com.milanix.shilixiaoyuanapp.entity.MainShowUiEntity;
import com.milanix.shilixiaoyuanapp.entity.MainShowZsEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.activity.WebViewActivity;
import com.milanix.shilixiaoyuanapp.view.StateLayout;
import com.milanix.shilixiaoyuanapp.view.UPMarqueeView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShowFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Three columns, so the six category entries form two rows.
     */
    private static final int SPAN_COUNT = 3;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.recycer)
    RecyclerView recycerType;
    @BindView(R.id.recycerTj)
    RecyclerView recycerTj;
    @BindView(R.id.upview)
    UPMarqueeView upMarqueeView;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.statelayout)
    StateLayout stateLayout;
    @BindView(R.id.imgSm)
    ImageView imgSm;

    BaseQuickAdapter typeAdapter;
    BaseQuickAdapter tjAdapter;

    @BindArray(R.array.main_show_type)
    String[] typeItems;

    /**
     * Icons are picked by grid position, in the same order as urls and the main_show_type array,
     * so entry i of each belongs to the same tile.
     */
    int[] drawbles = new int[]{
            R.drawable.ic_sxpd,
            R.drawable.ic_xysp,
            R.drawable.ic_sxjk,
            R.drawable.ic_yssy,
            R.drawable.ic_shsj,
            R.drawable.ic_xwxg,
    };

    List<String> images = new ArrayList<>();
    List<MainShowZsEntity> typeEntityList = new ArrayList<>();
    List<MainShowUiEntity.MainShowTjEntity> tjEntityList = new ArrayList<>();
    /**
     * Each category's page URL is this prefix plus the matching urls entry; for example, index 2
     * gives the prefix followed by MentalHealth.
     */
    String baseUrl = "http://203.0.113.1:8081/school/demo/index.html#/";
    String[] urls = new String[]{
            "Character",
            "Academic",
            "MentalHealth",
            "Art",
            "practice",
            "BehavioralHabit"
    };

    /**
     * Headline texts for the marquee; views holds one inflated row for each headline that setView
     * picks.
     */
    List<String> data = new ArrayList<>();
    List<View> views = new ArrayList<>();

    @Override
    protected void onRealLoaded() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        imgSm.setOnClickListener(v -> {
        });
        // Retrying from the error view runs the same request as a swipe.
        stateLayout.setOnReLoadListener(this::onRefresh);
        recycerTj.setLayoutManager(new LinearLayoutManager(getContext()));
        recycerType.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));

        // The adapter renders typeEntityList directly, so entries added to that list later show up
        // without creating a new adapter.
        typeAdapter = new BaseQuickAdapter<MainShowZsEntity, BaseViewHolder>(R.layout.item_main_show_type, typeEntityList) {
            @Override
            protected void convert(BaseViewHolder helper, MainShowZsEntity item) {
                // The icon comes from drawbles by adapter position, not from the entity, so
                // position 0 always shows the first icon whatever its name.
                helper.setText(R.id.tv_name, item.getName())
                        .setImageResource(R.id.img, drawbles[helper.getAdapterPosition()])
                        .itemView.setOnClickListener(v -> startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("url", item.getUrl()).putExtra("title", item.getName())));
            }
        };

        tjAdapter = new BaseQuickAdapter<MainShowUiEntity.MainShowTjEntity, BaseViewHolder>(R.layout.item_main_show_tj, tjEntityList) {
            @Override
            protected void convert(BaseViewHolder helper, MainShowUiEntity.MainShowTjEntity item) {
                // Images load asynchronously for each row, and a tap opens the article's url in
                // WebViewActivity.
                Glide.with(getContext()).
                        load(item.getHeadPath()).
                        into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.content, item.getHeadBody());
                helper.setText(R.id.title, item.getTitle());
                helper.itemView.setOnClickListener(v ->
                        startActivity(new Intent(getContext(), WebViewActivity.class)
                                .putExtra("title", item.getTitle()).putExtra("url", item.getUrl())));
            }
        };

        // Pairs each category name with urls[i]; typeItems must not have more entries than urls or
        // drawbles, or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < typeItems.length; i++) {
            typeEntityList.add(new MainShowZsEntity(typeItems[i], baseUrl + urls[i]));
        }
        recycerTj.setAdapter(tjAdapter);
        recycerType.setAdapter(typeAdapter);


        data.add("家人给2岁孩子喝这个，孩子智力倒退10岁!!!");
        data.add("iPhone8最感人变化成真，必须买买买买!!!!");
        data.add("简直是白菜价！日本玩家33万甩卖15万张游戏王卡");
        data.add("iPhone7价格曝光了！看完感觉我的腰子有点疼...");
        data.add("主人内疚逃命时没带够，回废墟狂挖30小时！");


        // setView must fill views before setViews hands them to the marquee.
        setView();
        upMarqueeView.setViews(views);
        upMarqueeView.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }
        });
        // Initial load; the same method serves later refreshes.
        onRefresh();
    }

    private void setView() {
        // Steps by two, so only entries at even indexes become rows: the five headlines give rows
        // for indexes 0, 2 and 4, three views in all. Each inflated row sets only its title text.
        for (int i = 0; i < data.size(); i += 2) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_main_show_tz, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv_type);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_title);
            tv2.setText(data.get(i).toString());
            views.add(moreView);
        }
    }


    @Override
    protected int getResId() {
        return R.layout.fragment_show;
    }

    @Override
    public void onRefresh() {
        // bindToLifecycle and getThread come from the base class and are applied before
        // subscribing. Both outcomes stop the refresh spinner, so it doesn't keep spinning after a
        // failure.
        HttpHeper.get().mainPageService().getShowData().compose(bindToLifecycle()).compose(getThread()).subscribe(new CommonCallBack<MainShowUiEntity>() {
            @Override
            public void onCallBackSuccess(MainShowUiEntity entity) {
                swipeRefreshLayout.setRefreshing(false);
                stateLayout.showContentView();
                setViewData(entity);
            }

            @Override
            public void onFail(String eCode) {
                // The error view's reload listener leads back to onRefresh.
                stateLayout.showErrorView();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setViewData(MainShowUiEntity entity) {
        // Clearing before adding makes each refresh replace the banner images rather than append
        // to the previous set.
        images.clear();
        images.addAll(entity.getSowingmap());
        banner.setPages(images, BannerViewHolder::new);
        banner.start();

        // tjAdapter holds this same list instance, so the list is changed in place and the adapter
        // is told to redraw.
        tjEntityList.clear();
        tjEntityList.addAll(entity.getInfoemation());
        tjAdapter.notifyDataSetChanged();


    }

    /**
     * Banner page holder: createView inflates one page and keeps its image view, and onBind then
     * loads the page's image URL into that view. onBind relies on createView having run first on
     * the same holder.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.layout_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            Glide.with(context).load(data).into(mImageView);
        }
    }
}
