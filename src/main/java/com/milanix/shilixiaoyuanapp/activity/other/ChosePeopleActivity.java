/*
 * Picks people from an alphabetically grouped list, as ChoseCommentPeopleActivity does, but shows
 * PeopleModel rows through SendObjAdapter, chooses its title by action and has a second input
 * path. When peopleEntities is set, init turns the entities into models and lists those; on
 * confirm it copies the check flags back onto the entities by index and posts them with code.
 * Otherwise it posts the PeopleModel list itself. In both paths the event key is tag + action,
 * sortData runs before the adapter is built, and the header rows it adds carry id -1.
 */
package com.milanix.shilixiaoyuanapp.activity.other;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.milanix.shilixiaoyuanapp.R;
import com.milanix.shilixiaoyuanapp.adapter.other.SendObjAdapter;
import com.milanix.shilixiaoyuanapp.app.base.ActivityInfo;
import com.milanix.shilixiaoyuanapp.app.base.BaseActivity;
import com.milanix.shilixiaoyuanapp.entity.PeopleEntity;
import com.milanix.shilixiaoyuanapp.model.tool.PeopleModel;
import com.milanix.shilixiaoyuanapp.util.PinyingUtils;
import com.milanix.shilixiaoyuanapp.view.DividerItemDecoration;
import com.tkk.api.RxEventProcessor;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import me.zhouzhuo.zzletterssidebar.ZzLetterSideBar;
import me.zhouzhuo.zzletterssidebar.interf.OnLetterTouchListener;
import me.zhouzhuo.zzletterssidebar.widget.ZzRecyclerView;

@ActivityInfo(layout = R.layout.activity_chose_people)
public class ChosePeopleActivity extends BaseActivity {

    ZzRecyclerView mRecyclerView;
    TextView tvDialog;
    ZzLetterSideBar sideBar;

    public static final String DATA = "data";
    public static final String TAG = "tag";
    public static final String ACTION = "action";

    /**
     * Either the intent's list or a copy of entityModels; after sortData it also holds header rows
     * with id -1.
     */
    ArrayList<PeopleModel> data;

    String tag;
    int action;
    int position;

    //旧版（ui 包）页面由 ChosePeopleActivity__JumpCenter 传入，选完按它们读取的样子发回：tag + 3，(code, 名字, peopleEntities, ids)
    ArrayList<PeopleEntity> peopleEntities;
    int code;
    /**
     * Built once from peopleEntities and never sorted, so index i here matches index i of
     * peopleEntities. data holds these same objects, so checks made in the list show up here.
     */
    private List<PeopleModel> entityModels;


    SendObjAdapter adapter;

    private String letter;


    @Override
    protected void init() {
        data = (ArrayList<PeopleModel>) getIntent().getSerializableExtra(DATA);
        tag = getIntent().getStringExtra(TAG);
        action = getIntent().getIntExtra(ACTION, 1);
        // Runs after the plain extras are read, so the peopleEntities check below sees whatever
        // this binding filled in. A non-null entity list replaces the intent's data.
        ChosePeopleActivity__JumpCenter.bind(this);
        if (peopleEntities != null) {
            entityModels = toModels(peopleEntities);
            // A new list over the same model objects. sortData reorders data and adds headers only
            // there, leaving entityModels in entity order.
            data = new ArrayList<>(entityModels);
        }

        // Action 1 gets one title and every other value gets the other; the default of 1 applies
        // when the extra is missing.
        if (action == 1)
            setTitle("交接人");
        else
            setTitle("审批人");
        setRightTitle("确定").setOnClickListener(view1 -> {
            List<Integer> sends = new ArrayList<>();
            List<PeopleModel> selects = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                PeopleModel peopleModel = data.get(i);
                if (peopleModel.isCheck) {
                    selects.add(peopleModel);
                    sends.add(peopleModel.getId());
                }
            }
            // Entity path: copy each model's check flag to the entity at the same index, then post
            // code, the name summary, the entity list and the ids. The return skips the model-list
            // post below.
            if (peopleEntities != null) {
                for (int i = 0; i < peopleEntities.size(); i++) {
                    peopleEntities.get(i).setCheck(entityModels.get(i).isCheck);
                }
                RxEventProcessor.get().post(tag + action, code, getPeoplesInfos(selects), peopleEntities, sends);
                finish();
                return;
            }
            // Default path: posts the summary, the full list with its headers and the selected ids
            // under tag + action.
            RxEventProcessor.get().post(tag + action, getPeoplesInfos(selects), data, sends);
            finish();
        });

        sortData();
        adapter = new SendObjAdapter(this, data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mRecyclerView.setAdapter(adapter);

        sideBar.setLetterTouchListener(mRecyclerView, adapter, tvDialog, new OnLetterTouchListener() {
            @Override
            public void onLetterTouch(String letter, int position) {
                ChosePeopleActivity.this.letter = letter;
            }

            @Override
            public void onActionUp() {
                // Jumps to the first header named like the released letter; with no match the
                // scroll position is unchanged.
                int position = -1;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == -1 && data.get(i).getName().equals(letter)) {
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
     * Groups the list the same way as the comment-people screen. It sorts by the cn2FirstSpell key
     * of getName with an English Collator, then inserts PeopleModel(key, -1) at each key change.
     * Names keyed Z, A, A become header A, two people, header Z, one person.
     */
    private void sortData() {
        //如果首个元素id是-1,证明已经是排序过的数据了
        if (data.isEmpty() || data.get(0).getId() == -1)
            return;
        Collections.sort(data, (model1, model2) -> {
            String a = PinyingUtils.cn2FirstSpell(model1.getName());
            String b = PinyingUtils.cn2FirstSpell(model2.getName());
            return Collator.getInstance(Locale.ENGLISH).compare(a, b);
        });

        List<PeopleModel> result = new LinkedList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                result.add(new PeopleModel(PinyingUtils.cn2FirstSpell(data.get(i).getName()), -1));
            } else {
                if (!PinyingUtils.cn2FirstSpell(data.get(i).getName()).equals(PinyingUtils.cn2FirstSpell(data.get(i - 1).getName()))) {
                    result.add(new PeopleModel(PinyingUtils.cn2FirstSpell(data.get(i).getName()), -1));
                }
            }
            result.add(data.get(i));
        }
        data.clear();
        data.addAll(result);

    }

    /**
     * Returns ids in list order; header rows would contribute -1.
     */
    public static List<Integer> getIdList(List<PeopleModel> models) {
        List<Integer> temp = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            temp.add(models.get(i).getId());
        }
        return temp;
    }

    /**
     * Shows up to three names. Four or more become the first three plus 等 and the count, for
     * example "A,B,C等5人" for five people. A null or empty list gives "".
     */
    public static String getPeoplesInfos(List<PeopleModel> data) {
        String info = "";

        if (data == null)
            return "";
        switch (data.size()) {
            case 0:
                break;
            case 1:
                info = data.get(0).getName();
                break;
            case 2:
                info = data.get(0).getName() + "," + data.get(1).getName();
                break;
            case 3:
                info = data.get(0).getName() + "," + data.get(1).getName() + "," + data.get(2).getName();
                break;
            default:
                info = data.get(0).getName() + "," + data.get(1).getName() + "," + data.get(2).getName() + "等" + data.size() + "人";
                break;
        }
        return info;
    }


    /**
     * The entity overloads convert with toModels first, keeping the entities' iteration order, so
     * a null collection gives an empty id list and an empty summary.
     */
    public static List<Integer> getIdList(Collection<PeopleEntity> entities) {
        return getIdList(toModels(entities));
    }

    public static String getPeoplesInfos(Collection<PeopleEntity> entities) {
        return getPeoplesInfos(toModels(entities));
    }

    /**
     * Each entity becomes a PeopleModel carrying its name, id and check flag; the result is never
     * null.
     */
    private static List<PeopleModel> toModels(Collection<PeopleEntity> entities) {
        List<PeopleModel> models = new ArrayList<>();
        if (entities == null)
            return models;
        for (PeopleEntity entity : entities) {
            PeopleModel model = new PeopleModel(entity.getUName(), entity.getUId());
            model.isCheck = entity.isCheck();
            models.add(model);
        }
        return models;
    }
}
