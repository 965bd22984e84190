/*
 * Filters a contact list as the user types. The list was stored in PersonDataUtil before this
 * screen opened. init takes that list as all, attaches the adapter to a separate list, and shows
 * an empty result. Each text change does two things. It immediately passes highlight terms to the
 * adapter. It also restarts a 500 ms delay, after which the handler runs filterList on the current
 * text. So a burst of keystrokes causes one scan. Chinese input matches names by substring. Other
 * input matches pinyin initials or full pinyin, and phone numbers as a fallback.
 */
package com.milanix.shilixiaoyuanapp.activity.message;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.message.ContactSearchAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.message.PersonDataUtil;
import com.milanix.shilixiaoyuanapp.model.message.PersonModel;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;

import java.util.ArrayList;
import java.util.List;

@ActivityInfo(layout = R.layout.activity_contact_search)
public class ContactSearchActivity extends BaseActivity {

    RecyclerView recyclerView;
    EditText editText;
    ImageView ivClear;
    TextView tvEC;
    ProgressBar progressBar;

    /**
     * This is the adapter's backing list. filterList clears and refills this same instance rather
     * than replacing it.
     */
    private ArrayList<PersonModel> list = new ArrayList<>();
    private ArrayList<PersonModel> all;
    private ContactSearchAdapter adaper;
    @Override
    protected void init() {
        // The cast needs PersonDataUtil to return an ArrayList, otherwise it throws a
        // ClassCastException. ContactsActivity.goToSearch stores the list before opening this
        // screen.
        all = (ArrayList<PersonModel>) PersonDataUtil.getInstance().getPersonModels();
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adaper = new ContactSearchAdapter(this, list);
        recyclerView.setAdapter(adaper);
        // A null key leaves the result list empty.
        filterList(null);
        initListener();
    }

    private void initListener(){
        //自动弹出键盘
        editText.requestFocus();
        // The keyboard is requested after 500 ms, by which time requestFocus has given the edit
        // text focus.
        editText.postDelayed(() -> {
            InputMethodManager inputManager =
                    (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }, 500);

        //取消
        tvEC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //filter
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Removing and reposting restarts the delay. For example, typing "a" then "b"
                // within 500 ms runs filterList once, with "ab", half a second after the "b".
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 500);

                // This local list shadows the field. It holds only the terms the adapter
                // highlights. English input gives both cases, so "zh" yields "zh" and "ZH".
                List<String> list = new ArrayList<>();
                String text = editText.getText().toString();
                if (PinyingUtils.isChinese(text)) {
                    list.add(text);
                } else if (PinyingUtils.isEnglish(text)) {
                    list.add(text.toLowerCase());
                    list.add(text.toUpperCase());
                } else {
                    list.add(text);
                }
                adaper.setSearchTxt(list);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //事件
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Search, done, or the Enter key is consumed. Empty text only shows a prompt
                // toast, since filtering already follows typing.
                if (i == EditorInfo.IME_ACTION_SEARCH
                        || i == EditorInfo.IME_ACTION_DONE
                        || keyEvent!=null&&keyEvent.getKeyCode()== KeyEvent.KEYCODE_ENTER){
                    if(editText.getText().toString().isEmpty()){
                        showToast("请输入搜索关键字");
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Created during activity construction, so it uses the main thread's looper. It ignores the
     * message and reads the edit text at the moment it runs.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            filterList(editText.getText().toString());
        }

    };
    /**
     * Posted and cancelled on the handler for the debounce. It sends an empty message, which
     * handleMessage turns into a filter of the current text.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    private void filterList(String key) {

        // The list is cleared before the key checks, so a null or blank key leaves an empty
        // result.
        list.clear();
        adaper.setNewData(list);
        recyclerView.scrollToPosition(0);
        if (key == null) {
            recyclerView.scrollToPosition(0);
            return;
        }
        // Whitespace-only input is treated like no input.
        if (key.trim().length() == 0) {
            recyclerView.scrollToPosition(0);
            return;
        }
        boolean isChinese = PinyingUtils.isChinese(key);

        for (int i = 0; i < all.size(); i++) {
            String name = all.get(i).getCnname();
            String phone = all.get(i).getTel();
            // A contact without a name is skipped, even when its phone would match.
            if (name == null || name.trim().length() == 0) {
                continue;
            }
            // Chinese keys match only names, by exact substring, and never check phone numbers.
            if (isChinese) {
                if (name.contains(key)) {
                    list.add(all.get(i));
                }
            } else {
                String firstLetters = PinyingUtils.cn2FirstSpell(name);
                String wholeLetteres = PinyingUtils.cn2Spell(name);
                // Both sides are upper-cased, so the match ignores case. Initials "ZS" match the
                // key "zs". The phone is checked only when neither pinyin form matches.
                if (firstLetters.toUpperCase().contains(key.toUpperCase()) || wholeLetteres.toUpperCase().contains(key.toUpperCase())) {
                    // This skips a person already in the result.
                    if (!list.contains(all.get(i))) {
                        list.add(all.get(i));
                    }

                } else if (phone != null && phone.trim().length() > 0) {
                    if (phone.contains(key) && !list.contains(all.get(i))) {
                        list.add(all.get(i));
                    }
                }
            }
        }

        // Items were added to the list the adapter already holds, so only a refresh notice is
        // needed.
        adaper.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
    }
}
