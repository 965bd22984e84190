/*
 * Searches a contact list passed in by intent and narrows the shown rows as the user types. init()
 * takes the full list from the "pearsonList" extra, gives the adapter a separate working list, and
 * shows everything. Each text change restarts a 500 ms timer (runnable → handler → filterList) and
 * immediately passes highlight keywords to the adapter. filterList refills the working list in
 * place. It matches a name by Chinese substring or by pinyin initials or full pinyin ignoring
 * case, and falls back to the phone number.
 */
package com.milanix.shilixiaoyuanapp.ui.main.message;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.mail_list.PersonBean;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 搜索通讯录
 *
 */
@ActivityInfo(isShowActionBar = false,
        layout = R.layout.search_activity)
public class SearchActivity extends BaseActivity {
    private SearchAdaper adaper;
    /**
     * The same object is handed to the adapter, so filterList's in-place changes show after
     * notifyDataSetChanged.
     */
    private ArrayList<PersonBean> list=new ArrayList<>();
    /**
     * Full, unfiltered source list, filled once in init() and only read afterwards.
     */
    private ArrayList<PersonBean> all;
    @BindView(R.id.top_bar_back)
    ImageView back;
    @BindView(R.id.act_employee_search_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.act_employee_search_editetext)
    EditText editText;
    @BindView(R.id.act_employee_search_clear)
    ImageView ivClear;
    @BindView(R.id.act_employee_search_ec)
    TextView tvEC;
    @BindView(R.id.act_employee_search_progress)
    ProgressBar progressBar;

    @Override
    protected void init() {
         all= (ArrayList<PersonBean>) getIntent().getExtras().getSerializable("pearsonList");

        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adaper = new SearchAdaper(SearchActivity.this, list);
        recyclerView.setAdapter(adaper);
        // A null keyword takes the empty branch of filterList and shows the whole list.
        filterList(null);
        initListener();
    }

    private void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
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
                // 输入停止500ms后再过滤
                handler.removeCallbacks(runnable);
                // Removing the pending callback before reposting means a burst of keystrokes such
                // as typing "zs" quickly triggers one filter, 500 ms after the last one.
                handler.postDelayed(runnable, 500);
                List<String> list = new ArrayList<>();
                String str = editText.getText().toString();
                // An English keyword is passed in both cases, for example "Zs" becomes "zs" and
                // "ZS", so the adapter's highlighting can match either case in a row.
                if (PinyingUtils.isChinese(str)) {
                    list.add(str);
                } else if (PinyingUtils.isEnglish(str)) {
                    list.add(str.toLowerCase());
                    list.add(str.toUpperCase());
                } else {
                    list.add(str);
                }
                adaper.setSearchTxt(list);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty keyword gets a toast. Either way the key is consumed, because
                    // filtering is driven only by the text watcher.
                    String name = editText.getText().toString();
                    if (name.isEmpty()){
                        showToast("请输入搜索关键字");
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Only forwards to the handler, which reads the text as it is when the delay ends, not as it
     * was when posted.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * filterList runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
               filterList(editText.getText().toString());
        }
    };
    private void filterList(String content){
        Log.e("11111111111111111","---------"+content);
        list.clear();
        // Points the adapter back at the working list, which matters after an empty search set it
        // to all. Without it, the matches added below would not be displayed.
        adaper.setNewData(list);
        recyclerView.scrollToPosition(0);
        // Null, empty or whitespace-only input shows every contact.
        if (content == null || content.trim().length() == 0) {
            Log.e("11111111111111111","-----进来了----"+content);
            adaper.setNewData(all);
            recyclerView.scrollToPosition(0);
        } else {
            // The mode is chosen once for the whole keyword. Chinese text is a plain substring
            // test on the name; anything else goes through PinyingUtils spellings and then the
            // phone number.
            boolean isChinese = PinyingUtils.isChinese(content);
            for (int i = 0; i <  all.size(); i++) {
                String name = all.get(i).getName();
                String mobile = all.get(i).getPhone();
                // A contact with a blank name is skipped even if its phone would match.
                if (name == null || name.trim().length() == 0) {
                    continue;
                }
                if (isChinese) {
                    if (name.contains(content)) {
                        list.add(all.get(i));
                    }
                } else {
                    String firstSpell = PinyingUtils.cn2FirstSpell(name);
                    String spell = PinyingUtils.cn2Spell(name);
                    // Both sides are upper-cased, so "zs" and "ZS" behave the same.
                    if (firstSpell.toUpperCase().contains(content.toUpperCase())
                            || spell.toUpperCase().contains(content.toUpperCase())) {
                        // The phone branch is reached only when neither spelling matched.
                        // list.contains uses equals, so equal entries in all appear once.
                        if (!list.contains(all.get(i))) {
                            list.add(all.get(i));
                        }
                    } else if (mobile != null && mobile.trim().length() > 0) {
                        if (mobile.contains(content)) {
                            if (!list.contains(all.get(i))) {
                                list.add(all.get(i));
                            }
                        }
                    }
                }
            }
            // The list was changed in place, so the adapter must be told to redraw.
            adaper.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }
}
