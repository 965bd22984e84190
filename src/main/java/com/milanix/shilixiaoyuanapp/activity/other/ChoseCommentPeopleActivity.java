/*
 * Lets the user tick people in a list grouped under alphabetical header rows, then on confirm
 * broadcasts the picks through RxEventProcessor and closes. init reads the list, the event tag and
 * the action from the intent. It then wires the confirm button, calls sortData to order the list
 * and insert a header before each group, and hands that same list to ChoseCommentPeopleAdapter,
 * whose rows flip each person's isCheck flag in place. The confirm handler and the side-bar scroll
 * both walk this shared list, so they see the header rows (userId -1) and the current check state.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.model.tool.CommentPeopleModel;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.tkk.api.RxEventProcessor;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;
import me.zhouzhuo.zzletterssidebar.widget.ZzRecyclerView;

@ActivityInfo(layout = R.layout.activity_chose_people)
public class ChoseCommentPeopleActivity extends BaseActivity {

    /**
     * These views are set by ChoseCommentPeopleActivity_ViewBinding and are null again after it is
     * unbound.
     */
    ZzRecyclerView mRecyclerView;
    TextView tvDialog;
    ZzLetterSideBar sideBar;

    public static final String DATA = "data";
    public static final String TAG = "tag";
    public static final String ACTION = "action";

    /**
     * sortData reorders this list in place, after which it mixes header models (userId -1) with
     * people. It is shared with the adapter, so the check flags toggled in the rows are the ones
     * the confirm handler reads.
     */
    ArrayList<CommentPeopleModel> data;

    String tag;
    int action;
    int position;


    ChoseCommentPeopleAdapter adapter;

    private String letter;


    @Override
    protected void init() {
        data = (ArrayList<CommentPeopleModel>) getIntent().getSerializableExtra(DATA);
        tag = getIntent().getStringExtra(TAG);
        // Defaults to 1 when the extra is absent. Only action 1 gets a title here, and the value
        // is also appended to the event key.
        action = getIntent().getIntExtra(ACTION, 1);

        if (action == 1)
            setTitle("与会人员");
        // Collects every entry with isCheck set, in list order. It posts three values under the
        // key tag + action (tag "meet" with action 1 gives "meet1"): the summary from
        // getPeoplesInfos, the whole list including headers, and the selected userIds.
        setRightTitle("确定").setOnClickListener(view1 -> {
            List<Integer> sends = new ArrayList<>();
            List<CommentPeopleModel> selects = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                CommentPeopleModel peopleModel = data.get(i);
                if (peopleModel.isCheck) {
                    selects.add(peopleModel);
                    sends.add(peopleModel.getUserId());
                }
            }
            RxEventProcessor.get().post(tag + action, getPeoplesInfos(selects), data, sends);
            finish();
        });

        // Must run before the adapter is built so that the adapter and the side-bar lookup see the
        // grouped list.
        sortData();
        adapter = new ChoseCommentPeopleAdapter(this, data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setAdapter(adapter);

        sideBar.setLetterTouchListener(mRecyclerView, adapter, tvDialog, new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
                // Only remembers the letter; the scroll waits for onActionUp, so the list jumps
                // once, on release.
                ChoseCommentPeopleActivity.this.letter = letter;
            }

            @Override
            public void onActionUp() {
                // Finds the first header row whose name equals the last touched letter; if none
                // matches, the list stays where it is.
                int position = -1;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getUserId() == -1 && data.get(i).getUserName().equals(letter)) {
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    ((LinearLayoutManager) mRecyclerView.getLayoutManager()).
                            scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }


    /**
     * Orders people by the cn2FirstSpell key of their names using an English Collator. It then
     * copies them into a new list, inserting a header model (the key as name, userId -1) wherever
     * the key changes, and replaces the contents of data with that list. For keys L, L, W the
     * result is header L, person, person, header W, person. If the list comes back with its
     * headers, the guard stops a second set of headers being added.
     */
    private void sortData() {
        //如果首个元素id是-1,证明已经是排序过的数据了
        if (data.isEmpty() || data.get(0).getUserId() == -1)
            return;
        Collections.sort(data, (model1, model2) -> {
            String a = PinyingUtils.cn2FirstSpell(model1.getUserName());
            String b = PinyingUtils.cn2FirstSpell(model2.getUserName());
            return Collator.getInstance(Locale.ENGLISH).compare(a, b);
        });

        // Built separately so data is not changed while it is being read; the clear and addAll
        // keep the same list object that init and the adapter use.
        List<CommentPeopleModel> result = new LinkedList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                result.add(new CommentPeopleModel(PinyingUtils.cn2FirstSpell(data.get(i).getUserName()), -1));
            } else {
                if (!PinyingUtils.cn2FirstSpell(data.get(i).getUserName()).equals(PinyingUtils.cn2FirstSpell(data.get(i - 1).getUserName()))) {
                    result.add(new CommentPeopleModel(PinyingUtils.cn2FirstSpell(data.get(i).getUserName()), -1));
                }
            }
            result.add(data.get(i));
        }
        data.clear();
        data.addAll(result);

    }

    /**
     * Maps each model to its userId in order; header rows, if present, contribute -1.
     */
    public static List<Integer> getIdList(List<CommentPeopleModel> models) {
        List<Integer> temp = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            temp.add(models.get(i).getUserId());
        }
        return temp;
    }

    /**
     * Joins up to three names with commas. With four or more it shows the first three plus 等 and
     * the total, so A, B, C, D gives "A,B,C等4人". A null list and an empty list both give "".
     */
    public static String getPeoplesInfos(List<CommentPeopleModel> data) {
        String info = "";

        if (data == null)
            return "";
        switch (data.size()) {
            case 0:
                break;
            case 1:
                info = data.get(0).getUserName();
                break;
            case 2:
                info = data.get(0).getUserName() + "," + data.get(1).getUserName();
                break;
            case 3:
                info = data.get(0).getUserName() + "," + data.get(1).getUserName() + "," + data.get(2).getUserName();
                break;
            default:
                info = data.get(0).getUserName() + "," + data.get(1).getUserName() + "," + data.get(2).getUserName() + "等" + data.size() + "人";
                break;
        }
        return info;
    }


}
