/*
 * Profile screen with a horizontal list of entries (one marked as chosen), an editable display
 * name, and rows that open other activities. onRealLoaded sets up the RecyclerView, fills list
 * with four fixed entries, and then calls initListener, which needs the adapter to exist. One
 * onClick handles every row and the name-edit controls by comparing the clicked view with each
 * bound field. onItemClick moves the chosen mark between entries.
 */
package com.milanix.shilixiaoyuanapp.ui.main;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.LazyFragment;
import com.milanix.shilixiaoyuanapp.ui.user.PersonCenterEntity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.MyClassActivity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.MyCollectionsActivity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.MyFilesActivity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.PersonalInformationActivity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.SetUpActivity;
import com.milanix.shilixiaoyuanapp.ui.user.activity.StudentsCheckActivity;
import com.milanix.shilixiaoyuanapp.ui.user.adapter.PersonHeadAdapter;

import java.util.ArrayList;
import java.util.List;

public class ParentsMyFragment extends LazyFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.layout_personal_name)
    LinearLayout layoutName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_set_name)
    ImageView setName;
    @BindView(R.id.my_head_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.layout_personal_information)
    LinearLayout personalInformation;
    @BindView(R.id.layout_students_check)
    LinearLayout studentsCheck;
    @BindView(R.id.layout_class_management)
    LinearLayout classManagement;
    @BindView(R.id.layout_my_file)
    LinearLayout myFile;
    @BindView(R.id.layout_my_collection)
    LinearLayout myCollection;
    @BindView(R.id.layout_set_up)
    LinearLayout setUp;
    @BindView(R.id.layout_set_name_status)
    LinearLayout nameStatus;
    @BindView(R.id.tv_set_name_cancel)
    TextView cancel;
    @BindView(R.id.tv_set_name_sure)
    TextView sure;
    private PersonHeadAdapter adapter;
    /**
     * Backing data for PersonHeadAdapter. onItemClick changes these entries in place and then
     * refreshes the adapter.
     */
    private List<PersonCenterEntity> list=new ArrayList<>();
    @Override
    protected void onRealLoaded() {
        // Horizontal, non-reversed layout. Nested scrolling is turned off, so the list does not
        // drive nested scrolling in a parent.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Only the first entry starts as chosen, and onItemClick keeps the number of chosen
        // entries at one.
        list.add(new PersonCenterEntity("","张三","一年级八班",true));
        list.add(new PersonCenterEntity("","李四","二年级八班",false));
        list.add(new PersonCenterEntity("","王五","三年级八班",false));
        list.add(new PersonCenterEntity("","马六","四年级八班",false));
        adapter = new PersonHeadAdapter(list,getActivity());
        recyclerView.setAdapter(adapter);
        initListener();
    }
    private void initListener(){
        personalInformation.setOnClickListener(this);
        studentsCheck.setOnClickListener(this);
        classManagement.setOnClickListener(this);
        myFile.setOnClickListener(this);
        myCollection.setOnClickListener(this);
        setUp.setOnClickListener(this);
        // Must run after onRealLoaded has built adapter, otherwise this call hits a null field.
        adapter.setOnItemClickListener(this);
        setName.setOnClickListener(this);
        // Same fixed text that the cancel handler restores.
        etName.setText("王麻子的家长");
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // These are separate ifs rather than else-if, but each bound view is a different object,
        // so a click matches at most one branch.
        if(v == setName){
            // Editing is enabled by making the field focusable in touch mode and focusing it. The
            // confirm/cancel row is then shown.
            etName.setFocusableInTouchMode(true);
            etName.setFocusable(true);
            etName.requestFocus();
            nameStatus.setVisibility(View.VISIBLE);
        }
        if (v == cancel){
            // Cancel discards any edit by restoring the fixed text before locking the field again.
            etName.setText("王麻子的家长");
            etName.setFocusableInTouchMode(false);
            etName.setFocusable(false);
            nameStatus.setVisibility(View.GONE);
        }
        if (v == sure){
            // Confirm leaves the typed text in etName and only locks the field and hides the row.
            // This class stores the text nowhere else.
            etName.setFocusableInTouchMode(false);
            etName.setFocusable(false);
            nameStatus.setVisibility(View.GONE);
        }

        if(v == personalInformation){
            startActivity(PersonalInformationActivity.class);
        }
        if (v == studentsCheck){
            startActivity(StudentsCheckActivity.class);
        }
        if (v == classManagement){
            startActivity(MyClassActivity.class);
        }
        if (v == myFile){
            startActivity(MyFilesActivity.class);
        }
        if (v == myCollection){
            startActivity(MyCollectionsActivity.class);
        }
        if (v == setUp){
            startActivity(SetUpActivity.class);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PersonCenterEntity item = list.get(position);
        // Tapping the entry that is already chosen only shows a toast with its name.
        if(item.isChoose()){
            showToast("当前为"+item.getName());
        }else{
            // In this branch item.isChoose() is false, so the loop clears every entry, and then
            // the clicked entry is set to true. For example, with entry 0 chosen, tapping entry 2
            // leaves only entry 2 chosen.
            for (int i = 0; i < list.size(); i++) {
                PersonCenterEntity personCenterEntity = list.get(i);
                personCenterEntity.setChoose(item.isChoose());
            }
            item.setChoose(!item.isChoose());
        }
        // Refreshes through the adapter passed to the callback, which is the one this listener was
        // registered on.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getResId() {
        return R.layout.parents_my_fragment;
    }
}
