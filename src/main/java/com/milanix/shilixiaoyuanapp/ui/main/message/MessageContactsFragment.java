/*
 * Loads the mail list from the server once the fragment is really loaded and shows it as
 * expandable groups: one teacher group first, then one group per student entry. The same response
 * fills two lists. contactsList is shared with the adapter by reference, and the flat
 * personBeanList holds every person across groups and is handed to the search screen. The state
 * layout's reload action reruns the same load.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.BaseLazyFragment;
import com.milanix.shilixiaoyuanapp.entity.MessageContactsGroupEntity;
import com.milanix.shilixiaoyuanapp.entity.mail_list.MailListEntity;
import com.milanix.shilixiaoyuanapp.entity.mail_list.PersonBean;
import com.milanix.shilixiaoyuanapp.entity.mail_list.Student;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页通讯录Fragment
 */
public class MessageContactsFragment extends BaseLazyFragment {


    @BindView(R.id.recycer)
    RecyclerView recycerView;
    @BindView(R.id.statelayout)
    StateLayout stateLayout;
    /**
     * Shared with the adapter by reference. It is cleared and refilled in place, so the adapter's
     * view of the data stays in step without giving it a new list.
     */
    List<MultiItemEntity> contactsList = new ArrayList<>();
    /**
     * Declared as ArrayList, which is Serializable, so putExtra can carry it as one extra.
     */
    ArrayList<PersonBean> personBeanList=new ArrayList<>();
    MessageContactsAdater adapter;

    @Override
    protected int getResId() {
        return R.layout.fragment_message_contacts;
    }

    @Override
    protected void onRealLoaded() {

        // A reload request from the state layout reruns the full load.
        stateLayout.setOnReLoadListener(() -> initData());
        recycerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MessageContactsAdater(getActivity(), contactsList);
        recycerView.setAdapter(adapter);
        initData();
    }


    private void initData() {
        // Both lists are emptied before the request, so a failed load leaves them empty instead of
        // keeping the last result. The adapter is only notified on success.
        contactsList.clear();
        personBeanList.clear();
        HttpHeper.get().mainPageService()
                .getMailList()
                .compose(getThread())
                .subscribe(new CommonCallBack<MailListEntity>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(MailListEntity data) {

                        // The teacher section is always added as the first group, even when its
                        // list is empty, in which case it shows "(0人)".
                        String groupName = data.getTeacher().getName();
                        MessageContactsGroupEntity teacherGroup = new MessageContactsGroupEntity(groupName);
                        for (int j = 0; j < data.getTeacher().getList().size(); j++) {
                            PersonBean person=data.getTeacher().getList().get(j);
                            personBeanList.add(person);
                            teacherGroup.addSubItem(person);

                        }
                        contactsList.add(teacherGroup);
                        // Each student entry becomes its own group in server order. For example, a
                        // response with two student entries yields three groups in total.
                        for (int i = 0; i < data.getStudent().size(); i++) {
                            String studentGroupName = data.getStudent().get(i).getName();
                            MessageContactsGroupEntity studentGroup = new MessageContactsGroupEntity(studentGroupName);
                            for (int j = 0; j < data.getStudent().get(i).getList().size(); j++) {
                                PersonBean person=data.getStudent().get(i).getList().get(j);
                                personBeanList.add(person);
                                studentGroup.addSubItem(person);
                            }
                            contactsList.add(studentGroup);
                        }
                        // A full refresh is used because the whole list was rebuilt.
                        adapter.notifyDataSetChanged();
                        stateLayout.showContentView();
                    }
                });
    }

    @OnClick(R.id.layout_search)
    void toSearch(){
        // Passes every person under the key "pearsonList", and the search screen must read that
        // same key.
        Intent intent=new Intent(getActivity(),SearchActivity.class);
        intent.putExtra("pearsonList",personBeanList);
        startActivity(intent);
    }


}
