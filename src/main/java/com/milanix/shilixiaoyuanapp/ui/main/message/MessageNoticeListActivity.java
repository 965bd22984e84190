/*
 * Screen listing school or class notices, chosen by the noticeType parameter passed through its
 * jump-center builder. init first binds the injected parameter, then sets the title from it. It
 * then fills the list with twenty entries and attaches a divided linear list whose rows use
 * item_message_list.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.api.InjectParam;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.MessageNoticeListEntity;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表页
 */
@ActivityInfo(title = "通知", layout = R.layout.activity_message_notice_list)
public class MessageNoticeListActivity extends BaseActivity {

    /**
     * Values passed as noticeType. Any value other than TYPE_SCHOOL gets the class title.
     */
    public static final int TYPE_SCHOOL = 1;
    public static final int TYPE_CLASS = 2;
    @BindView(R.id.recycer)
    RecyclerView recycerType;
    @InjectParam
    int noticeType;

    List<MessageNoticeListEntity> mesList = new ArrayList<>();
    BaseQuickAdapter adapter;

    @Override
    protected void init() {
        // Must run before noticeType is read. Until then the field holds 0, which would select the
        // class title.
        MessageNoticeListActivity__JumpCenter.bind(this);
        setTitle(noticeType == TYPE_SCHOOL ? "校级通知" : "班级通知");
        for (int i = 0; i < 20; i++) {
            mesList.add(new MessageNoticeListEntity());
        }
        recycerType.addItemDecoration(new DividerItemDecoration(this,1));
        recycerType.setLayoutManager(new LinearLayoutManager(this));
         adapter=new BaseQuickAdapter<MessageNoticeListEntity, BaseViewHolder>(R.layout.item_message_list,mesList) {
            @Override
            protected void convert(BaseViewHolder helper, MessageNoticeListEntity item) {

            }
        };

        // Tapping a row currently has no effect.
        adapter.setOnItemClickListener((adapter1, view, position) -> {});
        recycerType.setAdapter(adapter);

    }


}
