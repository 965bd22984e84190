/*
 * Shows two grouped contact lists, built by two independent requests made in init. getGroup(1)
 * makes one header per class, with that class's people as sub-items, and also collects every
 * person into personModelList. getMyGroup fills the second list from the user's own groups.
 * goToSearch stores the collected people in PersonDataUtil and opens the search screen, so search
 * covers only people from the first request. goToGrouping opens group management. The binding
 * class wires both actions to clicks.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.message.ContactAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.message.ClassModel;
import com.milanix.shilixiaoyuanapp.model.message.MessageContactsGroupModel;
import com.milanix.shilixiaoyuanapp.model.message.MineGroupModel;
import com.milanix.shilixiaoyuanapp.model.message.PersonDataUtil;
import com.milanix.shilixiaoyuanapp.model.message.PersonModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_message_contacts)
public class ContactsActivity extends BaseActivity {

    RecyclerView recycerView;
    RecyclerView recycer_two;

    ContactAdapter adapter;
    ContactAdapter adapter_two;
    /**
     * Each adapter holds its own list. The callbacks append to these lists and then notify.
     */
    List<MultiItemEntity> contactsList = new ArrayList<>();
    List<MultiItemEntity> contactsList_two = new ArrayList<>();
    /**
     * A flat list of everyone listed in any class. A person who appears in two classes is added
     * twice.
     */
    List<PersonModel> personModelList = new ArrayList<>();

    @Override
    protected void init() {
        setTitle("通讯录");
        recycerView.setLayoutManager(new LinearLayoutManager(this));
        recycerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new ContactAdapter(this,contactsList);
        recycerView.setAdapter(adapter);

        recycer_two.setLayoutManager(new LinearLayoutManager(this));
        recycer_two.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter_two = new ContactAdapter(this,contactsList_two);
        recycer_two.setAdapter(adapter_two);

        initData();
        initTwoList();
    }

    void initData(){
        HttpHeper.get()
                .messageService()
                .getGroup(1)
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<ClassModel>>(true, this) {
                    @Override
                    public void onCallBackSuccess(List<ClassModel> data) {
                        // On a null or empty response, nothing is shown and personModelList stays
                        // empty, which disables search.
                        if(data==null||data.isEmpty())
                            return;
                        for(int i = 0 ;i<data.size();i++){
                            ClassModel classModel = data.get(i);
                            // A class with a null member list gets no header at all.
                            if(classModel.getClassList()==null)
                                continue;

                            MessageContactsGroupModel groupModel = new MessageContactsGroupModel(classModel.getClassName());
                            for(int s = 0 ;s<classModel.getClassList().size() ;s++ ){
                                // Each member must be a PersonModel, or this cast throws.
                                PersonModel person = (PersonModel)classModel.getClassList().get(s);
                                personModelList.add(person);
                                groupModel.addSubItem(person);
                            }
                            // The header is appended only after all its members are attached.
                            contactsList.add(groupModel);
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    void initTwoList(){
        HttpHeper.get()
                .messageService()
                .getMyGroup()
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<MineGroupModel>>() {
                    @Override
                    public void onCallBackSuccess(List<MineGroupModel> data) {
                        if(data==null||data.isEmpty())
                            return;
                        for(int i = 0 ;i<data.size();i++){
                            MineGroupModel classModel = data.get(i);
                            // getGroup() must be non-null. Its name is read before the user list
                            // is checked, yet a group with a null user list is never added.
                            MessageContactsGroupModel groupModel = new MessageContactsGroupModel(classModel.getGroup().getGroupName());
                            if(classModel.getUserList()!=null){
                                for(int s = 0 ;s<classModel.getUserList().size() ;s++ ){
                                    PersonModel person = (PersonModel)classModel.getUserList().get(s);
                                    groupModel.addSubItem(person);
                                }
                                contactsList_two.add(groupModel);
                            }
                        }
                        adapter_two.notifyDataSetChanged();
                    }
                });
    }

    void goToSearch(){
        // Taps are ignored until the class request has delivered at least one person.
        if(personModelList.size()<1)
            return;
        // The list is handed over through the shared PersonDataUtil instance, which
        // ContactSearchActivity reads in its init.
        PersonDataUtil.getInstance().setPersonModels(personModelList);
        startActivity(ContactSearchActivity.class);
    }

    void goToGrouping(){
        startActivity(GroupManagementActivity.class);
    }
}
