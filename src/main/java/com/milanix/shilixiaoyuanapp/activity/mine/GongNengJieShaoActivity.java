/*
 * Shows a list of version-history entries from the user service, and opens GengXinXqActivity with
 * an entry's content when a row is tapped. init sets up the RecyclerView with divider, layout
 * manager and an adapter over the shared datas list, then makes the first getdata call and wires
 * the state layout's reload to the same method. getdata appends each successful response to datas
 * and redraws the adapter. The bound views must be in place before init runs, since it uses
 * recycer and statelayout directly.
 */
package com.milanix.shilixiaoyuanapp.activity.mine;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.mine.VersionHistoryEntity;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.gong_neng_jie_shao)
public  class GongNengJieShaoActivity extends BaseActivity {

    RecyclerView recycer;
    StateLayout statelayout;
    BaseQuickAdapter adapter;
    /**
     * The adapter is built over this same list, and getdata changes it in place before calling
     * notifyDataSetChanged.
     */
    List<VersionHistoryEntity> datas =new ArrayList<>();
    @Override
    protected void init() {
        setTitle("功能介绍");
        recycer.addItemDecoration(new DividerItemDecoration(this,1));
        recycer.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<VersionHistoryEntity,BaseViewHolder>(R.layout.item_my_vasion,datas) {
            @Override
            protected void convert(BaseViewHolder helper, VersionHistoryEntity item) {
                helper.setText(R.id.tv_time,item.getCreateTime())
                        .setText(R.id.tv_title,item.getInformTitle());
                // A fresh listener is set on every bind, so a recycled row always opens the
                // content of the item it now shows.
                helper.itemView.setOnClickListener(view -> {
                    Intent intent =new Intent(GongNengJieShaoActivity.this,GengXinXqActivity.class);
                    // GengXinXqActivity receives only the content text, under the key "content".
                    intent.putExtra("content",item.getInformContent());
                    startActivity(intent);
                });
            }
        };
        recycer.setAdapter(adapter);
        getdata();
        // Reload goes through the same request path as the first load.
        statelayout.setOnReLoadListener(this::getdata);
    }

    protected void getdata() {
        // The request uses the threading from getThread and is tied to the activity lifecycle by
        // bindToLifecycle; CommonCallBack is handed statelayout.
        HttpHeper.get().userService()
                .getHistoryVersion(1)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<VersionHistoryEntity>>(statelayout) {
                    @Override
                    public void onCallBackSuccess(List<VersionHistoryEntity> versionHistoryEntities) {
                        // Entries are added after whatever datas already holds, then the whole
                        // list is redrawn.
                        datas.addAll(versionHistoryEntities);
                        adapter.notifyDataSetChanged();

                    }
                });
    }
}
