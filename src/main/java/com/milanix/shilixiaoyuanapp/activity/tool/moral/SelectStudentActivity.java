/*
 * Lists every student of the user's school grouped by class, with a search panel over the same
 * data. One request fills two lists: contactsList, with one group per class holding its students
 * as sub-items, and the flat personBeanList that search scans. Typing in the search box sets
 * highlight strings on the result adapter at once and runs filterList 500 ms after the last
 * change, through a Runnable posted to a Handler. The back action closes the search panel before
 * it leaves the screen.
 */
package com.milanix.shilixiaoyuanapp.activity.tool.moral;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.tool.moral.SearchStudentAdaper;
import com.milanix.shilixiaoyuanapp.adapter.tool.moral.SelectStudentAdapter;
import com.milanix.shilixiaoyuanapp.app.UserRequest;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.moral.SelectStudentGroupModel;
import com.milanix.shilixiaoyuanapp.model.tool.moral.StudentModel;
import com.milanix.shilixiaoyuanapp.net.HttpHeper;
import com.milanix.shilixiaoyuanapp.net.callback.CommonCallBack;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.milanix.shilixiaoyuanapp.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

/***
 * 选择学生
 *
 */
@ActivityInfo(layout = R.layout.activity_tool_select_student)
public class SelectStudentActivity extends BaseActivity {
    /**
     * Request code that callers pass to startActivityForResult and match in onActivityResult.
     */
    public static int Code = 111;
    RecyclerView recycerView;
    StateLayout stateLayout;
    RecyclerView recyclerView;
    RelativeLayout rl_search;
    ImageView ivClear;
    EditText editText;
    TextView tvEC;
    SelectStudentAdapter adapter;
    ProgressBar progressBar;
    List<MultiItemEntity> contactsList = new ArrayList<>();
    ArrayList<StudentModel.AllStuBeansBean> personBeanList = new ArrayList<>();

    @Override
    protected void init() {
        setTitle("学生名单");
        recycerView.setLayoutManager(new LinearLayoutManager(this));
        recycerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new SelectStudentAdapter(this, contactsList);
        recycerView.setAdapter(adapter);
        initAllStudent();
        initSearchView();

        // A retry from the state layout reruns the whole load, which clears both lists first.
        stateLayout.setOnReLoadListener(this::initAllStudent);
    }

    private void initAllStudent() {
        // Both lists are cleared before the request, so a reload replaces the data instead of
        // appending to it.
        contactsList.clear();
        personBeanList.clear();
        HttpHeper.get().toolService().getSelectAllStu(UserRequest.getInstance().getUser().getSchoolId())
                .compose(getThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonCallBack<List<StudentModel>>(stateLayout) {
                    @Override
                    public void onCallBackSuccess(List<StudentModel> studentModelList) {
                        // Each class becomes one group named after it. Each student is added both
                        // to that group and to the flat list. For example, classes of 30 and 25
                        // students give 2 groups and 55 flat entries.
                        for (int i = 0; i < studentModelList.size(); i++) {
                            String className = studentModelList.get(i).getClass_name();
                            SelectStudentGroupModel sgm = new SelectStudentGroupModel(className);
                            for (int j = 0; j < studentModelList.get(i).getAllStuBeans().size(); j++) {
                                StudentModel.AllStuBeansBean beansBean = studentModelList.get(i).getAllStuBeans().get(j);
                                personBeanList.add(beansBean);
                                sgm.addSubItem(beansBean);
                            }
                            contactsList.add(sgm);
                        }
                        adapter.notifyDataSetChanged();
                        stateLayout.showContentView();
                    }
                });
    }

    /**
     * Hides the grouped list and shows the search panel; onBack reverses this swap.
     */
    void toSearch() {
        stateLayout.setVisibility(View.GONE);
        rl_search.setVisibility(View.VISIBLE);
    }

    private void initSearchView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        adaper = new SearchStudentAdaper(this, list);
        recyclerView.setAdapter(adaper);
        // A null filter only empties the result list, so the search panel opens with no results.
        filterList(null);
        initListener();
    }

    private SearchStudentAdaper adaper;
    private ArrayList<StudentModel.AllStuBeansBean> list = new ArrayList<>();

    private void filterList(String filterStr) {
        // The result list is emptied and reset on the adapter on every call. A blank or
        // whitespace-only query stops here with no results.
        list.clear();
        adaper.setNewData(list);
        recyclerView.scrollToPosition(0);
        if (filterStr == null || filterStr.trim().length() == 0) {
            recyclerView.scrollToPosition(0);
            return;
        }
        // The query is classified once for the whole call. A Chinese query is matched as a
        // substring of the name. Any other query is compared without case against cn2FirstSpell
        // and cn2Spell of the name, and then against the student code.
        boolean isChinese = PinyingUtils.isChinese(filterStr);
        for (int i = 0; i < personBeanList.size(); i++) {
            String name = personBeanList.get(i).getStuName();
            String stuId = personBeanList.get(i).getStuCode();
            // Students with a blank name are skipped, so they cannot be found even by their code.
            if (name == null || name.trim().length() == 0) {
                continue;
            }
            if (isChinese) { //汉字
                if (name.contains(filterStr)) {
                    list.add(personBeanList.get(i));
                }
            } else {
                String sortString = PinyingUtils.cn2FirstSpell(name);
                String fullSpell = PinyingUtils.cn2Spell(name);
                if (sortString.toUpperCase().contains(filterStr.toUpperCase()) || fullSpell.toUpperCase().contains(filterStr.toUpperCase())) {
                    // The contains check keeps a student from being added twice.
                    if (!list.contains(personBeanList.get(i))) {
                        list.add(personBeanList.get(i));
                    }
                } else if (stuId != null && stuId.trim().length() > 0) {
                    if (stuId.contains(filterStr)) {
                        if (!list.contains(personBeanList.get(i))) {
                            list.add(personBeanList.get(i));
                        }
                    }
                }
            }
        }
        // list is the same object handed to the adapter through setNewData, so notifying is enough
        // to show the new matches.
        adaper.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }

    private void initListener() {
        tvEC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change cancels the pending run and schedules a new one. For
                // example, three keystrokes 200 ms apart filter once, 500 ms after the last one.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 500);
                // Chinese text is highlighted as typed, English text in both lower and upper case,
                // and anything else as typed. These strings are set at once, before the filter
                // runs.
                List<String> searchStrs = new ArrayList<>();
                String txt = editText.getText().toString();
                if (PinyingUtils.isChinese(txt)) {
                    searchStrs.add(txt);
                } else if (PinyingUtils.isEnglish(txt)) {
                    searchStrs.add(txt.toLowerCase());
                    searchStrs.add(txt.toUpperCase());
                } else {
                    searchStrs.add(txt);
                }
                adaper.setSearchTxt(searchStrs);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done and Enter are consumed here. An empty box shows a toast, while the
                // filtering itself is still driven by the text watcher.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (editText.getText().toString().isEmpty()) {
                        showToast("请输入搜索关键字");
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * The runnable only sends message 0. The handler then filters on the box's text at that
     * moment, not the text from when the run was scheduled.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };
    /**
     * The no-argument Handler is tied to the thread that creates the activity, so filterList runs
     * on that thread where it can touch the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            filterList(editText.getText().toString());
        }
    };

    @Override
    public void onBack(View v) {
        // While search is open, back returns to the grouped list instead of leaving the screen.
        if (rl_search.getVisibility() == View.VISIBLE) {
            rl_search.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
        } else super.onBack(v);
    }
}
